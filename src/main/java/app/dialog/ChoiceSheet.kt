/*
 * Holds one choice in one of three set-ups, picked by constructor: a bottom sheet listing
 * ChoiceItems, four boxed integers, or a lock-guarded picker that reports to a ControllerHost. In
 * the list form, the cancel listener and the action button are both bound to this instance.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.controller.ControllerHost
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvavan.superrecorder.R
import kotlin.jvm.internal.i_2

class ChoiceSheet {
    // The bottom sheet in the list form, a plain lock object in the controller form.
    val dialogOrLock: Any?
    var selection: Any? = null
    /**
     * Holds the ChoiceAdapter in the list form and an empty HashSet in the controller form. select
     * casts it to a Collection.
     */
    var items: Any? = null
    var host: Any? = null

    constructor(context: Context?, displayItems: List<ChoiceItem?>?) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_choicesheet, null)
        val listView = view.findViewById<RecyclerView>(R.id.listView)
        listView.setBackgroundResource(R.drawable.bg_rect_sheet)
        listView.setLayoutManager(LinearLayoutManager(context))
        val adapter = ChoiceAdapter(displayItems)
        this.items = adapter
        listView.setAdapter(adapter)
        // The context must not be null here, or the !! throws. The peek height is the second
        // element of i_2.R(context), and the content gets 0.8 times that value, so 2000 gives
        // 1600.
        this.dialogOrLock = BottomSheetDialog(context!!)
        (this.dialogOrLock as BottomSheetDialog).getBehavior()
            .setPeekHeight(i_2.R(context)[1])
        (this.dialogOrLock as BottomSheetDialog).setTitle(R.string.chosen_item)
        (this.dialogOrLock as BottomSheetDialog).setContentView(
            view, FrameLayout.LayoutParams(
                -1, (i_2.R(context)[1] * 0.8f).toInt()
            )
        )
        (this.dialogOrLock as BottomSheetDialog).setOnCancelListener(
            CancelRestoreListener(
                this
            )
        )
        view.findViewById<View>(R.id.action)
            .setOnClickListener(com.bytedance.sdk.openadsdk.activity.single.a_2(this, 8))
    }

    constructor(first: Int?, second: Int?, third: Int?, fourth: Int?) {
        this.dialogOrLock = first
        this.items = second
        this.selection = third
        this.host = fourth
    }

    constructor(controllerHost: ControllerHost) {
        this.host = controllerHost
        this.dialogOrLock = Any()
        this.items = HashSet<Any>()
    }

    /**
     * Only the first call records a selection. Later calls return at once, so the first item
     * passed is kept. This needs the controller form, because dialogOrLock is locked, items is
     * cast to a Collection and host to ControllerHost.
     */
    fun select(item: ChoiceItem) {
        val empty = synchronized(dialogOrLock!!) {
            if (this.selection != null) {
                return
            }
            this.selection = item
            (this.items as Collection<*>).isEmpty()
        }
        // Delivery runs after the lock is released, and only when items was empty at the moment
        // the selection was recorded.
        if (empty) {
            (host as ControllerHost).selectionHandler.deliver(item)
        }
    }
}
