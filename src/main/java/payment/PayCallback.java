package payment;

import android.widget.Toast;

import app.net.JsonListener;

import com.welnedor.billing.UpgradeProDialogActivity;

import org.json.JSONObject;

/**
 * Answer of the payment server to the checkout's "send code" (kind 1): sent starts the resend
 * countdown, anything else gives the button back with the server's message.
 */
public final class PayCallback implements JsonListener {
    public final UpgradeProDialogActivity activity;
    public final int kind;

    public PayCallback(UpgradeProDialogActivity activity, int kind) {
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
        if (status == 0) {
            activity.sendCodeButton.countdownHelper.start(60);
            return;
        }
        activity.sendCodeButton.countdownHelper.stop();
        activity.sendCodeButton.setEnabled(true);
        if (message != null && !message.isEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
