/*
 * One callback class whose mode selects how target and value are interpreted. Mode 0 converts a
 * templates DTO for the language in target into categories, caches them and publishes them if that
 * language is still current. Mode 1 asks a PermissionResultHandler's owner to prepare recording.
 * Any other mode hands a list of entries to a RecordSearchViewModel and re-applies its filter.
 */
package app.summary3

import functions.OneArgFunction
import app.recording.PermissionResultHandler
import app.transcript.RecordSearchViewModel
import app.core2.SttModelEntry
import com.evvivel.ai_summary.internal.dto.CategoryDto
import com.evvivel.ai_summary.internal.dto.TemplateDto
import com.evvivel.ai_summary.internal.dto.TemplatesDataDto
import com.evvivel.ai_summary.model.SummaryCategory
import com.evvivel.ai_summary.model.SummaryTemplate

class TemplateResultHandler(val target: Any, val mode: Int) : OneArgFunction {
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val lang = target as String
                val cateList = (value as TemplatesDataDto).cateList ?: emptyList()
                // Categories without an id are dropped together with all their items. Missing
                // titles become empty strings.
                val categories = cateList.mapNotNull { categoryItem: CategoryDto ->
                    val id = categoryItem.id ?: return@mapNotNull null
                    val items = categoryItem.items ?: emptyList()
                    // Templates without an id are skipped, and a null title, intro or preview
                    // becomes an empty string.
                    val templates = items.mapNotNull { itemItem: TemplateDto ->
                        val itemId = itemItem.id ?: return@mapNotNull null
                        SummaryTemplate(itemId, itemItem.title ?: "", itemItem.intro ?: "", itemItem.preview ?: "")
                    }
                    SummaryCategory(id, categoryItem.title ?: "", templates)
                }
                // The cache write and pending removal share one lock block, so the loader never
                // sees the language as neither cached nor pending.
                synchronized(SummaryRepository.lock) {
                    SummaryRepository.cache[lang] = categories
                    SummaryRepository.pendingLanguages.remove(lang)
                }
                // Any successful load clears the last error, even for a language that is no longer
                // selected.
                SummaryRepository.errorEvents.value = null
                // A result for a language the user switched away from is only cached, and it is
                // shown on a later loadTemplates call.
                if (SummaryRepository.currentLanguage == lang) {
                    SummaryRepository.templates.value = categories
                    SummaryRepository.loading.value = false
                }
            }
            1 -> {
                val this_ = target as PermissionResultHandler
                val owner = this_.owner
                owner.prepareRecording(false, true)
            }
            else -> {
                val this_ = target as RecordSearchViewModel
                // Unchecked cast, so a wrong element type surfaces only when the entries are used.
                val list = value as List<SttModelEntry>
                this_.allItems = list
                this_.applyFilter()
            }
        }
        return Unit
    }
}
