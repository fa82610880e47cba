/*
 * Shows the online speech-to-text prompt for one audio item inside an AbstractSttFragment.
 * refreshData fills resultLayout only when SttHolder has no usable result and no LRC result
 * exists. It then builds one of three layouts: a single-button prompt, a panel with the model
 * title and remaining time, or a purchase panel with a help list. isOnlineStt runs the same
 * balance, order and sign-in checks as the recorder panel, and startRecognition reaches the base
 * class only when those checks pass.
 */
package app.recorder.stt3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.x_2

import app.ads.ButtonClickListener
import app.billing.PurchaseViewModel
import app.core2.OnlineSttManager
import app.core2.SttHolder
import app.dialog.DialogClickListener
import app.audio4.InitRequests
import app.recorder.ui.AbstractSttFragment
import app.recorder.ui.OnlineSttClickListener

import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.activity.SignActivity
import com.solvavan.superrecorder.util.HtmlUtils

import kotlin.jvm.internal.i_2

class SttPromptFragment() : AbstractSttFragment() {
    override fun showLoading() {
    }

    override fun startRecognition(): kotlin.Boolean {
        // Short-circuits, so super.startRecognition never runs when isOnlineStt returns false.
        return this.isOnlineStt() && super.startRecognition()
    }

    override fun refreshData() {
        // Cleared first, so an existing result leaves the layout empty. resultLayout must be
        // non-null here.
        this.resultLayout!!.removeAllViews()
        if (SttHolder.instance.isAvailable(this.audio, this.getSttType()) || this.hasLrcResult()) {
            return
        }

        if (i_2.t()) {
            val sttConfig = this.sttConfig
            // Without an sttConfig the single-button prompt is shown and the method stops. With
            // one, the panel shows ":" and the model title, then the remaining time.
            if (sttConfig == null) {
                val inflate = LayoutInflater.from(this.getContext()).inflate(2131558654, this.resultLayout, false)
                inflate.findViewById<TextView>(2131363115).setText("")
                val textView = inflate.findViewById<TextView>(2131363026)
                textView.setText(2131952391)
                textView.setOnClickListener(x_2(this, 4))
                this.resultLayout!!.addView(inflate)
                return
            }
            val inflate = LayoutInflater.from(this.getContext()).inflate(2131558656, this.resultLayout, false)
            // 0 is View.VISIBLE; this view is hidden in the layout unless made visible here.
            inflate.findViewById<View>(2131362410).setVisibility(0)
            inflate.findViewById<TextView>(2131363144).let { textView ->
                textView.append(":")
                textView.append(sttConfig.model.getTitle())
            }
            inflate.findViewById<View>(2131362029).setOnClickListener(com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 3))
            inflate.findViewById<View>(2131362022).setOnClickListener(com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 2))
            inflate.findViewById<View>(2131362027).setOnClickListener(ButtonClickListener(this, 3))
            inflate.findViewById<TextView>(2131363127).let { textView ->
                textView.setText(String.format(
                    App.appContext.getString(2131952570),
                    OnlineSttManager.getInstance().getRemainingText()
                ))
            }
            this.resultLayout!!.addView(inflate)
            return
        }

        val inflate = LayoutInflater.from(this.getContext()).inflate(2131558655, this.resultLayout, false)
        val activity = this.getActivity()
        if (activity != null) {
            // Fetched once from the activity-scoped store, and refreshTask is added only on that
            // first fetch.
            if (this.taskRunner == null) {
                this.taskRunner = ViewModelProvider(activity).get(PurchaseViewModel::class.java)
                this.taskRunner!!.addPendingTask(this.refreshTask)
            }

            val button = inflate.findViewById<Button>(2131362022)
            val button2: TextView? = this.progressLayout!!.findViewById(2131363090)
            val textView = inflate.findViewById<TextView>(2131363167)
            // Shared by the button and the optional progress-layout text until a found product
            // replaces the button's listener.
            val clickRouter = DialogClickListener(2, activity, "online")

            button.setOnClickListener(clickRouter)
            button2?.setOnClickListener(clickRouter)

            // Imported audio hides the purchase button and price text. Otherwise, including when
            // audio is null, both are filled from the purchasable product; with no product the
            // button keeps the dialog listener.
            if (this.audio == null || !this.audio!!.isFromImport()) {
                val product = this.taskRunner!!.findPurchasableProduct()
                if (product != null) {
                    val price = product.price
                    if (product.hasFreeTrial()) {
                        textView.setText(i_2.z(2131951962, price))
                        button.setText(2131952579)
                    } else {
                        textView.setText(i_2.z(2131952274, price))
                        button.setText(2131952293)
                    }
                    button.setOnClickListener(OnlineSttClickListener(this, this.taskRunner!!, product))
                }
            } else {
                button.setVisibility(8)
                textView.setVisibility(8)
            }
        }

        // Six string resources numbered 1 to 6 plus a seventh line with a help URL for the current
        // language, joined with <br/> for HtmlUtils.
        val textView2 = inflate.findViewById<TextView>(2131363123)
        val webUrl = App.appContext.getString(2131952495)
        val webUrl2 = App.appContext.getString(2131952496)
        val webUrl3 = App.appContext.getString(2131952497)
        val webUrl4 = App.appContext.getString(2131952498)
        val webUrl5 = App.appContext.getString(2131952499)
        val webUrl6 = App.appContext.getString(2131952500)
        val format = String.format(
            App.appContext.getString(2131952501),
            InitRequests.buildHelpUrl(0xf, i_2.I().getLanguage())
        )

        val sb = StringBuilder()
        sb.append("1. $webUrl").append("<br/>2. $webUrl2").append("<br/>3. $webUrl3")
            .append("<br/>4. $webUrl4")
        sb.append("<br/>5. $webUrl5").append("<br/>6. $webUrl6").append("<br/>7. $format")

        val html = sb.toString()
        HtmlUtils.setHtmlText(textView2, html)

        this.resultLayout!!.addView(inflate)
    }

    override fun getSttType(): kotlin.Int {
        return 2
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When finishRequested is set, the layout is left unfilled.
        if (this.finishRequested) {
            return
        }

        this.refreshData()
    }

    companion object {
        const val initialState = 0
    }

    /**
     * Returns true only if the activity is alive, i_2.M() isn't -1 and canRecognize holds. Most
     * false paths also give feedback, such as a message, the i_2.F0 call or sign-in. The
     * exceptions are a dead activity and the case where orderId and openId are both present.
     */
    override fun isOnlineStt(): Boolean {
        val activity = this.getActivity()
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return false
        }
        val onlineSttManager = OnlineSttManager.getInstance()

        if (i_2.M() == -1) {
            i_2.G0(2131952220)
            return false
        }

        if (onlineSttManager.canRecognize()) {
            return true
        }
        // When i_2.t() is false, i_2.F0 is called with "player" and "fileSTT" in place of the
        // balance checks.
        if (!i_2.t()) {
            i_2.F0(activity, "player", "fileSTT")
        } else {
            // Checked in order: below 15 000 ms remaining wins even if orderId or openId are also
            // missing.
            if (onlineSttManager.getRemainingMillis() < 15000L) {
                i_2.G0(2131951693)
            } else if (onlineSttManager.orderId == null) {
                i_2.H0(
                    "${App.appContext.getString(2131952251)} ${App.appContext.getString(2131952000)}"
                )
            } else {
                if (onlineSttManager.openId == null) {
                    SignActivity.launch(activity, 0)
                }
            }
            return false
        }
        return false
    }
}
