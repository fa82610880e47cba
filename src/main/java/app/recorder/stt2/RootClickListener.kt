package app.recorder.stt2

import android.view.View

/**
 * Set on the recording page's root view so taps on empty space are consumed there and do not reach
 * the views beneath the page.
 */
class RootClickListener : View.OnClickListener {
    override fun onClick(v: View) {
    }
}
