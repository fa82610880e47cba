/*
 * A single callable whose fixedArg chooses one of three jobs using the untyped first and second
 * arguments. Job 0 checks whether a path belongs to this app, job 1 collects picked file paths
 * from an Intent, and the others filter an ActivityHost's media list by a search query. The
 * filtering job posts its result to itemsData and returns null.
 */
package app.ui2

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Pair
import app.adapters.MediaUtils
import app.transcript.ActivityHost
import app.util2.AppUtils
import com.solvavan.superrecorder.activity.SearchAudioActivity
import com.solvavan.superrecorder.helper.data.MediaItem
import kotlin.jvm.internal.i_2
import java.util.Locale

class MultiTaskCallable(
    private val fixedArg: Int,
    private val first: Any?,
    private val second: Any?
): () -> Any? {
    override fun invoke(): Any? {
        return when(fixedArg) {
            0 -> {
                val act = first as SearchAudioActivity
                val path = second as String
                MediaUtils.isOwnedByThisApp(act, path)
            }
            1 -> {
                val ctx = first as Activity
                val data = second as Intent?
                val dir = AppUtils.getPublicMusicDir()
                val paths = i_2.F(ctx, data, dir)
                val list = ArrayList<Pair<String, Long>>(paths.size)
                for (path in paths) {
                    if (i_2.i0(path)) {
                        list.add(Pair(path, i_2.L(path)))
                    }
                }
                // The list is returned when at least one path was kept or when no paths were
                // given; null comes back only when every path was rejected. For example, 3 paths
                // with none kept give null, while 0 paths give an empty list.
                if (list.isNotEmpty() || paths.isEmpty()) list else null
            }
            else -> {
                val holder = first as ActivityHost
                val query = second as String?
                val original = holder.source.items
                if (TextUtils.isEmpty(query)) {
                    // An empty or null query shows every item, and filteredItems then points to
                    // the source list itself.
                    holder.filteredItems = original
                } else {
                    holder.filteredItems = ArrayList()
                    run {
                        val lowerKeyword = query!!.lowercase(Locale.ENGLISH)
                        val it = holder.source.items.iterator()
                        while (it.hasNext()) {
                            val item = it.next() as MediaItem
                            val path = item.path
                            // Matching uses the full path minus its last extension, so directory
                            // names match as well. For example, /Music/Song.mp3 matches song but
                            // not mp3. A path whose only dot is at index 0 is kept whole.
                            val extensionIndex = path.lastIndexOf(".")
                            val nameWithoutExtension = if (extensionIndex > 0) {
                                path.substring(0, extensionIndex)
                            } else path
                            if (nameWithoutExtension.lowercase(Locale.ENGLISH)
                                    .contains(lowerKeyword)
                            ) {
                                holder.filteredItems.add(item)
                            }
                        }
                    }
                }
                // itemsData always receives a new list, which is empty when filteredItems is null,
                // so the posted value is never the filteredItems instance.
                if (holder.filteredItems == null) {
                    holder.itemsData.i(ArrayList<Any?>())
                } else {
                    holder.itemsData.i(ArrayList(holder.filteredItems))
                }
                return null
            }
        }
    }
}
