package app.transcript

import app.audio2.TextResult

/**
 * Holder of a filterable media list, for MultiTaskCallable's filter job and DataObserver's list
 * case (which no built code constructs).
 */
abstract class ActivityHost {
    abstract val source: Source
    abstract val itemsData: Data
    var filteredItems: ArrayList<Any?> = ArrayList()

    abstract fun shouldShowEmptyView(): Boolean

    /** The groups a BottomSheetPicker lists (TextResult), and the one picked there. */
    abstract val groups: List<Any?>

    abstract fun onItemSelected(item: TextResult)

    interface Source {
        val items: ArrayList<Any?>
    }

    interface Data {
        fun i(value: Any?)
    }
}
