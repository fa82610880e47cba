package com.bytedance.sdk.openadsdk.activity.single;

import android.view.View;

import app.billing2.DonateProduct;
import app.dialog.ChoiceAdapter;
import app.dialog.ChoiceSheet;
import app.dialog.ResultCallback;
import app.dialog.SummaryActionDialog;
import app.recorder.stt3.OnlineSttFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.support.AppHelper;

import com.welnedor.android.app.activity.PacketActivity;
import com.welnedor.billing.BaseProfessionalActivity;

import java.util.List;

/**
 * Not a Pangle class: a merged click listener of this app's shrunk build that kept the name; kind
 * picks what a click on target does.
 */
public final class a_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                // The packet screen's buy button: the selected time packet goes to Play billing.
                PacketActivity activity = (PacketActivity) target;
                List items = activity.pendingItems;
                int index = activity.selectedIndex;
                if (items == null || index < 0 || index >= items.size()) {
                    return;
                }
                DonateProduct product = (DonateProduct) items.get(index);
                AppHelper.getPlanCatalog(activity).launchBillingFlow2(activity, product, null);
                return;
            }
            case 4: {
                // The pro page's "switch now": the selected longer plan replaces the current one.
                BaseProfessionalActivity activity = (BaseProfessionalActivity) target;
                String sku = activity.getCurrentSku();
                if (sku != null) {
                    activity.purchaseSku(sku, "\u8ba2\u9605_\u8ba2\u9605\u6309\u94ae");
                }
                return;
            }
            case 3:
                // The recorder's online transcription panel: its start button starts it when the
                // account can (else updateStatus tells why).
                ((OnlineSttFragment) target).updateStatus();
                return;
            case 6:
                // The template preview's toolbar navigation: the same as the back key.
                ((android.app.Activity) target).onBackPressed();
                return;
            case 7: {
                // The summary share dialog's close button.
                SummaryActionDialog dialog = (SummaryActionDialog) target;
                if (dialog.dialog != null) {
                    dialog.dialog.dismiss();
                }
                return;
            }
            case 8: {
                // The choice sheet's confirm: its host gets the chosen value, and the sheet
                // closes.
                ChoiceSheet sheet = (ChoiceSheet) target;
                ((BottomSheetDialog) sheet.getDialogOrLock()).dismiss();
                ResultCallback host = (ResultCallback) sheet.getHost();
                if (host != null) {
                    host.onResult(((ChoiceAdapter) sheet.getItems()).selectedValue);
                }
                return;
            }
            default:
        }
    }
}
