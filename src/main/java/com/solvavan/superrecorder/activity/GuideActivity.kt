/*
 * Startup guide that shows three pages in a horizontal RecyclerView snapping one page at a time,
 * with a row of indicator dots. initViews sets up edge-to-edge drawing and builds the page list.
 * It then hands the same layout manager, snap helper and list to both the scroll listener and the
 * next-button listener, and finally draws the dots with page 0 selected. bindViewModel, initData
 * and initListeners are empty.
 */
package com.solvavan.superrecorder.activity

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import androidx.core.view.WindowCompat

import com.google.crypto.tink.prf.internal.a_2

import app.transcript.AppViewModel

import app.ui2.GuideNextClickListener
import app.ui2.NoOpTouchListener
import app.ui2.GuideScrollListener
import app.ui2.GuidePageAdapter
import helpers.GuidePage

import kotlin.jvm.internal.i_2

class GuideActivity : BaseVMActivity<AppViewModel>() {
    /**
     * Row of dots rebuilt by addIndicatorDots. It is set in initViews, which must run before any
     * call to addIndicatorDots.
     */
    var indicatorContainer: LinearLayout? = null

    override fun getScreenCategory(): String {
        return "startup"
    }

    override fun getScreenName(): String {
        return "splash"
    }

    override fun bindViewModel() {
    }

    override fun getLayoutId(): Int {
        return 2131558435
    }

    override fun initViews() {
        val window = getWindow()
        // Content draws behind the system bars, with a transparent status bar (color 0). Turning
        // light appearance off gives light bar icons for a dark background.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.setStatusBarColor(0)
        val decorView = window.getDecorView()
        val insetsController = WindowInsetsControllerCompat(window, decorView)
        insetsController.setAppearanceLightStatusBars(false)
        insetsController.setAppearanceLightNavigationBars(false)
        // The contrast-enforcement setters exist only from API 29.
        if (Build.VERSION.SDK_INT >= 29) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(2131361995)!!, a_2(13))
        indicatorContainer = findViewById<LinearLayout>(2131362363)
        val recyclerView = findViewById<RecyclerView>(2131362830)!!
        // Orientation 0 is horizontal, and the layout is not reversed.
        val linearLayoutManager = LinearLayoutManager(this, 0, false)
        recyclerView.setLayoutManager(linearLayoutManager)
        // The snap helper makes each fling settle on a single page.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
        // Each GuidePage takes three resource ids, in the same order for all three pages.
        val mutableList = ArrayList<GuidePage>(3)
        mutableList.add(
            GuidePage(
                2131951983,
                2131951979,
                2131231105
            )
        )
        mutableList.add(
            GuidePage(
                2131951984,
                2131951980,
                2131231106
            )
        )
        mutableList.add(
            GuidePage(
                2131951985,
                2131951981,
                2131231104
            )
        )

        recyclerView.setAdapter(GuidePageAdapter(mutableList))
        recyclerView.addOnItemTouchListener(NoOpTouchListener())
        val onScrollListener: RecyclerView.OnScrollListener = GuideScrollListener(
            this,
            linearLayoutManager,
            snapHelper,
            mutableList
        )
        recyclerView.addOnScrollListener(onScrollListener)
        findViewById<View>(2131362717)!!.setOnClickListener(
            GuideNextClickListener(
                this,
                linearLayoutManager,
                snapHelper,
                mutableList,
                recyclerView
            )
        )
        addIndicatorDots(0, mutableList.size)
    }

    override fun initData() {
    }

    /**
     * Clears the container and adds count dots, widening the one at selectedIndex. For example,
     * (1, 3) gives three dots with the middle one selected and 20 wide instead of 8, all 8 high
     * with a 14 end margin; every size passes through i_2.u. An index outside 0 until count leaves
     * no dot selected.
     */
    fun addIndicatorDots(selectedIndex: Int, count: Int) {
        // Removing the old dots first lets repeated calls replace the row instead of growing it.
        indicatorContainer!!.removeAllViews()
        val dotParams: ViewGroup.MarginLayoutParams =
            LinearLayout.LayoutParams(i_2.u(8.0f).toInt(), i_2.u(8.0f).toInt())
        val currentDotParams: ViewGroup.MarginLayoutParams =
            LinearLayout.LayoutParams(i_2.u(20.0f).toInt(), i_2.u(8.0f).toInt())
        dotParams.setMarginEnd(i_2.u(14.0f).toInt())
        currentDotParams.setMarginEnd(i_2.u(14.0f).toInt())
        for (position in 0 until count) {
            val view: View = View(this)
            // Every dot shares one background; only the selected flag and the layout params differ
            // between them.
            view.setBackgroundResource(2131231577)
            if (selectedIndex == position) {
                view.setSelected(true)
                indicatorContainer!!.addView(view, currentDotParams)
            } else {
                view.setSelected(false)
                indicatorContainer!!.addView(view, dotParams)
            }
        }
    }

    fun initListeners() {
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
