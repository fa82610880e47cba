/*
 * Shows the features list in a horizontal, snapping RecyclerView grid, with a row of indicator
 * dots, one per group of spanCount items. Callers set features and then call setupFeatures, which
 * builds the dots, attaches the adapter, selects a dot and starts autoScrollTask. All delayed work
 * goes through scrollHandler: the self-reposting auto-scroll and the SpanCountUpdater posted from
 * onMeasure. Both are dropped on detach.
 */
package com.welnedor.android.donate.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.billing3.ColumnHeader
import com.welnedor.android.donate.R
import ui.features.InfiniteFeaturesAdapter
import ui.features.ItemDiffCallback
import ui.features.SnapScrollListener
import ui.features.SpanCountUpdater
import kotlin.jvm.internal.i_2
import kotlin.math.max

open class FeaturesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var indicatorContainer: LinearLayout

    lateinit var recyclerView: RecyclerView
    lateinit var layoutManager: GridLayoutManager
    private lateinit var adapter: InfiniteFeaturesAdapter

    /**
     * Last item position passed to updateIndicator. setupFeatures first sets it to -1 so that its
     * own call is not skipped as a repeat.
     */
    @JvmField var selectedIndex = DEFAULT_INDEX

    @JvmField var features: List<ColumnHeader>? = null
    @JvmField var spanCount = 4

    private var itemHeight = 0

    val scrollHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Each run smooth-scrolls one position past the last visible item and reposts itself. Removing
     * it first keeps at most one pending copy.
     */
    val autoScrollTask: Runnable = Runnable {
        val currentPosition = layoutManager.findLastVisibleItemPosition()
        recyclerView.smoothScrollToPosition(currentPosition + 1)

        // loop
        scrollHandler.removeCallbacks(autoScrollTask)
        scrollHandler.postDelayed(autoScrollTask, AUTO_SCROLL_INTERVAL)
    }

    init {
        initView(context)
    }

    fun initView(context: Context) {
        inflate(context, R.layout.widget_features, this)
        indicatorContainer = findViewById(R.id.indicatorContainer)

        recyclerView = findViewById(R.id.recyclerView)
        // In HORIZONTAL orientation spanCount is the number of rows, so each column holds
        // spanCount items.
        layoutManager =
            GridLayoutManager(context, spanCount, GridLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        val helper = PagerSnapHelper()
        helper.attachToRecyclerView(recyclerView)
        // Created here, but attached to recyclerView only in setupFeatures.
        adapter = InfiniteFeaturesAdapter(ItemDiffCallback(0))
        recyclerView.addOnScrollListener(SnapScrollListener(this, helper))
        itemHeight = resources.getDimensionPixelSize(R.dimen.app_item_height)
    }

    fun updateIndicator(idx: Int) {
        if (idx == selectedIndex) return
        val indicatorCount = indicatorContainer.childCount
        if (indicatorCount == 0) return
        // one indicator per group of spanCount items
        val oldChosePos = selectedIndex / spanCount % indicatorCount
        val chosePos = idx / spanCount % indicatorCount
        selectedIndex = idx
        if (oldChosePos != -1) {
            indicatorContainer.getChildAt(oldChosePos).isSelected = false
        }
        indicatorContainer.getChildAt(chosePos).isSelected = true
    }

    fun rebuildIndicators() {
        var count = features?.size ?: 0
        if (spanCount != 1) {
            // Ceiling division: 10 features with spanCount 4 give (10 + 3) / 4 = 3 dots.
            count = (count + spanCount - 1) / spanCount
        }

        // An unchanged count keeps the existing dots and their selection.
        if (count == indicatorContainer.childCount) return
        // reset UI
        val context = context
        indicatorContainer.removeAllViews()
        val layoutParams = LinearLayout.LayoutParams(
            i_2.u(6f).toInt(), i_2.u(6f).toInt()
        )
        layoutParams.marginStart = i_2.u(6f).toInt()
        layoutParams.marginEnd = i_2.u(6f).toInt()
        for (i in 0 until count) {
            val v = View(context)
            v.setBackgroundResource(R.drawable.shape_iap_selector)
            indicatorContainer.addView(v, layoutParams)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The null token removes every pending callback, both autoScrollTask and any queued
        // SpanCountUpdater.
        scrollHandler.removeCallbacksAndMessages(null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height = recyclerView.measuredHeight
        if (height == 0) return

        val count = spanCount
        // Rows that fit: a 400 px tall list with itemHeight 100 gives 4. The update is posted
        // rather than applied during this measure pass.
        val items = height / itemHeight
        scrollHandler.post(SpanCountUpdater(this, items, count))
    }

    fun setSpanCount(count: Int) {
        // Clamped to at least 1, so a count of 0 becomes 1 and the divisions in updateIndicator
        // and rebuildIndicators never divide by zero.
        spanCount = max(1, count)
        layoutManager.setSpanCount(spanCount)
    }

    fun setTextColor(color: Int) {
        adapter.textColor = color
    }

    /**
     * Requires features to be set, since features!! throws on null.
     */
    fun setupFeatures() {
        rebuildIndicators()
        recyclerView.adapter = adapter
        adapter.submitList(features)

        selectedIndex = -1
        // Selects the dot for position childCount * spanCount. For example, 3 dots and spanCount 4
        // give 12, which maps to dot 0.
        updateIndicator(indicatorContainer.childCount * spanCount)
        recyclerView.scrollToPosition(features!!.size)

        // Restarting here means repeated calls leave a single pending auto-scroll.
        scrollHandler.removeCallbacks(autoScrollTask)
        scrollHandler.postDelayed(autoScrollTask, AUTO_SCROLL_INTERVAL)
    }

    fun setFeatures(list: List<ColumnHeader>?) {
        // Only stores the list; nothing changes on screen until setupFeatures.
        features = list
    }

    companion object {
        private const val AUTO_SCROLL_INTERVAL = 2800L
        private const val DEFAULT_INDEX = 0
    }
}
