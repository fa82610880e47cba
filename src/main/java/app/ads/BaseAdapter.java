/*
 * Abstract adapter base that builds its BinderStub superclass with a null argument.
 */
package app.ads;

public abstract class BaseAdapter extends BinderStub implements AdapterContract {
    public static final int DEFAULT_VALUE = 0;

    protected BaseAdapter() {
        super(null);
    }
}
