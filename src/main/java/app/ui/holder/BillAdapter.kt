package app.ui.holder

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.audio2.AudioTextInfo
import app.task4.BillListLoader
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The bill list of the online STT account: one row per bill (date, type and total time), or a
 * single row with emptyText while the loader holds none. Reading a row near the end makes the
 * loader fetch the next page.
 */
class BillAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var loader: BillListLoader
    lateinit var dateFormat: SimpleDateFormat
    var emptyText: String = ""

    override fun getItemCount(): Int = maxOf(1, loader.bills.size)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TextView(parent.context)
        val pad = (16 * parent.resources.displayMetrics.density).toInt()
        view.setPadding(pad, pad, pad, pad)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as TextView
        val bill: AudioTextInfo? = loader.getBill(position)
        if (bill == null) {
            view.text = emptyText
            return
        }
        val total = bill.totalTime
        view.text = "${dateFormat.format(Date(bill.createTime))}  #${bill.type}  " +
            String.format("%d:%02d", total / 60, total % 60)
    }
}
