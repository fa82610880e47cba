package playback

import app.audio2.AudioRecordItem

/**
 * The marks of the recording shown in the player. mode is the player's mark mode (0 once marks are
 * added); commit saves the item's marks, labels included, to its points file.
 */
class LoopController(@JvmField val item: AudioRecordItem, @JvmField var mode: Int) {
    fun commit() {
        item.refreshInfo()
    }
}
