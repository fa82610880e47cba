/*
 * Immutable holder for three untyped values, set once in the constructor and read through public
 * fields.
 */
package app.download;

public final class TripleHolder {
    public final Object first;
    public final Object second;
    public final Object third;

    public TripleHolder(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
