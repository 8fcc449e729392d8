/*
 * Writes the list held in state slot 1 into the sink, starting at the index boxed in slot 0, and
 * stores then publishes each element in list order.
 */
package unnamed;

import java.util.List;

public final class ListCopier extends BaseNodeAction {
  public static final ListCopier INSTANCE = new ListCopier(0, 2, 1);

  public ListCopier(int first, int second, int third) {
    super(first, second, third);
  }


  @Override  // unnamed.BaseNodeAction
  public final void writeElements(SelectionState state, IndexedSink sink, NodeContext context, NodeTracker tracker, NodeOptions options) {
    int destStart = ((IntBox)state.getObjectAt(0)).value;
    List sourceList = (List)state.getObjectAt(1);
    int count = sourceList.size();

    // Element i goes to destStart + i, so a start of 3 with three elements fills 3, 4 and 5; an
    // empty list writes nothing.
    for(int i= 0; i < count; ++i) {
      Object element = sourceList.get(i);
      int writeIndex = destStart + i;
      sink.store(writeIndex,element);
      sink.publish(writeIndex,element);
    }

  }
}
