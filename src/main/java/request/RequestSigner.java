package request;

import android.text.TextUtils;

import app.core2.OnlineSttManager;
import app.net.JsonListener;
import app.net.OkHttpRequester;

import java.util.TreeMap;

/**
 * Signs the payment server's requests (the same signature as the app's other servers: md5 of the
 * sorted parameters and the shared secret, put under "sign") and sends the phone verification code.
 */
public final class RequestSigner {
    public static final String SEND_CODE_URL = "https://api-v2.payments.example/v1.0/payment/user/send_code/vr_domestic";

    private RequestSigner() {
    }

    public static void sign(TreeMap params) {
        OnlineSttManager.signParams(params);
    }

    /** Asks the payment server to text a verification code to phone; callback hears the answer. */
    public static void sendVerifyCode(String phone, JsonListener callback) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        TreeMap params = new TreeMap();
        params.put("phone_number", phone);
        params.put("ts", String.valueOf(System.currentTimeMillis()));
        sign(params);
        OkHttpRequester.getInstance().enqueueMultipart(SEND_CODE_URL, params, null, callback);
    }
}
