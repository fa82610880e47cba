/*
 * Presents the items of BaseTemplateAdapter as an endless list: it reports Int.MAX_VALUE rows and
 * wraps each position by the item count of items.f. Each row inflates item_tips, shows the key of
 * its KeyValue and routes clicks to the inherited clickListener.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.net.MainThread
import com.solvavan.superrecorder.R

class InfinitePagerAdapter(mainThread: MainThread) : BaseTemplateAdapter(mainThread) {

    override fun getItem(position: Int): Any? {
        val count = items.f.size
        // Wraps the position, so with three items position 7 maps to index 1. A list with zero
        // items makes the modulo throw ArithmeticException.
        return super.getItem(position % count) as KeyValue
    }

    override fun getItemCount(): Int = Int.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tips, parent, false)
        return LazyItemHolder(view)
    }

    override fun bindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as LazyItemHolder
        (itemHolder.details.value as View).apply {
            // Stores the holder on the clicked view, so the shared clickListener can find which
            // row was tapped.
            setTag(R.id.extra_data, itemHolder)
            setOnClickListener(clickListener)
        }
        val count = items.f.size
        val item = super.getItem(position % count % count) as KeyValue
        (itemHolder.thumbnail.value as TextView).text = item.key
    }
}
