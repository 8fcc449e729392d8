/*
 * Acts as a keep-predicate over strings: it returns true exactly when the input is absent from
 * source's current selection, and both kind branches run the same test.
 */
package unnamed;

public final class NotInSetPredicate implements ActionLambda {
    public final byte kind;
    public SelectionSource source;
    public NotInSetPredicate(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object inp) {
        byte kind = this.kind;
        boolean shouldRemove;
        switch (kind) {
            case 0:
                String label = (String) inp;
                // A null input throws here, before the lookup.
                label.getClass();
                shouldRemove = source.selected().contains(label);
                break;
            default:
                String keep = (String) inp;
                keep.getClass();
                shouldRemove = source.selected().contains(keep);
                break;
        }
        return !shouldRemove;
    }
}
