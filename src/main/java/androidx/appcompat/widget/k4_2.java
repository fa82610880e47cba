package androidx.appcompat.widget;

import android.view.Window;

/**
 * The toolbar wrapper of the shrunk build (ToolbarWidgetWrapper): a the toolbar, b the display
 * options, h whether a title was set, i the title, l the window callback.
 */
public class k4_2 {
    public final Toolbar a;
    public int b;
    public boolean h;
    public CharSequence i;
    public Window.Callback l;

    public k4_2(Toolbar toolbar, boolean style) {
        this.a = toolbar;
        this.i = toolbar.getTitle();
        this.h = this.i != null;
        // Show title, home and logo (8 | 2 | 1), and home-as-up when the toolbar has a navigation icon.
        int options = 11;
        if (toolbar.getNavigationIcon() != null) {
            options |= 4;
        }
        this.b = options;
    }
}
