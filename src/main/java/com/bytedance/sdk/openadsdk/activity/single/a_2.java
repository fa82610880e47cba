package com.bytedance.sdk.openadsdk.activity.single;

import android.view.View;

import app.billing2.DonateProduct;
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
            case 8: {
                // The choice sheet's confirm button: the checked row's value goes to the sheet's host.
                app.dialog.ChoiceSheet sheet = (app.dialog.ChoiceSheet) target;
                String value = ((app.dialog.ChoiceAdapter) sheet.getItems()).selectedValue;
                ((com.google.android.material.bottomsheet.BottomSheetDialog) sheet.getDialogOrLock()).dismiss();
                app.dialog.ResultCallback host = (app.dialog.ResultCallback) sheet.getHost();
                if (host != null) {
                    host.onResult(value);
                }
                return;
            }
            default:
                // Kinds 7 (share summary dialog close) and those of the STT and template screens
                // are not written yet.
        }
    }
}
