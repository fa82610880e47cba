package filters;

/**
 * Predicate over two int values.
 */
public interface PairFilter {
    /**
     * Returns true when the pair s and d should be kept.
     */
    boolean accept(int s, int d);
}
