package com.ironsource

import android.app.Activity
import com.solvavan.superrecorder.R
import kotlin.jvm.internal.i_2

/**
 * Not an ironSource class: a main-thread task of this app's shrunk build that kept the name. It
 * tells whether the ringtone was set.
 */
class uh_2(@JvmField val activity: Activity, @JvmField val success: Boolean) : Runnable {
    override fun run() {
        i_2.G0(if (success) R.string.set_ring_successfully else R.string.set_ring_failed)
    }
}
