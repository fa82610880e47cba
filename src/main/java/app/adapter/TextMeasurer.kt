package app.adapter

import android.content.SharedPreferences
import app.audio4.ItemMeta
import app.audio4.SpeechConsumptionManager

/** Marks one tip of a spotlight guide as seen, so it is not queued again ("guide_sp" prefs). */
class TextMeasurer(private val consumption: SpeechConsumptionManager, private val item: ItemMeta) {
    fun markSeen() {
        val prefs = consumption.records as SharedPreferences? ?: return
        prefs.edit().putBoolean(item.title, false).apply()
    }
}
