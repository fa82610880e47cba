/*
 * On click, starts a purchase through PurchaseViewModel.launchPurchase with source "recorder" and
 * a placement built from two strings. It then runs an optional follow-up Runnable. The fragment is
 * received as an OfflineSttFragment and stored as an SttPanelFragment.
 */
package app.recorder.stt2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads.DispatchRunnable;
import app.billing.PurchaseViewModel;
import app.billing2.DonateProduct;

public final class RecorderClickListener implements View.OnClickListener {
    public final SttPanelFragment fragment;
    public final PurchaseViewModel tracker;
    public final String eventName;
    public final String source;
    public final DonateProduct sink;
    public final Runnable onDone;

    public RecorderClickListener(
            OfflineSttFragment fragment,
            PurchaseViewModel monitor,
            String productId,
            String flowType,
            DonateProduct product,
            DispatchRunnable onSuccess) {
        this.fragment = fragment;
        this.tracker = monitor;
        this.eventName = productId;
        this.source = flowType;
        this.sink = product;
        this.onDone = onSuccess;
    }

    @Override
    public final void onClick(View v) {
        int i = SttPanelFragment.DEFAULT_FLAGS;
        SttPanelFragment fragment = this.fragment;
        fragment.getClass();
        // The placement joins the two strings with an underscore. For example, "voiceSTT" and
        // "online" give "voiceSTT_online".
        String placement = eventName + "_" + source;
        // getActivity returns null when the fragment is not attached. That value is passed on as
        // it is.
        FragmentActivity activity = fragment.getActivity();
        tracker.launchPurchase("recorder", placement, activity, sink);

        Runnable onSuccess = onDone;
        if (onSuccess != null) {
            // Runs only after the purchase launch call has returned.
            onSuccess.run();
        }
    }
}
