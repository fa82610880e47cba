/*
 * Notification-click target that finishes at once. In onDestroy it picks a link from the
 * "scm.notification" JSON extra, or else the intent's data URI, and logs it when found. Parse
 * failures are printed and give null, and optString returns an empty string for a missing "link",
 * so both cases skip the log.
 */
package com.welnedor.push

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import org.json.JSONObject
import singleton.AppSingleton

/**
 * 处理推送消息点击打开的页面
 */
class PubActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        val url = try {

            var msg = intent.getStringExtra("scm.notification") ?: ""

            //无数据时使用 Intent 携带的链接
            if (msg.isEmpty()) {
                intent.dataString
            } else {
                val jsonObj = JSONObject(msg)
                jsonObj.optString("link")
            }

        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }

        if (!url.isNullOrEmpty()) {
            // 仅记录通知中的链接
            AppSingleton.getInstance().config
            Log.i("SPush", "dispatchNotificationMsg: $url")
        }
    }
}
