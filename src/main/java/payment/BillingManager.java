package payment;

import android.app.Activity;
import android.util.Log;

import app.net.JsonListener;
import app.net.OkHttpRequester;

import common.ToastUtils;

import request.RequestSigner;

import java.util.ArrayList;
import java.util.TreeMap;

import model.BillingEvent;

/**
 * Orders of the domestic checkout. An order is placed and paid on the payment server; this class
 * only hands the order on to payment and forgets it once the pay app reports success. Pro itself
 * comes from the server's account state, never from here.
 */
public final class BillingManager {
    public static final String PAY_URL = "https://api-v2.payments.example/v1.0/payment/order/pay/vr_domestic";

    /** The transaction being paid, or null. */
    public String pendingTransId;

    /** Screens waiting for a payment's outcome (OnlineBillingVM). */
    public final ArrayList<EventListener> listeners = new ArrayList<>();

    public final void addListener(EventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Pays a placed order (transId) on channel ("wechatpay" or "alipay"): the server returns the
     * pay app's parameters. No WeChat or Alipay SDK is part of this build, so the pay app is not
     * opened and the order stays unpaid.
     */
    public static void resumePay(Activity activity, String transId, String channel) {
        AppComponents.constants.billingManager.pendingTransId = transId;
        TreeMap params = new TreeMap();
        params.put("trans_id", transId);
        params.put("payment_chn", "alipay".equals(channel) ? "ali" : "wx");
        params.put("ts", String.valueOf(System.currentTimeMillis()));
        RequestSigner.sign(params);
        OkHttpRequester.getInstance().enqueueMultipart(PAY_URL, params, null, new JsonListener() {
            @Override
            public void onResponse(int code, String body) {
                Log.i(AppConstants.tag, "pay params for " + transId + " via " + channel + ": no pay app in this build");
                activity.runOnUiThread(() -> ToastUtils.showToast(com.solvavan.superrecorder.R.string.purchase_error));
            }

            @Override
            public void onError(int code, String message) {
                Log.w(AppConstants.tag, "pay request failed: " + message);
                activity.runOnUiThread(() -> ToastUtils.showToast(com.solvavan.superrecorder.R.string.purchase_error));
            }
        });
    }

    /** A successful payment ends the pending transaction; a failed one keeps it for a retry. */
    public final void onPayResult(boolean success) {
        if (success) {
            pendingTransId = null;
            ToastUtils.putPref("pro_trans_id", "");
        }
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onEvent(new BillingEvent(success));
        }
    }
}
