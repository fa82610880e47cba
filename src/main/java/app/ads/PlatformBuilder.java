/*
 * Edits a yq0 message held by the pp0 builder. One method appends a list of segments, and the
 * other sets the platform field to the number of ef1.OS_ANDROID.
 */
package app.ads;

import dramerex.ef1;
import dramerex.j_2;
import dramerex.of1;
import dramerex.pp0;
import dramerex.rp0;
import dramerex.yq0;

import java.util.ArrayList;

public final class PlatformBuilder extends pp0 {
    public final void addAllSegments(final ArrayList list) {
        // Both methods call b first and only then read b_4 as the yq0 message.
        this.b();
        final yq0 message = (yq0)this.b_4;
        final SegmentList segments = yq0.p(message);
        // When the list's flag a is false, the list is replaced through yq0.F by what growable.a
        // returns for twice c; for example, c of 5 requests 10.
        if (!((j_2)segments).a) {
            final of1 growable = (of1)segments;
            yq0.F(message, growable.a(growable.c * 2));
        }
        // Reads the segments again because the step above may have swapped in a different list
        // instance.
        ListMerger.addAll(list, yq0.p(message));
    }

    public final void setPlatformAndroid() {
        final ef1 osAndroid = ef1.OS_ANDROID;
        this.b();
        final yq0 message = (yq0)this.b_4;
        yq0.N(message, osAndroid.getNumber());
    }

    public PlatformBuilder(final rp0 rp) {
        super(rp);
    }
}
