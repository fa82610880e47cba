/*
 * pp0 subclass with one operation that appends a qo_2 item to the list held by the mc_2 message
 * stored in b_4.
 */
package app.ads;

import dramerex.pp0;
import dramerex.qo_2;
import dramerex.rp0;

public final class ListBuilder3 extends pp0 {
    public ListBuilder3(rp0 source) {
        super(source);
    }

    public final void addItem(qo_2 item) {
        b();
        dramerex.mc_2 message = (dramerex.mc_2) this.b_4;
        // The two getClass calls throw a NullPointerException for a null message or item before
        // anything changes.
        message.getClass();
        item.getClass();
        MessageList items = dramerex.mc_2.p(message);
        // Copy the list before adding when it is no longer mutable.
        if (!((dramerex.j_2) items).a) {
            dramerex.mc_2.r(message, androidx.datastore.preferences.protobuf.h_2.e(items));
        }
        // The list is fetched again because r may have swapped in a copy, and adding to the old
        // items would miss it.
        dramerex.mc_2.p(message).add(item);
    }
}
