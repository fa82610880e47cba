/*
 * Base activity that, on API 35 and above, pads the window's decor view so content sits clear of
 * the system bars and the keyboard.
 */
package com.welnedor.common

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import kotlin.math.max

/**
 * Passing 0 as the layout id makes the constructor inflate no content view.
 */
open class AppActivity : AppCompatActivity(0) {
    // AppCompatActivity's own constructor already registers the "androidx:appcompat" state
    // provider and the delegate's context listener; a second registration throws.

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            applyEdgeToEdge()
        }
    }

    open fun applyEdgeToEdge() {
        val rootView = window.decorView
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view: View, insets: WindowInsetsCompat ->
            val systemBarsInsets =
                insets.getInsets(WindowInsetsCompat.Type.systemBars())
            var imeInsets = systemBarsInsets

            // 按系统栏留出内边距，底部同时避开输入法
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Below API 30 the IME insets stay equal to the bar insets, so the bottom padding
                // is just the bar height.
                imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            }
            // For example, a 48px navigation bar with an 800px keyboard gives a bottom padding of
            // 800, and with the keyboard hidden it gives 48.
            view.updatePadding(
                left = systemBarsInsets.left,
                top = systemBarsInsets.top,
                right = systemBarsInsets.right,
                bottom = max(systemBarsInsets.bottom, imeInsets.bottom)
            )
            // Returning the insets unchanged lets child views still receive them.
            insets
        }
    }

}
