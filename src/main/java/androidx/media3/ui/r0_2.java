package androidx.media3.ui;

import android.view.View;
import java.util.ArrayList;

/**
 * The shrunk build's layout manager of a player control view; only RunnableDispatcher kind 2, which
 * no built code constructs, refers to it. Plain declaration (PROJECT.md convention 3).
 */
public class r0_2 {
    public View a;
    public View e;
    public View j;
    public boolean A;
    public int z;
    public final ArrayList<View> y = new ArrayList<>();

    public static boolean k(View view) {
        return false;
    }
}
