/*
 * Result callback for a new-tag prompt in SharePanelDialog. Blank input calls i_2.G0 with the
 * empty-word message. Otherwise the trimmed tag is added to TagStore, and a returned tag gets a
 * view at the front of the panel's container and is then selected.
 */
package app.dialog

import app.audio4.TagStore
import com.solvavan.superrecorder.R
import kotlin.jvm.internal.i_2

class TagInputListener(host: SharePanelDialog) : ResultCallback {
    @JvmField
    val host: SharePanelDialog

    init {
        this.host = host
    }

    override fun onDismissed() {
    }

    override fun onResult(result: Any?) {
        val tag = result as String?
        if (tag == null || tag.trim { it <= ' ' }.length == 0) {
            i_2.G0(R.string.word_cannot_be_empty)
            return
        }

        val fileTag = TagStore.getInstance().addTag(tag.trim { it <= ' ' })
        // A null from addTag ends the method without adding a view.
        if (fileTag == null) {
            return
        }

        val wrapLayout = host.tagContainer
        val v = host.addTagView(0, fileTag.value, fileTag.key, wrapLayout)
        wrapLayout.addView(v, 0)
        host.selectTag(fileTag.key)
    }
}
