/*
 * Closure whose mode picks one of five transforms, each using the captured label and values. Mode
 * 0 folds the values into a LibraryTree, modes 1 and 2 append a new draw annotation to a list,
 * mode 3 rebuilds matching draw annotations, and any other mode rewrites matching annotations from
 * the values. Modes 3 and above return a fresh list, with non-matching elements carried over
 * unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ListTransformLambda implements Function1
{
	public final byte mode;
	public String label;
	public ArrayList values;

	public ListTransformLambda(byte b)
	{
		this.mode = b;
	}

	@Override
	public final Object invoke(Object obj)
	{
		byte b = this.mode;
		int i = 0;
		switch (b)
		{
			case 0:
				ArrayList arrayList = this.values;
				String str = this.label;
				LibraryTree libraryTree = (LibraryTree) obj;
				int size = arrayList.size();
				// Each withMapping result replaces the tree for the next value, so the mappings
				// apply in list order; an empty values list returns the input tree.
				while (i < size)
				{
					Object obj2 = arrayList.get(i);
					i++;
					libraryTree = libraryTree.withMapping((String) obj2, str);
				}
				return libraryTree;
			case 1:
				String str2 = this.label;
				ArrayList arrayList2 = this.values;
				List list = (List) obj;
				list.getClass();
				List list2 = Annotation.ZOOM_LEVELS;
				ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
				int size2 = arrayList2.size();
				int index = 0;
				while (index < size2)
				{
					Object obj3 = arrayList2.get(index);
					index++;
					// Values are clamped to [0, 1], so 1.4 becomes 1.0 and −0.2 becomes 0.0;
					// together they form one StrokeSegment.
					arrayList3.add(Float.valueOf(ComposeSetter.clamp(((Number) obj3).floatValue(), 0.0f, 1.0f)));
				}
				// A new draw command is stamped with the current time and appended.
				long currentTimeMillis = System.currentTimeMillis();
				return ListSorter.plus(list, MapScreenKt.createDrawCommand(str2, Collections.singletonList(new StrokeSegment(arrayList3, 0, false, false)), "", currentTimeMillis, 1.0f));
			case 2:
				String str3 = this.label;
				ArrayList arrayList4 = this.values;
				List list3 = (List) obj;
				list3.getClass();
				List list4 = Annotation.ZOOM_LEVELS;
				// Mode 2 passes values as they stand, unclamped.
				return ListSorter.plus(list3, MapScreenKt.createDrawCommand(str3, arrayList4, "", System.currentTimeMillis(), 1.0f));
			case 3:
				String str4 = this.label;
				ArrayList arrayList5 = this.values;
				Iterable iterable = (List) obj;
				iterable.getClass();
				ArrayList arrayList6 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
				for (Object obj4 : iterable)
				{
					Annotation annotation = (Annotation) obj4;
					// Only entries whose id equals label and that are draw annotations are
					// rebuilt; text, placedAt, scale, modifiedAt and details are carried over from
					// the old entry.
					if (Strings.objectsEqual(annotation.id, str4) && annotation.isDraw())
					{
						List list5 = Annotation.ZOOM_LEVELS;
						Annotation drawCommand = MapScreenKt.createDrawCommand(str4, arrayList5, annotation.text, annotation.placedAt, annotation.scale);
						String str5 = annotation.details;
						annotation = Annotation.copy$default(drawCommand, 0.0f, 0.0f, null, 0.0f, null, 0, false, annotation.modifiedAt, str5, null, 0L, false, 127999);
					}
					arrayList6.add(annotation);
				}
				return arrayList6;
			default:
				String str6 = this.label;
				ArrayList arrayList7 = this.values;
				Iterable iterable2 = (List) obj;
				iterable2.getClass();
				ArrayList arrayList8 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
				for (Object obj5 : iterable2)
				{
					Annotation annotation2 = (Annotation) obj5;
					if (Strings.objectsEqual(annotation2.id, str6))
					{
						// The first two values fill the copy's first two float fields, so values
						// needs at least two elements or get throws; here id alone decides a
						// match.
						annotation2 = Annotation.copy$default(annotation2, ((Number) arrayList7.get(0)).floatValue(), ((Number) arrayList7.get(1)).floatValue(), null, 0.0f, arrayList7, 0, false, 0L, null, null, 0L, false, 130931);
					}
					arrayList8.add(annotation2);
				}
				return arrayList8;
		}
	}
}
