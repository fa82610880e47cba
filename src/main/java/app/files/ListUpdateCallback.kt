/*
 * Receives each new list of transcript results, gives it to the adapter and redraws the whole
 * list. A null adapter list marks the first delivery. Only on that delivery is the list scrolled
 * to the view model's last index, so later updates leave the user's position alone.
 */
package app.files

import androidx.recyclerview.widget.LinearLayoutManager
import app.transcript.TranscriptViewModel2
import com.solvavan.superrecorder.helper.stt.bean.ResultData
import core.UnitValue
import functions.OneArgFunction

class ListUpdateCallback(
    val adapter: TranscriptAdapter,
    val viewModel: TranscriptViewModel2,
    val layoutManager: LinearLayoutManager
) : OneArgFunction {
    override fun invoke(value: Any?): Any {
        // A null list is accepted; the adapter then reports zero items.
        val results = value as List<ResultData>?
        
        // First load
        if (adapter.results == null) {
            adapter.results = results
            adapter.notifyDataSetChanged()
            val lastIndex = viewModel.lastIndex
            // -1 means there is no saved position, so no scroll happens and the list stays at its
            // start.
            if (lastIndex != -1) { 
                layoutManager.scrollToPosition(lastIndex)
            }
            return UnitValue.INSTANCE
        }
        
        // Later updates
        adapter.results = results
        adapter.notifyDataSetChanged()
        return UnitValue.INSTANCE
    }
}
