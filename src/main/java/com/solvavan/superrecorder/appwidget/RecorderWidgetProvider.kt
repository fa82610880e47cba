/*
 * Drives the home-screen recorder widget. The system delivers broadcasts to onReceive, which
 * matches the action string and sends record, mark, done and open-app taps to the shared
 * AudioRecordingManager singleton, then redraws every widget through WidgetHelper. Each tap is
 * logged through EventLogger along with whether recording was active before the tap. Several
 * branches reuse the companion methods, so a mark or done tap while the engine is stopped falls
 * back to starting recording or opening the app.
 */
package com.solvavan.superrecorder.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent

import app.ads.WidgetHelper

import app.analytics.BqGateway

import app.audio4.EventLogger

import app.push2.PermissionHelper

import app.recorder.source.AudioRecordingManager

import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.HomeActivity

import kotlin.jvm.internal.i_2

class RecorderWidgetProvider : AppWidgetProvider() {

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * Starts or pauses recording from the widget. The logged action is "pause" when recording
         * was active and "record" otherwise, and it is chosen before the state changes. While the
         * engine is stopped, togglePause runs only if the required permissions are held. Otherwise
         * HomeActivity opens with "k_a_recorder" set to false, and nothing is recorded.
         */
        fun toggleRecording(ctx: Context) {
            val manager = AudioRecordingManager.getInstance()
            val wasRecording = manager.isActivelyRecording()
            val action = if (wasRecording) "pause" else "record"
            EventLogger.getInstance().logWidgetAction(action, wasRecording)
            if (manager.isEngineRunning()) {
                manager.togglePause(ctx, null)
                WidgetHelper.updateAllWidgets(ctx)
            } else {
                if (PermissionHelper.hasPermissions(ctx, PermissionHelper.requiredPermissions())) {
                    manager.togglePause(ctx, null)
                    WidgetHelper.updateAllWidgets(ctx)
                } else {
                    val intent = Intent(ctx, HomeActivity::class.java).apply {
                        putExtra("k_a_recorder", false)
                        // NEW_TASK is needed because ctx comes from a broadcast receiver, not from
                        // an Activity, and starting an activity from a non-Activity context
                        // requires it.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    ctx.startActivity(intent)
                }
            }
        }

        /**
         * Logs "open_app" with the current recording flag, then brings up HomeActivity in a new
         * task without changing the recorder state.
         */
        fun openApp(ctx: Context) {
            val wasRecording = AudioRecordingManager.getInstance().isActivelyRecording()
            EventLogger.getInstance().logWidgetAction("open_app", wasRecording)
            val intent = Intent(ctx, HomeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
        }
    }

    override fun onEnabled(ctx: Context) {
        super.onEnabled(ctx)
    }

    override fun onDisabled(ctx: Context) {
        super.onDisabled(ctx)
    }

    override fun onReceive(ctx: Context, intent: Intent) {
        // super.onReceive runs first so that AppWidgetProvider still dispatches the standard
        // widget broadcasts, such as APPWIDGET_UPDATE to onUpdate. A broadcast without an action
        // stops here.
        super.onReceive(ctx, intent)
        val action = intent.action ?: return

        val appContext = ctx.applicationContext
        // Fills App.appContext with the application context only while it is still null, so an
        // existing value is never replaced.
        if (App.appContext == null) {
            App.appContext = appContext
        }

        when (action) {
            "com.solvavan.superrecorder.ACTION_WIDGET_UPDATE" -> {
                WidgetHelper.updateAllWidgets(ctx)
            }
            "com.solvavan.superrecorder.ACTION_WIDGET_RECORD" -> toggleRecording(ctx)
            "com.solvavan.superrecorder.ACTION_WIDGET_OPEN_APP" -> openApp(ctx)
            "com.solvavan.superrecorder.ACTION_WIDGET_MARK" -> {
                val manager = AudioRecordingManager.getInstance()
                val wasRecording = manager.isActivelyRecording()
                EventLogger.getInstance().logWidgetAction("mark", wasRecording)
                if (manager.isEngineRunning()) {
                    val pos = manager.addMarker()
                    // A negative position from addMarker shows no success message. When the engine
                    // is not running, a mark tap starts recording instead of adding a marker.
                    if (pos >= 0) {
                        i_2.G0(R.string.add_mark_success)
                    }
                } else {
                    toggleRecording(ctx)
                }
            }
            "com.solvavan.superrecorder.ACTION_WIDGET_DONE" -> {
                val manager = AudioRecordingManager.getInstance()
                val wasRecording = manager.isActivelyRecording()
                EventLogger.getInstance().logWidgetAction("done", wasRecording)
                // Finishes the recording only while the engine runs. Otherwise the tap just opens
                // the app.
                if (manager.isEngineRunning()) {
                    manager.finishRecording(ctx)
                    WidgetHelper.updateAllWidgets(ctx)
                } else {
                    openApp(ctx)
                }
            }
            "android.appwidget.action.APPWIDGET_UPDATE" -> {
                // Redrawing for this action already happened in onUpdate via super.onReceive. This
                // branch only records a "widget_add" analytics event, and only when the broadcast
                // carries at least one widget id.
                val ids = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
                if (ids != null && ids.isNotEmpty()) {
                    EventLogger.getInstance()
                    BqGateway.logFlowAction(
                        "widget", "widget_flow", "widget_add", null, "system", "system", null, "success",
                        null, null, null, null, BqGateway.bundleOf("source", "system"), "complete"
                    )
                }
            }
        }
    }

    override fun onUpdate(ctx: Context, mgr: AppWidgetManager, ids: IntArray) {
        // Redraws each widget id the system passes in. An empty array does nothing.
        for (id in ids) {
            WidgetHelper.updateAppWidget(ctx, mgr, id)
        }
    }
}
