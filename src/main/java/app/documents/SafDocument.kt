/*
 * Each method casts the three untyped slots to the types its role needs, so a method works only on
 * an instance filled for that role, and any other fill ends in a cast failure or a failed null
 * assertion. In the document role, listFiles asks the content resolver for the child ids of the
 * tree Uri and wraps each one as a new instance whose owner is this one; findFile, displayName,
 * canRead and isExisting build on such queries. In the sheet role, shareNotes logs a click, hands
 * a title and a built summary to i_2.x0, then dismisses the dialog. In the dispatcher role, each
 * new event first runs the runnable posted for the previous one.
 */
package app.documents

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.datastore.preferences.protobuf.e3_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.b1_2
import androidx.lifecycle.LifecycleRegistry
import app.aisummary.SummaryAction
import app.aisummary.SummaryTemplateHelper
import app.analytics.BqGateway
import com.fasterxml.jackson.databind.introspect.AnnotatedMember
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mbridge.msdk.R
import kotlin.jvm.internal.i_2
import androidx.core.widget.ImageViewCompat

/**
 * Holds three untyped slots whose meaning depends on use: a document tree node
 * (parent, context, uri), an action sheet (activity, title, dialog) or a lifecycle
 * dispatcher (registry, handler, pending runnable).
 */
class SafDocument {
    /**
     * In the document role, parentFile becomes owner, so the children that listFiles creates point
     * back to the node that listed them.
     */
    constructor(parentFile: SafDocument?, context: Context?, uri: Uri?) {
        owner = parentFile
        this.context = context
        target = uri
    }

    constructor(
        owner: AnnotatedMember?, context: Any?, target: Any?
    ) {
        this.owner = owner
        this.context = context
        this.target = target
    }

    /**
     * Leaves all three slots null, so they must be assigned before any method is called, because
     * every method casts them.
     */
    constructor()


    @JvmField var owner: Any? = null
    var context: Any? = null
    var target: Any? = null


    /**
     * Builds the children Uri from the tree Uri and its own document id, queries only the id
     * column, and turns each returned id back into a document Uri under the same tree. A failed
     * query, including a null cursor, is logged and the ids read so far are returned, so an error
     * gives a shorter or empty array instead of an exception.
     */
    fun listFiles(): Array<SafDocument> {
        val contentResolver = (context as Context?)!!.contentResolver
        val targetTyped = (target as Uri?)!!
        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(
            targetTyped,
            DocumentsContract.getDocumentId(targetTyped)
        )
        val results: MutableList<Uri> = ArrayList()
        var c: Cursor? = null
        try {
            c = contentResolver.query(
                childrenUri, arrayOf(
                    Document.COLUMN_DOCUMENT_ID
                ), null, null, null
            )
            while (c!!.moveToNext()) {
                val documentId = c.getString(0)
                val documentUri = DocumentsContract.buildDocumentUriUsingTree(
                    target as Uri?, documentId
                )
                results.add(documentUri)
            }
        } catch (e: Exception) {
            Log.w("DocumentFile", "Failed query: $e")
        } finally {
            // Close quietly, passing on only runtime failures.
            if (c != null) {
                try {
                    c.close()
                } catch (rethrown: RuntimeException) {
                    throw rethrown
                } catch (ignored: Exception) {
                }
            }
        }

        val resultsArray = results.toTypedArray()

        @Suppress("RemoveExplicitTypeArguments")
        return Array<SafDocument>(resultsArray.size) {
            // Each child shares this node's context.
            return@Array SafDocument(this, context as Context?, resultsArray[it])
        }
    }

    val displayName: String?
        get() = e3_2.z(context as Context?, target as Uri?, Document.COLUMN_DISPLAY_NAME)

    /**
     * Readable only when the caller holds read permission for the Uri and the MIME type value read
     * through e3_2.z is non-empty; a null or empty type gives false even when permission is
     * granted.
     */
    fun canRead(): Boolean {
        val contextTyped = (context as Context?)!!
        val targetTyped = (target as Uri?)!!
        return (contextTyped.checkCallingOrSelfUriPermission(
            targetTyped,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
                == PackageManager.PERMISSION_GRANTED
                && !TextUtils.isEmpty(
            e3_2.z(
                contextTyped,
                targetTyped, Document.COLUMN_MIME_TYPE
            )
        ))
    }

    /**
     * Lists all children and then compares names one at a time, so each call costs one child query
     * plus one name lookup per child until a match. When names repeat the first match wins, and
     * null means nothing matched or the listing failed.
     */
    fun findFile(displayName: String): SafDocument? {
        val results = listFiles()
        for (file in results) {
            if (displayName == file.displayName) {
                return file
            }
        }
        return null
    }

    /**
     * True when a query on the Uri returns at least one row; any exception, including a null
     * cursor, is logged and reported as false.
     */
    val isExisting: Boolean
        get() {
            val contentResolver = (context as Context?)!!.contentResolver
            val targetTyped = target as Uri?
            var c: Cursor? = null
            try {
                c = contentResolver.query(
                    targetTyped!!, arrayOf(
                        Document.COLUMN_DOCUMENT_ID
                    ), null, null, null
                )
                return c!!.count > 0
            } catch (e: Exception) {
                Log.w("DocumentFile", "Failed query: $e")
            } finally {
                e3_2.l(c)
            }
            return false
        }

    /**
     * Inflates one item from layoutResid without attaching it, fills its icon and title, copies
     * the title into the content description and appends the item to the sheet; owner must hold an
     * Activity for the inflater.
     */
    fun addActionItem(
        actionSheet: LinearLayout,
        layoutResid: Int, icon: Drawable?,
        title: String, tint: Boolean,
        onClickListener: View.OnClickListener?
    ) {
        val inflater = LayoutInflater.from(owner as Activity)
        val actionItem = inflater.inflate(
            layoutResid, actionSheet, false
        )
        val actionIcon = actionItem.findViewById<ImageView>(R.id.icon)
        val actionTitle = actionItem.findViewById<TextView>(2131362389)
        actionIcon.setImageDrawable(icon)
        actionTitle.setText(title)
        actionItem.contentDescription = title
        if (tint) {
            val tintList = ColorStateList.valueOf(-15722456)
            ViewCompat.setBackgroundTintList(actionIcon, tintList)
            ImageViewCompat.setImageTintList(
                actionIcon, ColorStateList.valueOf(-1)
            )
        }
        actionItem.setOnClickListener(onClickListener)
        // Only items after the first get a start margin of i_2.u(8f), so the first item sits
        // flush. The cast holds because the item was inflated against a LinearLayout parent.
        if (actionSheet.childCount > 0) {
            (actionItem.layoutParams as LinearLayout.LayoutParams).marginStart =
                i_2.u(8f).toInt()
        }
        actionSheet.addView(actionItem)
    }

    /**
     * Dismisses only while the dialog is showing, so a repeated call after the first does nothing;
     * target must hold a BottomSheetDialog.
     */
    fun dismissSheet() {
        val dialog = target as BottomSheetDialog
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * A null action returns before anything happens, including the log; otherwise the click is
     * logged first and the sheet is dismissed last.
     */
    fun shareNotes(action: SummaryAction?) {
        if (action == null) return
        BqGateway.logUiClick(
            "notes",
            "summaryResult",
            "share_action_item",
            "action_items_share",
            null,
            null
        )
        // owner supplies the Activity and context the String that are passed to i_2.x0.
        val act = owner as Activity?
        i_2.x0(
            act,
            context as String?,
            SummaryTemplateHelper.build(act, action)
        )
        dismissSheet()
    }

    /**
     * Runs the previously stored runnable synchronously before creating the new one, then stores
     * the new one in target so the next call does the same; the new runnable goes to the front of
     * the handler's queue.
     */
    fun dispatchEvent(type: Lifecycle.Event?) {
        val oldEvent = target as b1_2?
        if (oldEvent != null) {
            oldEvent.run()
        }
        val r = b1_2(owner as LifecycleRegistry?, type)
        target = r
        (context as Handler).postAtFrontOfQueue(r)
    }
}
