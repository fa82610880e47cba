/*
 * On click, starts a purchase for the given product with source "recorder" and the fixed placement
 * "voiceSTT_online", built from the eventName and source fields set in the constructor.
 */
package app.recorder.stt2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.billing.PurchaseViewModel;
import app.billing2.DonateProduct;

public final class VoiceSttClickListener implements View.OnClickListener {
    public final SttPanelFragment fragment;
    public final PurchaseViewModel tracker;
    public final String eventName;
    public final String source;
    public final DonateProduct sink;
    public final Runnable onDone;

    public VoiceSttClickListener(SttPanelFragment fragment, PurchaseViewModel tracker, DonateProduct sink) {
        this.fragment = fragment;
        this.tracker = tracker;
        this.eventName = "voiceSTT";
        this.source = "online";
        this.sink = sink;
        // Always null here, so the follow-up check in onClick runs nothing.
        this.onDone = null;
    }

    @Override
    public final void onClick(View v) {
        int i = SttPanelFragment.DEFAULT_FLAGS;
        SttPanelFragment fragment = this.fragment;
        fragment.getClass();
        String placement = eventName + "_" + source;
        FragmentActivity activity = fragment.getActivity();
        // getActivity may return null if the fragment is detached. The result is passed on as it
        // is.
        tracker.launchPurchase("recorder", placement, activity, sink);
        Runnable onDone = this.onDone;
        if (onDone != null) {
            onDone.run();
        }
    }
}
