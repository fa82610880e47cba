package payment;

import android.widget.Toast;

import app.net.JsonListener;

import com.welnedor.billing.BillingRetrieveDialogActivity;

import org.json.JSONObject;

/**
 * Answers of the payment server for the purchase-retrieve dialog. kind 0: the retrieve request
 * (phone and code); the dialog closes once the server found the purchase, which then reaches the
 * account through the server. kind 1: the code was sent, so the resend countdown runs.
 */
public final class VerifyCodeCallback implements JsonListener {
    public final BillingRetrieveDialogActivity activity;
    public final int kind;

    public VerifyCodeCallback(BillingRetrieveDialogActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(int code, String body) {
        int status = -1;
        String msg = "";
        try {
            JSONObject json = new JSONObject(body);
            status = json.optInt("status", -1);
            msg = json.optString("msg");
        } catch (Exception ignored) {
        }
        final int result = status;
        final String message = msg;
        activity.runOnUiThread(() -> handle(result, message));
    }

    @Override
    public void onError(int code, String errorMsg) {
        activity.runOnUiThread(() -> handle(-1, errorMsg));
    }

    private void handle(int status, String message) {
        if (kind == 0) {
            activity.submitButton.setClickable(true);
            activity.sendCodeButton.countdownHelper.stop();
            if (status == 0) {
                activity.finish();
                return;
            }
        } else if (status == 0) {
            activity.sendCodeButton.countdownHelper.start(60);
            return;
        } else {
            activity.sendCodeButton.setEnabled(true);
        }
        if (message != null && !message.isEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
