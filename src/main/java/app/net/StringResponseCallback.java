/*
 * Reports an OkHttp call's result to its OkHttpRequester through MainThread.post with the stored
 * request id. Success is posted as what=1 with the body text. Failure is posted as what=2 with the
 * exception message and its classifyError string. Cancelled calls post nothing, matching
 * SafeResponseCallback.
 */
package app.net;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

public final class StringResponseCallback implements Callback
{
    public final int requestId;
    public final OkHttpRequester listener;

    public StringResponseCallback(OkHttpRequester adapter, int requestCode)
    {
        listener = adapter;
        requestId = requestCode;
    }

    @Override
    public final void onFailure(Call call, IOException exception) {
        // The array order, message first and classification second, is the same as in
        // SafeResponseCallback, so receivers can read either one.
        String[] strArr = {exception.getMessage(), OkHttpRequester.classifyError(exception)};
        OkHttpRequester requester = listener;
        MainThread.post(requester, 2, requestId, 0, strArr);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // The cast requires an OkHttp RealCall; if the call was cancelled, the response is ignored
        // and nothing is posted.
        if (!((RealCall) call).isCanceled()) {
            ResponseBody result = response.body();
            // A null body posts an empty string. An IOException from string() is posted as a
            // failure.
            String body;
            try {
                // string() reads the body fully and closes it.
                body = result == null ? "" : result.string();
            } catch (IOException e) {
                onFailure(call, e);
                return;
            }
            OkHttpRequester requester = listener;
            int requestCode = requestId;
            MainThread.post(requester, 1, requestCode, 0, body);
        }
    }
}
