package payment;

import android.app.Activity;
import android.widget.Toast;

import app.net.JsonListener;

import com.welnedor.billing.BillingRetrieveDialogActivity;
import com.welnedor.billing.UpgradeProDialogActivity;
import com.welnedor.billing.view.VerifyCodeButton;

import org.json.JSONObject;

/**
 * Answers of the payment server for the purchase-retrieve dialog and the checkout. kind 0 (retrieve
 * dialog): the retrieve request (phone and code); the dialog closes once the server found the
 * purchase, which then reaches the account through the server. kind 1 (either): "send code"; sent
 * starts the resend countdown, anything else gives the button back with the server's message.
 */
public final class VerifyCodeCallback implements JsonListener {
    public final Activity activity;
    public final VerifyCodeButton sendCodeButton;
    public final int kind;

    public VerifyCodeCallback(BillingRetrieveDialogActivity activity, int kind) {
        this.activity = activity;
        this.sendCodeButton = activity.sendCodeButton;
        this.kind = kind;
    }

    public VerifyCodeCallback(UpgradeProDialogActivity activity, int kind) {
        this.activity = activity;
        this.sendCodeButton = activity.sendCodeButton;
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
            ((BillingRetrieveDialogActivity) activity).submitButton.setClickable(true);
            sendCodeButton.countdownHelper.stop();
            if (status == 0) {
                activity.finish();
                return;
            }
        } else if (status == 0) {
            sendCodeButton.countdownHelper.start(60);
            return;
        } else {
            sendCodeButton.countdownHelper.stop();
            sendCodeButton.setEnabled(true);
        }
        if (message != null && !message.isEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
