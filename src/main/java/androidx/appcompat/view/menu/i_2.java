package androidx.appcompat.view.menu;

/** One menu shown by a cascading popup (j_2); b is its menu. */
public class i_2 {
    public final MenuBuilder b;

    public i_2(MenuBuilder b) {
        this.b = b;
    }
}
