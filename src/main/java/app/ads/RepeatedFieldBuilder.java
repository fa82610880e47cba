/*
 * Appends collections into five repeated fields of a w8_2 message held by this pp0 builder. Every
 * method calls b, takes b_4 as the message, and replaces the target list through a w8_2 setter
 * when that list's flag a is false. Only after that does it append. The values method stores each
 * element's getNumber result one by one. The tag, id, name and url methods append whole sets
 * through ListMerger.addAll.
 */
package app.ads;

import dramerex.g51;
import dramerex.j_2;
import dramerex.kr0;
import dramerex.pp0;
import dramerex.rp0;
import dramerex.w8_2;

import androidx.datastore.preferences.protobuf.h_2;

import java.util.ArrayList;
import java.util.Set;

public final class RepeatedFieldBuilder extends pp0 {
    public final void addAllValues(final ArrayList list) {
        this.b();
        final w8_2 message = (w8_2)this.b_4;
        final ListHolder values = w8_2.q(message);
        // For values, the replacement comes from g51.a with twice the current c; for example, 4
        // becomes 8.
        if (!((j_2)values).a) {
            final g51 intList = (g51)values;
            w8_2.w(message, intList.a(intList.c * 2));
        }
        // Each element must be a kr0. The list is fetched again for every element so each number
        // lands in the list the message now holds, not the reference read before replacement.
        for (final kr0 next : (ArrayList<kr0>)list) {
            final ListHolder current = w8_2.q(message);
            final int number = next.getNumber();
            ((g51)current).b(number);
        }
    }

    public final void addAllTags(final Set set) {
        this.b();
        final w8_2 message = (w8_2)this.b_4;
        final RandomAccessList tags = w8_2.o(message);
        if (!((j_2)tags).a) {
            // The four set methods share this shape and differ only in their getter and setter
            // pair; h_2.e builds the replacement from the current list.
            w8_2.u(message, h_2.e(tags));
        }
        ListMerger.addAll(set, w8_2.o(message));
    }

    public final void addAllIds(final Set set) {
        this.b();
        final w8_2 message = (w8_2)this.b_4;
        final RandomAccessList ids = w8_2.p(message);
        if (!((j_2)ids).a) {
            w8_2.v(message, h_2.e(ids));
        }
        ListMerger.addAll(set, w8_2.p(message));
    }

    public final void addAllNames(final Set set) {
        this.b();
        final w8_2 message = (w8_2)this.b_4;
        final RandomAccessList names = w8_2.r(message);
        if (!((j_2)names).a) {
            w8_2.x(message, h_2.e(names));
        }
        ListMerger.addAll(set, w8_2.r(message));
    }

    public final void addAllUrls(final Set set) {
        this.b();
        final w8_2 message = (w8_2)this.b_4;
        final RandomAccessList urls = w8_2.s(message);
        if (!((j_2)urls).a) {
            w8_2.y(message, h_2.e(urls));
        }
        ListMerger.addAll(set, w8_2.s(message));
    }

    public RepeatedFieldBuilder(final rp0 message) {
        super(message);
    }
}
