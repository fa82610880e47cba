/*
 * Click handler that starts a purchase flow from the player screen for the online transcription
 * option, hosted by the owner fragment's activity and reporting to the given DonateProduct.
 */
package app.recorder.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.billing.PurchaseViewModel;
import app.billing2.DonateProduct;

public final class OnlineSttClickListener implements View.OnClickListener {
    public final String tag;
    public final DonateProduct callback;
    public final AbstractSttFragment owner;
    public final PurchaseViewModel dialogHost;
    
    public OnlineSttClickListener(AbstractSttFragment abstractSttFragment, PurchaseViewModel purchaseViewModel, DonateProduct donateProduct) {
        this.owner = abstractSttFragment;
        this.dialogHost = purchaseViewModel;
        this.tag = "online";
        this.callback = donateProduct;
    }
    
    @Override
    public final void onClick(View view) {
        int i = AbstractSttFragment.DEFAULT_STATE;
        AbstractSttFragment abstractSttFragment = owner;
        // The source is always fileSTT_online, because tag is fixed in the constructor.
        String str = "fileSTT_" + tag;
        PurchaseViewModel purchaseViewModel = dialogHost;
        FragmentActivity activity = abstractSttFragment.getActivity();
        // Only the source string differs from OfflineSttClickListener; the placement and callback
        // handling are identical.
        purchaseViewModel.launchPurchase("player", str, activity, callback);
    }
}
