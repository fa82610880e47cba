/*
 * Base fragment for a transcription page made of three FrameLayout containers above an LrcView.
 * onViewCreated takes the AudioRecordingManager singleton, registers in its sttCallbacks, finds
 * the views and then calls the subclass's setupActivity. onDestroyView undoes the registrations.
 * Subclasses build their panels in refreshPanel, which also reruns when request 34 returns
 * RESULT_OK. bindPayButton fills a subclass panel with the offer price and routes taps to
 * PayClickListener or RecorderClickListener.
 */
package app.recorder.stt2

import app.ads.ActionRunnable
import app.ads.DispatchRunnable
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.files.BaseFragment
import app.billing.PurchaseViewModel
import com.applovin.impl.mediation.debugger.ui.testmode.c_2
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.view.LrcView
import kotlin.jvm.internal.i_2
import app.billing2.DonateProduct
import app.recorder.source.AudioRecordingManager
import app.recorder.source.SourceSelectionView
import com.solvavan.superrecorder.helper.stt.bean.ResultData

abstract class SttPanelFragment : BaseFragment(), SourceSelectionView {
    lateinit var topContainer: FrameLayout
    lateinit var middleContainer: FrameLayout
    lateinit var bottomContainer: FrameLayout
    @JvmField var lrcView: LrcView? = null
    @JvmField var payBanner: View? = null
    lateinit var sttManager: AudioRecordingManager
    var payViewModel: PurchaseViewModel? = null
    /**
     * Registered with the purchase view model in bindPayButton and removed from it in
     * onDestroyView.
     */
    val pendingTask = ActionRunnable(this, 15)

    fun bindPayButton(
        panelView: View,
        feature: String,
        onPaid: DispatchRunnable?,
        source: String
    ) {
        // Before the fragment is attached there is no activity, so nothing is bound.
        val activity = activity ?: return
        if (payViewModel == null) {
            // Activity-scoped, so it is shared with other fragments of the same activity. The
            // pending task is added only once.
            payViewModel = ViewModelProvider(activity)[PurchaseViewModel::class.java]
            payViewModel!!.addPendingTask(pendingTask)
        }
        val btnTry = panelView.findViewById<Button>(R.id.btn_try)
        // The tip is looked up in the middle container, not in panelView. If it is missing, only
        // the button gets the pay listener.
        val tvTip = middleContainer!!.findViewById<TextView>(R.id.tv_pay_banner_tip)
        val tvPrice = panelView.findViewById<TextView>(R.id.tv_panel_price)
        val payListener = PayClickListener(activity, feature, source, onPaid)
        btnTry.setOnClickListener(payListener)
        tvTip?.setOnClickListener(payListener)
        // setOnClickListener makes the button clickable, so this must come after it. Being
        // non-clickable lets touches reach panelView's own listener when an offer exists.
        btnTry.isClickable = false
        val vm = payViewModel!!
        val offer: DonateProduct? = vm.findPurchasableProduct()
        // With no purchasable offer, the price text is left unchanged and panelView gets no click
        // listener.
        if (offer != null) {
            val hasTrial = offer.hasFreeTrial()
            val price = offer.price
            if (hasTrial) {
                tvPrice.text = i_2.z(R.string.free_serve_desc1, price)
                btnTry.setText(R.string.start_now)
            } else {
                tvPrice.text = i_2.z(R.string.one_time_of_purchase, price)
                btnTry.setText(R.string.start_now)
            }
            panelView.setOnClickListener(
                RecorderClickListener(
                    this as OfflineSttFragment,
                    vm,
                    feature,
                    source,
                    offer,
                    onPaid
                )
            )
        }
    }

    /**
     * A final batch replaces the list through setData. A non-final, non-empty batch is shown as
     * in-progress data. A non-final empty batch is ignored.
     */
    override fun onItemsUpdated(items: List<*>, isEnd: Boolean) {
        if (isEnd) {
            lrcView!!.setData(items as List<ResultData>, true)
        } else if (!items.isEmpty()) {
            lrcView!!.setIngData(items as List<ResultData>)
        }
    }

    override fun setSelectedIndex(index: Int) {
        lrcView!!.setIngData(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 34 && resultCode == Activity.RESULT_OK) {
            refreshPanel()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, s: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_stt_panel, container, false)
    }

    /**
     * Reverses the registrations made in onViewCreated and bindPayButton, and stops a running
     * adapter animation so it does not outlive the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        sttManager!!.sttCallbacks.remove(this)
        val vm = payViewModel
        if (vm != null) {
            vm.pendingTasks.remove(pendingTask)
        }
        if (lrcView != null) {
            val adapter = lrcView!!.adapter
            val animator = adapter.animator
            if (animator != null && animator.isStarted) {
                animator.cancel()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sttManager = AudioRecordingManager.getInstance()
        sttManager!!.sttCallbacks.add(this)
        val activity = activity
        // Only an AppCompatActivity host gets its views bound and setupActivity called. Otherwise
        // the lateinit containers stay unset.
        if (activity is AppCompatActivity) {
            topContainer = view.findViewById(R.id.top_container)
            middleContainer = view.findViewById(R.id.middle_container)
            bottomContainer = view.findViewById(R.id.bottom_container)
            payBanner = view.findViewById(R.id.pay_banner)
            payBanner!!.setOnClickListener(c_2(this, 6))
            lrcView = view.findViewById(R.id.lrc_view)
            lrcView!!.setIngData(null)
            setupActivity(activity)
            lrcView!!.recyclerView.addOnScrollListener(AutoScrollListener(this))
        }
    }

    /** The pager shows this page (its tab chosen): the panel's first show. */
    @Deprecated("FragmentPagerAdapter's visibility hint")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The view check matters because the hint can arrive before onCreateView.
        if (isVisibleToUser && view != null) onFirstShow()
    }

    abstract fun refreshPanel()
    abstract fun setupActivity(activity: AppCompatActivity)

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
