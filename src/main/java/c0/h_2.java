package c0;

/**
 * A class of the shrunk build that kept this name: the lock object that MarkdownSelectableView
 * reads before it resolves its colors.
 */
public final class h_2 {
    public static final Object a = new Object();

    private h_2() {
    }
}
