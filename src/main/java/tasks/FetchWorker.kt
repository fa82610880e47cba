package tasks

import app.core2.SttModelEntry
import app.transcript.RecordSearchViewModel
import functions.OneArgFunction

/**
 * Callback on a fetched list. Kind 2: the model list of a RecordSearchViewModel changed, so it
 * becomes the full list and the search filter is applied again.
 */
class FetchWorker(@JvmField val target: Any?, @JvmField val kind: Int) : OneArgFunction {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            2 -> {
                val viewModel = target as RecordSearchViewModel
                viewModel.allItems = value as List<SttModelEntry>?
                viewModel.applyFilter()
            }
        }
        return Unit
    }
}
