package app.audio4;

import android.app.Activity;

import androidx.datastore.preferences.protobuf.e3_2;

import app.core2.OnlineSttManager;
import app.net.OkHttpRequester;

import com.solvavan.superrecorder.App;

import java.util.TreeMap;

/**
 * The app's init request to its own host. Its answer carries the newest version, which
 * UpgradeChecker offers to install, and the online config, which the start's request (without an
 * activity) hands to OnlineConfigCallback.
 */
public final class InitRequests {
    /** Endpoint of the init request. */
    public static String initUrl = System.getProperty("recorder.base_url", "https://api.recorder.example") + "/v1.1/init/vr_oversea";

    /** Base of the help pages, which take the page number and the language. */
    public static String helpUrl = System.getProperty("recorder.base_url", "https://api.recorder.example") + "/help/vr_oversea";

    private InitRequests() {
    }

    public static void sendInitRequest() {
        sendInitRequest(null, false);
    }

    /**
     * With an activity, the answer goes to UpgradeChecker; showNoUpdateMessage makes it say so when
     * the installed version is already the newest.
     */
    public static void sendInitRequest(Activity activity, boolean showNoUpdateMessage) {
        // TreeMap keeps the parameters sorted by key when signParams runs.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("device_id", e3_2.r(App.appContext));
        params.put("ts", String.valueOf(System.currentTimeMillis()));
        params.put("version_code", String.valueOf(App.getVersionCode()));
        OnlineSttManager.signParams(params);
        OkHttpRequester.getInstance().enqueueGetWithParams(initUrl, params,
                activity == null ? new OnlineConfigCallback() : new UpgradeChecker(activity, showNoUpdateMessage));
    }

    public static void sendInitRequestWithCallback(Activity activity, boolean showNoUpdateMessage) {
        sendInitRequest(activity, showNoUpdateMessage);
    }

    /**
     * Example: page 15 and "en" give ".../help/vr_oversea?lang=en&page=15". The callers also show it in text read as
     * HTML, where "&lang" is an entity ("〈") and "&page" is none.
     */
    public static String buildHelpUrl(int page, String language) {
        return helpUrl + "?lang=" + language + "&page=" + page;
    }
}
