package app.tracking;

/**
 * Base of BaseNode, the observer kind that TaskRunnable2's table notification (a case no built
 * code constructs) skips. Plain declaration (PROJECT.md convention 3): only the constructor
 * BaseNode calls.
 */
public abstract class AbstractNode {
    protected AbstractNode(Object value) {
    }
}
