/*
 * Hands WebView downloads to another app. Unless the activity's withThird flag is set, the
 * download URL is opened with an ACTION_VIEW intent instead of being fetched in place. The user
 * agent, content headers and length are not used.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.solvavan.superrecorder.activity.WebActivity;

public final class WebDownloadListener implements DownloadListener {
    public final WebActivity activity;

    public WebDownloadListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        WebActivity activity = this.activity;
        if (activity.withThird) return;
        Uri uri = Uri.parse((String) url);
        activity.startActivity(new Intent("android.intent.action.VIEW", uri));
    }
}
