/*
 * Produces a MeasureOutcome for the given constraints; implementations declare their own hashCode.
 */
package unnamed;

public interface MeasureProvider {
    MeasureOutcome measure(MeasureConstraints measureConstraints);

    @Override
    int hashCode();
}
