package app.transcript

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.audio2.TextResult
import app.net.CallbackConstants
import app.ui2.MultiTaskCallable
import media.scan.LocalMediaScanner

/**
 * The view model of a media picker page (BaseRecordFragment's host): the scanner's media, narrowed
 * by the page's search (MultiTaskCallable's filter job) or by a folder picked in a
 * BottomSheetPicker, handed to the page through [itemsData] (DataObserver's list case). Opening the
 * page scans the device again.
 */
abstract class ActivityHost(application: Application, private val scanner: LocalMediaScanner) :
    AppViewModel(application) {
    val source: Source = scanner
    @JvmField
    val itemsData = ItemsData()
    var filteredItems: ArrayList<Any?> = ArrayList()

    /** The search the page shows; null or empty shows every item. */
    private var query: String? = null

    private val scanned = Observer<Any?> { list ->
        if (shouldShowEmptyView() && !TextUtils.isEmpty(query)) search(query) else itemsData.value = list
    }

    init {
        scanner.results.observeForever(scanned)
        scanner.rescan()
    }

    /** True once the scan is done, so an empty list means there is nothing to pick. */
    fun shouldShowEmptyView(): Boolean = scanner.scanned.get()

    /** Narrows the list to the names holding [query] (a search of a list still loading is kept for its end). */
    fun search(query: String?) {
        this.query = query
        if (shouldShowEmptyView()) {
            CallbackConstants.execute(MultiTaskCallable(2, this, query))
        }
    }

    /** The groups a BottomSheetPicker lists (TextResult), and the one picked there. */
    val groups: List<Any?>
        get() = scanner.folders

    fun onItemSelected(item: TextResult) {
        itemsData.value = ArrayList(item.segments ?: emptyList<Any?>())
    }

    override fun release() {
        scanner.results.removeObserver(scanned)
    }

    interface Source {
        val items: ArrayList<Any?>
    }

    interface Data {
        fun i(value: Any?)
    }

    /** The page's list; [i] posts it from the filter's worker thread. */
    class ItemsData : MutableLiveData<Any?>(), Data {
        override fun i(value: Any?) = postValue(value)
    }
}
