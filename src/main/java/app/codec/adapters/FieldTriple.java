/*
 * Immutable holder of a position, an enabled flag and a size.
 */
package app.codec.adapters;

public final class FieldTriple {
    public final int size;
    public final int position;
    public final boolean enabled;

    /**
     * The first argument fills enabled and the second fills size.
     */
    public FieldTriple(int position, boolean first, int second) {
        this.position = position;
        this.enabled = first;
        this.size = second;
    }
}
