/*
 * Binds transcript segments to list rows. Each row shows the segment's formatted start time, its
 * trimmed text, and a done icon when the view model's results contain the segment, otherwise an
 * undone icon. The owner replaces the whole list through results and must notify the adapter
 * afterwards. Every row shares one click listener.
 */
package app.files

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.t_2
import androidx.recyclerview.widget.RecyclerView
import app.transcript.TranscriptViewModel2
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.helper.stt.bean.ResultData
import kotlin.jvm.internal.i_2

class TranscriptAdapter(
    val viewModel: TranscriptViewModel2, 
    itemClickListener: t_2
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val itemClickListener: View.OnClickListener = itemClickListener
    
    /**
     * Null until the first delivery; getItemCount then reports 0.
     */
    var results: List<ResultData>? = null

    override fun getItemCount(): Int = results?.size ?: 0

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as ToolViewHolder
        results?.get(i)?.let { data ->
            holder.title.text = i_2.A(data.startMs)
            holder.subtitle.text = data.text.trim()
            // contains uses equals and scans the whole results list each time a row is bound.
            val iconRes = if (viewModel.results.contains(data)) {
                R.drawable.vector_done_24
            } else {
                R.drawable.vector_undone_24
            }
            holder.icon.setImageResource(iconRes)
            // The row's tag holds its segment, which lets the one listener shared by all rows tell
            // them apart.
            holder.itemView.tag = data
            holder.itemView.setOnClickListener(itemClickListener)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Every view type inflates the same row layout.
        return ToolViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_tool, viewGroup, false)
        )
    }
}
