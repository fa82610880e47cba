/*
 * Moves the onboarding pager forward on each Next tap. It reads which page is snapped into view,
 * then either scrolls one page on or, on the last page, opens HomeActivity and closes the guide.
 */
package app.ui2

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.solvavan.superrecorder.activity.GuideActivity
import com.solvavan.superrecorder.activity.HomeActivity
import kotlin.jvm.internal.i_2

class GuideNextClickListener(
    private val activity: GuideActivity,
    private val layoutManager: LinearLayoutManager,
    private val snapHelper: PagerSnapHelper,
    private val pages: ArrayList<*>,
    private val recyclerView: RecyclerView
): View.OnClickListener {
    override fun onClick(v: View) {
        val act = activity
        val helper = snapHelper
        val lm = layoutManager
        // findSnapView returns null when no page is laid out, and the !! then throws. The snapped
        // view's adapter position is the current page.
        val current = lm.getPosition(helper.findSnapView(lm)!!)
        val last = pages.size - 1
        // The last index is pages.size - 1, so an empty list gives -1, which no position matches.
        if (current == last) {
            act.run {
                startActivity(Intent(act, HomeActivity::class.java))
                if (!i_2.t()) {
                    i_2.F0(act, "SplashGuide", "Next")
                }
                finish()
            }
        } else {
            recyclerView.smoothScrollToPosition(current + 1)
        }
    }
}
