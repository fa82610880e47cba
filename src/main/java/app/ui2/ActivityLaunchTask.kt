/*
 * Produces a value on demand for one of two jobs chosen by kind. Kind 0 casts the fields to
 * BaseActivity, Intent and File and returns what i_2.F gives for them. Any other kind reads intent
 * as a wave path and file as WaveformData, writes that data to the cache file for the path, and
 * returns true.
 */
package app.ui2

import functions.ResultSupplier
import android.content.Intent
import app.media.WaveformCache
import app.waveform.WaveformData
import com.solvavan.superrecorder.activity.BaseActivity
import java.io.File
import kotlin.jvm.internal.i_2

class ActivityLaunchTask(private val target: Any?, private val kind: Int, private val intent: Any?, private val file: Any?) : ResultSupplier {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val activity = target as BaseActivity
                val i = intent as Intent?
                val file = file as File?
                val paths = i_2.F(activity, i, file)
                return paths
            }
           else -> {
                // In this branch the field named intent holds a String, not an Intent.
                val wavePath = intent as String
                val data = file as WaveformData
                WaveformCache.writeWaveFile(1, WaveformCache.getWaveFile(wavePath), data)
                return true
            }
        }
    }
}
