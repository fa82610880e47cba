/*
 * Base RecyclerView adapter that fills each recording row from an AudioRecordItem that a subclass
 * supplies. onBindViewHolder first turns the adapter position into a data index with mapPosition
 * and fetches the item with getAudio. It then binds the row in one of two ways: a reduced
 * "processing" layout for dirty items, or the full layout with date, size, point count, tag and
 * sync markers. Every row's views get the data index as their tag, so the two shared click
 * listeners can tell which record was tapped. bindItem always runs last so subclasses can add to
 * the binding, and lockForeground is one drawable shared by all rows.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.format.DateFormat
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio2.AudioRecordItem
import app.audio4.AudioManager2
import app.audio4.TagStore
import androidx.appcompat.app.AlertDialog as AppDialog
import app.cloudsync.CloudSync
import app.dialog.CustomAlertDialogBuilder
import app.listener.ActionClickListener
import app.listener.FeedbackClickListener
import app.util2.AppUtils
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R
import androidx.core.content.res.ResourcesCompat
import filters.PairFilter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.i_2

/**
 * Base adapter for audio recordings.
 */
abstract class AudioListAdapter(@JvmField val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField val preferences: AudioManager2 = AudioManager2.getInstance()
    @JvmField val inflater: LayoutInflater = LayoutInflater.from(activity)
    /**
     * Worked out once, at construction, from i_2.R and i_2.u; createHolder caps each row's
     * dateView at this width.
     */
    val maxWidth: Int = i_2.R(activity)[0] - i_2.u(72f).toInt()

    var filter: PairFilter? = null
    /**
     * When false, normal rows hide the creation-date view (GONE) instead of formatting a date.
     */
    @JvmField var showDate: Boolean = true

    /**
     * showDialog sets this to the menu dialog it last showed, and each call replaces the earlier
     * one.
     */
    var dialog: AppDialog? = null
    /**
     * Built lazily by the first processing row and then reused for every later one, so all lock
     * overlays share one drawable instance.
     */
    var lockForeground: Drawable? = null

    /**
     * One listener instance serves every row; it finds the record from the view's tag, which
     * onBindViewHolder sets to the mapped position.
     */
    val menuClickListener = ActionClickListener(this, 1)
    val itemClickListener = FeedbackClickListener(this, 1)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(viewType, parent)
    }

    /**
     * Final, so subclasses change the binding only through mapPosition, getAudio and bindItem.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val recyclerHolder = holder as RecordViewHolder2
        // The mapped index is used both for the lookup and for every click tag, so clicks report
        // the data index and not the adapter position.
        val mappedPosition = mapPosition(position)
        val recordItem = getAudio(mappedPosition)
        val itemClickCallback = itemClickListener
        val menuItemHandler = menuClickListener

        // Case 1: Special processing item (dirty)
        if (recordItem?.dirty == true) {
            recyclerHolder.timeView.text = AppUtils.getExtensionWithoutDot(recordItem.audio.path)
            // Holders are recycled, so a lock overlay left by an earlier processing row must be
            // cleared here.
            recyclerHolder.divider.foreground = null
            recyclerHolder.dateView.text = recordItem.pathKey
            recyclerHolder.durationView.setText(R.string.processing)

            // Hide all unused elements
            recyclerHolder.nameView.setVisibility(8)
            // 8 is View.GONE and 4 is View.INVISIBLE, so the format and thumb views keep their
            // space. The normal branch sets every one of these visibilities again when the holder
            // is reused.
            recyclerHolder.sizeView.setVisibility(8)
            recyclerHolder.formatView.setVisibility(4)
            recyclerHolder.thumbView.setVisibility(4)
            recyclerHolder.statusView.setVisibility(8)
            recyclerHolder.topSpace.setVisibility(8)
            recyclerHolder.bottomSpace.setVisibility(8)

            recyclerHolder.iconView.apply {
                tag = mappedPosition
                setOnClickListener(menuItemHandler)
            }
            recyclerHolder.itemView.apply {
                tag = mappedPosition
                setOnClickListener(itemClickCallback)
            }
            // The dirty branch returns right after bindItem, so none of the normal-row binding
            // below runs for it.
            bindItem(recyclerHolder, mappedPosition, recordItem)
            return
        }

        // Case 2: Normal audio item
        recordItem?.let { item ->
            val audioRecord = item.audio
            recyclerHolder.timeView.text = AppUtils.getExtensionWithoutDot(audioRecord.path)

            // Handle lock overlay for processing items
            val divider = recyclerHolder.divider
            // Processing rows get the shared lock drawable, with its bounds set to a 48-unit
            // square through i_2.u.
            if (item.isProcessing) {
                if (lockForeground == null) {
                    val res = recyclerHolder.itemView.context.resources
                    val drawable = ResourcesCompat.getDrawable(res, R.drawable.shape_lock_bg, null)
                    val iconSize = i_2.u(48f).toInt()
                    drawable!!.setBounds(0, 0, iconSize, iconSize)
                    lockForeground = drawable
                }
                divider.foreground = lockForeground
            } else if (lockForeground != null) {
                divider.foreground = null
            }

            recyclerHolder.dateView.text = item.pathKey

            // Set creation date
            val dateView = recyclerHolder.nameView
            // A date in the current year uses the localized month-and-day skeleton. Any other year
            // uses the skeleton that adds the year. getBestDateTimePattern puts the fields in the
            // locale's order.
            if (showDate) {
                dateView.visibility = View.VISIBLE
                val createTime = audioRecord.createTime
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = createTime
                // Both calendars use the default time zone, so the year test follows the device's
                // local time.
                val currentCalendar = Calendar.getInstance()
                val year = calendar[Calendar.YEAR]
                val currentYear = currentCalendar[Calendar.YEAR]
                val date = Date(createTime)

                val pattern = if (year == currentYear) {
                    DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMd")
                } else {
                    DateFormat.getBestDateTimePattern(Locale.getDefault(), "yMMMd")
                }
                val formattedDate = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
                dateView.text = formattedDate
            } else {
                dateView.visibility = View.GONE
            }

            // Duration and size
            recyclerHolder.durationView.text = i_2.A(audioRecord.duration)
            val sizeView = recyclerHolder.sizeView
            sizeView.visibility = View.VISIBLE
            // Formats item.length with the application context, for example as a KB or MB string
            // based on the device locale.
            sizeView.text = Formatter.formatFileSize(App.appContext, item.length)

            // Point count
            val thumbCount = item.points.size
            val thumbIcon = recyclerHolder.thumbView
            val thumbLabel = recyclerHolder.formatView
            // With zero points, both views become INVISIBLE and still hold their space. With three
            // points, the label shows "3".
            if (thumbCount == 0) {
                thumbLabel.visibility = View.INVISIBLE
                thumbIcon.visibility = View.INVISIBLE
            } else {
                thumbLabel.visibility = View.VISIBLE
                thumbIcon.visibility = View.VISIBLE
                thumbLabel.text = thumbCount.toString()
            }
            // Tag
            val tagId = audioRecord.tags
            val tagStore = TagStore.getInstance()
            // The default is null, so a tag id that TagStore cannot resolve hides the tag view.
            val tagName = tagStore.getTagOrDefault(tagId, null)
            val tagView = recyclerHolder.statusView
            if (tagName == null) {
                tagView.visibility = View.GONE
            } else {
                tagView.visibility = View.VISIBLE
                tagView.text = tagName
            }
            // The tag view shares the row's item listener and tag, so tapping it counts as tapping
            // the row.
            tagView.apply {
                tag = mappedPosition
                setOnClickListener(itemClickCallback)
            }
            // Click listeners
            recyclerHolder.itemView.apply {
                tag = mappedPosition
                setOnClickListener(itemClickCallback)
            }
            recyclerHolder.iconView.apply {
                tag = mappedPosition
                setOnClickListener(menuItemHandler)
            }
            // Sync state
            val syncState = CloudSync.getAudioState(audioRecord.id)
            // A sync state of 2 shows topSpace and a state of 3 shows bottomSpace. Any other value
            // hides both.
            val topVisible = syncState == 2
            val bottomVisible = syncState == 3
            recyclerHolder.topSpace.visibility = if (topVisible) View.VISIBLE else View.GONE
            recyclerHolder.bottomSpace.visibility = if (bottomVisible) View.VISIBLE else View.GONE
        }
        // When the item is null, none of the views above are changed, and bindItem gets null.
        bindItem(recyclerHolder, mappedPosition, recordItem)
    }

    /**
     * Identity by default. An override changes the index that getAudio and every click tag
     * receive.
     */
    open fun mapPosition(position: Int): Int = position

    /**
     * Receives the view type from onCreateViewHolder; the default ignores it and always inflates
     * item_record.
     */
    open fun createHolder(position: Int, parent: ViewGroup): RecordViewHolder2 {
        return RecordViewHolder2(inflater.inflate(R.layout.item_record, parent, false)).also { holder ->
            holder.dateView.maxWidth = maxWidth
        }
    }

    abstract fun bindItem(holder: RecordViewHolder2, position: Int, item: AudioRecordItem?)

    abstract fun getAudio(position: Int): AudioRecordItem?

    companion object {
        @JvmStatic
        fun showDialog(adapter: AudioListAdapter, context: Context, position: Int, data: ArrayList<Any>) {
            val view = LayoutInflater.from(context).inflate(R.layout.layout_menu, null as ViewGroup?)
            val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(context)

            val clickListener = MenuClickListener(adapter, position)
            val menuAdapter = IconMenuAdapter()
            menuAdapter.items = data
            menuAdapter.clickListener = clickListener
            recyclerView.adapter = menuAdapter

            val builder = CustomAlertDialogBuilder(adapter.activity)
            builder.setView(view)
            adapter.dialog = builder.show()
        }
    }
}
