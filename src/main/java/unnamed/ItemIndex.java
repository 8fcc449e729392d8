/*
 * Keeps symbol definitions as a list and as a key map, and answers three queries over them: tag
 * filtering of record ids, lookup by key, and selection by category. filterByTags first widens the
 * requested tags, then keeps matching record ids in list order, capped at ten.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class ItemIndex {
    public static volatile ItemIndex instance;
    public ArrayList items;
    public ArrayList records;
    public LinkedHashMap recordsByKey;
    public static final SymbolCatalog defaultKind = new SymbolCatalog((byte) 6);
    public static final List supportedTags = CollectionsKt.listOf(new String[]{"interest", "squat", "water_well", "vent_well", "collapse", "text", "draw", "more"});

    public static List filterByTags(ItemIndex index, Collection tags) {
        index.getClass();
        tags.getClass();
        // Unless the tags include v2, text and draw are added to the filter, so tags [water_well]
        // filter on {water_well, text, draw}.
        boolean filterV2 = tags.contains("v2");

        Set filterTags = CollectionsKt.toSet((Iterable) tags);
        if (!filterV2) {
            filterTags = SetsKt.plus(SetsKt.plus(filterTags, "text"), "draw");
        }

        ArrayList records = index.records;
        // Sized to the record count, since each record contributes exactly one id.
        ArrayList recordTags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(records, 10));
        int recordCount = records.size();
        int i = 0;
        int j = 0;
        while (j < recordCount) {
            Object record = records.get(j);
            j++;
            recordTags.add(((SymbolDef) record).id);
        }

        ArrayList matching = new ArrayList<>();
        int tagCount = recordTags.size();
        while (i < tagCount) {
            Object tag = recordTags.get(i);
            i++;
            // Duplicate ids are kept: ids [text, squat, text] with tags [text] give [text, text].
            if (filterTags.contains((String) tag)) {
                matching.add(tag);
            }
        }
        return CollectionsKt.take(matching, 10);
    }

    public final SymbolDef findByKey(String str) {
        str.getClass();
        // Returns null when no record is stored under that key.
        return (SymbolDef) recordsByKey.get(str);
    }

    public final ArrayList findByCategory(SymbolCategory category) {
        category.getClass();
        ArrayList records = this.records;

        ArrayList arrayList = new ArrayList();
        Iterator iterator = records.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // Compares the record's category string with category.id, so the record's category
            // must not be null.
            if (((SymbolDef) element).category.equals(category.id)) {
                arrayList.add(element);
            }
        }

        return arrayList;
    }
}
