/*
 * Keeps a backward-linked chain of text snapshots with the newest in currentNode, and trims the
 * chain when the summed text length passes 100000 characters.
 */
package unnamed;

public final class EditHistory {
   public EditNode currentNode;
   public EditNode cachedNode;
   public int totalLength;
   public Long lastTimestamp;
   public boolean merging;

   public final void record(Snapshot snapshot) {
      this.merging = false;
      EditNode current = this.currentNode;
      // A snapshot equal to the current one changes nothing.
      if (!Intrinsics.areEqual(snapshot, current != null ? (Snapshot) current.snapshot : null)) {
         String text = snapshot.content.text;
         EditNode head = this.currentNode;
         Snapshot headSnapshot;
         String headText;
         if (head != null && (headSnapshot = (Snapshot) head.snapshot) != null) {
            headText = headSnapshot.content.text;
         } else {
            headText = null;
         }
         boolean sameText = Intrinsics.areEqual(text, headText);
         EditNode previous = this.currentNode;
         // When the text matches the head's text, the head's snapshot is replaced in place and
         // totalLength is not increased.
         if (sameText) {
            if (previous != null) {
               previous.snapshot = snapshot;
               return;
            }
         } else {
            // Different text pushes a new head that links to the old one, and clears cachedNode.
            this.currentNode = new EditNode(previous, snapshot, (byte) 10);
            this.cachedNode = null;
            int length = this.totalLength;
            if ((this.totalLength = snapshot.content.text.length() + length) > 100000) {
               // Over the size limit: unlink the oldest node of the chain
               EditNode node = this.currentNode;
               if ((node != null ? (EditNode) node.previous : null) != null) {
                  // The loop walks until node.previous is the oldest node and then cuts that link,
                  // so one call drops only one node, and a chain of one node is left as is.
                  // Example: 99,990 + 20 = 100,010 exceeds the limit and triggers the cut.
                  while (true) {
                     EditNode next;
                     EditNode afterNext;
                     if (node != null && (next = (EditNode) node.previous) != null) {
                        afterNext = (EditNode) next.previous;
                     } else {
                        afterNext = null;
                     }
                     if (afterNext == null) {
                        break;
                     }
                     node = (EditNode) node.previous;
                  }
                  if (node != null) {
                     node.previous = null;
                  }
                  return;
               }
            }
         }
      }
   }
}
