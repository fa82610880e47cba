package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.helper.data.PointItem
import filters.PairFilter
import kotlin.jvm.internal.i_2

/**
 * The marks of a recording (PointItem), label and time per row. The list is the caller's own, so
 * changes show after a notify call. listener gets (position, action): 0 a tap on the row, 1 delete
 * and 2 rename from the row's menu.
 */
class PointAdapter(activity: FragmentActivity, @JvmField val items: ArrayList<*>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var listener: PairFilter? = null

    private val inflater = LayoutInflater.from(activity)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_mark_point, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position] as PointItem
        val view = holder.itemView
        view.findViewById<TextView>(R.id.label).text = item.label ?: ""
        view.findViewById<TextView>(R.id.time).text = i_2.A(item.timeMs)
        view.setOnClickListener { listener?.accept(holder.bindingAdapterPosition, 0) }
        view.findViewById<View>(R.id.action).setOnClickListener { anchor ->
            val menu = PopupMenu(anchor.context, anchor)
            menu.menu.add(0, 2, 0, R.string.rename)
            menu.menu.add(0, 1, 1, R.string.delete)
            menu.setOnMenuItemClickListener { menuItem ->
                val pos = holder.bindingAdapterPosition
                pos != RecyclerView.NO_POSITION && listener?.accept(pos, menuItem.itemId) == true
            }
            menu.show()
        }
    }

    override fun getItemCount(): Int = items.size
}
