package app.audio4

import app.transcript.ShareTarget

/** Background work whose [kind] picks the job: 1 gives the transcript items a share lays out as a PDF. */
class DeferredTask(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> (target as ShareTarget).items
        else -> null
    }
}
