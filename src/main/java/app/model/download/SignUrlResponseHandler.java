/*
 * Turns the JSON reply of a sign-URL request into either a download start or a failure report
 * through SignUrlFailureHandler. onResponse walks the body step by step; each failing step sets
 * failTag, and a successful walk sets signedUrl. A non-empty signedUrl starts downloadPart;
 * anything else reports code -13 with the last tag. Transport errors arrive through onError or
 * onErrorDetail and report the same code.
 */
package app.model.download;

import android.text.TextUtils;
import android.util.Log;

import androidx.core.view.i2_2;

import app.net.JsonListener;

import org.json.JSONObject;

/**
 * Parses the sign-URL response: pulls sign_url out of the decoded data field and starts the
 * download with it, or reports the failure.
 */
public final class SignUrlResponseHandler implements JsonListener {
    public final String packId;
    public final SignUrlFailureHandler downloadHandler;

    public SignUrlResponseHandler(String packId, SignUrlFailureHandler downloadHandler) {
        this.packId = packId;
        this.downloadHandler = downloadHandler;
    }

    @Override
    public final void onResponse(int httpCode, String body) {
        String signedUrl = null;
        String packId = this.packId;
        // Default tag for any path that leaves signedUrl unset without naming a more specific
        // reason.
        String failTag = "parse_fail";
        if (TextUtils.isEmpty(body)) {
            failTag = "empty_resp";
        } else {
            try {
                JSONObject resp = new JSONObject(body);
                // A missing status field yields -1 and so counts as bad_status; only an explicit 0
                // proceeds.
                int status = resp.optInt("status", -1);
                if (status != 0) {
                    Log.w("QnSignUrlClient", "[" + packId + "] sign URL non-zero status=" + status + " msg=" + resp.optString("msg") + " raw=" + body);
                    failTag = "bad_status";
                } else {
                    // Passing null as the fallback sends a missing field into the isEmpty check
                    // below.
                    String encoded = resp.optString("data", null);
                    if (TextUtils.isEmpty(encoded)) {
                        Log.w("QnSignUrlClient", "[" + packId + "] sign URL missing data field raw=" + body);
                        failTag = "no_data";
                    } else {
                        // The data field decodes to a JSON object with sign_url and expire_ts.
                        String decoded = i2_2.o(encoded);
                        JSONObject data;
                        try {
                            // A null or non-JSON decoded string throws here, and this inner catch
                            // handles it. The outer catch therefore never sees decode failures,
                            // and the tag stays decrypt_fail.
                            data = new JSONObject(decoded);
                        } catch (Exception decryptEx) {
                            // Only the first 80 characters are logged; a 200-character string
                            // shows 80.
                            String preview = decoded == null ? "<null>" : decoded.substring(0, Math.min(decoded.length(), 80));
                            Log.e("QnSignUrlClient", "[" + packId + "] decrypted data is not JSON: " + decryptEx.getMessage() + " preview=" + preview);
                            failTag = "decrypt_fail";
                            data = null;
                        }
                        if (data != null) {
                            String signUrl = data.optString("sign_url", null);
                            Log.i("QnSignUrlClient", "[" + packId + "] signed URL ok expireTs=" + data.optLong("expire_ts", 0L));
                            Log.i("QnSignUrlClient", "[" + packId + "] signed URL ok signedUrlPresent=" + !TextUtils.isEmpty(signUrl));

                            if (TextUtils.isEmpty(signUrl)) {
                                failTag = "no_signurl";
                            } else {
                                signedUrl = signUrl;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Catches a malformed body or any other exception from the steps above, and resets
                // the tag to parse_fail.
                Log.e("QnSignUrlClient", "[" + packId + "] parse signed URL response failed: " + e.getMessage() + " raw=" + body);
                failTag = "parse_fail";
            }
        }

        if (TextUtils.isEmpty(signedUrl)) {
            downloadHandler.reportFailure(-13, packId, failTag);
        } else {
            Log.i("QnModelDownloader", "[" + packId + "] signed URL acquired, starting HTTP download");
            // start with the first file and no retries
            downloadHandler.downloader.downloadPart(packId, downloadHandler.token, downloadHandler.targetDir, signedUrl, downloadHandler.md5, downloadHandler.callback, 0, 0);
        }
    }


    @Override
    public final void onError(int code, String msg) {
        // Follows the same path as a detailed error with no detail, so the reported tag becomes
        // req_failed.
        this.onErrorDetail(code, msg, (String) null);
    }

    @Override
    public final void onErrorDetail(int code, String msg, String detail) {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(this.packId);
        builder.append("] sign URL request failed msg=");
        builder.append(msg);
        builder.append(" token=");
        builder.append(detail);
        Log.w("QnSignUrlClient", builder.toString());
        SignUrlFailureHandler failureHandler = this.downloadHandler;
        String packId = this.packId;
        // An empty or null detail is replaced only after logging, so the log shows the raw value
        // while the report carries req_failed.
        if (TextUtils.isEmpty(detail)) {
            detail = "req_failed";
        }

        failureHandler.reportFailure(-13, packId, detail);
    }
}
