package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class ItemIndex {
    public static volatile ItemIndex instance;
    public ArrayList items;
    public ArrayList records;
    public LinkedHashMap recordsByKey;
    public static final SymbolCatalog defaultKind = new SymbolCatalog((byte) 6);
    public static final List supportedTags = CollectionFactory.listOf(new String[]{"interest", "squat", "water_well", "vent_well", "collapse", "text", "draw", "more"});

    /**
     * Returns up to ten record tags, in record order and with duplicates kept, that lie in tags.
     * Unless tags contains "v2", "text" and "draw" also count as matches.
     */
    public static List filterByTags(ItemIndex index, Collection tags) {
        // A null index or null tags throws here, before any work is done.
        index.getClass();
        tags.getClass();
        boolean filterV2 = tags.contains("v2");

        Set filterTags = ListSorter.toSet((Iterable) tags);
        if (!filterV2) {
            filterTags = SetOperations.plus(SetOperations.plus(filterTags, "text"), "draw");
        }

        ArrayList records = index.records;
        ArrayList recordTags = new ArrayList<>(IterableHelpers.sizeOrDefault(records, 10));
        int recordCount = records.size();
        int i = 0;
        int j = 0;
        while (j < recordCount) {
            Object record = records.get(j);
            j++;
            recordTags.add(((LabelSource) record).tag);
        }

        ArrayList matching = new ArrayList<>();
        int tagCount = recordTags.size();
        while (i < tagCount) {
            Object tag = recordTags.get(i);
            i++;
            if (filterTags.contains((String) tag)) {
                matching.add(tag);
            }
        }
        return ListSorter.take(matching, 10);
    }

    /**
     * A null str throws. A key that is absent yields null.
     */
    public final LabelSource findByKey(String str) {
        str.getClass();
        return (LabelSource) recordsByKey.get(str);
    }

    public final ArrayList findByCategory(CategoryRef category) {
        category.getClass();
        ArrayList records = this.records;

        ArrayList arrayList = new ArrayList();
        Iterator iterator = records.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // A record whose category is null throws here.
            if (((LabelSource) element).category.equals(category.key)) {
                arrayList.add(element);
            }
        }

        return arrayList;
    }
}
