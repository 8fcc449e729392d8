/*
 * Plain mutable record of a value with its policy, link, owner and validity flag.
 */
package unnamed;

public final class StateRecord {
    public RecordPolicy policy;
    public RecordLink next;
    public RecordOwner owner;
    public Object value;
    public boolean valid;
}
