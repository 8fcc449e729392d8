/*
 * Function1 that returns ListSorter.plus of the given list and a new Annotation built from this
 * object's fields. The Annotation gets a random UUID as its id and the current time in
 * milliseconds.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

// Appends a newly created item to the given list.
public final class ItemCreator implements Function1 {
    public String name;

    public float startFraction;

    public float endFraction;

    public String category;

    public float rate;

    public String description;

    @Override
    public final Object invoke(Object prev) {
        List list1 = (List) prev;
        // Throws NullPointerException when prev is null.
        list1.getClass();
        // Both fractions pass through ComposeSetter.clamp with bounds 0 and 1, and each call draws
        // a new random UUID for the id.
        return ListSorter.plus(list1, new Annotation(
                Objects.requireNonNull(UUID.randomUUID().toString()),
                name,
                ComposeSetter.clamp(startFraction, 0.0f, 1.0f),
                ComposeSetter.clamp(endFraction, 0.0f, 1.0f),
                category,
                System.currentTimeMillis(),
                rate,
                null,
                0,
                false,
                description,
                null,
                false, false,
                128896
        ));
    }
}
