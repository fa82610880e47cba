/*
 * Click handler that starts a purchase flow from the player screen for the offline transcription
 * option, with the owner fragment's activity as host and the given DonateProduct as callback.
 */
package app.recorder.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.billing.PurchaseViewModel;
import app.billing2.DonateProduct;

public final class OfflineSttClickListener implements View.OnClickListener {
    public final String tag;
    public final DonateProduct callback;
    public final AbstractSttFragment owner;
    public final PurchaseViewModel dialogHost;
    
    public OfflineSttClickListener(AbstractSttFragment abstractSttFragment, PurchaseViewModel purchaseViewModel, DonateProduct donateProduct) {
        this.owner = abstractSttFragment;
        this.dialogHost = purchaseViewModel;
        this.tag = "offline";
        this.callback = donateProduct;
    }
    
    @Override
    public final void onClick(View view) {
        int i = AbstractSttFragment.DEFAULT_STATE;
        AbstractSttFragment abstractSttFragment = owner;
        // The source is always fileSTT_offline, because tag is fixed in the constructor.
        String str = "fileSTT_" + tag;
        PurchaseViewModel purchaseViewModel = dialogHost;
        FragmentActivity activity = abstractSttFragment.getActivity();
        // This is the same call OnlineSttClickListener makes; only the source string differs.
        purchaseViewModel.launchPurchase("player", str, activity, callback);
    }
}
