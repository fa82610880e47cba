/*
 * Builds the settings "about us" screen. onCreate gives each row this activity as its click
 * listener and picks which rows stay visible from App.isGooglePlay, the RemoteConfig flag
 * "remove_account_show" and PrefsStore's online state. onClick then acts on the id of the view
 * that was tapped. onResume passes every return to this screen to the shared
 * RatingPrompt.defaults, the same object that the rate branch configures and registers with
 * RatingHelper.
 */
package com.solvavan.superrecorder.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.localbroadcastmanager.content.b_2

import app.ads.ViewClickRouter
import app.ads.DialogClickListener2 as DialogClickRouter

import com.dotacamp.ratelib.RateDialogActivity
import com.ironsource.adqualitysdk.sdk.R
import com.welnedor.mediation.sdk.adapter.AdInspectorLauncher
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.view.SettingsItemView

import app.dispatch.TaskRunnable2

import kotlin.jvm.internal.i_2

import app.ads2.RemoteConfig

import app.rating.RatingHelper

import app.dialog.CustomAlertDialogBuilder

import app.audio4.EventLogger
import app.audio4.InitRequests
import app.audio4.RatingPrompt

import app.media.PrefsStore

open class AboutUsActivity : BaseActivity(), View.OnClickListener {

    final override fun getScreenCategory(): String = "settings"

    final override fun getScreenName(): String = "aboutUs"

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        setTitle(R.string.profile_about_us)
        toolbar.setNavigationOnClickListener(ViewClickRouter(this, 6))
        findViewById<SettingsItemView>(R.id.btnCheckUpdate).run {
            setOnClickListener(this@AboutUsActivity)
            // The version row shows the version name with a "v" prefix, so version name 2.0 is
            // shown as v2.0.
            setValueText("v${App.getVersionName()}")
        }
        findViewById<View>(R.id.btnPrivacy).setOnClickListener(this)

        findViewById<View>(R.id.btnAdInspector).visibility = View.GONE

        // Store builds hide the privacy and QQ rows and enable the Facebook and translation rows.
        // Other builds do the reverse. btnPrivacy still receives its listener above before it is
        // hidden.
        if (App.isGooglePlay) {
            findViewById<View>(R.id.btnPrivacy).visibility = View.GONE
            findViewById<View>(R.id.btnQQ).visibility = View.GONE
            findViewById<View>(R.id.btnFacebook).run {
                setOnClickListener(this@AboutUsActivity)
            }
            findViewById<View>(R.id.btnTranslation).run {
                setOnClickListener(this@AboutUsActivity)
            }
            // The value from b_2 is cast to RemoteConfig without a check, so if it holds any other
            // type, onCreate fails with ClassCastException. When the flag is false, the remove row
            // is hidden and gets no listener.
            if ((b_2.b().b as RemoteConfig).getBoolean("remove_account_show")) {
                findViewById<View>(R.id.btnRemove).run {
                    setOnClickListener(this@AboutUsActivity)
                }
            } else {
                findViewById<View>(R.id.btnRemove).visibility = View.GONE
            }
        } else {
            findViewById<View>(R.id.btnQQ).setOnClickListener(this)
            findViewById<View>(R.id.btnFacebook).visibility = View.GONE
            findViewById<View>(R.id.btnTranslation).visibility = View.GONE
        }
        // The rate row appears only while PrefsStore reports the app as online.
        if (PrefsStore.getInstance().isOnline()) {
            findViewById<View>(R.id.btnRate).run {
                setOnClickListener(this@AboutUsActivity)
            }
        } else {
            findViewById<View>(R.id.btnRate).visibility = View.GONE
        }
    }

    final override fun onResume() {
        super.onResume()
        // This runs on every resume, including when the screen returns from an activity started in
        // onClick.
        RatingPrompt.defaults.onResume(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnFacebook -> {
                // An ACTION_VIEW intent that no installed app can handle throws, and the catch
                // keeps the screen open instead of crashing.
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://www.facebook.com/ExamplePage")
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.btnRate -> {
                // The shared prompt and the RatingHelper singleton are configured before
                // RateDialogActivity starts.
                val prompt = RatingPrompt.defaults
                prompt.source = "aboutUs"
                val helper = RatingHelper.getInstance()
                helper.googlePlay = App.isGooglePlay
                helper.versionCode = App.getVersionCode()
                helper.callback = TaskRunnable2(13, prompt, this)
                startActivity(Intent(this, RateDialogActivity::class.java))
                prompt.shown = true
                // The prompt is added only if it is absent, so repeated taps leave a single entry
                // in the helper's list.
                RatingHelper.getInstance().list.run {
                    if (!contains(prompt)) {
                        add(prompt)
                    }
                }

                EventLogger.getInstance().logRateDialog("aboutUs", i_2.t())
            }
            R.id.btnQQ -> {
                // This intent has a data URI and no action. If starting it throws, the group
                // number and "copy" are passed to i_2 instead.
                try {
                    val qq = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DYOUR_QQ_GROUP_KEY"
                    val intent = Intent()
                    intent.data = Uri.parse(qq)
                    startActivity(intent)
                } catch (e: Exception) {
                    i_2.q("qq", "123456789")
                    i_2.H0("copy")
                }
            }
            R.id.btnPrivacy -> {
                // Opens WebActivity with the localized privacy title as the page title.
                WebActivity.start(this, App.appContext.getString(R.string.profile_privacy),
                        String.format("https://static.company.example/app/privacy/gp_index.html?lang=en", i_2.I().language, "policy"), null)
            }
            R.id.btnAdInspector -> {
                try {
                    // invoke(null) calls the static, no-argument openAdInspector by reflection.
                    // The result is read as an error string, and any non-String result becomes
                    // null. A missing method, or an exception thrown inside it, reaches the
                    // Throwable catch below.
                    val adInspector = AdInspectorLauncher::class.java.getMethod("openAdInspector").invoke(null)
                    val error = adInspector as? String
                    if (TextUtils.isEmpty(error)) {
                        i_2.G0(R.string.unsupported_feature)
                    } else {
                        i_2.H0(error)
                    }
                } catch (e: Throwable) { // 所有的异常都catch
                    i_2.G0(2131951806)
                }
            }
            R.id.btnTranslation -> {
                startActivity(Intent(this, AboutTranslationActivity::class.java))
            }
            R.id.btnRemove -> {
                // The remove request is confirmed first. OK routes through DialogClickRouter with
                // code 1, and Cancel passes a null listener, so it only closes the dialog.
                CustomAlertDialogBuilder(this).run {
                    setTitle(R.string.remove_info_title)
                    setMessage(R.string.remove_info_message)
                    setPositiveButton(R.string.ok, DialogClickRouter(this@AboutUsActivity, 1))
                    setNegativeButton(R.string.cancel, null)
                    show()
                }
            }
            R.id.btnCheckUpdate -> {
                // The update check sends the init request with true.
                InitRequests.sendInitRequest(this, true)
            }
        }
    }

    companion object { const val DEFAULT_FLAG = 0 }
}
