/*
 * Contract for resolving a ViewAction with a ContinuationImpl listener into an Object.
 */
package unnamed;

public interface Resolver {
    Object resolve(ViewAction route, ContinuationImpl listener);
}
