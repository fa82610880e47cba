/*
 * Table-style variant of the pro purchase screen, built on TableProActivity. It renders each
 * product section as a row in table_layout and returns the hottest row's index to the base.
 * onCreate sets themeMode before super.onCreate; a value of 1 selects the alternate row layout and
 * adds styling to the header, the feature list, the first action button and the options menu. A
 * FeaturesView lists offerItems and auto-scrolls only between onResume and onPause.
 */
package com.welnedor.billing

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.localbroadcastmanager.content.b_2

import com.welnedor.android.donate.widget.FeaturesView
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.WebActivity

import app.billing3.ProductSection
import app.insets.InsetsListener

import kotlin.jvm.internal.i_2
import kotlin.math.roundToInt

class ProfessionalActivityD : TableProActivity() {
    var featuresView: FeaturesView? = null
    /**
     * onCreate swaps in the alternate row layout when themeMode is 1, so rows built afterwards use
     * it.
     */
    var itemLayoutId = R.layout.layout_purchase_item

    /**
     * All styling here runs after super.initViews. featuresView is looked up on every call and
     * then dereferenced with !!, so the layout must contain layout_features.
     */
    override fun initViews() {
        super.initViews()

        featuresView = findViewById(R.id.layout_features)
        if (themeMode == 1) {
            findViewById<View>(R.id.layout_top_bg).visibility = View.VISIBLE

            findViewById<View>(R.id.main_container).setPadding(0, i_2.u(56f).toInt(), 0, 0)

            //标题栏图标
            val color = resources.getColor(R.color.pro_stroke_10)
            val navIcon = toolbar.navigationIcon
            if (navIcon != null) {
                navIcon.mutate()
                navIcon.setTint(color)
            }

            val topView = findViewById<ImageView>(R.id.iv_top_bg)
            topView.setImageResource(R.drawable.icon_placeholder_pro2)
            val layoutParams = topView.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.dimensionRatio = "3:5"
            }

            featuresView!!.setTextColor(color)
            // Only the first button returned by findActionButtons is restyled.
            findActionButtons()[0].setBackgroundResource(R.drawable.table_term_top_bg)
        }
        featuresView!!.setFeatures(offerItems)

        findViewById<View>(R.id.btn_privacy).setOnClickListener { _: View? -> WebActivity.start(this, App.appContext.getString(R.string.privacy_policy), String.format("https://docs.example/app/privacy/gp_index.html?lang=en", i_2.I().language, "policy"), null) }
        findViewById<View>(R.id.btn_terms).setOnClickListener { _: View? -> WebActivity.start(this, App.appContext.getString(R.string.terms_of_service), "https://docs.example/app/tos/gp_index.html", null) }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_pro_d_table
    }

    /**
     * Adds one row per section to table_layout and returns the index of the last hottest section,
     * or -1 if none is hottest. Each row is tagged with item.index so the shared callback can
     * identify it. viewGroups must be non-null and maps each index to a list holding its row.
     */
    override fun buildTableRows(items: List<ProductSection>): Int {
        val layout = findViewById<LinearLayout>(R.id.table_layout)
        var index = -1
        for (i in items.indices) {
            val item = items[i]
            if (item.product.hottest) index = item.index
            val list = ArrayList<View>()
            val row = LayoutInflater.from(this).inflate(itemLayoutId, layout, false)

            val time = item.product.time
            val monthText = row.findViewById<TextView>(R.id.tv_month)
            // time 0 hides the number and shows the forever label. time 1 keeps the number and
            // uses the week unit. Any other value, such as 6, shows "6" with the unit text from
            // the layout.
            if (time == 0) {
                monthText.visibility = View.GONE
                row.findViewById<TextView>(R.id.tv_month_text).setText(R.string.forever)
            } else {
                monthText.text = time.toString()
                if (time == 1) {
                    row.findViewById<TextView>(R.id.tv_month_text).setText(R.string.week_unit)
                }
            }

            val priceText = row.findViewById<TextView>(R.id.tv_price)
            val discountText = row.findViewById<TextView>(R.id.tv_discount)
            val product = item.product
            priceText.text = product.price
            val scale = product.scale
            // A discount appears only when scale is not 1: scale 0.85 gives (1 - 0.85) × 100,
            // rounded to 15. Otherwise the discount view keeps its layout text.
            if (scale != 1f) {
                discountText.text = String.format(
                    App.appContext.getString(R.string.purchase_discount),
                    ((1 - scale) * 100).roundToInt()
                )
            }
            if (item.isSelected) {
                row.findViewById<View>(R.id.icon).visibility = View.VISIBLE
            }

            //设置价格项点击事件
            row.tag = item.index
            // The tag set just above is how the shared callback maps a tapped row back to its
            // section.
            row.setOnClickListener(callback)
            layout.addView(row)
            list.add(row)
            viewGroups!!.put(item.index, list)
        }
        return index
    }

    /**
     * themeMode and the row layout are chosen before super.onCreate, so any base setup run inside
     * it, and every row built later, uses the themed values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val window = this.window
        if (window != null) {
            themeMode = b_2.b().d("theme_id")
            if (themeMode == 1) {
                itemLayoutId = R.layout.layout_purchase_item2

                //状态栏，导航栏背景色
                val windowController = WindowInsetsControllerCompat(window, window.decorView)
                windowController.isAppearanceLightStatusBars = false
                windowController.isAppearanceLightNavigationBars = true
                // These flags let content draw behind the system bars.
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

                //处理窗口边衬区
                ViewCompat.setOnApplyWindowInsetsListener(window.decorView, InsetsListener(this, 8))
            }
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Always returns true. In theme 1, each menu icon is mutated and tinted, so the shared
     * drawable stays unchanged, and each title gets a color span over its full length.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        if (themeMode == 1) {
            val color = resources.getColor(R.color.pro_stroke_10)
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                val icon = item.icon
                if (icon != null) {
                    icon.mutate()
                    icon.setTint(color)
                }

                val title = item.title
                val s = SpannableString(title)
                s.setSpan(ForegroundColorSpan(color), 0, s.length, 0)
                item.title = s
            }
        }
        return true
    }

    /**
     * Cancels the pending auto-scroll so the feature list does not scroll while paused.
     */
    override fun onPause() {
        super.onPause()
        if (featuresView != null) {
            val handler = featuresView!!.scrollHandler
            handler.removeCallbacks(featuresView!!.autoScrollTask)
        }
    }

    /**
     * Removing the task before posting keeps at most one auto-scroll pending. It restarts 2800 ms
     * after each resume.
     */
    override fun onResume() {
        super.onResume()
        if (featuresView != null) {
            val handler = featuresView!!.scrollHandler
            handler.removeCallbacks(featuresView!!.autoScrollTask)
            handler.postDelayed(featuresView!!.autoScrollTask, 2800L)
        }
    }
}
