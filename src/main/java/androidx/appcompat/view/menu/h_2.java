package androidx.appcompat.view.menu;

import android.view.MenuItem;

/**
 * Posted when the pointer rests on an item of a cascading menu: closes the menu shown after the
 * hovered one and opens the item's sub-menu.
 */
public class h_2 implements Runnable {
    public final Object listener;
    public final i_2 next;
    public final MenuItem item;
    public final MenuBuilder menu;

    public h_2(Object listener, i_2 next, MenuItem item, MenuBuilder menu) {
        this.listener = listener;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            next.b.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, 4);
        }
    }
}
