/*
 * Implements the action-bar API on top of a Toolbar held through a k4_2 wrapper. The constructor
 * rejects null arguments, routes the window callback and a DataCursor item-click listener to the
 * toolbar, and applies the first title. The menu is built lazily: getMenu installs the menu
 * callbacks once, and keyboard shortcuts run through that menu. The menuUpdater runnable is posted
 * for the next animation frame and removed again by dismissPopups.
 */
package app.bridge;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.k4_2;
import androidx.core.view.r1_2;

import java.util.ArrayList;
import java.util.WeakHashMap;

import app.core2.DataCursor;

public final class ToolbarActionBar extends ActionBarBase {
    public final k4_2 toolbarWrapper;
    public final Window.Callback windowCallback;
    public boolean menuPrepared;
    public boolean menuCreated;
    public final CallbackHub menuCallback;
    public final DispatchRunnable menuUpdater;
    public final ArrayList pendingItems;
    public boolean menuVisible;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, AuthCallback callTarget) {
        super();
        this.pendingItems = new ArrayList();
        this.menuUpdater = new DispatchRunnable(this, 0);
        DataCursor itemClickListener = new DataCursor(this, 1);
        // getClass is called only so that a null toolbar throws NullPointerException here; the
        // same is done for callTarget.
        toolbar.getClass();
        this.toolbarWrapper = new k4_2(toolbar, false);
        callTarget.getClass();
        this.windowCallback = callTarget;
        this.toolbarWrapper.l = callTarget;
        toolbar.setOnMenuItemClickListener(itemClickListener);
        // The title is stored in i only while h is false, and reaches the toolbar only when bit 8
        // of b is set. setWindowTitle repeats the same steps.
        if (!this.toolbarWrapper.h) {
            this.toolbarWrapper.i = title;
            if ((this.toolbarWrapper.b & 8) != 0) {
                Toolbar titleToolbar = this.toolbarWrapper.a;
                titleToolbar.setTitle(title);
                if (this.toolbarWrapper.h) {
                    r1_2.p(titleToolbar.getRootView(), title);
                }
            }
        }

        this.menuCallback = new CallbackHub(this);
    }

    @Override
    public final void dismissPopups() {
        this.toolbarWrapper.a.removeCallbacks(this.menuUpdater);
    }

    @Override
    public final int getDisplayOptions() {
        return this.toolbarWrapper.b;
    }

    @Override
    public final boolean hasExpandedActionView() {
        // Returns the result of showOverflowMenu, so calling this opens the overflow menu.
        return this.toolbarWrapper.a.showOverflowMenu();
    }

    @Override
    public final boolean isActionModeShowing() {
        k4_2 wrapper = this.toolbarWrapper;
        DispatchRunnable updater = this.menuUpdater;
        View toolbarView = wrapper.a;
        // Removing before posting keeps at most one menuUpdater queued on the toolbar; the method
        // always reports true.
        toolbarView.removeCallbacks(updater);
        WeakHashMap animatorMap = r1_2.a;
        toolbarView.postOnAnimation(updater);
        return true;
    }

    @Override
    public final boolean isOverflowMenuShowing() {
        // Hides the overflow menu and returns what hideOverflowMenu reported.
        return this.toolbarWrapper.a.hideOverflowMenu();
    }

    @Override
    public final boolean collapseActionView() {
        k4_2 wrapper = this.toolbarWrapper;
        // True only when an expanded action view existed and has just been collapsed.
        if (wrapper.a.hasExpandedActionView()) {
            wrapper.a.collapseActionView();
            return true;
        }

        return false;
    }

    @Override
    public final void setDisplayHomeAsUp(boolean showHomeAsUp) {
        // A repeat of the current value returns at once; a change is recorded in menuVisible.
        if (showHomeAsUp == this.menuVisible) {
            return;
        }

        this.menuVisible = showHomeAsUp;
        ArrayList items = this.pendingItems;
        if (items.size() > 0) {
            // Any stored entry fails the listener cast.
            Object listener = items.get(0);
            if (listener != null) {
                throw new ClassCastException();
            }

            throw null;
        }
    }

    @Override
    public final void invalidateOptionsMenu() {
    }

    @Override
    public final boolean onKeyShortcut(KeyEvent keyCode) {
        // Action 1 is KeyEvent.ACTION_UP. On key release the overflow menu is shown through
        // hasExpandedActionView, and every event is reported as handled.
        if (keyCode.getAction() == 1) {
            this.hasExpandedActionView();
        }

        return true;
    }

    @Override
    public final boolean performKeyShortcut(int keyCode, KeyEvent event) {
        KeyEvent keyEvent = event;
        // getMenu installs the menu callbacks on first use, so a shortcut can be the first thing
        // that builds the menu.
        Menu menu = this.getMenu();
        if (menu != null) {
            boolean qwerty = true;
            // -1 is KeyCharacterMap.VIRTUAL_KEYBOARD, used when no event is given.
            int deviceId = -1;
            if (keyEvent != null) {
                deviceId = keyEvent.getDeviceId();
            }

            // Keyboard type 1 is KeyCharacterMap.NUMERIC. Such a keyboard turns qwerty mode off so
            // that shortcuts are matched against numeric keys.
            if (KeyCharacterMap.load(deviceId).getKeyboardType() == 1) {
                qwerty = false;
            }

            menu.setQwertyMode(qwerty);
            return menu.performShortcut(keyCode, event, 0);
        }

        return false;
    }

    @Override
    public final void setHideOnContentScroll(boolean isOnScreen) {
    }

    @Override
    public final void setWindowTitle(CharSequence title) {
        k4_2 wrapper = this.toolbarWrapper;
        if (!wrapper.h) {
            wrapper.i = title;
            if ((wrapper.b & 8) != 0) {
                Toolbar titleToolbar = wrapper.a;
                titleToolbar.setTitle(title);
                if (wrapper.h) {
                    r1_2.p(titleToolbar.getRootView(), title);
                }
            }
        }
    }

    @Override
    public final void setWindowTitleVisible(boolean isOnScreen) {
    }

    @Override
    public final Context getThemedContext() {
        return this.toolbarWrapper.a.getContext();
    }

    public final Menu getMenu() {
        // menuCreated ensures the callbacks are set on the toolbar only once per instance.
        if (!this.menuCreated) {
            k4_2 wrapper = this.toolbarWrapper;
            MenuCallbackImpl presenterCallback = new MenuCallbackImpl(this);
            TaggedWrapper builderCallback = new TaggedWrapper(this, 0);
            wrapper.a.setMenuCallbacks(presenterCallback, builderCallback);
            this.menuCreated = true;
        }

        return this.toolbarWrapper.a.getMenu();
    }

    public boolean closingActionMenu;

    // The action menu closed: dismisses the toolbar's popups and tells the window callback once
    // (108 is the support action bar feature id); the flag stops the re-entry the dismiss causes.
    public final void closeActionMenu(androidx.appcompat.view.menu.MenuBuilder menu) {
        if (this.closingActionMenu) {
            return;
        }
        this.closingActionMenu = true;
        this.toolbarWrapper.a.dismissPopupMenus();
        this.windowCallback.onPanelClosed(108, menu);
        this.closingActionMenu = false;
    }
}
