/*
 * Reports an OkHttp call's outcome to its OkHttpRequester through MainThread.post, tagged with the
 * stored request id. A body that is read successfully is posted as what=1 with the text. A network
 * failure or a failed body read is posted as what=2 with a two-element array. A cancelled call
 * posts nothing.
 */
package app.net;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

public final class SafeResponseCallback implements Callback
{
    public final int requestId;
    public final OkHttpRequester listener;

    public SafeResponseCallback(OkHttpRequester requester, int requestCode)
    {
        listener = requester;
        requestId = requestCode;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // Index 0 holds the exception message, which may be null, and index 1 holds the
        // classifyError string.
        String[] payload = {e.getMessage(), OkHttpRequester.classifyError(e)};
        OkHttpRequester requester = listener;
        MainThread.post(requester, 2, requestId, 0, payload);
    }

    /**
     * As in StringResponseCallback, a failing body read is routed to onFailure and posted as
     * what=2 instead of being thrown.
     */
    @Override
    public final void onResponse(Call call, final Response response) {
        String body;
        // The cast requires a RealCall, as made by OkHttp's own client; a call cancelled before
        // its response arrives is dropped.
        if (!((RealCall) call).isCanceled()) {
            ResponseBody data = response.body();
            if (data == null) {
                // A missing body is posted as an empty string, so receivers of what=1 always get a
                // String.
                body = "";
            } else {
                try {
                    // string() reads the whole body and closes it, so the body can be read only
                    // once.
                    body = data.string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
            }
            OkHttpRequester requester = listener;
            int requestCode = requestId;
            MainThread.post(requester, 1, requestCode, 0, body);
        }
    }
}
