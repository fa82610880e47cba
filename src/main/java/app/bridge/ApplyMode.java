package app.bridge;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.g2_2;

import actionmode.BaseActionMode;

/**
 * Plain declaration (PROJECT.md convention 3): the activity's support delegate state that the
 * action mode classes read: the installed sub decor, the action mode view shown in a popup or in
 * the decor, its fade animation, and the app callback told when the mode ends.
 */
public class ApplyMode {
    public Window window;
    public ViewGroup subDecor;
    public boolean subDecorInstalled;
    public ActionBarContextView actionModeView;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public g2_2 fadeAnimator;
    public BaseActionMode actionMode;
    public CustomClusterTypeBuilder appCompatCallback;

    public void updateBackCallback() {
    }

    /** The top inset left for the content below the action mode view; unchanged here. */
    public int adjustTopInset(WindowInsetsCompat insets, Rect rect) {
        return insets == null ? 0 : insets.getSystemWindowInsetTop();
    }
}
