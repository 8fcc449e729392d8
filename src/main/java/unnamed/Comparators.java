package unnamed;

import java.text.Collator;
import java.util.Comparator;

/** Kind 10: folders by name, as the library list orders them (Collator, secondary strength). */
public final class Comparators implements Comparator<Object> {
    public final byte kind;
    private final Collator collator = Collator.getInstance();

    public Comparators(byte kind) {
        this.kind = kind;
        this.collator.setStrength(Collator.SECONDARY);
    }

    @Override
    public final int compare(Object a, Object b) {
        return this.collator.compare(((LibraryFolder) a).name, ((LibraryFolder) b).name);
    }
}
