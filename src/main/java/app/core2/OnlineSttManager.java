/*
 * Keeps the shared account state for online speech recognition (open id, order id, access token
 * and remaining balance) and sends requests to the speech server. Every request is a TreeMap of
 * parameters that gets common fields, then a sign computed over the sorted entries, and is sent as
 * multipart through OkHttpRequester. Consumption records are uploaded, with some also handed to a
 * job on a single worker thread, and the local balance moves in 15000 ms steps. Status codes in
 * parseResponse can clear the sign-in and post a notice through DataCursor, and purchases are
 * restored from preferences and verified once per order id.
 */
package app.core2;

import android.content.SharedPreferences;

import androidx.core.view.i2_2;
import androidx.datastore.preferences.protobuf.e3_2;

import app.audio4.InitRequests;
import app.billing.in_app_verify_callback;
import app.dispatch.RenameSuccess;
import app.media.PrefsStore;
import app.net.JsonListener;
import app.net.OkHttpRequester;
import results.Pair2;

import com.welnedor.common.ConfigKeystore;
import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.dao.SpeechOnlineHistoryDao;
import com.solvavan.superrecorder.dao.data.SpeechOnlineHistory;
import com.solvavan.superrecorder.helper.MainDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class OnlineSttManager {

    /**
     * Set once by getInstance under the class lock; volatile so other threads see the fully built
     * object.
     */
    public static volatile OnlineSttManager instance;

    /**
     * Uploads waiting to be resent, keyed by string with SpeechOnlineHistory values; while it is
     * non-empty, canRecognize refuses and retries one of them.
     */
    public HashMap pendingHistories;
    /**
     * Set by applyAccessToken and cleared by parseResponse on status 2015.
     */
    public ResultRef accessToken;
    public String orderId;
    /**
     * Balance in milliseconds; uploadConsume moves it by 15000 per record, and canRecognize needs
     * at least 15000.
     */
    public long remainingMillis;
    public String openId;
    /**
     * parseResponse sets it true for status 2012 and false for 2011.
     */
    public boolean quotaExceeded;
    /**
     * Order id, product id and token, in that order; it is null when restorePurchase finds any of
     * the three preferences missing.
     */
    public String[] purchaseInfo;
    /**
     * The last order id posted by verifyPurchase, so the same id is not posted twice in a row.
     */
    public String lastPurchaseOrderId;
    /** Google server client id for the sign-in that gets the auth code (SignActivity): the online config's "oauth_client" (OnlineConfigCallback); empty until that answers. */
    public String serverClientId;
    /** Set when the server asks for a fresh consent; the next sign-in consumes it. */
    public boolean needReauth;
    public ActionCallback purchaseCallback;
    /**
     * A single thread, so its jobs run one at a time in the order they were submitted.
     */
    public final ExecutorService worker;
    public final SpeechOnlineHistoryDao historyDao;
    public final ArrayList listeners;

    public OnlineSttManager() {
        this.worker = Executors.newSingleThreadExecutor();
        // Needs App.appContext to be set before the first getInstance call.
        this.historyDao = MainDatabase.getInstance(App.appContext).speechOnlineHistoryDao();
        ExecutorService worker = this.worker;
        // This is the first job queued on the worker, so it runs before any job submitted later.
        worker.execute(new androidx.activity.d_2(this, 20));
        this.listeners = new ArrayList();
    }

    /**
     * Both keys are read before the token is replaced, so a missing key throws JSONException and
     * keeps the old token. expired_time is scaled by 1000, so 1700000000 becomes 1700000000000 in
     * offsetMillis.
     */
    public static void applyAccessToken(OnlineSttManager manager, JSONObject jsondata) throws JSONException {
        String accessToken = jsondata.getString("access_token");
        long expirationTime = jsondata.getLong("expired_time");

        ResultRef ref = new ResultRef();
        manager.accessToken = ref;

        ref.orderKey = accessToken;
        ref.offsetMillis = expirationTime * 1000;
    }

    /**
     * Calls each listener on the current thread; a listener that adds or removes listeners during
     * the call makes the loop throw ConcurrentModificationException.
     */
    public static void notifyListeners(OnlineSttManager manager) {
        ArrayList<SttStateListener> listeners = manager.listeners;
        for (SttStateListener listener : listeners) {
            listener.onSttStateChanged();
        }
    }

    /**
     * TreeMap yields keys in ascending order, so the signed text does not depend on insertion
     * order: {ts=5, a=1} gives "a=1&ts=5&secret=" followed by the ConfigKeystore key. A null value
     * appends as "null".
     */
    public static void signParams(TreeMap params) {
        StringBuilder sb = new StringBuilder();

        for (String key : (Set<String>) params.keySet()) {
            String value = (String) params.get(key);
            sb.append(key);
            sb.append("=");
            sb.append(value);
            sb.append("&");
        }

        ConfigKeystore keystore = new ConfigKeystore();

        sb.append("secret=");
        sb.append(keystore.getSignKey());
        String sign = i2_2.J(sb.toString()).toLowerCase();
        // "sign" is put only after the text is built, so it is not part of its own input.
        params.put("sign", sign);
        keystore.clear();

        sb.append("&sign=");
        sb.append(sign);
    }

    public static OnlineSttManager getInstance() {
        // The second null test inside the lock stops two threads that both saw null from building
        // two managers.
        if (instance == null) {
            synchronized (OnlineSttManager.class) {
                if (instance == null) {
                    instance = new OnlineSttManager();
                }
            }
        }
        return instance;
    }

    /**
     * Overwrites any earlier values for these four keys. ts is the current time in milliseconds,
     * so each call yields a different sign, and a null order_id is signed as "null".
     */
    public final void addCommonParams(TreeMap params) {
        params.put("order_id", this.orderId);
        params.put("device_id", e3_2.r(App.appContext));
        params.put("ts", String.valueOf(System.currentTimeMillis()));
        params.put("version_code", String.valueOf(App.getVersionCode()));
    }

    /**
     * Only page counts 1 and 3 hand the history to a RenameSuccess job on the worker. Every call
     * uploads it with updateBalance true, so the local balance is adjusted.
     */
    public final void recordConsume(String consumeId, String packId, int status, int pageCount, int start, long duration, BalanceListener balanceListener) {
        SpeechOnlineHistory history = new SpeechOnlineHistory(this.openId, this.orderId, e3_2.r(App.appContext), consumeId, packId, pageCount, start, duration, status);

        if (pageCount == 1 || pageCount == 3) {
            RenameSuccess task = new RenameSuccess(0xd, this, history);
            this.worker.execute(task);
        }
        uploadConsume(history, balanceListener, true);
    }

    /**
     * Verifies only when all three in_app_o_info preferences exist. Otherwise purchaseInfo becomes
     * null, and only callback runs if given, while resultCallback is not called.
     */
    public final void restorePurchase(Runnable callback, Runnable resultCallback) {
        String[] info = null;

        SharedPreferences prefs = PrefsStore.getInstance().prefs;
        String order = prefs.getString("in_app_o_info_0", null);
        if (order != null) {
            String product = prefs.getString("in_app_o_info_1", null);
            if (product != null) {
                String token = prefs.getString("in_app_o_info_2", null);
                if (token != null) {
                    info = new String[]{order, product, token};
                }
            }
        }

        this.purchaseInfo = info;

        if (info == null) {
            if (callback != null) {
                callback.run();
                return;
            }
            return;
        }
        verifyPurchase(info[0], info[1], info[2], new in_app_verify_callback(this, callback, resultCallback));
    }

    /**
     * Returns true only when nothing is pending, both ids are set and at least 15000 ms remain.
     * With pending uploads it starts a retry of one and returns false whatever the balance.
     */
    public final boolean canRecognize() {
        HashMap pending = this.pendingHistories;
        if (pending == null || pending.size() == 0) {
            return this.orderId != null && this.openId != null && this.remainingMillis >= 0x3a98;
        }
        retryPending();
        return false;
    }

    public final long getRemainingMillis() {
        // Without an openId, with an order id and first_sign true or unset, it reports a fixed
        // 600000 ms instead of the stored balance.
        if (this.openId == null && this.orderId != null && PrefsStore.getInstance().prefs.getBoolean("first_sign", true)) {
            return 0x927c0;
        }
        return this.remainingMillis;
    }

    public final String getRemainingText() {
        // millis holds whole seconds: under 60 they are shown as they are, otherwise as minutes
        // rounded up, so 90000 ms gives 90 seconds and ceil(1.5) = 2 minutes.
        int millis = (int) (getRemainingMillis() / 1000);
        return millis < 60 ? (millis + " " + App.appContext.getString(2131952386)) : ((int) Math.ceil(millis / 60.0) + " " + App.appContext.getString(2131952138));
    }

    /**
     * Malformed JSON, or a missing status or (for 0 and 2016) a missing data field, yields code
     * -1, a null value and the exception message. msg defaults to an empty string through
     * optString.
     */
    public final Pair2 parseResponse(String response) {
        Pair2 result = new Pair2();
        try {
            JSONObject json = new JSONObject(response);
            result.code = json.getInt("status");
            result.message = json.optString("msg");
            if (result.code == 0 || result.code == 2016) {
                String enc = json.getString("data");
                String decrypted = InitRequests.initUrl;
                result.value = i2_2.o(enc);
            }
            int code = result.code;
            // 2011 and 2012 clear openId and post 3 through DataCursor. 2015 also drops the access
            // token and posts 2, and any other code leaves the state alone.
            if (code == 2012 || code == 2011) {
                this.quotaExceeded = code == 2012;
                this.openId = null;
                DataCursor.getInstance().postOnMain(3);
            } else if (code == 2015) {
                this.openId = null;
                this.accessToken = null;
                DataCursor.getInstance().postOnMain(2);
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
            result.value = null;
            result.message = e2.getMessage();
            result.code = -1;
        }
        return result;
    }

    /**
     * Common fields must be added before signing so that the sign covers them. The URL is the
     * speech.base_url system property or a built-in default, followed by /v1.1/stt/, the endpoint
     * (for example auth_refresh) and /vr_oversea.
     */
    public final void postSigned(String endpoint, TreeMap params, JsonListener callback) {
        addCommonParams(params);
        signParams(params);
        String url = System.getProperty("speech.base_url", "https://api.speech-service.example") + "/v1.1/stt/" + endpoint + "/vr_oversea";
        OkHttpRequester requester = OkHttpRequester.getInstance();
        requester.enqueueMultipart(url, params, null, callback);
    }

    public final void verifyPurchase(String orderId, String productId, String token, ActionCallback callback) {
        // The callback is stored before any check, so it replaces the previous one even when
        // nothing is sent. The request needs an openId and a non-null order id that differs from
        // lastPurchaseOrderId, and that id is recorded before posting.
        this.purchaseCallback = callback;
        if (this.openId != null && orderId != null && !orderId.equals(this.lastPurchaseOrderId)) {
            this.lastPurchaseOrderId = orderId;

            TreeMap params = new TreeMap();
            params.put("open_id", this.openId);
            params.put("product_order_id", orderId);
            params.put("product_id", productId);
            params.put("token", token);

            this.purchaseInfo = new String[]{orderId, productId, token};

            postSigned("purchase_order", params, new InAppInfoCallback(this));
        }
    }

    public final void refreshAuth(ResultListener callback) {
        // Without an openId the callback gets onError(-1) at once and no request is made.
        if (this.openId == null) {
            callback.onError(-1);
            return;
        }

        TreeMap params = new TreeMap();
        params.put("open_id", this.openId);

        postSigned("auth_refresh", params, new OrderVerifyCallback(this, callback));
    }

    /**
     * Sends at most one pending history per call, the first key in HashMap iteration order, and
     * passes updateBalance false so the local balance is left alone.
     */
    public final void retryPending() {
        HashMap pending = this.pendingHistories;
        if (pending != null && !pending.isEmpty()) {
            Iterator iterator = this.pendingHistories.keySet().iterator();
            if (iterator.hasNext()) {
                String key = (String) iterator.next();
                SpeechOnlineHistory history = (SpeechOnlineHistory) this.pendingHistories.get(key);
                uploadConsume(history, new BalanceUpdateListener(this), false);
            }
        }
    }

    /**
     * A null history is ignored. The balance changes before the request, and only when
     * updateBalance is true: status 4 adds 15000, status 3 leaves it, and any other status takes
     * 15000 off. For example, 25000 with status 1 becomes 10000, which is under 15000, so
     * balanceListener.onStart(10000) is called.
     */
    public final void uploadConsume(SpeechOnlineHistory history, BalanceListener balanceListener, boolean updateBalance) {
        int status;

        if (history == null) {
            return;
        }

        status = history.getStatus();

        if (updateBalance) {
            if (status == 4) {
                this.remainingMillis += 15000;
            } else if (status != 3) {
                long millis = this.remainingMillis;

                this.remainingMillis = millis - 15000;
                if (millis - 15000 < 15000) {
                    if (balanceListener != null) {
                        balanceListener.onStart(this.remainingMillis);
                    }
                }
            }
        }

        String packId = history.getPack_id();
        TreeMap params = new TreeMap();
        params.put("consume_id", history.getConsume_id());
        params.put("pack_id", history.getPack_id());
        params.put("status", String.valueOf(status));
        params.put("dida", String.valueOf(history.getStart()));
        params.put("open_id", this.openId);

        addCommonParams(params);
        // The sign covers only the keys put so far, so file_record, record_time and duration,
        // added afterwards, are not part of it.
        signParams(params);
        params.put("file_record", String.valueOf(history.getFile_record()));
        long duration = history.getDuration();
        if (duration > 0) {
            long billedMillis;

            // The raw duration goes out as record_time only for status 3.
            if (status == 3) {
                params.put("record_time", String.valueOf(duration));
            }

            // billed in whole 15-second units
            billedMillis = (int) Math.ceil(duration / 15000.0f) * 15000L;
            // A duration of 20000 gives 20000 / 15000f ≈ 1.33, which ceil raises to 2, so 30000 is
            // sent, while exactly 15000 stays 15000.
            params.put("duration", String.valueOf(billedMillis));
        }
        OkHttpRequester requester = OkHttpRequester.getInstance();
        requester.enqueueMultipart(System.getProperty("speech.base_url", "https://api.speech-service.example") + "/v1.1/stt/update_consume_pack/vr_oversea", params, null, new HistoryBalanceCallback(this, updateBalance, packId, balanceListener));
    }
}
