/*
 * Settings screen whose email and answer buttons both ask for the current password through
 * PasswordUnlockDialog before anything can change. After the unlock, onFinished opens the matching
 * next dialog. clickedViewId records which button started the flow, carrying that choice across
 * the dialog round trip. The go-pro button opens a web page instead.
 */
package com.solvavan.superrecorder.activity

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.ironsource.adqualitysdk.sdk.R

import app.ui.ClickRouter

import app.audio2.AudioRecordItem

import kotlin.jvm.internal.i_2

import app.dialog.PasswordInputDialog
import app.dialog.PasswordUnlockDialog

import app.manager.PasswordChangeListener
import app.audio4.TokenStore
import app.manager.RemoteConfig
import app.audio4.ResultListener

/**
 * Settings screen for the password's email and answer entries. It registers as TokenStore's
 * listeners while it exists.
 */
class PasswordManagerActivity : BaseActivity(), View.OnClickListener, ResultListener,
    PasswordChangeListener {
    /**
     * Id of the last clicked view, starting at 0. onFinished reads it to pick the follow-up
     * dialog.
     */
    @JvmField var clickedViewId = 0

    override fun getScreenName(): String {
        return "password"
    }

    override fun getScreenCategory(): String {
        return "settings"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558445)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(ClickRouter(this, 4))
        setTitle(2131952406)
        findViewById<View>(R.id.btn_email).setOnClickListener(this)
        findViewById<View>(R.id.btn_answer).setOnClickListener(this)
        findViewById<View>(R.id.btn_go_pro).setOnClickListener(this)
        TokenStore.getInstance().callback = this
        TokenStore.getInstance().passwordListener = this
    }

    override fun onDestroy() {
        super.onDestroy()
        TokenStore.getInstance().callback = null
        // Listeners are cleared so the TokenStore singleton does not keep calling this
        // destroyed activity.
        TokenStore.getInstance().passwordListener = null
    }

    override fun onClick(v: View) {
        this.clickedViewId = v.id
        if (v.id == R.id.btn_email || v.id == R.id.btn_answer) {
            // the current password has to be entered before it can be changed
            TokenStore.getInstance().request = null
            PasswordUnlockDialog(this, 1).dialog.show()
        } else if (v.id == R.id.btn_go_pro) {
            // The page opens only when i_2.E0 returns false. It uses the page URL for the language
            // returned by i_2.I().
            if (!i_2.E0(this)) {
                WebActivity.start(
                    this,
                    null,
                    RemoteConfig.getPageUrl(11, i_2.I().language),
                    ""
                )
            }
        }
    }

    /**
     * Called by TokenStore as the ResultListener. After the email button it opens
     * PasswordUnlockDialog in mode 4; after the answer button it opens PasswordInputDialog with
     * TokenStore's stored name. Any other id does nothing.
     */
    override fun onFinished(callback: AudioRecordItem?) {
        if (this.clickedViewId == R.id.btn_email) {
            PasswordUnlockDialog(this, 4).dialog.show()
        } else if (this.clickedViewId == R.id.btn_answer) {
            PasswordInputDialog(2, this, TokenStore.getInstance().name).dialog.show()
        }
    }

    companion object {
        const val DEFAULT_ACTION: Int = 0
    }
}
