/*
 * Keeps time-stamped recognition segments, groups those whose gaps are at most one second, and
 * queues work on the shared ToolClickListener.INSTANCE executor. startRecognition reuses or builds
 * a ProductStore for the activity, shows its loading dialog, then queues a RecognitionTask with
 * the current title, the path and a fresh grouping of results. buildRelativeResults uses the same
 * grouping to shift segment times, and exportText queues an ExportTask that receives this view
 * model.
 */
package com.solvavan.superrecorder.vm

import android.app.Activity
import android.app.Application

import androidx.lifecycle.MutableLiveData

import transcript.ExportTask
import transcript.RecognitionCallback
import transcript.ResultGroup

import com.solvavan.superrecorder.helper.stt.bean.ResultData

import executor.ToolClickListener
import executor.ToolItem

import recognition.RecognitionTask

import progress.ProductStore

import listeners.ResultListener

import popup.PopupListener

import util.TimeFormatter

import dialogs.LoadingPopupDialog

class AudioSttManagerVM(application: Application) : BaseViewModel(application) {
    var progressHelper: ProductStore? = null

    var converting = false
    val results: ArrayList<ResultData> = arrayListOf()
    val resultLiveData: MutableLiveData<ArrayList<ResultData>> = MutableLiveData()

    val items: ArrayList<ResultGroup> = arrayListOf()
    val itemsLiveData: MutableLiveData<ArrayList<ResultGroup>> = MutableLiveData()

    var title: String = ""
    var text: String = ""
    var sourcePath = ""
    var selectedIndex: Int = -1
    val segments: ArrayList<ResultData> = arrayListOf()

    fun startRecognition(activity: Activity, path: String, callback: ResultListener) {
        // The helper and its dialog are created once per activity and reused on later calls.
        var helper = progressHelper
        if (helper == null || helper.activity !== activity) {
            helper = ProductStore(activity)
            progressHelper = helper
        }
        // The title and grouping are captured before the task is queued, and the groups list is
        // newly built, so segments added to results afterwards are not in it.
        val currentTitle = title
        val groups = groupResults()
        val recognitionCallback = RecognitionCallback(callback)
        val host = helper.activity as Activity
        // Create the progress dialog on first use
        if (helper.dialog as LoadingPopupDialog? == null) {
            val dialog = LoadingPopupDialog(host)
            helper.dialog = dialog
            dialog.listener = PopupListener(helper, 9)
        }
        (helper.dialog as LoadingPopupDialog).setTitleText("")
        (helper.dialog as LoadingPopupDialog).setContentText(TimeFormatter.getString(2131952068))
        // The dialog is shown only while the host activity is not destroyed, but the task is
        // queued either way.
        if (!host.isDestroyed) {
            (helper.dialog as LoadingPopupDialog).showDialog()
        }
        ToolClickListener.INSTANCE.execute(RecognitionTask(helper, currentTitle, path, groups, recognitionCallback))
    }

    // Segments starting within one second of the previous segment's end join its group
    fun groupResults(): ArrayList<ResultGroup> {
        val items = arrayListOf<ResultGroup>()
        var item: ResultGroup? = null
        var lastEnd = 0
        results.forEach {
            // With segments 0–2000, 2500–4000 and 6000–7000 ms, the first opens a group because
            // lastEnd is 0. The second starts at 2500, which is not past 3000, so it joins and the
            // group end becomes 4000. The third starts at 6000, past 5000, so it opens a second
            // group.
            if (it.startTime > lastEnd + 1000 || lastEnd == 0) {
                item = ResultGroup(it.startTime, it.endTime).apply {
                    this.entries.add(it)
                    items.add(this)
                }
            } else {
                item?.apply { this.entries.add(it); this.end = it.endTime }
            }
            lastEnd = it.endTime
        }
        return items
    }

    // Copies all segments with the gaps between groups removed from their times
    fun buildRelativeResults(): ArrayList<ResultData> {
        val ret = arrayListOf<ResultData>()
        val items = groupResults()
        var lastEnd = 0
        var tickStart = 0
        items.forEach { group ->
            tickStart += group.start - lastEnd
            lastEnd = group.end
            for (data in group.entries) {
                val copy = ResultData()
                if (data == null) {
                    copy.subText = ""
                    copy.text = ""
                    copy.rawStart = 0
                    copy.rawEnd = 0
                    copy.startTime = 0
                    copy.endTime = 0
                } else {
                    copy.extra = data.extra
                    copy.text = data.text
                    copy.subText = data.subText
                    copy.rawStart = data.rawStart
                    copy.rawEnd = data.rawEnd
                    copy.startTime = data.startTime
                    copy.endTime = data.endTime
                }
                // Raw and display times move by the same offset, so each segment keeps its length.
                copy.endTime = data.endTime - tickStart
                copy.startTime = data.startTime - tickStart
                copy.rawEnd = data.rawEnd - tickStart
                copy.rawStart = data.rawStart - tickStart
                ret.add(copy)
            }
        }
        return ret
    }

    fun exportText(activity: Activity, text: String, path: String) {
        // Uses the same executor as recognition, with ToolItem.INSTANCE passed as the callback
        // argument.
        ToolClickListener.INSTANCE.executeWithCallback(ExportTask(activity, this, path, text), ToolItem.INSTANCE)
    }
}
