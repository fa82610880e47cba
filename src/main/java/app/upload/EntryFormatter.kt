package app.upload

import encoding.SttDownloadResult
import functions.OneArgFunction
import core.UnitValue
import tree.Node

class EntryFormatter(private val kind: Int) : OneArgFunction {
    override fun invoke(p1: Any?): Any {
        // Kind 0 ignores its argument; any other kind renders a map entry as its key, ':' and the
        // node.
        return when (kind) {
            0 -> UnitValue
            else -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as Node
                val builder = StringBuilder()
                SttDownloadResult.appendKey(builder, key)
                return builder.append(':').append(value).toString()
            }
        }
    }
}
