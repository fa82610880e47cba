package androidx.recyclerview.widget

import com.solvavan.superrecorder.view.PasswordView

/**
 * Merged posted tasks of the shrunk build (not a RecyclerView class), picked by kind. Kind 3: the
 * password view clears its dots after showing a result.
 */
class d0_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> (target as PasswordView).reset()
        }
    }
}
