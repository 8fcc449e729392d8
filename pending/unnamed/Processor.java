/*
 * Contract for handling a focus request on click, with a callback.
 */
package unnamed;

public interface Processor {
    Object requestFocusOnClick(FocusRequest request, FocusCallback callback);
}
