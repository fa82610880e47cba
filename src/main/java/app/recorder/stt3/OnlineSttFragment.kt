/*
 * Drives the online speech-to-text panel in the recorder. setupActivity binds the status line,
 * registers with OnlineSttManager's listeners and builds the top panel; onDestroy removes that
 * registration and clears the DataCursor target. Each state change reruns updateStatus, which
 * either hides the panel and hands type-2 audio to recognition or shows why recognition can't run,
 * sometimes launching sign-in. refreshPanel picks one of three layouts from i_2.t(), the current
 * model and the remaining time, and setSelectedIndex logs a flow event carrying failureCode.
 */
package app.recorder.stt3

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import app.billing.PurchaseViewModel
import app.core2.DataCursor
import app.core2.OnlineSttManager
import app.core2.RecognizerManager
import app.core2.SttStateListener
import app.core2.ResultRef
import app.audio4.EventLogger
import app.audio4.InitRequests
import app.recorder.stt2.PayDescClickListener
import app.recorder.stt2.SttPanelFragment
import app.recorder.stt2.VoiceSttClickListener
import app.analytics.BqGateway as EventTracker
import app.ui.ClickHandler
import valbeRa.PanelClickRouter

import com.bytedance.sdk.openadsdk.activity.single.a_2
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.activity.SignActivity
import com.solvavan.superrecorder.util.HtmlUtils

import kotlin.jvm.internal.i_2

open class OnlineSttFragment : SttPanelFragment(), SttStateListener {
    /**
     * Outcome code for the next flow event from setSelectedIndex. 0 means success, only
     * setSelectedIndex sets it here (to 5), and it goes back to 0 after each event.
     */
    var failureCode = 0
    /**
     * Assigned in setupActivity, so updateStatus and the model branches of refreshPanel throw
     * UninitializedPropertyAccessException if they run before a view was found there.
     */
    lateinit var statusText: TextView

    /**
     * Checks run in a fixed order, and the first match decides what shows: the i_2.M() result,
     * then canRecognize, then remaining time, orderId and openId. Nothing happens if the activity
     * is gone or finishing.
     */
    fun updateStatus() {
        val activity: Activity? = this.getActivity()
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            // Hidden by default (8 is View.GONE), and each failing branch below shows it again
            // with its own message.
            this.statusText.visibility = 8

            // A -1 here stops every later check. The same string resource goes to i_2.G0 and into
            // the status line.
            if (i_2.M() == -1) {
                i_2.G0(2131952220)
                this.statusText.visibility = 0
                this.statusText.setText(2131952220)
                return
            }

            // Recognition allowed: the top panel is hidden, which also makes refreshPanel skip its
            // rebuild. This fragment becomes the DataCursor target until onDestroy, pending type-2
            // audio is flushed, and the lrcView, which must be non-null, runs only while type 2 is
            // enabled.
            if (OnlineSttManager.getInstance().canRecognize()) {
                this.topContainer.visibility = 8
                DataCursor.getInstance().target = this
                this.sttManager.flushPendingAudio(2)
                this.lrcView!!.setRunning(this.sttManager.isSttTypeEnabled(2))
            } else {
                val onlineSttManager = OnlineSttManager.getInstance()
                // The remaining-time check wins over the order and sign-in checks. For example, 14
                // 999 ms shows the low-balance message, while 15 000 ms moves on to the orderId
                // check.
                if (onlineSttManager.getRemainingMillis() < 15000L) {
                    i_2.G0(2131951693)
                    this.statusText.visibility = 0
                    this.statusText.setText(2131951693)
                } else if (onlineSttManager.orderId == null) {
                    // Two string resources joined by one space, passed to i_2.H0 and also shown as
                    // the status text.
                    val code = "${App.appContext.getString(2131952251)} ${
                        App.appContext.getString(2131952000)}"
                    i_2.H0(code)
                    this.statusText.visibility = 0
                    this.statusText.text = code
                } else if (onlineSttManager.openId == null) {
                    // Sign-in launches only when an order exists but openId is null. With both
                    // present nothing is shown, and the status line stays hidden.
                    SignActivity.launch(activity, 0)
                }
            }
        }
    }

    /** Sign-in or balance changed: the status line and panel follow. */
    override fun onSttStateChanged() {
        // Runs for as long as this fragment is in OnlineSttManager.listeners, that is, from
        // setupActivity until onDestroy.
        updateStatus()
    }

    override fun getSelectedIndex(): Int {
        // Fixed at 2, the same STT type this class uses for the recognizer lookup, the
        // pending-audio flush and the enabled check.
        return 2
    }
    /**
     * The base class handles the switch first. One flow event is logged only if RecognizerManager
     * has a type-2 recognizer; without one nothing is logged and failureCode keeps its value.
     */
    override fun setSelectedIndex(index: Int) {
        super.setSelectedIndex(index)
        val recognizer = RecognizerManager.getInstance().getRecognizer(2, null)
        if (recognizer != null) {
            // Selecting index 0 with no earlier failure records code 5. A non-zero code already
            // set is kept and reported instead.
            if (this.failureCode == 0 && index == 0) {
                this.failureCode = 5
            }

            val eventLogger = EventLogger.getInstance()
            val title = recognizer.getTitle()
            val recorder = this.sttManager.recorder
            // With no recorder the duration is 0. It is logged in minutes, so 90 000 ms becomes
            // 1.5.
            val duration = if (recorder == null) 0L else recorder.getTotalDuration()
            val code = this.failureCode

            // On success the event carries "success" with no error source or code. Otherwise it
            // carries "fail", "stt_engine" and the code as text, for example "5".
            val success = code == 0

            val formattedparam = code.toString()

            EventTracker.logFlowAction(
                "stt_online",
                "online_stt_flow",
                "recorder_online_stt",
                "recorder",
                null,
                null,
                null,
                if (success) "success" else "fail",
                if (success) null else "stt_engine",
                if (success) null else formattedparam,
                null,
                duration / 60000.0,
                EventTracker.bundleOf("language", title, "stt_type", "online"),
                "complete"
            )
            // Reset so each code is reported in one event only.
            this.failureCode = 0
        }
    }

    override fun onActivityResult(requestCode: kotlin.Int, resultCode: kotlin.Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val request: Int = SignActivity.DEFAULT_REQUEST
        var tipsExpiredTime: ResultRef? = null
        // Sign-in result: only a token that has not expired yet counts
        if (requestCode == 768 && resultCode == -1 && intent != null) {
            tipsExpiredTime = ResultRef()
            tipsExpiredTime.orderKey = intent.getStringExtra("token")
            val expiredTime: Long = intent.getLongExtra("expiredTime", 0L)
            tipsExpiredTime.offsetMillis = expiredTime
            // A missing expiredTime extra defaults to 0, which is never later than the current
            // time, so the token is rejected just as a null token is.
            if (tipsExpiredTime.orderKey == null || expiredTime <= System.currentTimeMillis()) {
                tipsExpiredTime = null
            }
        }
        // The token is not kept by this method; a valid one only triggers a status refresh.
        if (tipsExpiredTime != null) {
            this.updateStatus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registrations made in updateStatus and setupActivity, so neither singleton
        // keeps pointing at this fragment.
        DataCursor.getInstance().target = null
        OnlineSttManager.getInstance().listeners.remove(this)
    }

    /**
     * Rebuilds the top container from scratch, skipping the work when the container is hidden or
     * the fragment is detached. When i_2.t() holds, the container gets a single-button prompt if
     * no model is current, or else the remaining-time panel. Otherwise it gets the purchase panel
     * with its help list.
     */
    override fun refreshPanel() {
        if (this.topContainer.visibility != View.GONE && this.getContext() != null) {
            this.topContainer.removeAllViews()
            if (i_2.t()) {
                if (RecognizerManager.getInstance().getCurrentModel() == null) {
                    this.statusText.visibility = View.GONE
                    val inflate = LayoutInflater.from(this.getContext())
                        .inflate(2131558654, this.topContainer, false)
                    inflate.findViewById<TextView>(2131363115).setText("")
                    val button = inflate.findViewById<TextView>(2131363026)
                    button.setText(2131952391)
                    button.setOnClickListener(PanelClickRouter(this, 1))
                    this.topContainer.addView(inflate)
                } else {
                    this.statusText.visibility = View.GONE
                    val inflate = LayoutInflater.from(this.getContext())
                        .inflate(2131558656, this.topContainer, false)
                    inflate.findViewById<View>(2131362022).setOnClickListener(ClickHandler(this, 2))
                    val button2 = inflate.findViewById<View>(2131362027)
                    button2.setOnClickListener(a_2(this, 3))
                    // Same 15 000 ms threshold as updateStatus: below it the low-balance message
                    // shows and the second button is hidden.
                    if (OnlineSttManager.getInstance().getRemainingMillis() < 15000L) {
                        this.statusText.visibility = View.VISIBLE
                        this.statusText.setText(2131951693)
                        button2.visibility = View.GONE
                    } else {
                        button2.visibility = View.VISIBLE
                    }
                    val textView6 = inflate.findViewById<TextView>(2131363127)
                    // Fills the format resource with the remaining-time text that OnlineSttManager
                    // provides.
                    textView6.text = java.lang.String.format(
                        App.appContext.getString(2131952570),
                        OnlineSttManager.getInstance().getRemainingText()
                    )
                    this.topContainer.addView(inflate)
                }
            } else {
                val inflate = LayoutInflater.from(this.getContext())
                    .inflate(2131558655, this.topContainer, false)
                val activity = this.getActivity()
                if (activity != null) {
                    // Fetched once from the activity-scoped store, so fragments of the same
                    // activity share it. pendingTask is added only on this first fetch.
                    if (this.payViewModel == null) {
                        this.payViewModel = ViewModelProvider(activity).get(PurchaseViewModel::class.java)
                        this.payViewModel!!.addPendingTask(this.pendingTask)
                    }
                    val button3 = inflate.findViewById<Button>(2131362022)
                    val textView7: TextView? = this.middleContainer.findViewById(2131363090)
                    val textView8 = inflate.findViewById<TextView>(2131363167)
                    val payDescClickListener = PayDescClickListener(activity)
                    // One listener serves both the panel button and the optional text in the
                    // middle container. If a product is found, the button's listener is replaced
                    // below; the text keeps this one.
                    button3.setOnClickListener(payDescClickListener)
                    textView7?.setOnClickListener(payDescClickListener)

                    val product = this.payViewModel!!.findPurchasableProduct()
                    if (product != null) {
                        val price = product.price
                        // Free-trial products get the trial price text and button label, and other
                        // products get the regular ones, both formatted with the product's price.
                        if (product.hasFreeTrial()) {
                            textView8.text = i_2.z(2131951962, price)
                            button3.setText(2131952579)
                        } else {
                            textView8.text = i_2.z(2131952274, price)
                            button3.setText(2131952293)
                        }
                        button3.setOnClickListener(
                            VoiceSttClickListener(
                                this,
                                this.payViewModel!!,
                                product
                            )
                        )
                    }
                }

                // Builds an HTML list: six string resources numbered 1 to 6, plus a seventh line
                // holding a help URL for the current language. Items are joined with <br/> and
                // rendered through HtmlUtils.
                val textView9 = inflate.findViewById<TextView>(2131363123)
                val format = String.format(
                    App.appContext.getString(2131952501),
                    InitRequests.buildHelpUrl(
                        0xf,
                        i_2.I().getLanguage()
                    )
                )
                val sb = StringBuilder()
                val appContext = App.appContext
                sb.append("1. " + appContext.getString(2131952495))
                    .append("<br/>2. " + appContext.getString(2131952496))
                    .append("<br/>3. " + appContext.getString(2131952497))
                    .append("<br/>4. " + appContext.getString(2131952498))
                    .append("<br/>5. " + appContext.getString(2131952499))
                    .append("<br/>6. " + appContext.getString(2131952500))
                    .append("<br/>7. $format")

                HtmlUtils.setHtmlText(textView9, sb.toString())
                this.topContainer.addView(inflate)
            }
        }
    }

    override fun setupActivity(appCompatActivity: AppCompatActivity) {
        val view = this.getView()
        if (view != null) {
            // Only runs when the fragment has a view. Without one, statusText stays unassigned and
            // no listener is added.
            this.statusText = view.findViewById(2131363151)
            OnlineSttManager.getInstance().listeners.add(this)
            this.refreshPanel()
        }
    }
    companion object {
        const val DEFAULT_MODE = 0
    }
}
