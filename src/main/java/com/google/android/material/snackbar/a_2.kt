package com.google.android.material.snackbar

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.solvavan.superrecorder.activity.SelectMediaActivity

/**
 * Merged click listeners of the shrunk build (not a Material class), picked by kind. Kind 1: the
 * mix screen's empty view opens the audio picker for the track to mix in; the result goes to the
 * screen's launcher.
 */
class a_2(private val kind: Int, private val target: Any, private val extra: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val activity = target as android.app.Activity
                @Suppress("UNCHECKED_CAST")
                val launcher = extra as ActivityResultLauncher<Intent>
                val intent = Intent(activity, SelectMediaActivity::class.java)
                intent.putExtra("k_data", intArrayOf(2))
                launcher.launch(intent)
            }
        }
    }
}
