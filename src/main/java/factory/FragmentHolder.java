package factory;

/**
 * Item factory of the pool made by RecognizerManager's executor constructor, which nothing calls.
 */
public final class FragmentHolder {
    public final Object target;
    public final int kind;

    public FragmentHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
