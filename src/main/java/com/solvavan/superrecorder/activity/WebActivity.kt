/*
 * Shows a page in a WebView from the "url" extra, with the "title" extra as the screen title.
 * JavaScript, file access, DOM and database storage, cache-first loading and third-party cookies
 * are all turned on. For the in-app privacy page, shown when the consent status is REQUIRED, it
 * also exposes a PrivacyFormBridge to the page. Back walks the web history unless withThird is
 * set. showError inflates an error view on demand, and start builds the intent that launches the
 * screen.
 */
package com.solvavan.superrecorder.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar

import com.bytedance.sdk.openadsdk.common.b_2
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.ironsource.adqualitysdk.sdk.R

import consent.ConsentState
import consent.PrivacySettingsBridge

import app.ui2.WebDownloadListener
import app.ui2.WebPageClient

import kotlin.jvm.internal.i_2

import app.ads.ClickActionHandler

open class WebActivity : BaseActivity() {
    final override fun getScreenCategory(): String {
        return "settings"
    }

    final override fun getScreenName(): String {
        return "web"
    }

    @JvmField var webView: WebView? = null
    @JvmField var progress: View? = null
    @JvmField var errorView: View? = null
    /**
     * Read from the intent. When true, back does not walk the web history and the privacy bridge
     * is never attached. start always passes false.
     */
    @JvmField var withThird = false
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558468)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(ClickActionHandler(this, 7))
        webView = findViewById(2131363261)
        progress = findViewById(2131362411)
        // Cached content is used when present, and the network is used otherwise.
        val s: WebSettings = webView!!.getSettings()
        s.setJavaScriptEnabled(true)
        s.setDefaultTextEncodingName("utf-8")
        s.setAllowFileAccess(true)
        s.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK)
        s.setDomStorageEnabled(true)
        s.setDatabaseEnabled(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView!!, true)
        webView!!.setWebViewClient(WebPageClient(this))
        webView!!.setDownloadListener(WebDownloadListener(this))
        val intent = intent
        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")
        withThird = intent.getBooleanExtra("withThird", false)
        setTitle(title)
        if (errorView != null) {
            errorView!!.visibility = View.GONE
        }
        // The progress view is shown before loading. showError hides it again when a load fails.
        progress!!.visibility = View.VISIBLE
        val fromKey = intent.getStringExtra("from")
        // The bridge is attached only when all of these hold: withThird is false, "from" is
        // "privacy", consent options are REQUIRED, and the URL contains the privacy index path.
        // The consent information is fetched once and cached in ConsentState.
        if (!withThird && "privacy" == fromKey) {
            val view = webView
            val status = ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
            if (ConsentState.consentInformation == null) {
                ConsentState.consentInformation = UserMessagingPlatform.getConsentInformation(applicationContext)
            }
            if (status == ConsentState.consentInformation.privacyOptionsRequirementStatus && url != null && url.contains("privacy/gp_index.html")) {
                view!!.addJavascriptInterface(PrivacySettingsBridge(this), "PrivacyFormBridge")
            }
        }
        webView!!.loadUrl(url)
    }

    final override fun onBackPressed() {
        if (webView!!.canGoBack() && !withThird) {
            webView!!.goBack()
        } else {
            // J0 is called with both contexts before leaving, just as onDestroy does.
            i_2.J0(this)
            i_2.J0(applicationContext)
            super.onBackPressed()
        }
    }

    final override fun onDestroy() {
        i_2.J0(this)
        i_2.J0(applicationContext)
        webView!!.destroy()
        super.onDestroy()
    }

    companion object {
        const val initialValue: Int = 0

        /**
         * A code of -1 is ignored. The error view is inflated from its ViewStub once and gets its
         * click handler then. Later errors only show it again and hide the progress view.
         */
        @JvmStatic
        fun showError(activity: WebActivity, errorCode: Int) {
            if (errorCode != -1) {
                if (activity.errorView == null) {
                    activity.errorView = (activity.findViewById<View>(2131363260) as ViewStub).inflate()
                    activity.errorView!!.findViewById<View>(2131363182).setOnClickListener(b_2(activity, 6))
                }
                activity.errorView!!.visibility = View.VISIBLE
                activity.progress!!.visibility = View.GONE
            }
        }

        @JvmStatic
        fun start(context: Context, title: String?, url: String?, from: String?) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            intent.putExtra("from", from)
            intent.putExtra("withThird", false)
            if ((context is Activity) == false) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
