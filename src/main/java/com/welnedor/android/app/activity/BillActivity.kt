/*
 * Activity that lists bill entries loaded by a BillListLoader and shown through a BillAdapter. The
 * adapter formats dates and shows an empty-list text when there are no entries. On creation it
 * also asks OnlineSttManager to restore purchases, passing a task that wraps the same loader. The
 * companion start method only opens this screen when both an order id and an open id are set. The
 * menu action closes the screen, and first opens PacketActivity unless the caller came from the
 * buy pager.
 */
package com.welnedor.android.app.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.d_2
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.task4.BillListLoader
import app.ui.holder.BillAdapter
import app.ui.ClickHandler
import com.applovin.impl.fa
import com.ironsource.adqualitysdk.sdk.R
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.activity.BaseActivity
import com.solvavan.superrecorder.activity.SignActivity
import java.text.SimpleDateFormat
import kotlin.jvm.internal.i_2
import app.core2.OnlineSttManager
import tasks.ActivityTask

class BillActivity : BaseActivity() {
    lateinit var adapter: BillAdapter
    lateinit var emptyView: View
    @JvmField var extraView: View? = null
    /**
     * Read from the launching intent in onStart. When it is true, the menu action only finishes
     * the screen and does not open PacketActivity.
     */
    @JvmField var fromBuyPager = false

    override fun getScreenCategory() = "stt_online"
    override fun getScreenName() = "sttBill"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bill)
        emptyView = findViewById(R.id.empty_view)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        setTitle(R.string.bill)
        toolbar.setNavigationOnClickListener(ClickHandler(this, 1))

        val loader = BillListLoader()
        val recyclerView = findViewById<RecyclerView>(R.id.list_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = BillAdapter().apply {
            this.loader = loader
            dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", i_2.I())
            emptyText = App.appContext.getString(R.string.empty_list)
        }
        recyclerView.adapter = adapter
        loader.listener = fa(this, loader)
        // The ActivityTask wraps the loader that the adapter reads from, so the restore step and
        // the list share one source.
        OnlineSttManager.getInstance().restorePurchase(
            ActivityTask(loader, 15),
            d_2(this, 14)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_bill, menu)
        return true
    }

    override fun onStart() {
        super.onStart()
        // Read in onStart, not onCreate, so the value is read again each time the activity becomes
        // visible.
        fromBuyPager = intent.getBooleanExtra("from_buy_pager", false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The item is never inspected, so every menu item takes this path.
        if (!fromBuyPager) {
            PacketActivity.openFrom(this, "sttBill")
        }
        finish()
        return true
    }

    companion object {
        const val NONE_VALUE = 0

        @JvmStatic
        fun start(context: Activity, fromBuyPager: Boolean) {
            // With no order id, the helper call runs instead of opening a screen. With an order id
            // but no open id, sign-in is launched with value 0. Only when both ids are set does
            // this activity start.
            if (OnlineSttManager.getInstance().orderId == null) {
                i_2.F0(context, "sttBill", "none")
            } else if (OnlineSttManager.getInstance().openId == null) {
                SignActivity.launch(context, NONE_VALUE)
            } else {
                val intent = Intent(context, BillActivity::class.java)
                intent.putExtra("from_buy_pager", fromBuyPager)
                context.startActivity(intent)
            }
        }
    }
}
