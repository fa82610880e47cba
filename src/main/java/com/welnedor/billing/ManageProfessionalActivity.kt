/*
 * Shows the subscription management screen: a fixed list of feature rows drawn by ItemAdapter.
 * Some rows appear only on Android Q and later, and one appears only when the recorder buffer
 * returns a non-null result for getMode(6). onCreate also looks up details for the product whose
 * id arrives in the "sku" extra and passes the result to QueryCallback. The manage-billing button
 * opens a dialog that reuses the same feature list, filtered by style.
 */
package com.welnedor.billing

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.media3.ui.t_2
import androidx.media3.ui.x_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.applovin.impl.mediation.debugger.ui.testmode.b_2
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.BaseActivity

import app.audio4.InitRequests
import app.support.AppHelper as BillingLocator
import app.billing2.SkuDetails
import app.billing3.BillingManager
import app.billing3.ItemAdapter
import app.billing3.ListItem
import app.billing3.ListItemClickListener
import app.billing3.QueryCallback
import androidx.appcompat.app.AlertDialog.Builder as ParsedToken
import app.recorder.source.AudioRecordingManager

import kotlin.jvm.internal.i_2

class ManageProfessionalActivity : BaseActivity(), View.OnClickListener {
    /**
     * Filled once in onCreate. onClick filters it for the dialog, which relies on onCreate having
     * run before any click.
     */
    lateinit var planList: ArrayList<ListItem>
    lateinit var titleText: TextView
    lateinit var timeText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pro_manage)
        titleText = findViewById(R.id.tv_title)
        timeText = findViewById(R.id.tv_time)

        val backButton = findViewById<View>(R.id.btn_back)
        val billingButton = findViewById<View>(R.id.btn_manage_billing)
        backButton.setOnClickListener(this)
        billingButton.setOnClickListener(this)

        planList = ArrayList()
        planList.add(ListItem(R.drawable.ic_nolimit, R.string.no_limit, R.string.un_unlimited_files, R.color.pro_feature_1))
        planList.add(ListItem(R.drawable.ic_feature_v2t, R.string.audio_to_text, R.string.unlimited_recording, R.color.pro_feature_2))
        planList.add(ListItem(R.drawable.ic_hd,
            R.string.high_quality, R.string.hd_record, R.color.pro_feature_3))
        planList.add(ListItem(R.drawable.icon_no_ads, R.string.remove_ads, R.string.remove_all_ads2, R.color.pro_feature_4))

        // This row is built without an icon. Its label is replaced by the equalizer text,
        // formatted with a help URL built from 15 and the current language.
        val text = ListItem(R.string.eq_tool, R.string.edit_audio_with_equalizer, R.color.pro_feature_5)
        text.label =
            String.format(App.appContext.getString(R.string.edit_audio_with_equalizer),
                InitRequests.buildHelpUrl(15, i_2.I().language))
        planList.add(text)

        // The row count depends on the device: this row is added only from API level Q upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            planList.add(ListItem(R.drawable.icon_crash_mode, R.string.crash_recording, R.string.whatever_recording, R.color.pro_feature_6))
        }

        if (AudioRecordingManager.getInstance().audioBuffer.getMode(6) != null) {
            planList.add(ListItem(R.drawable.icon_memory, R.string.background_recording, R.string.record_with_memory, R.color.pro_feature_9))
        }
        planList.add(ListItem(R.drawable.ic_pro_voice, R.string.voice_memo, R.string.voice_memo_to_text, R.color.pro_feature_7))
        planList.add(ListItem(R.drawable.icon_audioednew, R.string.audio_editor, R.string.cut_merge_audio, R.color.pro_feature_8))
        planList.add(ListItem(R.drawable.icon_record_new, R.string.voice_recorder, R.string.voice_recording, R.color.pro_feature_9))
        planList.add(ListItem(R.drawable.professional_setting_icon, R.string.custom_setting, R.string.custom_setting_desc, R.color.pro_feature_10))
        planList.add(ListItem(R.string.more_formats, R.string.more_formats_desc, R.color.pro_feature_11))
        planList.add(ListItem(R.string.and_more, R.string.and_more_desc, R.color.pro_feature_12))

        val recyclerView = findViewById<RecyclerView>(R.id.recycler)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = ItemAdapter(planList, false)

        // Only catalog products whose id equals the extra are queried. If the extra is missing or
        // names an unknown id, the request list stays empty.
        val sku = intent.getStringExtra("sku")
        val manager: BillingManager = BillingLocator.getPlanCatalog(this)
        val requests: MutableList<SkuDetails> =
            ArrayList<SkuDetails>(1)
        for (item in BillingManager.allProducts) {
            if (item.id == sku) {
                requests.add(item)
            }
        }
        manager.queryProductDetails(requests, QueryCallback(this, manager))
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.btn_back) {
            finish()
        } else if (id == R.id.btn_manage_billing) {
            val layout = LayoutInflater.from(this).inflate(R.layout.layout_manage_pro_dialog, null)
            // The dialog is built fresh on each click, so its listeners and adapter never carry
            // over from an earlier opening.
            val dialog = ParsedToken(this)
                .setView(layout)
                .create()
            // Clearing the decor background leaves only the inflated layout's own drawing visible.
            dialog.window!!.decorView
                .background = null
            layout.findViewById<View>(R.id.btn_close).setOnClickListener(t_2(dialog, 4))
            layout.findViewById<View>(R.id.btn_sheet_close).setOnClickListener(x_2(dialog, 5))
            layout.findViewById<View>(R.id.btn_support).setOnClickListener(b_2(dialog, 5))
            layout.findViewById<View>(R.id.btn_manage_billing).setOnClickListener(ListItemClickListener(0, this, dialog))
            val viewList = layout.findViewById<RecyclerView>(R.id.recycler)
            viewList.layoutManager = LinearLayoutManager(this)
            // Only rows with a nonzero style go to the dialog. They are shown by an adapter
            // created with true, where the main list uses false.
            val items =
                ArrayList(planList.filter { it.style != 0 })
            val adapter = ItemAdapter(items, true)
            viewList.adapter = adapter
            dialog.show()
        }
    }
}
