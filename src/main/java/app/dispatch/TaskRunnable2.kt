/*
 * Packs a task code and two untyped arguments into a Runnable. run casts both arguments to the
 * types its branch expects and then does that branch's work. Branches 0 and 1 post an event
 * through a player's adapter host, 2 swaps the output surface of registered players, 3 notifies
 * observers, 12 gates a callback on the activity's lifecycle, and the others forward both
 * arguments to a static method.
 */
package app.dispatch

import android.app.Activity
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.Surface
import android.widget.ImageView
import app.dispatch.SphericalSurfaceState as SphericalGLSurfaceView
import app.adapter.ActivityResultHandler
import app.analytics.AdapterHost
import app.analytics.SegmentKeyHandler
import app.audio.EventListener2
import app.audio4.RatingPrompt
import app.stream.PairHolder
import app.stream.StreamSource
import app.tracking.BaseNode
import app.tracking.MessageDispatcher
import app.tracking.ObserverRegistry
import com.applovin.impl.sdk.l_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinSdk
import com.ironsource.Wd
import com.ironsource.Xa
import com.ironsource.jb_2
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.sdk.controller.v_2.s_2
import com.ironsource.v9
import com.ironsource.za_2
import com.solvavan.superrecorder.activity.HomeActivity
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener
import org.chromium.net.impl.JavaUploadDataSinkBase
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList

//根据kind执行对应的任务；未知的kind按14处理（first为Runnable，second为String）
class TaskRunnable2(val kind: Int, val first: Any?, val second: Any?) : Runnable {

	/**
	 * The argument order is reversed against the primary constructor: the String comes first and
	 * is stored as second.
	 */
	constructor(second: String?, first: Runnable?) : this(14, first, second)

	override fun run() {
		// Casts without ? throw when the argument is null or of another type.
		when {
			kind == 0 -> {
				val b = first as ListenersConfigDumpOrBuilder
				val c = second as String?
				val b1 = b.listener as EventListener2
				val q = b1.player.adapterHost as AdapterHost
				val b_ = q.newEventTime()
				// One event time serves both sendEvent and the payload built for it, so both carry
				// the same timestamp.
				q.sendEvent(b_, 1012, SegmentKeyHandler(0, b_, c))
			}
			kind == 1 -> {
				val b = first as PairHolder
				val c = second as Exception?
				val b1 = b.second as StreamSource
				val q = (b1 as EventListener2).player.adapterHost as AdapterHost
				val b_ = q.newEventTime()
				q.sendEvent(b_, 1030, ActivityResultHandler(0, b_, c))
			}
			kind == 2 -> {
				val b = first as SphericalGLSurfaceView
				val c = second as SurfaceTexture?
				val g = b.g
				val h1 = b.h
				// The previous texture and surface are captured first and released only after
				// every player has been given the new surface.
				val surface = Surface(c)
				b.g = c
				b.h = surface
				(b.a as CopyOnWriteArrayList<EventListener2>).forEach {
					it.player.setOutputSurface(surface)
				}
				g?.release()
				h1?.release()
			}
			kind == 3 -> {
				val b = first as MessageDispatcher
				val c = second as Array<String>
				val c1 = b.registry as ObserverRegistry
				// The copy is made before locking, so observers receive an array separate from the
				// caller's.
				val ss = Arrays.copyOf(c, c.size)
				synchronized(c1.observerMap) {
					for ((key, value) in c1.observerMap) {
						// BaseNode keys are skipped, and every other observer gets the same copy.
						if (key !is BaseNode) {
							value.notifyTables(ss)
						}
					}
				}
			}
			kind == 4 -> {
				// Branches 4 to 11 pass both arguments, possibly null, unchanged to a static
				// method of the first argument's class.
				val b = first as l_2?
				val c = second as AppLovinSdk.SdkInitializationListener?
				l_2.m(b, c)
			}
			kind == 5 -> {
				val b = first as ImageView?
				val c = second as Uri?
				ImageViewUtils.e(c, b)
			}
			kind == 6 -> {
				val b = first as Wd?
				val c = second as IronSourceError?
				Wd.b(b, c)
			}
			kind == 7 -> {
				val b = first as Xa?
				val c = second as LevelPlayAdInfo?
				Xa.e(b, c)
			}
			kind == 8 -> {
				val b = first as jb_2?
				val c = second as LevelPlayAdInfo?
				jb_2.e(b, c)
			}
			kind == 9 -> {
				val b = first as s_2?
				val c = second as String?
				s_2.g(b, c)
			}
			kind == 10 -> {
				val b = first as v9?
				val c = second as IronSourceError?
				v9.h(b, c)
			}
			kind == 11 -> {
				val b = first as za_2?
				val c = second as LevelPlayBannerAdViewListener?
				za_2.m(b, c)
			}
			kind == 12 -> {
				val b = first as HomeActivity
				val c = second as Runnable?
				if (!b.isDestroyed && !b.isFinishing) {
					c!!.run()
				}
			}
			kind == 13 -> {
				val b = first as RatingPrompt
				// Only the Activity reaches show, and first needs only to pass the RatingPrompt
				// cast.
				val c = second as Activity?
				RatingPrompt.show(c)
			}
			else -> {
				val b = first as Runnable?
				val c = second as String?
				JavaUploadDataSinkBase.b(b, c)
			}
		}
	}
}
