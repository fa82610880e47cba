/*
 * Runs one of many deferred actions picked by the kind fixed at construction, casting target to
 * the type that branch needs. Most kinds only forward to a method of a library class. A few carry
 * their own logic: showing the soft keyboard, adjusting player control visibility and margins,
 * delivering a Lottie result to its listeners, and advancing the app's speech sessions.
 */
package app.ads

import dramerex.vv1
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.R
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.material.motion.MaterialBackOrchestrator
import com.ironsource.B
import com.ironsource.Xa
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import app.lottie.n0_2
import app.task4.OnlineRecorder
import app.task4.StreamingSpeechSession
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.utils.Logger
import app.files.FilesFragment
import java.util.ArrayList

class RunnableDispatcher(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as vv1).c()
            1 -> {
                val view = target as View
                // Asks the input method service, reached through the view's own context, to show
                // the keyboard for this view with no flags.
                val manager = view.context.getSystemService("input_method") as InputMethodManager
                manager.showSoftInput(view, 0)
            }
            2 -> {
                val dispatcher = target as androidx.media3.ui.r0_2
                val primaryView = dispatcher.e
                if (primaryView != null) {
                    // 0 and 4 are View.VISIBLE and View.INVISIBLE, so e is hidden exactly when A
                    // is true.
                    primaryView.setVisibility(if (dispatcher.A) 0 else 4)
                }
                val secondaryVisibilityView = dispatcher.j
                if (secondaryVisibilityView != null) {
                    val bottomMargin = dispatcher.a.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom)
                    val params = secondaryVisibilityView.layoutParams as ViewGroup.MarginLayoutParams?
                    if (params != null) {
                        // When A is true the bottom margin drops to 0; otherwise it takes
                        // exo_styled_progress_margin_bottom. The params are assigned back so that
                        // layout picks up the change.
                        params.bottomMargin = if (dispatcher.A) 0 else bottomMargin
                        secondaryVisibilityView.layoutParams = params
                    }
                    if (secondaryVisibilityView is DefaultTimeBar) {
                        val progressBar = secondaryVisibilityView
                        // Scrubber handling: A true hides it with true; otherwise z == 1 hides it
                        // with false, z == 3 leaves it unchanged, and any other z shows it.
                        if (dispatcher.A) {
                            progressBar.hideScrubber(true)
                        } else if (dispatcher.z == 1) {
                            progressBar.hideScrubber(false)
                        } else if (dispatcher.z != 3) {
                            progressBar.showScrubber()
                        }
                    }
                }
                for (child in dispatcher.y as ArrayList<View>) {
                    // A child of y turns invisible only when A is true and r0_2.k accepts it;
                    // every other child is made visible.
                    child.setVisibility(if (dispatcher.A && androidx.media3.ui.r0_2.k(child)) 4 else 0)
                }
            }
            3 -> throw NullPointerException()
            4 -> {
                val task = target as n0_2
                // A null d delivers nothing. A non-null value goes to each listener in a.
                // Otherwise the throwable goes to each listener in b, or to Logger.warning when b
                // is empty.
                val result = task.d
                if (result != null) {
                    val value = result.a
                    if (value != null) {
                        synchronized(task) {
                            // The listeners are copied under the task's lock, so the loop walks a
                            // snapshot, but onResult is still called while that lock is held.
                            for (listener in ArrayList<LottieListener<Any?>>(task.a)) {
                                listener.onResult(value)
                            }
                        }
                    } else {
                        val throwable = result.b
                        synchronized(task) {
                            val listeners = ArrayList<LottieListener<Any?>>(task.b)
                            if (listeners.isEmpty()) {
                                Logger.warning("Lottie encountered an error but no failure listener was added:", throwable)
                            } else {
                                for (listener in listeners) {
                                    listener.onResult(throwable)
                                }
                            }
                        }
                    }
                }
            }
            5 -> com.applovin.impl.c2_2.E(target as com.applovin.impl.c2_2)
            6 -> MaxFullscreenAdImpl.l(target as MaxFullscreenAdImpl)
            7 -> com.applovin.impl.n4_2.l(target as com.applovin.impl.n4_2)
            8 -> MaxAdPlacer.b(target as MaxAdPlacer)
            9 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            10 -> B.f(target as B)
            11 -> Xa.o(target as Xa)
            12 -> com.ironsource.h6_2.K(target as com.ironsource.h6_2)
            13 -> com.ironsource.lifecycle.b_2.c(target as com.ironsource.lifecycle.b_2)
            14 -> TestSuiteActivity.c(target as TestSuiteActivity)
            15 -> {
                val controller = target as StreamingSpeechSession
                // Consumption is reported only while the session is neither stopped nor paused, so
                // a run queued before a stop or pause does nothing.
                if (!controller.stopped && !controller.paused) {
                    controller.reportConsume(false)
                }
            }
            16 -> {
                val programmaticScroller = target as OnlineRecorder
                programmaticScroller.submitSegment(programmaticScroller.audioTimeMs, true)
            }
            else -> FilesFragment.alignFloatingButton(target as FilesFragment)
        }
    }
}
