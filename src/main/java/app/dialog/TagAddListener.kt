/*
 * Takes text from a tag input and rejects blank or null input with the error_tag message.
 * Otherwise it adds the trimmed tag to TagStore. When addTag returns an entry, it puts a tag view
 * at the front of the owner's tagLayout and notifies the owner.
 */
package app.dialog

import app.audio4.TagStore
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.view.LineWrapLinearLayout
import kotlin.jvm.internal.i_2

class TagAddListener(val owner: RenameDialogView) : ResultCallback {

    override fun onResult(value: Any?) {
        val trimmed = (value as String?)?.trim { it <= ' ' }
        if (trimmed == null || trimmed.isEmpty()) {
            i_2.G0(R.string.error_tag)
            return
        }


        val entry = TagStore.getInstance().addTag(trimmed) ?: return

        val tagLayout: LineWrapLinearLayout = owner.tagLayout
        val label = entry.value
        val tag = entry.key
        tagLayout.addView(
            owner.createTagView(0, label, tag, tagLayout), 0
        )
        owner.onTagAdded(tag)
    }

    override fun onDismissed() {

    }
}
