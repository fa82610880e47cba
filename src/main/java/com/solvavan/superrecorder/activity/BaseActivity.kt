/*
 * Base activity that defers showing and dismissing dialogs while the activity is stopped, logs a
 * screen view on each resume for subclasses that name themselves, and sets a slide-in enter
 * transition. onStop sets stoppedInBackground, after which showDialogSafely and
 * dismissDialogSafely store the dialog instead of acting on it. showPendingDialogs, run from
 * onStart and onResume, clears the flag and posts the stored dialogs to the UI thread.
 */
package com.solvavan.superrecorder.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.transition.Slide

import common.DispatchRunnable
import app.ads.DispatchRunnable2

import com.welnedor.billing.ProfessionalActivity
import com.welnedor.common.AppActivity

import androidx.appcompat.app.AlertDialog as AppDialog

import app.net.CallbackConstants

import java.io.File

import app.ui2.ActivityLaunchTask
import app.ui2.ListResultAction

import kotlin.jvm.internal.i_2

import pool.ResultCallback

import app.dialog.MessageItem

import app.analytics.BqGateway

open class BaseActivity : AppActivity() {
    /**
     * True from onStop until the next showPendingDialogs call.
     */
    var stoppedInBackground = false
    var pendingShowDialog: Dialog? = null
    var pendingDismissDialog: Dialog? = null
    /** Set by the edit screens when they were opened with a shared file instead of a path. */
    @JvmField
    var showTargetOverlayForIntent = false

    /**
     * Both this and getScreenName must return non-null for onResume to log a screen view, so the
     * null defaults log nothing.
     */
    open fun getScreenCategory(): String? {
        return null
    }

    open fun getScreenName(): String? {
        return null
    }

    /**
     * Shows a progress dialog, then launches an ActivityLaunchTask for intent and file. The
     * ListResultAction receives the same dialog and the callback.
     */
    fun loadWithProgress(intent: Intent, file: File, callback: ResultCallback) {
        val dialog: MessageItem = MessageItem(this)
        dialog.extraPadding = 0
        showDialogSafely(dialog.buildDialog())
        CallbackConstants.INSTANCE.launch(ActivityLaunchTask(this, 0, intent, file), ListResultAction(this, dialog, callback, 0))
    }

    fun dismissDialogSafely(dialog: AppDialog?) {
        // While stopped, the dialog is only stored, replacing any earlier one, even when it is
        // null.
        if (stoppedInBackground) {
            pendingDismissDialog = dialog
        } else if (dialog == null || !dialog.isShowing() || isFinishing()) {
        } else {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun showDialogSafely(dialog: Dialog?) {
        // A null dialog, one already showing or a finishing activity leaves nothing to do, and
        // nothing is stored.
        if (dialog == null || dialog.isShowing() || isFinishing()) {
            return
        }
        if (stoppedInBackground) {
            pendingShowDialog = dialog
            return
        }
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun allowsEnterTransition(): Boolean {
        // ProfessionalActivity and its subclasses get no enter transition unless they override
        // this.
        return this !is ProfessionalActivity
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (allowsEnterTransition()) {
            var slide: Slide? = null
            try {
                // 8388613 is Gravity.END, so the screen slides in from the end edge. If the
                // constructor throws, no transition is set.
                slide = Slide(8388613)
            } catch (e: IllegalArgumentException) {
            }
            if (slide != null) {
                window.setEnterTransition(slide)
            }
        }
        i_2.J0(this)
        i_2.J0(applicationContext)
    }

    override fun onDestroy() {
        // Clears the stored dismiss before the activity goes away.
        pendingDismissDialog = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        i_2.J0(this)
        i_2.J0(applicationContext)
    }

    override fun onResume() {
        super.onResume()
        showPendingDialogs()
        var name = getScreenName()
        var category = getScreenCategory()
        if (name != null && category != null) {
            BqGateway.logScreenView(category, name, null, null)
        }
    }

    override fun onStart() {
        super.onStart()
        showPendingDialogs()
    }

    override fun onStop() {
        super.onStop()
        stoppedInBackground = true
    }

    fun showPendingDialogs() {
        // Acts once per stop. The flag is cleared first, so a following onStart or onResume pair
        // does not post the dialogs twice.
        if (stoppedInBackground) {
            stoppedInBackground = false
            val showDialog = pendingShowDialog
            if (showDialog != null) {
                runOnUiThread(DispatchRunnable2(16, this, showDialog))
            }
            val dismissDialog = pendingDismissDialog
            if (dismissDialog != null) {
                runOnUiThread(DispatchRunnable(12, this, dismissDialog))
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
