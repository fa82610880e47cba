package rpc;

/** A named key of a call's state (plain declaration of the members used). */
public final class ViewStateKey {
    public final String name;

    public ViewStateKey(String name) {
        this.name = name;
    }
}
