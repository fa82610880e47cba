/*
 * Holds the views of one tool tile in the grid: an icon, a title and a subtitle, each looked up
 * once when the holder is created.
 */
package app.files

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvavan.superrecorder.R

class ToolViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  val icon: ImageView = view.findViewById(R.id.iv_icon)

  val title: TextView = view.findViewById(R.id.title_view)

  init {
    view.findViewById<View>(2131362973) as TextView
  }

  val subtitle: TextView = view.findViewById(2131363004)
}
