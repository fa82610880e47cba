package androidx.media3.ui;

import android.content.res.Resources;
import android.widget.PopupWindow;

/** Plain declaration (PROJECT.md convention 3): a class of the shrunk build that only ViewClickRouter kind 2, which no built code constructs, refers to; only the members called. */
public class n_2 {
    public Control k;

    /** The control view as kind 2 reads it. */
    public static class Control {
        public Object j0;
        public Adapter f;
        public PopupWindow k;
        public Resources resources;

        public Resources getResources() {
            return resources;
        }
    }

    /** The settings list's texts. */
    public static class Adapter {
        public String[] j;
    }
}
