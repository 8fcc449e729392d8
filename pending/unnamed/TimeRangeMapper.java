package unnamed;

/**
 * Combines two long values under the given direction into one long.
 */
public interface TimeRangeMapper {
    long map(long first, long second, ps0 direction);
}
