/*
 * Immutable holder for two int values, read directly through its public final fields.
 */
package app.aisummary;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
