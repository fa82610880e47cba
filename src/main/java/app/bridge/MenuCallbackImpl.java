/*
 * Serves two roles chosen by target: a billing event logger that sends through a Transport, and an
 * AppCompat menu presenter callback for a ToolbarActionBar. The closing flag gates both: tryLock
 * sets it once and wakes waiters, after which logEvent skips logging, and onCloseMenu uses it to
 * ignore nested close calls.
 */
package app.bridge;

import android.view.Window;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjg;

import app.push2.Defaults;

public final class MenuCallbackImpl implements androidx.appcompat.view.menu.MenuPresenter.Callback {


    public boolean closing;
    public Object target;

    public MenuCallbackImpl(Object obj) {
        this.target = obj;
    }

    public synchronized void resetClosing() {
        this.closing = false;
    }
    /**
     * Returns true only for the first caller until resetClosing clears the flag.
     */
    public synchronized boolean tryLock() {
        if (this.closing) {
            return false;
        }
        this.closing = true;
        notifyAll();
        return true;
    }
    public void logEvent(zzjg event) {
        if (this.closing) {
            zzc.zzo("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            ((Transport) this.target).send(Event.ofData(event));
        } catch (Throwable e) {
            zzc.zzo("BillingLogger", "logging failed.");
        }
    }

    @Override
    public boolean onOpenSubMenu(androidx.appcompat.view.menu.MenuBuilder subMenu) {
        Window.Callback callback = ((ToolbarActionBar) this.target).windowCallback;
        // 108 is AppCompat's support action bar feature id.
        callback.onMenuOpened(108, subMenu);
        return true;
    }

    @Override
    public void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder menu, boolean allMenusAreClosing) {
        // Calls made while a close is already in progress return at once.
        if (this.closing) {
            return;
        }
        this.closing = true;
        ToolbarActionBar bar = (ToolbarActionBar) this.target;
        bar.toolbarWrapper.a.dismissPopupMenus();
        Window.Callback callback = bar.windowCallback;
        callback.onPanelClosed(108, menu);
        this.closing = false;
    }

    public MenuCallbackImpl() {
        this(Defaults.INSTANCE);
    }

    /**
     * Leaves target null, so only methods that do not read it are usable.
     */
    public MenuCallbackImpl(int marker) {
    }
}
