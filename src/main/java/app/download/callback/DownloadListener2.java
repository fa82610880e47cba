/*
 * Declares the callbacks, each keyed by a pack id, through which download lifecycle events reach a
 * listener; the failure and error callbacks also carry a numeric code and a message.
 */
package app.download.callback;

import com.welnedor.mediation.sdk.distribution.BaseAdapter;

public interface DownloadListener2 {

    void onStart(String packId);

    void onPause(String packId);

    void onCancel(String packId);

    void onComplete(String packId, String fileName);

    void onFailure(int code, String packId, String message);

    void onResult(BaseAdapter adapter, String packId);

    void onError(int code, String packId, String message);

    void onSuccess(String packId);

    void onDelete(String packId);
}
