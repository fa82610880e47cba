package androidx.appcompat.view.menu;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/**
 * A cascading menu popup of the shrunk build, as its hover listener (DispatchHolder) uses it: g
 * runs the delayed sub-menu actions, i holds the shown menus (i_2) in order.
 */
public class j_2 {
    public final Handler g = new Handler(Looper.getMainLooper());
    public final List<i_2> i = new ArrayList<>();
}
