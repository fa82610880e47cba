/*
 * Shows the AI summary for one audio recording by following the task list that AiSummary publishes
 * as LiveData. Every emission and every intent ends in refreshState. It picks either the bound
 * task id or the task whose clientTag equals the audio id text, then switches between processing,
 * failed and rendered-markdown views. A finished task's text is loaded asynchronously once per
 * task id and cached in summaryText. In template mode resumeBoundTask binds to a running task or
 * starts work from the template id, once per intent; the bound id survives recreation through the
 * saved state. viewState drives which menu items and the action-items button are visible.
 */
package com.solvavan.superrecorder.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.e1_2
import app.audio4.AudioManager2
import callbacks.CallbackAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.welnedor.markdown.ui.MarkdownSelectableView
import com.evvivel.ai_summary.task.SummaryStatus
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R
import exporter.ExportController
import kotlin.jvm.internal.i_2
import app.ads.ClickActionHandler
import app.ads.ViewClickRouter
import ai.summary.api.ActionFunction
import ai.summary.api.AiSummary
import ai.summary.api.SummaryTask
import app.net.CallbackConstants
import app.aisummary.SummaryResult
import app.aisummary.SummaryTemplateHelper
import app.files.FunctionObserver
import app.ui2.ResultSupplier2
import app.ui2.SummaryCallback
import app.ui2.SummaryTextLoader
import app.common.TaskRunner

class SummaryResultActivity : BaseActivity() {

    /**
     * -1 marks an intent without an audio id; its text form also becomes the clientTag searched
     * for.
     */
    private var audioId = -1L
    /**
     * Compared with each task's clientTag in findCurrentTask.
     */
    var audioIdText: String = ""
    private var title: String? = null
    private var mode: Int = DEFAULT_MODE
    private var templateId: String? = null
    private var language: String? = null

    // MODE_TEMPLATE 模式下只绑定一次
    private var taskBound = false

    /**
     * When set, refreshState follows only this task id instead of searching by clientTag.
     */
    var boundTaskId: String? = null

    /**
     * Id of the task whose summary text was last requested, so repeated SUCCESS emissions do not
     * start another load.
     */
    var loadingTaskId: String? = null

    // 与 summaryEnabled 同为 true 且没有可显示的内容时结束页面
    var finishWhenEmpty = false
    /**
     * Fallback content parsed by refreshState when no task matches.
     */
    var rawText: String? = null
    /**
     * Must be true for resumeBoundTask to bind and for finishWhenEmpty to close the page.
     */
    var summaryEnabled:Boolean = false
    
    private var summaryText: String? = null
    var actionItems: List<Any?> = emptyList()
    private var renderedText: String? = null // 用于判断是否有新内容，决定是否重新渲染

    /**
     * One of the STATE_ constants; read by updateActionFab and onPrepareOptionsMenu.
     */
    private var viewState: Int = STATE_PROCESSING

    private lateinit var markdownView: MarkdownSelectableView
    private lateinit var processingView: View
    private lateinit var statusText: TextView
    private lateinit var failedView: View
    private lateinit var actionItemsFab: FloatingActionButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_summary_result)

        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(ViewClickRouter(this, 7))
        markdownView = findViewById(R.id.markdownSelectableView)
        processingView = findViewById(R.id.processingView)
        statusText = findViewById(R.id.statusText)
        failedView = findViewById(R.id.failedView)
        findViewById<View>(R.id.btn_retry)
            .setOnClickListener(ClickActionHandler(this, 5))

        actionItemsFab = findViewById(R.id.actionItemsFab)
        actionItemsFab.setOnClickListener(com.bytedance.sdk.openadsdk.common.b_2(this, 4))

        AiSummary.liveData.observe(this, FunctionObserver(ActionFunction(this, 2)))

        handleIntent(getIntent())

        // Restored after handleIntent, so the saved id overrides the reset done there; taskBound
        // stops a second binding.
        if (savedInstanceState != null) {
            val boundId = savedInstanceState.getString("sis_bound_task_id")
            if (boundId != null) {
                boundTaskId = boundId
                taskBound = true
                refreshState()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_summary_result, menu)
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * Resets all task and content state before rebinding, so an instance reused through
     * onNewIntent never shows the previous audio's summary.
     */
    private fun handleIntent(intent: Intent) {
        audioId = intent.getLongExtra(EXTRA_AUDIO_ID, -1)
        audioIdText = audioId.toString()
        title = intent.getStringExtra(EXTRA_TITLE)
        setTitle("")
        mode = intent.getIntExtra(EXTRA_MODE, DEFAULT_MODE)
        templateId = intent.getStringExtra(EXTRA_TEMPLATE_ID)
        language = intent.getStringExtra(EXTRA_LANG)

        taskBound = false
        boundTaskId = null
        loadingTaskId = null
        summaryText = null
        actionItems = emptyList()
        renderedText = null
        showProcessing(SummaryStatus.CREATING)
        finishWhenEmpty = false
        rawText = null

        CallbackConstants.runAsync(ResultSupplier2(
            this, 0
        ), com.google.firebase.datastorage.b_2(this, 2))
        resumeBoundTask()
        refreshState()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        boundTaskId?.let { outState.putString("sis_bound_task_id", it) }
    }

    fun refreshState() {
        // LiveData emissions and async callbacks can arrive after the page is closing.
        if (isFinishing || isDestroyed) return
        // In template mode nothing is shown until a task is bound.
        if (mode == MODE_TEMPLATE && boundTaskId == null) {
            showProcessing(SummaryStatus.CREATING)
            return
        }
        val boundId = boundTaskId
        val task: SummaryTask? = if (boundId != null) findTaskById(boundId) else findCurrentTask()
        if (task != null) {
            when (task.status) {
                SummaryStatus.SUCCESS -> {
                    // Same task as the pending or finished load: reuse the cached text; while it
                    // is still null the load has not finished and the view stays as it is.
                    if (task.taskId == loadingTaskId) {
                        val summary = summaryText
                        if (summary != null) {
                            showSummary(SummaryResult(summary, actionItems))
                        }
                    } else {
                        loadingTaskId = task.taskId
                        CallbackConstants.runAsync(SummaryTextLoader(task.summaryFilePath, this, task), SummaryCallback(0, this, task))
                    }
                }
                SummaryStatus.FAILED -> {
                    viewState = STATE_FAILED
                    markdownView.visibility = View.GONE
                    processingView.visibility = View.GONE
                    failedView.visibility = View.VISIBLE
                    updateActionFab()
                    supportInvalidateOptionsMenu()
                }
                else -> showProcessing(task.status)
            }
            return
        }
        // Bound but absent from the current list: keep waiting rather than falling back to
        // rawText.
        if (boundTaskId != null) {
            showProcessing(SummaryStatus.CREATING)
            return
        }
        val raw = rawText
        if (!raw.isNullOrEmpty()) {
            val result = SummaryTemplateHelper.parseSummary(raw, "")
            showSummary(result)
            return
        }
        // If neither flag holds, the method returns without changing the visible view.
        if (finishWhenEmpty && summaryEnabled) {
            e1_2.i("AiSummary", "nothing to show for $audioIdText, finish")
            finish()
            return
        }
    }

    fun resumeBoundTask() {
        // Runs at most once per intent, only in template mode and only when summaryEnabled is
        // true.
        if (mode != MODE_TEMPLATE || taskBound || !summaryEnabled) return
        taskBound = true
        val active: SummaryTask? = findCurrentTask()

        // A matching task that has not reached a terminal status is adopted instead of starting
        // another.
        if (active != null && !active.status.isTerminal) {
            boundTaskId = active.taskId
            refreshState()
            return
        }

        val tpl = templateId
        if (!tpl.isNullOrEmpty()) {
            val callback = com.applovin.impl.fa(this, tpl)
            val item = AudioManager2.getInstance().findById(audioId.toString())
            // A missing audio item passes null to the callback right away instead of going through
            // the async step.
            if (item == null) {
                callback.d(null)
            } else {
                CallbackConstants.runAsync(
                    com.google.firebase.sessions.g_2(item, 3),
                    CallbackAdapter(callback, 2)
                )
            }
            return
        }
        // Template mode with no running task and no template id has nothing to show.
        finish()
    }

    fun showProcessing(status: SummaryStatus) {
        viewState = STATE_PROCESSING
        markdownView.visibility = View.GONE
        failedView.visibility = View.GONE
        processingView.visibility = View.VISIBLE
        // Only RUNNING shows the generating text; every other status, CREATING included, shows the
        // queued text.
        statusText.setText(
            if (status == SummaryStatus.RUNNING) {
                R.string.summary_generating
            } else {
                R.string.summary_queued
            }
        )
        updateActionFab()
        supportInvalidateOptionsMenu()
    }

    fun showSummary(result: SummaryResult) {
        viewState = STATE_SUMMARY
        // A null summary is stored as an empty string, so the later non-null assertion always
        // holds.
        summaryText = result.summary ?: ""
        actionItems = result.actions
        processingView.visibility = View.GONE
        failedView.visibility = View.GONE
        markdownView.visibility = View.VISIBLE
        // Re-renders only when the text differs from what is already displayed, avoiding repeated
        // markdown parsing on every emission.
        if (renderedText != summaryText) {
            renderedText = summaryText
            markdownView.setMarkdown(summaryText!!)
            val container = markdownView.headerContainer
            // After clearing, childCount is 0, so the container is hidden until the warning view
            // below is added and visibility is computed again.
            container.removeAllViews()
            container.visibility =
                if (container.childCount > 0) View.VISIBLE else View.GONE

            TextView(this).apply {
                val p = i_2.u(32f).toInt()
                gravity = Gravity.CENTER_HORIZONTAL
                // Side padding p, top p/2, bottom p.
                setPadding(p, p / 2, p, p)
                setText(R.string.string_result_warning)
                textSize = 12f
                setTextColor(resources.getColor(R.color.textHint, null))
            }.also {
                markdownView.headerContainer.addView(it)
                markdownView.headerContainer.visibility =
                    if (markdownView.headerContainer.childCount > 0) View.VISIBLE else View.GONE
            }
        }
        updateActionFab()
        supportInvalidateOptionsMenu()
    }

    fun findCurrentTask(): SummaryTask? {
        val tag = audioIdText
        // Takes the first task whose clientTag equals the audio id text, or null when nothing has
        // been published yet.
        val snapshot = AiSummary.liveData.value as List<SummaryTask>?
        return snapshot?.firstOrNull { it.clientTag == tag }
    }

    private fun updateActionFab() {
        actionItemsFab.visibility =
            if (viewState == STATE_SUMMARY && actionItems.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Export, template replacement and copy are offered only while a summary is displayed; the
        // show methods invalidate the menu on each state change.
        val hasContent = viewState == STATE_SUMMARY
        menu.findItem(R.id.menu_export)?.isVisible = hasContent
        menu.findItem(R.id.menu_replace_template)?.isVisible = hasContent
        menu.findItem(R.id.menu_copy)?.isVisible = hasContent
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_copy -> {
                // Copies the cached summary text, or an empty string when none is loaded.
                i_2.q(getDisplayTitle(), summaryText ?: "")
                i_2.G0(R.string.string_copy_succ)
                true
            }

            R.id.menu_export -> {
                ExportController(
                    this, summaryText,
                    "${getDisplayTitle()}_${getString(R.string.string_result)}"
                ).show()
                true
            }
            R.id.menu_replace_template -> {
                TaskRunner.instance.executor.execute(SummaryTemplateHelper.createTask())
                // The audio is selected for the template screen only when none is selected yet.
                if (SummaryTemplateHelper.currentAudio == null) {
                    SummaryTemplateHelper.selectAudio(
                        SummaryTemplateHelper.toTemplateAudio(
                            AudioManager2.getInstance().findById(audioIdText)
                        )
                    )
                }
                val intent = Intent(this, SummaryTemplatesActivity::class.java)
                intent.putExtra(EXTRA_AUDIO_ID, audioId)
                intent.putExtra(EXTRA_TITLE, App.instance!!.getString(R.string.audio_file_list_title))
                startActivity(intent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun getDisplayTitle(): String {
        // Falls back to the generic file list title when the intent carried no title or an empty
        // one.
        return if (!title.isNullOrEmpty()) title!! else getString(R.string.audio_file_list_title)
    }

    companion object {
        const val EXTRA_AUDIO_ID = "extra_audio_id"

        const val EXTRA_TITLE = "extra_title"

        const val EXTRA_MODE = "extra_mode"

        const val EXTRA_TEMPLATE_ID = "extra_template_id"

        const val EXTRA_LANG = "extra_lang"

        const val MODE_TEMPLATE = 1

        const val DEFAULT_MODE = 0

        /**
         * Searches the latest published task list by id; returns null when the list is empty or
         * unset.
         */
        fun findTaskById(taskId: String): SummaryTask? {
            val snapshot = AiSummary.liveData.value as List<SummaryTask>?
            return snapshot?.firstOrNull { it.taskId == taskId }
        }

        private const val STATE_PROCESSING = 0
        private const val STATE_FAILED = 1
        private const val STATE_SUMMARY = 2
    }
}
