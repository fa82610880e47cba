/*
 * Abstract base joining BinderStub and Node; its constructor always passes null to BinderStub.
 * DEFAULT_VALUE is 0.
 */
package app.ads;

public abstract class BaseNode extends BinderStub implements Node {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected BaseNode() {
        super(null);
    }
}
