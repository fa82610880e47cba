/*
 * Fills a list of cloud providers as selectable rows, where each row shows an icon chosen from the
 * item's name, a title, and a radio button. Only the row whose position equals selectedPosition is
 * checked. Row views are reused: getView inflates a row only when none is passed in, and keeps its
 * SelectableItemViews holder in the view tag for later calls.
 */
package app.cloudsync

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.solvavan.superrecorder.R

/**
 * selectedPosition is a plain public field that getView reads while binding, so changing it
 * affects only the rows bound after the change.
 */
class CloudProviderAdapter(
    context: Context,
    arrayList: ArrayList<NamedFlag>,
    @JvmField var selectedPosition: Int
) : ArrayAdapter<NamedFlag>(context, 0, arrayList) {

    /**
     * Ids are just the positions, so the stable-id promise from hasStableIds holds only while the
     * order of the list stays the same.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
        val itemView: View
        val selectableItemViews: SelectableItemViews
        // Every recycled view passed in must come from an earlier call to this method, or the cast
        // of its tag to SelectableItemViews fails.
        if (view == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.selectable_item, viewGroup, false)
            selectableItemViews = SelectableItemViews(itemView)
            itemView.tag = selectableItemViews
        } else {
            itemView = view
            selectableItemViews = view.tag as SelectableItemViews
        }
        val item = getItem(i)
        if (item != null) {
            val str = item.name
            // Names are compared exactly and with case. For example, "DROPBOX" gets ic_dropbox,
            // but "dropbox" or any unlisted name keeps the default ic_cloud_qihoo.
            var i2 = R.drawable.ic_cloud_qihoo
            if ("GOOGLE_DRIVE" == str) {
                i2 = R.drawable.ic_google
            } else if ("DROPBOX" == str) {
                i2 = R.drawable.ic_dropbox
            } else if ("ONEDRIVE" == str) {
                i2 = R.drawable.ic_onedrive
            }
            selectableItemViews.icon.setImageResource(i2)
            val displayName = kotlin.jvm.internal.i_2.P(context, str)
            selectableItemViews.title.setText(displayName)
        } else {
            selectableItemViews.icon.setImageResource(R.drawable.ic_cloud_qihoo)
            selectableItemViews.title.setText("")
        }
        selectableItemViews.radioButton.isChecked = i == this.selectedPosition
        return itemView
    }
}
