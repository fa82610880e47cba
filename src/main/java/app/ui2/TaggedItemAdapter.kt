/*
 * Lists SourceMode items as rows with a title and a description, adding a tag badge to the title
 * of each mode whose enabled flag is set. The badge drawable is loaded once, sized in init, and
 * shared by every row.
 */
package app.ui2

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapters.BaseTemplateAdapter
import app.recorder.source.SourceMode
import com.solvavan.superrecorder.R
import kotlin.jvm.internal.i_2

class TaggedItemAdapter(context: Context) : BaseTemplateAdapter(AudioDiffCallback()) {

    private val badgeDrawable: Drawable = context.getDrawable(R.drawable.bg_tag)!!

    init {
        // setCompoundDrawables draws using the drawable's own bounds, so they are set here. The
        // values 16 and 38 go through i_2.u and are truncated to Int.
        val pixelSize = i_2.u(16.0f)
        val height = pixelSize.toInt()
        val width = i_2.u(38.0f).toInt()
        badgeDrawable.setBounds(0, 0, width, height)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view: View = com.google.android.gms.internal.measurement.a_2.d(parent, R.layout.item_favorite_template, parent, false)
        val constructor = ItemViewHolder(view)
        constructor.titleView = view.findViewById(R.id.title)
        constructor.subtitleView = view.findViewById(R.id.desc)
        return constructor
    }

    override fun bindRecord(holder: RecyclerView.ViewHolder, index: Int) {
        val itemHolder = holder as ItemViewHolder
        val mode = getItem(index) as SourceMode
        // Both views are assigned in onCreateViewHolder, so the !! holds for holders created by
        // this adapter.
        itemHolder.titleView!!.setText(mode.getLabel())
        itemHolder.subtitleView!!.setText(mode.flags)
        val badge = if (mode.enabled) badgeDrawable else null
        // Passing null removes a badge left on a recycled holder that last showed an enabled mode.
        itemHolder.titleView!!.setCompoundDrawables(null, null, badge, null)
    }
}
