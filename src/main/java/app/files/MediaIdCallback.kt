/*
 * Receives a media id for the record at position. Any id other than -1 is saved on FilesFragment
 * with its position, and the selection is reset to this one item. A result of -1 opens the tag
 * editor instead.
 */
package app.files

import app.audio2.AudioRecordItem
import app.media.ResultCallback

internal class MediaIdCallback(
    private val fragment: FilesFragment,
    private val position: Int,
    private val item: AudioRecordItem,
) : ResultCallback {

    override fun onResult(result: Long) {
        val DEFAULT_MODE = FilesFragment.DEFAULT_MODE
        if (result != -1L) {
            fragment.pendingId = result
            fragment.pendingPosition = position
            fragment.selectedItems.apply {
                clear()
                add(item)
            }
        } else {
            fragment.showTagEditor(position, item, -1L)
        }
    }
}
