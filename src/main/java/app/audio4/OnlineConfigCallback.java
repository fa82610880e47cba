/*
 * Handles the online configuration response. The JSON body is parsed, and only when status is 0
 * the config object is read from the data field and its flags are written to preferences, the
 * speech manager, and the ad and consent managers. When App.isGooglePlay() is true, only the
 * privacy prompt follows the config. Otherwise the review ad switch, the new-product value and the
 * consent flags apply. Parse failures are caught and printed, and preferences written before the
 * failure stay written.
 */
package app.audio4;

import android.text.TextUtils;
import android.util.Log;

import androidx.core.view.i2_2;

import app.net.JsonListener;
import app.ads2.AdManager;
import app.ads2.ConsentManager;
import app.core2.OnlineSttManager;
import app.media.PrefsStore;

import com.solvavan.superrecorder.App;

import org.json.JSONObject;

public final class OnlineConfigCallback implements JsonListener {

    @Override
    public final void onResponse(int code, String body) {
        // An empty or null body goes to onError instead of being parsed.
        if (TextUtils.isEmpty(body)) {
            onError(code, "result body is null");
            return;
        }
        try {
            Log.i("SRR", "onLineConfig onSuccess:" + body);
            JSONObject response = new JSONObject(body);
            // A non-zero status ends handling without calling onError.
            if (response.getInt("status") != 0) {
                return;
            }
            // The data field goes through i2_2.o before parsing. A missing config object makes
            // getJSONObject throw, which lands in the catch block.
            JSONObject config = new JSONObject(i2_2.o(response.getString("data"))).getJSONObject("config");
            PrefsStore store = PrefsStore.getInstance();
            boolean online = config.optBoolean("is_online", true);
            store.prefs.edit().putBoolean("app_is_online", online).apply();
            OnlineSttManager sttManager = OnlineSttManager.getInstance();
            sttManager.serverClientId = config.optString("oauth_client");
            boolean inReview = config.optBoolean("is_in_review_cn", false);
            if (App.isGooglePlay()) {
                boolean showPrivacy = config.optBoolean("show_privacy");
                PrefsStore.getInstance().prefs.edit()
                        .putBoolean("ask_privacy_policy", showPrivacy).apply();
                // When the config does not ask for the privacy prompt, the prompt is also marked
                // as already shown.
                if (!showPrivacy) {
                    PrefsStore.getInstance().prefs.edit().putBoolean("k_privacy_shown", true).apply();
                }
            } else {
                PrefsStore.getInstance().prefs.edit().putBoolean("ask_privacy_policy", true).apply();
                if (inReview) {
                    int reviewVersion = config.optInt("review_version", -1);
                    // A missing review_version reads as -1 and disables ads on every version;
                    // otherwise only a build whose version code equals it is affected, so
                    // review_version 120 disables ads only on version code 120.
                    if (reviewVersion == -1 || reviewVersion == App.getVersionCode()) {
                        AdManager.INSTANCE.setAdDisabled(true);
                    }
                }
                PrefsStore newProductStore = PrefsStore.getInstance();
                float showNewProduct = (float) config.optDouble("show_new_product", 0.0D);
                newProductStore.prefs.edit().putFloat("show_new_pp", showNewProduct).apply();
                ConsentManager consentManager = ConsentManager.INSTANCE;
                boolean vcAvailable = config.optBoolean("is_vc_available", true);
                // 仅 yyb 渠道受在线配置控制
                if ("yyb".equals(App.getChannel())) {
                    consentManager.prefs.edit().putBoolean("cfg_v_c_able", vcAvailable).apply();
                    if (vcAvailable) {
                        if (!consentManager.consentRequested) {
                            // consentRequested becomes the opposite of isInFirstOpenWindow for
                            // 7200000 ms, which is two hours, and is left alone once already true.
                            consentManager.consentRequested = !ConsentManager.isInFirstOpenWindow(7200000L);
                        }
                    } else {
                        consentManager.consentRequested = false;
                    }
                } else {
                    // Any channel other than the one checked above gets consentRequested set to
                    // true.
                    consentManager.consentRequested = true;
                }
            }
            config.optInt("pro_price", -1);
            TextUtils.isEmpty(config.optString("pay_plats"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(int code, String error) {
        com.google.api.gax.httpjson.longrunning.stub.f_2.y("onLineConfig onFail:", error, "SRR");
    }
}
