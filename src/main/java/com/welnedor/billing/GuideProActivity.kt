/*
 * Shows a subscription offer screen that splits plans into trial and non-trial groups and adds a
 * bottom sheet that lists price options. buildOffers sorts the incoming sections into four lists
 * and returns the trial subset as the default choice. findOfferIndex then renders whatever list
 * setOffers receives into the sheet container and reports the hottest entry. The selected state of
 * selectIcon is shared by the click handlers: it picks proItems or items for the sheet, and
 * premiumItems or freeItems for the plan toggle. onCreate sets themeMode before super.onCreate,
 * and a value of 1 switches the row layout and the tinting.
 */
package com.welnedor.billing

import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.localbroadcastmanager.content.b_2
import androidx.media3.ui.f0_2
import androidx.media3.ui.l_2

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welnedor.android.donate.vo.TimeUnit
import com.welnedor.android.donate.widget.FeaturesView
import com.welnedor.android.donate.widget.ProAnimView
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.WebActivity

import app.billing3.BillingManager
import app.billing3.GuideDismissListener
import app.billing3.ProductSection
import app.insets.InsetsListener

import kotlin.jvm.internal.i_2
import kotlin.math.roundToInt

class GuideProActivity : BaseProfessionalActivity(), View.OnClickListener {
    /**
     * These views come from the activity layout and from the inflated price sheet. They are
     * lateinit, so initViews must assign them before any other method reads them.
     */
    lateinit var placeholderView: View
    lateinit var selectIcon: ImageView
    lateinit var actionButton: Button
    lateinit var underlineText: TextView
    lateinit var sheetText: TextView
    lateinit var containerLayout: LinearLayout
    lateinit var priceText: TextView
    lateinit var sheetView: View
    lateinit var toggleView: View
    /**
     * Pulse animation inside the price sheet, separate from the base animView that is found in the
     * activity layout.
     */
    var animView2: ProAnimView? = null
    var featuresView: FeaturesView? = null
    /**
     * A new dialog is created each time the sheet opens and replaces the previous instance.
     */
    var sheetDialog: BottomSheetDialog? = null

    /**
     * buildOffers fills these partitions. items and proItems are the full non-trial and trial
     * lists, and freeItems and premiumItems hold only their hottest members.
     */
    val items: ArrayList<ProductSection> = ArrayList<ProductSection>()
    val freeItems: ArrayList<ProductSection> = ArrayList<ProductSection>()
    val proItems: ArrayList<ProductSection> = ArrayList<ProductSection>()
    val premiumItems: ArrayList<ProductSection> = ArrayList<ProductSection>()

    /**
     * Row layout for price entries; onCreate swaps in the alternate layout when themeMode is 1.
     */
    var itemLayoutId = R.layout.layout_purchase_item

    /**
     * Clears and refills all four lists on each call, so repeated calls do not pile up entries.
     * Non-subscribable products are dropped. The monthlySubscriptionV21 product goes into items
     * and proItems even if it has a trial. Other trial products with time 1 are skipped. Remaining
     * trial products go to proItems, and also to premiumItems when hottest; the rest go to items,
     * and also to freeItems when hottest. Example: a hottest trial plan with time 12 lands in
     * proItems and premiumItems, while a hottest trial plan with time 1 is dropped.
     */
    override fun buildOffers(offers: ArrayList<ProductSection>): ArrayList<ProductSection> {
        underlineText.visibility = View.VISIBLE
        placeholderView.visibility = View.VISIBLE
        items.clear()
        freeItems.clear()
        proItems.clear()
        premiumItems.clear()
        var yearHasTrail = false
        for (item in offers) {
            if (!item.product.subscribable) continue
            // This check runs before the monthly and trial routing. Any subscribable yearly
            // product with a free trial therefore reveals the plan toggle, even if the routing
            // below skips it.
            if (item.product.timeUnit == TimeUnit.YEAR && item.product.hasFreeTrial()) {
                //年度选项是否有试用
                yearHasTrail = true
            }
            if (item.product.productId == BillingManager.monthlySubscriptionV21.id) {
                items.add(item)
                proItems.add(item)
                continue
            }
            if (item.product.withFreeTrial) {
                if (item.product.time == 1) {
                    continue
                }
                proItems.add(item)
                if (item.product.hottest) premiumItems.add(item)
            } else {
                items.add(item)
                if (item.product.hottest) freeItems.add(item)
            }
        }
        if (yearHasTrail) {
            toggleView.visibility = View.VISIBLE
        }
        // The price label follows the first premium entry; if there is none, the label keeps its
        // previous text.
        if (premiumItems.isNotEmpty()) {
            priceText.text = getPlanLabel(premiumItems[0].product)
        }
        //默认显示拥有试用的选项
        return premiumItems
    }

    /**
     * Order matters here: the sheet view is inflated before super.initViews and before
     * findActionButtons, which reads sheetView. The placeholder and the underline link start
     * hidden, and buildOffers reveals them once offers arrive.
     */
    override fun initViews() {
        placeholderView = findViewById(R.id.btn_pro_placeholder)
        placeholderView.visibility = View.INVISIBLE

        selectIcon = findViewById(R.id.btn_pro_selected_icon)
        // Selected means the trial group; onClick reads this flag to choose which lists to show.
        selectIcon.isSelected = true

        priceText = findViewById(R.id.tv_pro_price)

        underlineText = findViewById(R.id.tv_pro_underline)
        val paint = underlineText.paint
        // ORs in the underline flag so the paint's existing flags are kept.
        paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
        underlineText.setOnClickListener(this)
        underlineText.visibility = View.INVISIBLE

        toggleView = findViewById(R.id.btn_switch_plans)
        toggleView.visibility = View.GONE
        toggleView.setOnClickListener(this)

        //初始化dialog视图
        sheetView = LayoutInflater.from(this).inflate(R.layout.layout_price_sheet, null)
        sheetView.findViewById<View>(R.id.btn_sheet_close).setOnClickListener(l_2(this, 7))
        animView2 = sheetView.findViewById(R.id.anim_view)
        sheetText = sheetView.findViewById(R.id.tv_price_sheet)
        containerLayout = sheetView.findViewById(R.id.layout_sheet_container)

        super.initViews()

        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back)

        // The null check means the theme styling and feature setup run only on the first initViews
        // call for this instance.
        if (featuresView == null) {
            featuresView = findViewById(R.id.layout_features)
            if (themeMode == 1) {
                selectIcon.setImageResource(R.drawable.pro_selected_bg2)

                findViewById<View>(R.id.layout_top_bg).visibility = View.VISIBLE

                findViewById<View>(R.id.main_container).setPadding(0, i_2.u(56f).toInt(), 0, 0)

                //标题栏图标
                val color = resources.getColor(R.color.pro_stroke_10)
                val navIcon = toolbar.navigationIcon
                if (navIcon != null) {
                    // mutate gives this drawable its own state, so the tint does not spread to
                    // other users of the same icon resource.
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

                val buttons = findActionButtons()
                // Covers both buttons from findActionButtons: index 0 is the main action button
                // and index 1 is the sheet's purchase button.
                for (i in 0 until 2) {
                    buttons[i].setBackgroundResource(R.drawable.table_term_top_bg)
                }
            }
            featuresView!!.setFeatures(this.offerItems)
        }

        findViewById<View>(R.id.btn_privacy).setOnClickListener(this)
        findViewById<View>(R.id.btn_terms).setOnClickListener(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_pro_guide
    }

    /**
     * Also assigns actionButton as a side effect, and onLoadFinished relies on that. sheetView
     * must already be inflated when this runs.
     */
    override fun findActionButtons(): Array<Button> {
        actionButton = findViewById(R.id.btn_purchase_action)
        //价格弹窗内购买按钮
        val sheetButton = sheetView.findViewById<Button>(R.id.btn_sheet_purchase_action)
        return arrayOf(actionButton, sheetButton)
    }

    override fun onPrepareUi() {}

    /**
     * Rebuilds the sheet container from the given offers. It returns the index of the last hottest
     * entry, or -1 if none is hottest. Each row is tagged with item.index so the shared callback
     * can tell rows apart. viewGroups maps that index to a one-view list and must be non-null
     * here.
     */
    override fun findOfferIndex(offers: List<ProductSection>): Int {
        var index = -1
        containerLayout.removeAllViews() //先清空，列表商品切换时可能要替换不同的内容
        for (i in offers.indices) {
            val item = offers[i]
            if (item.product.hottest) index = item.index
            val viewList = ArrayList<View>()
            val container = containerLayout
            val view = LayoutInflater.from(this).inflate(itemLayoutId, container, false)
            val time = item.product.time
            val monthText = view.findViewById<TextView>(R.id.tv_month)
            // time 0 hides the number and shows the forever label. time 1 keeps the number and
            // swaps in the week unit. Any other value, such as 12, shows "12" with the unit text
            // from the layout.
            if (time == 0) {
                monthText.visibility = View.GONE
                view.findViewById<TextView>(R.id.tv_month_text).setText(R.string.forever)
            } else {
                monthText.text = time.toString()
                if (time == 1) {
                    view.findViewById<TextView>(R.id.tv_month_text).setText(R.string.week_unit)
                }
            }
            val priceText = view.findViewById<TextView>(R.id.tv_price)
            val discountText = view.findViewById<TextView>(R.id.tv_discount)
            val product = item.product
            priceText.text = product.price
            val scale = product.scale
            // The discount appears only when scale differs from 1: scale 0.7 gives (1 - 0.7) ×
            // 100, rounded to 30. With scale 1 the discount view keeps its layout text.
            if (scale != 1f) {
                discountText.text =
                    String.format(App.appContext.getString(R.string.purchase_discount),
                        ((1 - scale) * 100).roundToInt())
            }
            if (item.isSelected) {
                view.findViewById<View>(R.id.icon).visibility = View.VISIBLE
            }

            //设置价格项点击事件
            view.tag = item.index
            view.setOnClickListener(callback)
            container.addView(view)
            viewList.add(view)
            viewGroups!!.put(item.index, viewList)
        }
        return index
    }

    /**
     * Looks up the activity-layout animation on the first call only. It then enables and shows the
     * main action button, which findActionButtons assigned earlier.
     */
    override fun onLoadFinished() {
        // 设置动画
        if (animView == null) {
            animView = findViewById(R.id.anim_view)
        }
        animView!!.start()
        actionButton.isEnabled = true
        actionButton.isClickable = true
        actionButton.setText(R.string.start_now)
        actionButton.visibility = View.VISIBLE
        actionButton.setOnClickListener(f0_2(this, 3))
    }

    /**
     * Starting dereferences animView2, so initViews must already have found it in the sheet.
     * Stopping is skipped when the sheet animation is null or its pulse animator has not started.
     */
    override fun setLoadingAnimation(starting: Boolean) {
        super.setLoadingAnimation(starting)
        if (starting) {
            animView2!!.start()
        } else if (animView2 != null && animView2!!.pulseAnimator?.isStarted == true) {
            animView2!!.stop()
        }
    }

    /**
     * The selected plan's label shows under the sheet only for trial products. INVISIBLE, unlike
     * GONE, keeps the view's space, so the sheet layout does not shift.
     */
    override fun onSectionSelected(item: ProductSection) {
        if (item == null) return
        //如果有试用，则底栏需要显示该试用选项的警告字符串
        if (item.product.withFreeTrial) {
            sheetText.visibility = View.VISIBLE
            sheetText.text = getPlanLabel(item.product)
        } else {
            sheetText.visibility = View.INVISIBLE
        }
    }

    /**
     * Any change in purchases ends the screen with RESULT_OK once the base handling has run.
     */
    override fun onItemsChanged(removedItems: List<app.billing2.PurchaseOrder>, addedItems: List<app.billing2.PurchaseOrder>) {
        super.onItemsChanged(removedItems, addedItems)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.tv_pro_underline) { //显示底部Sheet
            val offers = if (selectIcon.isSelected) proItems else items
            if (offers.isNotEmpty()) {
                // A view can have only one parent, so sheetView is detached from the earlier
                // dialog before a new BottomSheetDialog takes it.
                val parent = sheetView.parent
                if (parent is ViewGroup) {
                    parent.removeView(sheetView)
                }
                sheetDialog = BottomSheetDialog(this)
                sheetDialog!!.setContentView(sheetView)
                sheetDialog!!.setOnDismissListener(GuideDismissListener(this))
                sheetDialog!!.show()
                // The sheet lists the full group, proItems or items, while the plan toggle
                // switches only between the hottest subsets.
                setOffers(if (selectIcon.isSelected) proItems else items)
            }
        } else if (id == R.id.btn_switch_plans) { //切换计划类型
            // Flips the group and reloads the offers; the price label changes only when the new
            // group is non-empty.
            selectIcon.setSelected(!selectIcon.isSelected)
            val offers = if (selectIcon.isSelected) premiumItems else freeItems
            setOffers(offers)
            if (offers.isNotEmpty()) {
                priceText.text = getPlanLabel(offers[0].product)
            }
        } else if (id == R.id.btn_privacy) {
            WebActivity.start(this,
                App.appContext.getString(R.string.privacy_policy),
                String.format("https://docs.example/app/privacy/gp_index.html?lang=en",
                    i_2.I().language, "policy"),
                null)
        } else if (id == R.id.btn_terms) {
            WebActivity.start(this,
                App.appContext.getString(R.string.terms_of_service),
                "https://docs.example/app/tos/gp_index.html",
                null)
        }
    }

    /**
     * themeMode, the row layout and the window styling are set before super.onCreate, so any base
     * setup that runs inside it already sees them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val window = this.window
        if (window != null) {
            themeMode = b_2.b().d("theme_id")
            if (themeMode == 1) { //匹配背景图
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
     * Always returns true. In theme 1, each icon is tinted and each title is wrapped in a color
     * span over its full length.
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
     * Stops the feature auto-scroll while the screen is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        if (featuresView != null) {
            val handler = featuresView!!.scrollHandler
            handler.removeCallbacks(featuresView!!.autoScrollTask)
        }
    }

    /**
     * Removing the task before posting keeps at most one auto-scroll pending. That task then fires
     * 2800 ms after resume.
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
