/*
 * Holds two constant integer resource ids; the private constructor stops any instance being made.
 */
package androidx.activity;

public final class R$id {
    public static final int report_drawn = 2131362832;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363248;

    private R$id() {
    }
}
