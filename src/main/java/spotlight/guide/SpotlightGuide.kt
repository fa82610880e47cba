/*
 * Waits until every requested id resolves to a laid-out view, then builds one spotlight step per
 * item that matches a cached view. Each step gets a white caption placed away from its target, a
 * shape and pulse sized from the view, and a listener bound to the speech manager. All steps share
 * one GuideController. Its navigator is built from the builder's targets, and an alpha fade-in on
 * the spotlight view starts the sequence. The view cache survives between calls, so repeated calls
 * look up only the ids that are still missing.
 */
package spotlight.guide

import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.PointF
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import app.adapter.GuideParams
import app.adapter.TextMeasurer
import app.audio.SwitchCallback
import app.audio4.ItemMeta
import app.audio4.SpeechConsumptionManager
import app.shape.CircleShape
import app.shape.RoundRectShape
import com.welnedor.guidelib.SimpleGuideLayout
import com.takusemba.spotlight.SpotlightView
import androidx.core.content.ContextCompat
import control.GuideController
import app.guide.SpotlightEndListener
import session.GuideSession
import ui.drawing.PulseEffect
import ui.spotlight.SpotlightAnchor
import ui.spotlight.SpotlightBuilder
import ui.spotlight.SpotlightListener
import ui.spotlight.SpotlightNavigator
import ui.spotlight.SpotlightTarget
import kotlin.math.max

/**
 * Shows spotlight guides over views once all of them are laid out.
 */
class SpotlightGuide {

    /**
     * Views found so far, keyed by id. This code never removes an entry, so a cached view is
     * reused on later calls without another lookup.
     */
    val viewCache = HashMap<Int, View>()
    /**
     * Set to false when a guide starts; this class never sets it to true.
     */
    var busy: Boolean = false

    /**
     * Returns true once the guide has started, or false while some id still lacks a laid-out view,
     * so the caller can retry later.
     */
    fun showGuide(parent: View, guides: GuideParams, vararg ids: Int): Boolean {
        for (id in ids) {
            if (viewCache.containsKey(id).not()) {
                parent.findViewById<View?>(id).let {
                    // A null view counts as width 0 and is not cached, so its id is retried on the
                    // next call.
                    if (it?.width ?: 0 > 0) {
                        viewCache[id] = it!!
                    }
                }
            }
        }
        // Only start once every requested view has been found with a non-zero width
        if (ids.all { viewCache.containsKey(it) }) {
            busy = false
            // These are unchecked casts, so a manager or item list of another type throws
            // ClassCastException here.
            val consumption = guides.manager as SpeechConsumptionManager
            val items = guides.items as MutableList<ItemMeta>
            consumption.run {
                val speechContext = label as Activity
                val session = GuideSession()
                session.builder = SpotlightBuilder(speechContext)
                session.steps = ArrayList<GuideStep>()
                items.forEach { item ->
                    val view = viewCache[item.id] ?: return@forEach
                    val location = IntArray(2)
                    val width = view.width
                    val height = view.height
                    view.getLocationInWindow(location)
                    // The center is in window coordinates. For example, a 200x80 view at (100,
                    // 400) gives a center of (200, 440).
                    val centerX = location[0] + width / 2f
                    val centerY = location[1] + height / 2f
                    val app = label as Activity
                    val info = item.textRes
                    val guide = SimpleGuideLayout(app)
                    guide.label = TextView(app).apply {
                        textSize = 18f
                        setTextColor(Color.WHITE)
                    }
                    // The margins are only added when a WindowManager is available.
                    val lp = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    val wm = ContextCompat.getSystemService(app, WindowManager::class.java)
                    if (wm != null) {
                        val dm = DisplayMetrics()
                        wm.defaultDisplay.getMetrics(dm)
                        // This is a 50dp vertical margin and a 16dp horizontal margin, scaled by
                        // display density. At density 2 they become 100 and 32 pixels.
                        val padding = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            50f, dm
                        ).toInt()
                        val padding2 = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 16f,
                            dm
                        ).toInt()
                        lp.setMargins(padding2, padding, padding2, padding)
                        // Screen height in pixels, used to decide which half of the screen the
                        // target sits in.
                        guide.index = dm.heightPixels
                    }
                    guide.addView(guide.label, lp)
                    guide.label.setText(info)
                    val center = IntArray(2)
                    view.getLocationInWindow(center)
                    // Place the text on the half of the screen away from the target
                    if (center[1] > guide.index / 2) {
                        guide.label.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        guide.setPadding(
                            0,
                            0,
                            0,
                            guide.index - center[1] + view.height
                        )
                    } else {
                        guide.label.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                        // The top padding is the view's top plus its height. For example, a top of
                        // 300 and height of 80 give 380, so the text starts below the target.
                        guide.setPadding(
                            0, (center[1] + view.height), 0, 0
                        )
                    }
                    val shape = item.shape
                    val step = GuideStep()
                    val anchor = SpotlightAnchor()
                    anchor.position = SpotlightAnchor.ORIGIN
                    // The step handles taps on the whole caption layout.
                    guide.setOnClickListener(step)
                    anchor.anchorView = guide
                    val targetPoint = PointF(centerX, centerY)
                    anchor.position = targetPoint
                    // The radius is 0.6 of the larger side, so a 200x80 view gives 120.
                    val radius = max(height.toFloat(), width.toFloat()) * 0.6f
                    // Shape 1 is a rounded rectangle, anything else a circle
                    val icon = when (shape) {
                        1 -> {
                            // The rectangle is 1.2 times the view height and the full view width,
                            // so a 200x80 view gives 96 by 200.
                            RoundRectShape(
                                height * 1.2f,
                                width.toFloat()
                            )
                        }

                        else -> CircleShape(radius)
                    }
                    // The pulse spans the radius to twice the radius, for example 120 to 240.
                    val pulseEffect = PulseEffect(radius, radius * 2)
                    val targetPoint2 = anchor.position
                    val doc = anchor.anchorView
                    val spotlightTarget =
                        SpotlightTarget(
                            targetPoint2,
                            icon,
                            pulseEffect, doc
                        )
                    step.target = spotlightTarget
                    // Each step's listener is bound to the speech manager and its own item.
                    val botListener = TextMeasurer(consumption, item)
                    step.listener = botListener
                    (session.steps as ArrayList<GuideStep>).add(step)
                }
                // One controller is shared by every step, so each step can drive the same
                // navigator.
                val controller = GuideController()
                val targets = arrayListOf<SpotlightTarget>()
                for (step in session.steps as ArrayList<GuideStep>) {
                    step.controller = controller
                    targets.add(step.target)
                }
                controller.listener = SpotlightEndListener(session, controller)
                val builder = session.builder as SpotlightBuilder
                builder.fadeDuration = 200
                // This is reached when no item matched a cached view.
                if (targets.isEmpty())
                    throw IllegalArgumentException("targets should not be empty. ")
                builder.targets = targets.toTypedArray()
                val animListener = controller.listener as SpotlightEndListener
                builder.listener = animListener
                val spotlightBuilder = builder
                val animatorA = spotlightBuilder.background
                val actAnim = spotlightBuilder.activity
                // The overlay is built from the builder's background and activity.
                val spotlightView = SpotlightView(actAnim, null, 0, animatorA)
                val targetsb = spotlightBuilder.targets
                if (targetsb == null)
                    throw IllegalArgumentException("targets should not be null. ")
                val viewRoot = actAnim.window.decorView as ViewGroup
                val durationA = spotlightBuilder.duration
                val fadeDuration = spotlightBuilder.fadeDuration
                val an = spotlightBuilder.interpolator
                val listener = spotlightBuilder.listener
                // The navigator receives targets in item order and attaches to the activity's
                // decor view.
                val prim =
                    SpotlightNavigator(
                        spotlightView,
                        targetsb,
                        durationA,
                        fadeDuration,
                        an,
                        viewRoot,
                        listener
                    )
                controller.spotlight = prim
                // The manager's executor becomes the controller's callback; a null value is
                // allowed.
                val marker = executor as SwitchCallback?
                controller.callback = marker
                val animListener2 = SpotlightListener(prim)
                // Fades the overlay in from transparent over the builder's duration, and
                // SpotlightListener receives the animator's events.
                val speechRate = ObjectAnimator.ofFloat(spotlightView, "alpha", 0f, 1f)
                speechRate.duration = durationA
                speechRate.interpolator = an
                speechRate.addListener(animListener2)
                speechRate.start()
                // The caller's item list is emptied after starting, so a later call with the same
                // params finds no items.
                items.clear()
                return true
            }
        }

        // Nothing is shown, but views already found stay cached for the next call.
        return false
    }
}
