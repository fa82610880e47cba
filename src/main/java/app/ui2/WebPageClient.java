/*
 * Controls navigation and errors for the in-app browser screen. Every link stays inside the web
 * view when the activity allows third-party pages; otherwise payment scheme links and app-launch
 * intent links are passed to other apps, and all remaining URLs load in place. On the privacy page
 * it adds a Privacy Settings link when the consent SDK says one is required, and main-frame load
 * errors and certificate errors are shown to the user through the activity.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.activity.WebActivity;

import app.dialog.CustomAlertDialogBuilder;
import consent.ConsentState;

public final class WebPageClient extends WebViewClient {
    /**
     * Flag passed with the SSL handler to the listener on the dialog's OK button.
     */
    public static final int DEFAULT_FLAG = 0;

    public final WebActivity activity;

    public WebPageClient(WebActivity paramWebActivity) {
        this.activity = paramWebActivity;
    }

    /**
     * Matches two payment URL schemes by exact, case-sensitive prefix.
     */
    private boolean shouldInterceptUrl(String paramString) {
        boolean bool;
        if (paramString.startsWith("weixin://wap/pay?") || paramString
                .startsWith("alipays://platformapi/startApp?")) {
            bool = true;
        } else {
            bool = false;
        }
        return bool;
    }

    private boolean tryParsePrivateUrl(String paramString) {
        boolean bool;
        if (paramString.contains("platformapi/startapp") || paramString.startsWith("intent://")
                || paramString.contains("platformapi") && paramString.contains("startapp")) {
            bool = true;
        } else {
            bool = false;
        }
        return bool;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        WebActivity webAc = activity;
        // The progress view is hidden on every page finish, including error pages.
        webAc.progress.setVisibility(View.GONE);
        WebView webView = webAc.webView;

        // Adds a privacy settings link when the consent SDK requires one.
        if (url != null && url.contains("privacy/gp_index.html")) {
            Context context = webView.getContext();
            ConsentInformation.PrivacyOptionsRequirementStatus required =
                    ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
            // The consent information is created once and cached in a static field, built from the
            // application context rather than the activity.
            if (ConsentState.consentInformation == null) {
                ConsentState.consentInformation =
                        UserMessagingPlatform.getConsentInformation(context.getApplicationContext());
            }
            if (required == ConsentState.consentInformation.getPrivacyOptionsRequirementStatus()) {
                // The injected paragraph calls a JavaScript bridge named PrivacyFormBridge, so the
                // web view must have that interface added for the link to work.
                webView.evaluateJavascript("javascript:(function(){document.body.innerHTML += '<p onclick=\"window.PrivacyFormBridge.openUMPprivacySettings()\"  style=\"color:blue;text-align:center\">Privacy Settings</p>';})()",
                        null);
            }
        }
    }

    @Override
    public final void onReceivedError(WebView paramWebView,
            WebResourceRequest paramWebResourceRequest, WebResourceError paramWebResourceError) {
        // Failures of sub-resources such as images are ignored; only the main document's failure
        // is reported.
        if (paramWebResourceRequest.isForMainFrame()) {
            WebActivity.showError(this.activity, paramWebResourceError.getErrorCode());
        }
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler,
            SslError error) {
        // The page load waits on the handler until the user answers; the OK and Cancel buttons
        // each receive the handler, with different flags.
        CustomAlertDialogBuilder builder = new CustomAlertDialogBuilder(activity);
        builder.setMessage(R.string.ssl_error_tip);
        builder.setPositiveButton(R.string.str_ok,
                new DialogClickListener2(handler, DEFAULT_FLAG));
        builder.setNegativeButton(R.string.str_cancel,
                new ClickListener(handler, 1));

        activity.showDialogSafely(builder.create());
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView,
            WebResourceRequest request) {
        String url = request.getUrl().toString();

        WebActivity webAc = activity;
        // withThird keeps every navigation, of any scheme, inside this web view.
        if (webAc.withThird) {
            webView.loadUrl(url);
            return true;
        }
        // Payment schemes are handed to the external app.
        if (shouldInterceptUrl(url)) {
            Intent paramWebView = new Intent();
            paramWebView.setAction("android.intent.action.VIEW");
            paramWebView.setData(Uri.parse(url));

            try {
                webAc.startActivity(paramWebView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        // Intent URIs are parsed with flag 1, URI_INTENT_SCHEME; component and selector are
        // cleared and BROWSABLE added so the link resolves only through activities that accept
        // browsable intents, not a named component.
        if (tryParsePrivateUrl(url)) {
            try {
                Intent intent = Intent.parseUri(url, 1);
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setComponent(null);
                intent.setSelector(null);
                webAc.startActivity(intent);
                return true;
            } catch (Exception e) {
                // If parsing or launching fails, the URL falls through and loads in the web view.
                e.printStackTrace();
            }
        }

        // Returning true after loadUrl means the web view never follows the link by itself; this
        // client always drives the load.
        webView.loadUrl(url);
        return true;
    }

    @Override
    public final void onReceivedError(WebView webView, int errCode, String desc, String url) {
        // This older callback reports errors for any URL, with no main-frame check.
        WebActivity.showError(activity, errCode);
    }
}
