package adapters

import android.view.View

/**
 * A tap in a recording's item menu: the menu closes and the row's filter gets the position and
 * the entry's action id (the MenuItem2 travels as the row's tag).
 */
class MenuClickListener(private val adapter: AudioListAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val item = v.tag as MenuItem2
        adapter.dialog?.dismiss()
        adapter.filter?.accept(position, item.titleRes)
    }
}
