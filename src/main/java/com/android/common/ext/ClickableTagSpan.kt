package com.android.common.ext

import android.content.Context
import android.text.Editable

// Hands the text between start and end, together with the tag, to the click handler.
class ClickableTagSpan(private val text: Editable,
                       private val clickHandler: (Context, String, String, String) -> Unit,
                       private val tag: String) :
        (Context, Int, Int, String) -> Unit {

    override fun invoke(context: Context, start: Int, end: Int, args: String) {
        // The label is read from the text at click time; this throws unless 0 <= start <= end <=
        // length.
        val label = text.subSequence(start, end).toString()
        // With ClickableUrlOpener as the handler, args is the URL that gets opened.
        clickHandler.invoke(context, tag, label, args)
    }
}
