/*
 * Mutable holder of four untyped object slots, with no behavior.
 */
package request.config;

public final class ObjectQuad {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
}
