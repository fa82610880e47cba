/*
 * Abstract node base whose constructor always passes null to AbstractNode.
 */
package app.tracking;

public abstract class BaseNode extends AbstractNode {
    protected BaseNode() {
        super(null);
    }
}
