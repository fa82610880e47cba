package app.aisummary

import android.app.Activity
import android.content.Intent
import android.provider.CalendarContract
import app.audio2.AudioRecordItem
import app.summary3.SummaryRepository
import app.util2.AppUtils
import com.evvivel.ai_summary.model.SummaryTemplate
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.dao.data.Audio
import discovery.DbCursorUtil
import java.util.Locale
import java.util.TimeZone

/**
 * State and helpers of the AI summary screens: the template picked for the next summary, the
 * audio it is for, the transcript sent to the summary, and the action items of a result.
 */
object SummaryTemplateHelper {
    /** Id of the template picked on the template screens. */
    @JvmField
    var selected: String? = null

    /** Template shown as chosen on the template screens; null until one is resolved. */
    @JvmField
    var cachedTemplate: SummaryTemplate? = null

    /** Audio the template screens summarise. */
    @JvmField
    var currentAudio: Audio? = null

    /** Title given to the next summary. */
    @JvmField
    var title: String? = null

    /** Summary requests waiting for their template. */
    @JvmField
    val list = ArrayList<Any?>()

    /** Language the templates are loaded for. */
    @JvmStatic
    fun getTemplateKey(): String = Locale.getDefault().language

    /** The lang parameter of the template request. */
    @JvmStatic
    fun getRequestParams(): String = getTemplateKey()

    @JvmStatic
    fun setTitle(value: String?) {
        title = value
    }

    /** The recording's file name without its extension. */
    @JvmStatic
    fun defaultTitle(item: AudioRecordItem): String = AppUtils.getFileNameWithoutExtension(item.audio.path)

    @JvmStatic
    fun setCachedTemplate(template: SummaryTemplate?) {
        cachedTemplate = template
    }

    @JvmStatic
    fun selectAudio(audio: Audio?) {
        currentAudio = audio
    }

    @JvmStatic
    fun toTemplateAudio(item: AudioRecordItem?): Audio? = item?.audio

    /** Picks the template [id]; the cached template follows when the id is among the loaded ones. */
    @JvmStatic
    fun setSelected(id: String?) {
        selected = id
        findTemplate(id)?.let { cachedTemplate = it }
    }

    /** The title of template [id], or "" while it is not loaded. */
    @JvmStatic
    fun getDisplayName(id: String?): CharSequence = findTemplate(id)?.title ?: ""

    @JvmStatic
    fun getTitle(template: SummaryTemplate?): CharSequence =
        template?.title ?: App.appContext.getString(R.string.select_template)

    /** The default template for [item]: the first loaded one. */
    @JvmStatic
    fun resolveTemplate(item: AudioRecordItem?): SummaryTemplate? = loadedTemplates().firstOrNull()

    /** Reloads the templates before the template screen opens. */
    @JvmStatic
    fun createTask(): Runnable = Runnable { SummaryRepository.loadTemplates(getRequestParams()) }

    /** Lists the loaded templates; the id of the one picked goes to [callback]. */
    @JvmStatic
    fun showPicker(activity: Activity, callback: app.dialog.ResultCallback) {
        val templates = loadedTemplates()
        androidx.appcompat.app.AlertDialog.Builder(activity)
            .setTitle(R.string.select_template)
            .setItems(templates.map { it.title }.toTypedArray<CharSequence>()) { _, which -> callback.onResult(templates[which].id) }
            .show()
    }

    private fun loadedTemplates(): List<SummaryTemplate> =
        SummaryRepository.templates.value?.flatMap { it.items } ?: emptyList()

    private fun findTemplate(id: String?): SummaryTemplate? =
        if (id == null) null else loadedTemplates().firstOrNull { it.id == id }

    /** The transcript of [item]: [type] 1 is the offline text, 2 the online one; null when empty. */
    @JvmStatic
    fun getText(item: AudioRecordItem, type: Int): String? =
        readText(if (type == 1) item.audio.textPath else item.audio.onlineTextPath)

    /** The transcript sent for a summary of [audio] ([key] is its id or path): offline text first. */
    @JvmStatic
    fun loadTranscript(key: String?, audio: Audio?): String? {
        if (audio == null) return null
        return readText(audio.textPath) ?: readText(audio.onlineTextPath)
    }

    private fun readText(path: String?): String? {
        if (path.isNullOrEmpty()) return null
        val text = DbCursorUtil.readResults(path).mapNotNull { it.text }.filter { it.isNotBlank() }.joinToString("\n")
        return text.ifEmpty { null }
    }

    /** A stored summary file read back as a result. */
    @JvmStatic
    fun formatForLanguage(source: String?, lang: String?): SummaryResult = parseSummary(source ?: "", lang ?: "")

    /**
     * Splits a summary into its text and the action items of its markdown table (columns task,
     * owner, deadline, deliverable, blocker, notes; missing cells are "").
     */
    @JvmStatic
    fun parseSummary(raw: String, lang: String): SummaryResult {
        val actions = ArrayList<SummaryAction>()
        val lines = raw.lines()
        var i = 0
        while (i + 1 < lines.size) {
            val header = lines[i].trim()
            val separator = lines[i + 1].trim()
            if (header.startsWith("|") && separator.startsWith("|") && separator.all { it in "|-: " }) {
                i += 2
                while (i < lines.size && lines[i].trim().startsWith("|")) {
                    val cells = lines[i].trim().removePrefix("|").removeSuffix("|").split("|").map { it.trim() }
                    fun cell(n: Int) = cells.getOrElse(n) { "" }
                    if (cells.size >= 3 && cell(0).isNotEmpty()) {
                        actions.add(SummaryAction(cell(0), cell(1), cell(2), cell(3), cell(4), cell(5), lang))
                    }
                    i++
                }
            } else {
                i++
            }
        }
        return SummaryResult(raw, actions)
    }

    /** Text shared for one action item: the task, then each filled field on its own line. */
    @JvmStatic
    fun build(activity: Activity?, action: SummaryAction): String =
        listOf(action.task, action.owner, action.deadline, action.deliverable, action.blocker, action.notes)
            .filter { it.isNotEmpty() }.joinToString("\n")

    /** An insert-event intent for the calendar app, dated by the item's deadline when it parses. */
    @JvmStatic
    fun buildCalendarIntent(activity: Activity, action: SummaryAction): Intent {
        val intent = Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, action.task)
            .putExtra(CalendarContract.Events.DESCRIPTION, build(activity, action))
        val deadline = if (action.deadline.isEmpty()) null else NaturalDateParser.parseTokens(
            action.deadline.lowercase(Locale.ROOT), action.lang, System.currentTimeMillis(), TimeZone.getDefault(), null
        )
        if (deadline != null) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, deadline.toMillis())
            if (deadline.hour == -1) intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
        }
        return intent
    }
}
