/*
 * Parses the server's reply to placing an order. Then, on the UI thread, it closes the progress
 * dialog, makes the pay button clickable again, and either shows the server's message or saves the
 * transaction and starts payment. Both onResponse and onError end in handle, so the dialog is
 * dismissed on every outcome.
 */
package payment;

import android.app.Dialog;
import android.widget.Toast;

import app.net.JsonListener;

import com.welnedor.billing.UpgradeProDialogActivity;

import common.ToastUtils;

import org.json.JSONObject;

/**
 * Answer of the payment server to "place order" (kind 1). A placed order's transaction is kept
 * (with its channel, product and expiry, so the checkout can resume it) and goes on to payment.
 */
public final class OrderCallback implements JsonListener {
    public final UpgradeProDialogActivity activity;
    public final int kind;
    public final Dialog progressDialog;
    public final String skuId;

    public OrderCallback(UpgradeProDialogActivity activity, int kind, Dialog progressDialog, String skuId) {
        this.activity = activity;
        this.kind = kind;
        this.progressDialog = progressDialog;
        this.skuId = skuId;
    }

    @Override
    public void onResponse(int code, String body) {
        String transId = null;
        long validTime = 0L;
        String msg = "";
        try {
            JSONObject json = new JSONObject(body);
            msg = json.optString("msg");
            // Only status 0 yields a transaction; a missing status counts as -1.
            if (json.optInt("status", -1) == 0) {
                JSONObject data = json.optJSONObject("data");
                if (data != null) {
                    transId = data.optString("trans_id", null);
                    // The value is multiplied by 1000, e.g. 1800 becomes 1800000, and a missing
                    // field gives 0.
                    validTime = data.optLong("valid_time") * 1000L;
                }
            }
        } catch (Exception ignored) {
        }
        // These are copied into finals because the lambda can capture only effectively final
        // locals.
        final String trans = transId;
        final long valid = validTime;
        final String message = msg;
        activity.runOnUiThread(() -> handle(trans, valid, message));
    }

    @Override
    public void onError(int code, String errorMsg) {
        activity.runOnUiThread(() -> handle(null, 0L, errorMsg));
    }

    private void handle(String transId, long validTime, String message) {
        progressDialog.dismiss();
        activity.payButton.setClickable(true);
        // With no transaction nothing is saved; an empty message shows no toast.
        if (transId == null) {
            if (message != null && !message.isEmpty()) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Saved before payment starts so the order can be resumed; BillingManager.onPayResult
        // clears pro_trans_id on success.
        ToastUtils.putPref("pro_trans_id", transId);
        ToastUtils.putPref("pay_chn", activity.payChannel);
        ToastUtils.putPref("pay_product_id", skuId);
        ToastUtils.putPref("trans_id_valid_time", validTime);
        BillingManager.resumePay(activity, transId, activity.payChannel);
    }
}
