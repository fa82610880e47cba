package spans

import android.text.Spanned
import android.view.View
import java.lang.ref.WeakReference

/** Marks text with the view that shows it, so its width can be read back (app.ads.MiscUtils). */
class ViewSpan(view: View) {
    private val reference = WeakReference(view)

    companion object {
        /** The view of the first ViewSpan on the text, or null. */
        @JvmStatic
        fun viewOf(spanned: Spanned): View? =
            spanned.getSpans(0, spanned.length, ViewSpan::class.java).firstOrNull()?.reference?.get()
    }
}
