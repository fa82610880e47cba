package drawables;

/**
 * A drawable that animates (e.g. a GIF).
 */
public interface AnimatedDrawable {
}
