package callbacks

import com.applovin.impl.fa

/**
 * Result callbacks of the shrunk build, picked by kind. Kind 2: the transcript loaded for the
 * summary screen's template mode goes to its fa listener.
 */
class CallbackAdapter(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        when (kind) {
            2 -> (target as fa).d(result)
        }
        return Unit
    }
}
