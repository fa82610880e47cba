/*
 * Sign-in screen that gets a Google server auth code and exchanges it through OnlineSttManager.
 * onCreate closes at once when no server client id is configured; otherwise it builds a single
 * SignInHelper and attaches m_2(this, 9) as its helper callback. confirm starts the sign-in intent
 * with request code 768. onActivityResult reads the account and posts its auth code as a signed
 * "auth_exchange" request, with the reply going to OrderSignCallback. A failed sign-in closes the
 * activity and reports an error.
 */
package com.solvavan.superrecorder.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.m_2

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.ironsource.adqualitysdk.sdk.R
import com.solvavan.superrecorder.App

import app.bridge.CallbackHub

import java.util.TreeMap

import kotlin.jvm.internal.i_2

import app.core2.OrderSignCallback
import app.core2.OnlineSttManager

import app.auth2.SignInHelper

import app.manager.RemoteConfig

class SignActivity : BaseActivity() {
    @JvmField var progressView: View? = null
    @JvmField var signInHelper: SignInHelper? = null

    override fun getScreenCategory(): String {
        return "subscription"
    }

    override fun getScreenName(): String {
        return "sign"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(1)
        setContentView(2131558457)
        val clientId = OnlineSttManager.getInstance().serverClientId
        if (TextUtils.isEmpty(clientId)) {
            // With an empty client id, a config fetch is started, then the activity finishes and
            // the error is logged and reported.
            RemoteConfig.fetch()
            finish()
            Log.e("STT_ERR", "serverClientId is empty")
            i_2.G0(2131952244)
            return
        }
        title = App.instance!!.getString(2131951976)
        // Sign type 1, set through launch, replaces the description text.
        if (getIntent().getIntExtra("sign_type", 0) == 1) {
            val textView = findViewById<TextView>(R.id.txt_desc)
            textView.setText(2131952737)
        }
        this.progressView = findViewById<View?>(R.id.progressBar)
        // The helper is built once per instance. The guard keeps any helper that already exists.
        if (this.signInHelper == null) {
            // the flag is consumed by the first sign-in that reads it
            val forceConsent: Boolean = OnlineSttManager.getInstance().needReauth
            if (forceConsent) {
                OnlineSttManager.getInstance().needReauth = false
            }
            val signInHelper = SignInHelper(
                this,
                clientId, forceConsent
            )
            this.signInHelper = signInHelper
            signInHelper.helper = m_2(this, 9)
        }
    }

    fun cancel(view: View?) {
        finish()
    }

    /**
     * Shows the progress view, blanks the description and removes every child of the tapped view's
     * parent, the tapped view included. Then it starts the sign-in intent from the helper's
     * activity with request 768, the code onActivityResult checks.
     */
    fun confirm(view: View) {
        this.progressView!!.setVisibility(View.VISIBLE)
        (findViewById<TextView>(R.id.txt_desc)).setText("")
        (view.getParent() as ViewGroup).removeAllViews()
        val signInClient = this.signInHelper!!.client
        signInHelper!!.activity.startActivityForResult(
            signInClient.getSignInIntent(),
            768
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 768 is also the code launch uses for this activity. Here it marks the result of
        // the sign-in intent.
        if (this.signInHelper != null && requestCode == 768) {
            val task: Task<GoogleSignInAccount?> =
                GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in failed, which jumps to the catch
                // block. A null account leaves the auth code null, but it is still posted.
                val account = task.getResult(ApiException::class.java)
                val serverAuthCode: String? = account?.getServerAuthCode()
                val h1 = this.signInHelper!!
                val authCallback = h1.helper
                // Nothing is posted when the helper has no callback.
                if (authCallback != null) {
                    val m0: OnlineSttManager = OnlineSttManager.getInstance()
                    val e0 = CallbackHub(authCallback)
                    // A TreeMap keeps the parameter keys in sorted order.
                    val params = TreeMap<String?, String?>()
                    params.put("auth_code", serverAuthCode)
                    m0.postSigned(
                        "auth_exchange",
                        params,
                        OrderSignCallback(m0, e0)
                    )
                }
            } catch (e: ApiException) {
                e.printStackTrace()
                // On failure the activity is closed, and the error is reported through i_2.G0 and
                // logged.
                val authCallback2 = this.signInHelper!!.helper
                if (authCallback2 != null) {
                    (authCallback2.b as SignActivity).finish()
                    i_2.G0(2131952244)
                    Log.e("STT_ERR", "onGetServerAuthCodeError")
                }
            }
        }
    }

    companion object {
        const val DEFAULT_REQUEST: Int = 0

        @JvmStatic
        fun launch(activity: Activity, type: Int) {
            val intent = Intent(activity, SignActivity::class.java)
            intent.putExtra("sign_type", type)
            activity.startActivityForResult(intent, 768)
        }
    }
}
