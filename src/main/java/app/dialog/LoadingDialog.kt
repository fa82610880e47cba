package app.dialog

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The progress dialog of long work (file migration, trim, video to audio): a message, a progress
 * bar and a counter or value line. Back and outside taps do not close it (BaseDialog.isCancelable);
 * its button tells callback.onDismissed, which stops the work (video to audio then deletes its output),
 * so the work's own dismiss at its end must not.
 */
class LoadingDialog(activity: Activity?) : BaseDialog(activity) {
    /** 0: counted progress (the bar shows progress of max); otherwise the bar spins. */
    @JvmField var mode = 1
    @JvmField var titleText: String? = null
    @JvmField var messageText: String? = null
    lateinit var messageView: TextView
    lateinit var progressBar: ProgressBar
    lateinit var countView: TextView

    override fun getTitle(): CharSequence? = if (titleText.isNullOrEmpty()) null else titleText
    override fun getMessage(): CharSequence? = null
    override fun getResult(): Any? = null
    override fun getPositiveTextRes(): Int = -1

    override fun createContentView(): View {
        val layout = LinearLayout(activity)
        layout.orientation = LinearLayout.VERTICAL
        messageView = TextView(activity)
        messageView.text = messageText
        progressBar = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal)
        progressBar.isIndeterminate = mode != 0
        countView = TextView(activity)
        layout.addView(messageView)
        layout.addView(progressBar)
        layout.addView(countView)
        return layout
    }

    /** BaseDialog runs this at every dismiss, also the work's own when it is done: nothing to stop then. */
    override fun onConfirm() {
    }

    /** The button (BaseDialog's ClickListener kind 2) ends the work the dialog shows. */
    override fun notifyResult() {
        callback?.onDismissed()
    }

    fun setTitleText(text: String?) {
        titleText = text
        dialog?.setTitle(text)
    }

    fun setMessage(text: String?) {
        messageText = text
        if (this::messageView.isInitialized) {
            messageView.text = text
        }
    }

    fun setValueText(text: String?) {
        if (this::countView.isInitialized) {
            countView.text = text
        }
    }
}
