/*
 * Abstract action-bar contract: subclasses must supply the window title, menu invalidation,
 * home-as-up, themed context, display options, hide-on-scroll and key shortcut handling, while the
 * other methods default to no action mode, not showing, nothing to dismiss and nothing collapsed.
 */
package app.bridge;

import android.content.Context;
import android.view.KeyEvent;

import actionmode.ActionModeSession;

public abstract class ActionBarBase {
    public abstract void setWindowTitle(CharSequence title);
    public abstract void setWindowTitleVisible(boolean visible);
    public abstract void invalidateOptionsMenu();
    public abstract void setDisplayHomeAsUp(boolean showHomeAsUp);
    public abstract Context getThemedContext();
    public abstract void setHideOnContentScroll(boolean hideOnScroll);

    /**
     * Returns null unless overridden, so callers must cope with no action mode being started.
     */
    public ActionModeSession startSupportActionMode(ActionModeCallbackWrapper callback) {
        return null;
    }
    public abstract int getDisplayOptions();
    public abstract boolean performKeyShortcut(int keyCode, KeyEvent event);
    public boolean onKeyShortcut(KeyEvent event) { return false; }
    public boolean isShowing() { return false; }
    public abstract boolean hasExpandedActionView();
    public boolean isOverflowMenuShowing() { return false; }
    public boolean isActionModeShowing() { return false; }
    public void dismissPopups() {}
    public boolean collapseActionView() { return false; }
}
