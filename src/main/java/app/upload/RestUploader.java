/*
 * Tracks uploads by key and turns main-thread messages into UploadSession updates. Progress
 * results go to the session's result listener, a failure removes the session and fails it, and a
 * completion converts the HTTP response and hands it to the success listener. The tasks map holds
 * each live session, and paths holds a companion entry under the same key; finished or unknown
 * keys are dropped from both.
 */
package app.upload;

import com.google.android.gms.tasks.OnSuccessListener;
import com.evvivel.task.httprest.rest.RestStorageException;

import app.net.MainThread;
import app.net.MessageCallback;
import app.support.ResponseConverter;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class RestUploader implements MessageCallback {

    /**
     * One client with 6-second connect and read timeouts.
     */
    public final OkHttpClient httpClient;
    public final HashMap tasks;
    public final HashMap paths;

    public RestUploader() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(6000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(6000L, TimeUnit.MILLISECONDS);
        this.httpClient = new OkHttpClient(builder);
        this.tasks = new HashMap();
        this.paths = new HashMap();
    }

    /**
     * Posts message 1 with code as arg1, so onMessage fails the session for key with that code.
     */
    public final void sendMessage(int code, String key) {
        MainThread.post(this, 1, code, 0, key);
    }

    // 0 and 3: progress, 1: failure, 2: completed
    @Override
    public final void onMessage(int what, int arg1, int arg2, Object obj) {
        if (what == 0) {
            if (obj instanceof UploadResult) {
                UploadResult message = (UploadResult) obj;
                UploadSession session = (UploadSession) this.tasks.get(message.key);
                // A message for a key with no session clears any leftover paths entry and ignores
                // the progress.
                if (session == null) {
                    this.paths.remove(message.key);
                    this.tasks.remove(message.key);
                    return;
                }

                UploadResult2 result = session.result;
                // arg1 carries the total and arg2 the uploaded amount; both are widened to long.
                result.uploaded = (long) arg2;
                result.total = (long) arg1;
                UploadListener listener = session.resultListener;
                if (listener != null) {
                    listener.onResult(result);
                }
            }
        } else {
            String key;
            if (3 == what) {
                key = (String) obj;
                UploadSession session = (UploadSession) this.tasks.get(key);
                if (session == null) {
                    this.paths.remove(key);
                    this.tasks.remove(key);
                    return;
                }

                UploadResult2 result = session.result;
                result.uploaded = (long) arg2;
                result.total = (long) arg1;
                UploadListener listener = session.resultListener;
                if (listener != null) {
                    listener.onResult(result);
                }
            } else if (1 == what) {
                // A key that is not a String is ignored; otherwise both maps lose the key even
                // when no session remains.
                if (obj instanceof String) {
                    key = (String) obj;
                    this.paths.remove(key);
                    UploadSession session = (UploadSession) this.tasks.remove(key);
                    if (session != null) {
                        session.fail(new RestStorageException(arg1, "RestStorageException upload failed", null));
                    }
                }
                return;
            } else if (2 == what) {
                if (obj instanceof UploadResult) {
                    UploadResult message = (UploadResult) obj;
                    // The session leaves tasks before conversion, so a later message for the same
                    // key finds nothing.
                    UploadSession session = (UploadSession) this.tasks.remove(message.key);
                    if (session != null) {
                        Response res = message.response;
                        ConvertedResponse converted = ((ResponseConverter) session.storage.converter).convert(res);
                        // A canceled session still has its response converted but is neither
                        // completed nor reported.
                        if (!session.getCanceled()) {
                            session.setComplete(true);
                            UploadResult2 result = session.result;
                            result.response = converted;
                            // Clearing pendingRequest drops the finished request from the session
                            // before the listener runs.
                            session.pendingRequest = null;
                            OnSuccessListener listener = session.onSuccessListener;
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        }
                    }
                    // paths is cleared for this key whether or not a session was found.
                    this.paths.remove(message.key);
                }
            }
        }
    }

}
