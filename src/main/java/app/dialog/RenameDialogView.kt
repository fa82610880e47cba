/*
 * Builds its views in code at each show() call: a single-line name field, an optional tip, then
 * either the checkbox or a wrapping row of tag chips ending in a "new tag" entry. selectedTag is
 * the shared state: it is seeded by the constructor, changed by chip taps and onTagAdded, and read
 * by confirm(). Each chip shows as selected when its view tag matches selectedTag, so the untagged
 * "new tag" entry is never selected.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.audio4.TagStore
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.view.LineWrapLinearLayout

/**
 * Asks for a recording's name and its tag. renameMode is the rename after recording, with the
 * "not remind again" box; otherwise the tags are offered. The callback gets
 * arrayOf(name, selected tag key).
 */
class RenameDialogView(
    @JvmField val activity: Activity,
    tag: String?,
    @JvmField val title: String?,
    @JvmField val renameMode: Boolean
) {
    @JvmField
    var cancelable = true
    @JvmField
    var autoShowKeyboard = false
    @JvmField
    var callback: ResultCallback? = null
    @JvmField
    var tip: String? = null
    @JvmField
    var removeOnDismiss = false
    @JvmField
    var dialog: Dialog? = null
    @JvmField
    var checkBox: CompoundButton? = null
    @JvmField
    var selectedTag: String? = tag
    lateinit var input: EditText
    lateinit var tagLayout: LineWrapLinearLayout

    fun show() {
        // 16 dp in pixels; for example, density 2.0 gives 32 px.
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        val root = LinearLayout(activity)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(padding, padding, padding, 0)
        input = EditText(activity)
        input.setSingleLine()
        input.setText(title)
        input.setSelectAllOnFocus(true)
        input.setOnEditorActionListener(DialogEditorActionListener(this))
        if (autoShowKeyboard) {
            input.addOnAttachStateChangeListener(AttachDelayListener(this))
        }
        root.addView(input)
        tip?.let {
            val tipView = TextView(activity)
            tipView.text = it
            root.addView(tipView)
        }
        // Created even in renameMode, where it is never added to root, so onTagAdded and
        // refreshSelection always find an initialised layout.
        tagLayout = LineWrapLinearLayout(activity)
        if (renameMode) {
            val box = CheckBox(activity)
            box.setText(R.string.not_remind_again)
            checkBox = box
            root.addView(box)
        } else {
            val store = TagStore.getInstance()
            // Each entry's value becomes the chip label, and its key becomes the view tag that is
            // matched against selectedTag.
            for (parsed in store.tagList) {
                tagLayout.addView(createTagView(tagLayout.childCount, parsed.value, parsed.key, tagLayout))
            }
            val addView = TextView(activity)
            addView.setText(R.string.new_tag)
            addView.setPadding(padding / 2, padding / 2, padding / 2, padding / 2)
            addView.setOnClickListener { showNewTagInput() }
            tagLayout.addView(addView)
            root.addView(tagLayout)
        }
        // Both buttons close the dialog, but confirm runs only on OK; DismissAction kind 1 runs on
        // every dismissal, including cancel and back.
        val built = AlertDialog.Builder(activity)
            .setTitle(if (renameMode) R.string.recorder_complete_rename else R.string.select_tag)
            .setView(root)
            .setCancelable(cancelable)
            .setPositiveButton(android.R.string.ok) { _, _ -> confirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .setOnDismissListener(DismissAction(this, 1))
            .create()
        dialog = built
        built.show()
    }

    /** Hands the name and the selected tag to the callback. */
    fun confirm() {
        // input is lateinit, so this throws before show(); the name is untrimmed and the tag may
        // be null.
        callback?.onResult(arrayOf(input.text.toString(), selectedTag))
    }

    /** One tag; a tap selects it, a second tap on the selected one clears the choice. */
    fun createTagView(index: Int, label: String?, tag: String?, layout: LineWrapLinearLayout): View {
        val padding = (8 * activity.resources.displayMetrics.density).toInt()
        val view = TextView(activity)
        view.text = label
        view.tag = tag
        view.setPadding(padding, padding, padding, padding)
        // A null tag never matches, so no chip starts selected when selectedTag is null.
        view.isSelected = tag != null && tag == selectedTag
        view.setOnClickListener {
            // Example: with "a" selected, tapping "a" clears the choice and tapping "b" selects
            // "b"; every chip in the row is then refreshed.
            selectedTag = if (selectedTag == tag) null else tag
            refreshSelection(layout)
        }
        return view
    }

    /** A tag just created is selected at once. */
    fun onTagAdded(tag: String?) {
        // The tag is selected even if no chip carries it yet; refreshSelection then marks nothing.
        selectedTag = tag
        refreshSelection(tagLayout)
    }

    private fun refreshSelection(layout: LineWrapLinearLayout) {
        for (i in 0 until layout.childCount) {
            val child = layout.getChildAt(i)
            child.isSelected = child.tag != null && child.tag == selectedTag
        }
    }

    private fun showNewTagInput() {
        val field = EditText(activity)
        field.setSingleLine()
        // The typed text goes untrimmed to a TagAddListener built around this dialog.
        AlertDialog.Builder(activity)
            .setTitle(R.string.new_tag)
            .setView(field)
            .setPositiveButton(android.R.string.ok) { _, _ -> TagAddListener(this).onResult(field.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
