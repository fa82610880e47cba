/*
 * Shows the add-widget screen. onCreate inflates the layout by hand and confirms that four child
 * views exist. It then wraps them with the root in an h_2 binding and wires the toolbar's
 * navigation button and the btnDown click. onPause and onResume share the paused flag and the
 * pause timestamp.
 */
package com.solvavan.superrecorder.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.h_2
import androidx.media3.ui.t_2

import com.applovin.impl.ba_2
import com.ironsource.adqualitysdk.sdk.R

class AddWidgetActivity : BaseActivity() {

    /**
     * This field is assigned only after every required child has been found. If any child is
     * missing, onCreate throws before assignment.
     */
    lateinit var binding: h_2
    val mainHandler = Handler(Looper.getMainLooper())
    var pendingRefresh = false
    var paused = false
    var pauseTimeMillis = 0L

    override fun getScreenCategory(): String = "widget"

    override fun getScreenName(): String = "widget"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflating with a null parent and attach set to false returns the layout's own root view,
        // which later becomes the content view.
        val view = layoutInflater.inflate(2131558430, null, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = 2131361922
        // id is moved ahead before each lookup, so the exception below names exactly the first
        // view that was null.
        val btnDown = view.findViewById<android.view.View>(2131361922) as ConstraintLayout?
        if (btnDown != null) {
            id = 2131362385
            val firstImage = view.findViewById<android.view.View>(2131362385) as AppCompatImageView?
            if (firstImage != null) {
                id = 2131362386
                val secondImage = view.findViewById<android.view.View>(2131362386) as AppCompatImageView?
                if (secondImage != null) {
                    id = 2131363209
                    val title = view.findViewById<android.view.View>(2131363209) as AppCompatTextView?
                    if (title != null) {
                        // The layout root must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        val root = view as LinearLayout
                        binding = h_2(root, btnDown, firstImage, secondImage, title)
                        setContentView(root)

                        val toolbar = findViewById<Toolbar>(R.id.toolbar)
                        setSupportActionBar(toolbar)
                        setTitle("")
                        toolbar.setNavigationOnClickListener(t_2(this, 5))

                        (binding.b as ConstraintLayout).setOnClickListener(ba_2(this, 2))
                        // Returning here skips the throw, which is reached only when one of the
                        // lookups returned null.
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // pendingRefresh is cleared only when more than 100 ms have passed since onPause. For a
        // pause at 5000 ms, a resume at 5050 ms gives 50 and keeps the flag, while a resume at
        // 5200 ms gives 200 and clears it. elapsedRealtime does not change when the wall clock is
        // changed.
        if (pendingRefresh && SystemClock.elapsedRealtime() - pauseTimeMillis > 100) {
            pendingRefresh = false
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
        // The timestamp is recorded here for the elapsed-time check in onResume.
        pauseTimeMillis = SystemClock.elapsedRealtime()
    }
}
