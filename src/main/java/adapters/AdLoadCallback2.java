/*
 * Handles events for FeedAdapter2's feed ad slot, and FeedAdapter2's constructor registers it
 * through MadsLog.setCallback. J counts its calls in the adapter's animatedCount and reloads the
 * ad key until the third call. P sets the adapter's adLoaded flag once.
 */
package adapters;

import android.app.Activity;

import androidx.work.z_2;

import com.welnedor.mediation.sdk.distribution.MadsLog;

public final class AdLoadCallback2 extends z_2 {

    public final FeedAdapter2 adapter;
    public final Activity activity;

    public AdLoadCallback2(FeedAdapter2 adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public final void J(String message) {
        FeedAdapter2 adapter = this.adapter;
        // The count lives on the adapter and is never reset here. The first and second calls give
        // 1 and 2 and trigger a reload; from the third call on nothing happens.
        int next = adapter.animatedCount + 1;
        adapter.animatedCount = next;
        // Retry loading a limited number of times
        if (next < 3) {
            MadsLog.load(activity, adapter.adKey);
        }
    }

    @Override
    public final void K() {
        try {
            adapter.getClass();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void P() {
        FeedAdapter2 adapter = this.adapter;
        if (adapter.adLoaded) {
            return;
        }
        // With adLoaded true, FeedAdapter2.bindItem stops calling MadsLog.show for the ad row.
        adapter.adLoaded = true;
    }

}
