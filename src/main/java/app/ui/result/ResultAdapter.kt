/*
 * Renders a list of ResultData rows in a RecyclerView, choosing the row layout from each item's
 * kind and, for ordinary segment rows, from displayMode. Kind 0 is a single status row that can
 * type out live text, show a retry button or show headerText. Kind 19 shows either a play control
 * or a loading animation, depending on the recognition state. Kind 32 carries a thumbnail and a
 * rating prompt. typeText, onBindViewHolder, onViewRecycled and the listener helpers built with
 * this all share the typing-animation fields, so only one TextView animates at a time.
 */
package app.ui.result

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.a3_2
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adapters.DiffCallback
import app.ads.ClickActionHandler
import app.analytics.BqGateway
import app.audio2.AudioRecordItem
import app.audio4.EventLogger
import app.billing.StringCallbackAdapter
import app.core2.SttModelEntry
import app.billing.TranslateState
import app.core2.RecognizerManager
import app.core2.SttHolder
import app.core2.SttManager
import app.dialog.ResultCallback
import app.model.download.ModelDownloader2
import app.transcript.SpeakerViewModelBase
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.sdk.openadsdk.common.b_2
import com.google.android.gms.internal.measurement.a_2
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.dao.data.RecognizerMode
import com.solvavan.superrecorder.helper.stt.bean.ResultData
import kotlin.jvm.internal.i_2
import app.rating.RatingHelper

/**
 * Items are diffed through DiffCallback(1). Every flag and listener below is read during binding,
 * so a change only reaches visible rows after a notify call such as refreshLastItems.
 */
class ResultAdapter(context: Context?) : ListAdapter<ResultData, RecyclerView.ViewHolder>(DiffCallback(1)) {
    @JvmField var timeFormatter: SpeakerViewModelBase? = null
    @JvmField var onPlayClickListener: View.OnClickListener? = null
    @JvmField var onRetryClickListener: View.OnClickListener? = null
    @JvmField var onItemLongClickListener: View.OnLongClickListener? = null
    @JvmField var selectionCallback: ResultActionCallback? = null
    @JvmField var translatorPresenter: ResultCallback? = null
    @JvmField var translationService: TranslateState? = null
    /**
     * Together with hasError, this picks which of the three kind-0 layouts is bound. hasError is
     * checked first only when hasHeader is false, because hasHeader && !hasError wins outright.
     */
    @JvmField var hasHeader: Boolean = false
    @JvmField var hasError: Boolean = false
    /**
     * Shown in the kind-0 row only when both hasHeader and hasError are false. Null hides the
     * status view.
     */
    @JvmField var headerText: String? = null
    @JvmField var onActionClickListener: View.OnClickListener? = null
    @JvmField var ratingPending: Boolean = false
    @JvmField var listenerRef: ResultSink? = null
    @JvmField var searchInput: EditText? = null
    /**
     * 0, 1 and 2 select different row layouts and click behaviour for segment rows. Mode 0 also
     * shows loading rows unconditionally.
     */
    @JvmField var displayMode: Int = 0
    val accentColor: Int
    val dimTextColor: Int
    val secondaryTextColor: Int
    /**
     * -1 means no row is highlighted. A matching position gets accent colors in modes 1 and 2.
     */
    @JvmField var highlightedPosition: Int
    /**
     * In mode 2, binding skips rewriting the text of this position so an in-progress edit is not
     * overwritten. -1 means none.
     */
    @JvmField var focusedPosition: Int
    var lastItemCount: Int

    val focusChangeListener = EditFocusListener(this)

    /**
     * Text for the kind-0 row that arrived while the animator was running. It is held here instead
     * of restarting the animation mid-way.
     */
    @JvmField var pendingText: String? = null
    @JvmField var pendingRunnable: Runnable? = null
    /**
     * The TextView currently being typed into and its final text. onViewRecycled clears them when
     * that view's holder is recycled.
     */
    @JvmField var animatingView: TextView? = null
    @JvmField var animatingText: String? = null
    var animator: ValueAnimator? = null
    @JvmField val pendingLoadTask: a3_2 = a3_2(this, 1)

    var currentRecordId: Int = 0
    @JvmField var sourceKey: String? = null
    @JvmField var sourceRepository: AudioRecordItem? = null
    @JvmField val retryListener: ClearFocusOnDoneListener = ClearFocusOnDoneListener()
    val itemClickListener: ResultActionClickListener = ResultActionClickListener(this)
    val viewAttachListener: TextRefreshOnAttachListener = TextRefreshOnAttachListener()
    val animatorEndListener: AnimatorEndListener = AnimatorEndListener(this)
    val partialTextAnimator: PartialTextAnimator = PartialTextAnimator(this)
    @JvmField var lastResult: ResultData? = null

    /**
     * Positions start at -1, meaning none. All three colors are resolved once here, so theme
     * changes made after construction are not picked up.
     */
    init {
        highlightedPosition = -1
        focusedPosition = -1
        lastItemCount = 0

        this.accentColor = ResourcesCompat.getColor(
            App.appContext.resources,
            com.ironsource.adqualitysdk.sdk.R.color.colorAccent,
            null
        )
        // Falls back to the application context when no context is passed. The other two colors
        // always use the application resources.
        this.dimTextColor = ResourcesCompat.getColor(
            (context ?: App.appContext).resources,
            R.color.dim_gray,
            null
        )
        this.secondaryTextColor = ResourcesCompat.getColor(
            App.appContext.resources,
            R.color.colorTextPrimary,
            null
        )
    }

    /**
     * Clears the pending text, the target and the animator only when the recycled holder owns the
     * animating view. Without this, a running animator could keep writing into a view that has
     * been rebound to another item.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ResultEditViewHolder && holder.actionView == this.animatingView) {
            this.pendingText = null
            this.animatingView = null
            this.animatingText = null
            animator?.let {
                it.cancel()
                animator = null
            }
        }
    }

    /**
     * Used in mode 1. Unselected rows use visibility 4 (INVISIBLE) rather than GONE for the cover
     * image, so the row keeps its width. The text view is dimmed while the title and speaker views
     * use the primary text color.
     */
    fun updateItemColors(holder: SearchResultViewHolder, selected: Boolean) {
        if (selected) {
            holder.coverImage.setVisibility(0)
            holder.durationView.setTextColor(accentColor)
            holder.titleView.setTextColor(accentColor)
            holder.timeView.setTextColor(accentColor)
        } else {
            holder.coverImage.setVisibility(4)
            holder.durationView.setTextColor(dimTextColor)
            holder.titleView.setTextColor(secondaryTextColor)
            holder.timeView.setTextColor(secondaryTextColor)
        }
    }

    // Types out the characters appended to the current text; large changes are set at once.
    fun typeText(view: TextView?, target: String?) {
        // A null view or target does nothing. A target no longer than the current text is set
        // directly, with no animation.
        if (view != null && target != null) {
            val current = view.text.toString()
            if (current.length < target.length) {
                val targetArray = target.toCharArray()
                val currentArray = current.toCharArray()
                // Starts at the full current length, so if no character differs the whole current
                // text counts as a common prefix. targetArray[i] cannot go out of range because
                // current is shorter than target.
                var matchIndex = currentArray.size
                for (i in currentArray.indices) {
                    if (currentArray[i] != targetArray[i]) {
                        matchIndex = i
                        break
                    }
                }
                // Example: current "Hellx" and target "Hello world" (11 chars) give matchIndex 4
                // and remaining 7. The view is cut back to "Hell" and animated from 4 to 11 over
                // min(7×25, 400) = 175 ms.
                val remaining = targetArray.size - matchIndex
                this.animatingView = view
                this.animatingText = target
                // More than 40 new characters would make the typing effect too long, so the full
                // text is set at once. The animator field is nulled so binding does not treat an
                // animation as running.
                if (remaining > 40) {
                    this.animator = null
                    view.setText(target)
                } else {
                    view.setText(current.substring(0, matchIndex))
                    // The update listener receives the character counts from matchIndex up to the
                    // target length. The end listener runs when it stops. The duration is 25 ms
                    // per character, capped at 400 ms once 16 or more characters are added.
                    val animator = ValueAnimator.ofInt(matchIndex, targetArray.size)
                    this.animator = animator
                    animator.addListener(animatorEndListener)
                    animator.addUpdateListener(partialTextAnimator)
                    animator.setDuration(Math.min(remaining * 25L, 400L))
                    animator.start()
                }
            } else {
                this.animator = null
                view.setText(target)
            }
        }
    }

    /**
     * Both branches return the adapter's own count. Mode 0 also records it in lastItemCount
     * whenever it changes.
     */
    override fun getItemCount(): Int {
        if (displayMode == 0) {
            val count = super.getItemCount()
            if (lastItemCount != count) {
                lastItemCount = count
            }
            return count
        } else {
            return super.getItemCount()
        }
    }

    /**
     * Any kind other than 0, 19 or 32 maps to 18, which onCreateViewHolder resolves to a segment
     * layout based on displayMode.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType = getItem(position).kind
        return when (viewType.toInt()) {
            19 -> 19
            32 -> 32
            0 -> 0
            else -> 18
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemType = getItemViewType(position)
        // Kind 0 binds one of three exclusive states: live text with edit controls, a retry
        // button, or a status message. Each branch sets the visibility of every view, because
        // holders are reused across states.
        if (itemType == 0) {
            if (holder !is ResultEditViewHolder) return
            val item = getItem(position)
            if (hasHeader && !hasError) {
                holder.actionView.setVisibility(0)
                holder.titleView.setVisibility(0)
                holder.timeView.setVisibility(0)
                if (item != null) {
                    // Empty text cancels any running animation and drops pendingText, so stale
                    // text cannot be typed in after the row has been cleared.
                    if (TextUtils.isEmpty(item.text)) {
                        this.pendingText = null
                        val animatorInstance = this.animator
                        if (animatorInstance != null && animatorInstance.isRunning) {
                            animatorInstance.cancel()
                            this.animator = null
                        }
                        holder.actionView.setVisibility(8)
                        holder.titleView.setVisibility(8)
                        holder.actionView.setText("")
                        holder.titleView.setText("")
                        holder.timeView.setVisibility(4)
                    } else {
                        holder.actionView.setVisibility(0)
                        holder.titleView.setVisibility(0)
                        holder.titleView.setText(i_2.A(item.startMs))
                        val animatorInstance = animator
                        if (animatorInstance != null && animatorInstance.isRunning) {
                            // Applied once the running animation finishes.
                            this.pendingText = item.text
                        } else {
                            typeText(holder.actionView, item.text)
                        }
                        val formatter = timeFormatter
                        if (formatter == null) {
                            holder.timeView.setVisibility(4)
                        } else {
                            holder.timeView.setVisibility(0)
                            holder.timeView.setText(
                                formatter.getSpeakerName(
                                    item.label,
                                    false
                                )
                            )
                        }
                    }
                }
                holder.editBar.setVisibility(0)
                holder.deleteButton.setVisibility(0)
                // In the live state the delete button is wired to onPlayClickListener. The retry
                // branch wires the done button to onRetryClickListener instead.
                holder.deleteButton.setOnClickListener(onPlayClickListener)
                holder.statusView.setVisibility(8)
                holder.doneButton.setVisibility(8)
                return
            }
            if (hasError) {
                holder.actionView.setVisibility(8)
                holder.titleView.setVisibility(8)
                holder.timeView.setVisibility(4)
                holder.editBar.setVisibility(8)
                holder.deleteButton.setVisibility(8)
                holder.statusView.setVisibility(8)
                holder.doneButton.setVisibility(0)
                holder.doneButton.setOnClickListener(onRetryClickListener)
                return
            }
            holder.actionView.setVisibility(8)
            holder.deleteButton.setVisibility(8)
            holder.doneButton.setVisibility(8)
            val text = this.headerText
            if (text == null) {
                holder.statusView.setVisibility(8)
            } else {
                holder.statusView.setText(text)
                holder.statusView.setVisibility(0)
            }
            holder.titleView.setVisibility(8)
            holder.timeView.setVisibility(4)
            holder.editBar.setVisibility(8)
            return
        } else if (itemType == 32) {
            if (holder !is ExtendedResultViewHolder) return
            val service = this.translationService
            // The thumbnail shows only while translationService is both opened and active.
            if (service != null && service.opened && service.active) {
                holder.thumbnail.setVisibility(0)
            } else {
                holder.thumbnail.setVisibility(8)
            }
            // The rating prompt is shown only when ratingPending is set and isStoreInstall returns
            // false. The click event is logged on every bind of this row, not once per session,
            // and tagged pro or free from i_2.t().
            if (ratingPending) {
                RatingHelper.getInstance()
                if (!RatingHelper.isStoreInstall(App.instance)) {
                    holder.divider.setVisibility(0)
                    EventLogger.getInstance()
                    val isPro = i_2.t()
                    BqGateway.logUiClick(
                        "rating", null, "google_score", "link", "submit_rating",
                        BqGateway.bundleOf(
                            "entry_source", "rate_stt_gp_api",
                            "user_type", if (isPro) "pro" else "free"
                        )
                    )
                    val subtitle = holder.subtitle
                    if (subtitle != null) {
                        subtitle.paint.flags =
                            subtitle.paint.flags or Paint.UNDERLINE_TEXT_FLAG
                    }
                    val duration = holder.duration
                    if (duration != null) {
                        duration.paint.flags =
                            duration.paint.flags or Paint.UNDERLINE_TEXT_FLAG
                    }
                    // The subtitle and duration views get separate click handlers, both built with
                    // this adapter.
                    subtitle!!.setOnClickListener(ClickActionHandler(this, 11))
                    val clickHandler = b_2(this, 8)
                    holder.duration!!.setOnClickListener(clickHandler)
                    return
                }
            }
            // Reached when there is no rating prompt to show, which hides the divider.
            holder.divider.setVisibility(8)
            return
        }
        val item = getItem(position)
        val clickListener = itemClickListener
        if (itemType == 19) {
            if (holder !is LoadingViewHolder) return
            // In mode 0, kind-19 rows fall through and always show the loading animation.
            if (displayMode != 0) {
                val manager = SttHolder.instance
                val repositoryKey = sourceKey
                var id = currentRecordId
                // The segment is identified by its end time plus sourceKey. That key is checked
                // against the pending keys of the recognition task registered for currentRecordId.
                var position2 = item.endMs
                val sttManager = manager.recognitionTasks.get(id) as SttManager?
                // Offer the play button unless this segment is still being recognized.
                if (sttManager == null || !sttManager.pendingKeys.contains(
                        SttManager.buildKey(
                            position2,
                            repositoryKey
                        )
                    )
                ) {
                    val recognizerManager = RecognizerManager.getInstance()
                    id = currentRecordId
                    val sttLanguage = sourceRepository!!.getSttLanguage(id)
                    val model = recognizerManager.currentModel
                    val language = recognizerManager.findLanguage(sttLanguage, model as SttModelEntry?)
                    var recognizerMode: RecognizerMode? = null
                    // An offline mode is resolved only when the language is usable for this record
                    // and the record id is 1. Otherwise recognizerMode stays null and the play
                    // control is shown.
                    if (language != null && language.isUsable(id) && 1 == id) {
                        recognizerMode = ModelDownloader2.getInstance()
                            .resolveMode(language.offlineInfo)
                    }
                    // Mode states 2 and 4 keep the loading animation. Any other state, or no mode,
                    // shows the start time and a clickable view tagged with the adapter position.
                    if (recognizerMode == null || (recognizerMode.state != 2 && recognizerMode.state != 4)) {
                        holder.titleView.setText(i_2.A(item.startMs))
                        holder.timeView.setVisibility(0)
                        holder.loadingAnimation.setVisibility(4)
                        val animation = holder.loadingAnimation
                        animation.pauseAnimation()
                        val timeView = holder.timeView
                        // The tag is the position, not the item, so itemClickListener has to
                        // resolve it against the current list.
                        timeView.setTag(Integer.valueOf(position))
                        timeView.setOnClickListener(clickListener)
                        return
                    } else {
                        holder.titleView.setText("")
                        holder.timeView.setVisibility(4)
                        holder.loadingAnimation.setVisibility(0)
                        val animation = holder.loadingAnimation
                        animation.playAnimation()
                        holder.timeView.setOnClickListener(null)
                        return
                    }
                }
            }
            // Shared loading state. The click listener is removed so a tap during loading does
            // nothing.
            holder.titleView.setText("")
            holder.timeView.setVisibility(4)
            holder.loadingAnimation.setVisibility(0)
            val animation = holder.loadingAnimation
            animation.playAnimation()
            holder.timeView.setOnClickListener(null)
            return
        }
        // Every remaining kind binds as a segment row. A holder of another type, or one without a
        // title view, is left untouched.
        if (holder !is SearchResultViewHolder) return
        val searchHolder = holder as SearchResultViewHolder
        if (searchHolder.titleView == null) return

        // The long-click listener reads the position from the row tag.
        searchHolder.itemView.setTag(Integer.valueOf(position))
        searchHolder.itemView.setOnLongClickListener(onItemLongClickListener)
        val formattedTime = i_2.A(item.startMs)
        searchHolder.titleView.setText(formattedTime)

        val formatter = timeFormatter
        val timeView = searchHolder.timeView
        // Without timeFormatter the speaker view is hidden and made unclickable, so a reused
        // holder cannot keep an old label or listener.
        if (formatter == null) {
            timeView.setClickable(false)
            timeView.setText("")
            timeView.setVisibility(8)
        } else {
            timeView.setVisibility(0)
            timeView.setText(formatter.getSpeakerName(item.label, true))
            // The speaker label is clickable only in modes other than 0 and 2, and it is tagged
            // with the item itself.
            if (displayMode != 2 && displayMode != 0) {
                timeView.setClickable(true)
                timeView.setTag(item)
                timeView.setOnClickListener(clickListener)
            } else {
                timeView.setClickable(false)
            }
        }

        searchHolder.titleView.setTag(item)
        searchHolder.coverImage.setTag(item)
        searchHolder.titleView.setOnClickListener(clickListener)
        searchHolder.coverImage.setOnClickListener(clickListener)

        // Mode 2 rows are editable. The text view is tagged with the position, a new
        // TextEditClickListener is created on each bind, and focus changes go to
        // focusChangeListener.
        if (this.displayMode == 2) {
            searchHolder.durationView.setTag(Integer.valueOf(position))
            // Skipping the focused row keeps the user's current edit. Every other row is reset to
            // the trimmed item text.
            if (this.focusedPosition != position) {
                searchHolder.durationView.setText(item.text.trim())
            }
            searchHolder.durationView.setOnClickListener(TextEditClickListener())
            searchHolder.durationView.setOnFocusChangeListener(focusChangeListener)
            if (position == this.highlightedPosition) {
                searchHolder.durationView.setTextColor(this.accentColor)
                searchHolder.titleView.setTextColor(this.accentColor)
                searchHolder.timeView.setTextColor(this.accentColor)
                searchHolder.coverImage.setColorFilter(this.accentColor)
            } else {
                searchHolder.durationView.setTextColor(this.dimTextColor)
                searchHolder.titleView.setTextColor(this.secondaryTextColor)
                searchHolder.timeView.setTextColor(this.secondaryTextColor)
                searchHolder.coverImage.setColorFilter(this.secondaryTextColor)
            }
        } else {
            // Here the text view is tagged with the item. An attach listener is added on each bind
            // to the same listener instance.
            searchHolder.durationView.setTag(item)
            searchHolder.durationView.setText(item.text.trim())
            searchHolder.durationView.setOnClickListener(clickListener)
            searchHolder.durationView.addOnAttachStateChangeListener(viewAttachListener)
            val service = translationService
            // While translation is active, the text is translated asynchronously, and
            // TextChangeHandler receives the holder and position captured at bind time. Mode-1
            // highlight colors are not applied in this branch.
            if (service != null && service.opened && service.active) {
                val str = item.text
                val changeHandler = TextChangeHandler(this, searchHolder, position)
                service.translator.translate(str)
                    .addOnSuccessListener(StringCallbackAdapter(changeHandler))
            } else if (this.displayMode == 1) {
                // Only the highlighted position is drawn as selected. For example, if
                // highlightedPosition is 3, row 3 gets accent colors and rows 2 and 4 get the
                // normal colors.
                val state = if (position == this.highlightedPosition) true else false
                updateItemColors(searchHolder, state)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // View type 0 gets the edit layout and binds every view field the kind-0 branch of
        // onBindViewHolder uses.
        if (viewType == 0) {
            val view = a_2.d(parent, R.layout.row_edit_result, parent, false)
            val holder = ResultEditViewHolder(view)
            viewHolder = holder
            holder.titleView = view.findViewById(R.id.actionTitle)
            holder.timeView = view.findViewById(R.id.actionText)
            holder.actionView = view.findViewById(R.id.actionTime)
            holder.editBar = view.findViewById(R.id.staticLayout)
            holder.statusView = view.findViewById(R.id.itemSquareFrame)
            holder.doneButton = view.findViewById(R.id.countryCode)
            view.findViewById<LottieAnimationView>(R.id.systemMsgRect)
            holder.deleteButton = view.findViewById(R.id.stickerMalvClip)
        } else if (viewType == 19) {
            val view = a_2.d(parent, R.layout.row_loading_result, parent, false)
            val holder = LoadingViewHolder(view)
            viewHolder = holder
            holder.titleView = view.findViewById(R.id.actionTitle)
            view.findViewById<TextView>(R.id.actionTime)
            holder.timeView = view.findViewById(R.id.itemSquareFrame)
            holder.loadingAnimation = view.findViewById(R.id.systemMsgRect)
        } else if (viewType == 32) {
            val view = a_2.d(parent, R.layout.row_extended_result, parent, false)
            val holder = ExtendedResultViewHolder(view)
            viewHolder = holder
            holder.divider = view.findViewById(R.id.divider)
            holder.thumbnail = view.findViewById(R.id.ivThumbnail)
            holder.subtitle = view.findViewById(R.id.subtitle)
            holder.duration = view.findViewById(R.id.duration)
        } else if (this.displayMode == 0) {
            val view = a_2.d(parent, R.layout.row_search_result, parent, false)
            val holder = SearchResultViewHolder(view)
            viewHolder = holder
            // In mode 0 the cover image starts invisible.
            holder.coverImage.setVisibility(4)
        } else if (this.displayMode == 1) {
            val view = a_2.d(parent, R.layout.row_search_result, parent, false)
            val holder = SearchResultViewHolder(view)
            viewHolder = holder
            // In mode 1 the speaker label is underlined and the cover image is tinted with the
            // accent color, matching the clickable speaker view set up in binding.
            holder.timeView.paint.flags = holder.timeView.paint.flags or Paint.UNDERLINE_TEXT_FLAG
            holder.coverImage.setColorFilter(this.accentColor)
        } else {
            // Any mode other than 0 or 1 uses the clip layout. The holder type is the same, so
            // binding code is shared.
            val view = a_2.d(parent, R.layout.row_clip_result_item, parent, false)
            viewHolder = SearchResultViewHolder(view)
        }
        return viewHolder
    }

    /**
     * Rebinds the last two rows, or the only row. For example, with 5 items it refreshes positions
     * 3 and 4. An empty list triggers nothing.
     */
    fun refreshLastItems() {
        val count = itemCount
        if (count == 1) {
            notifyItemChanged(0)
        } else if (count != 0) {
            notifyItemRangeChanged(count - 2, 2)
        }
    }
}
