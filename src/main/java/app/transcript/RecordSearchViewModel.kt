/*
 * Keeps a text-filtered copy of the SttModelEntry list that RecognizerManager publishes, and
 * tracks the chosen entry. From construction until onCleared, filtered has the manager's LiveData
 * as a source, observed through a CallbackObserver around a FetchWorker. applyFilter reads
 * allItems and query, so it changes nothing until allItems is set. selectSpeaker makes an entry
 * current on the manager and refreshes the manager's listeners.
 */
package app.transcript

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.core2.RecognizerManager
import app.core2.SttModelEntry
import app.files.CallbackObserver
import app.files.ResultListFragment
import tasks.FetchWorker
import java.util.Locale

class RecordSearchViewModel(context: Application) : AppViewModel(context) {
    val filtered = MediatorLiveData<List<SttModelEntry>>()
    var allItems: List<SttModelEntry>? = null
    var active = false
    var selected: SttModelEntry? = null
    var query = ""
    val speakerSummary = MediatorLiveData<String?>()

    init {
        filtered.addSource(
            RecognizerManager.getInstance().liveData as LiveData<List<SttModelEntry>>,
            CallbackObserver(1, FetchWorker(this, 2)),
        )
    }

    override fun onCleared() {
        val results = RecognizerManager.getInstance().liveData as LiveData<List<SttModelEntry>>
        filtered.removeSource(results)
    }

    fun applyFilter() {
        // With allItems still null, filtered keeps its old value.
        val all = allItems ?: return
        val out = ArrayList<SttModelEntry>()
        // An empty or whitespace-only query shows every entry.
        if (query.isBlank()) {
            out.addAll(all)
        } else {
            val matches = ArrayList<SttModelEntry>()
            for (e in all) {
                val info = e.offlineInfo
                // Without offlineInfo, only the raw title is searched. With it, the US-lowercased
                // title, info title and modelName are searched. The match is case-sensitive, so
                // for example the query "base" finds the title "Base" only when offlineInfo
                // exists.
                val haystacks =
                    if (info == null) arrayOf(e.model.title)
                    else arrayOf(e.model.title.lowercase(Locale.US), info.title, info.modelName)
                if (haystacks.any { hay -> hay.contains(query, false) }) {
                    matches.add(e)
                }
            }
            out.addAll(matches)
        }
        filtered.value = out
    }

    fun selectSpeaker(entry: SttModelEntry?) {
        // The selection is stored only while active, but a non-null entry still becomes the
        // manager's current model either way.
        if (active) selected = entry
        val results = RecognizerManager.getInstance()
        if (entry != null) {
            results.currentModel = entry
            // Each listener is cast to ResultListFragment, refreshed, and has its whole pager item
            // range redrawn.
            val it = (results.listeners as List<*>).iterator()
            while (it.hasNext()) {
                val l = it.next() as ResultListFragment
                l.refreshVisibility()
                val a = l.pagerHost
                a?.notifyItemRangeChanged(0, a.itemCount)
            }
        }
    }
}
