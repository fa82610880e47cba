/*
 * Function object that, for any kind other than 0, turns a map entry with a String key and a
 * JsonElement value into a JSON member such as "a":1; kind 0 ignores its argument and returns
 * UnitValue.
 */
package app.upload

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import functions.OneArgFunction
import core.UnitValue

class EntryFormatter(private val kind: Int) : OneArgFunction {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> UnitValue
            else -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                val builder = StringBuilder()
                // The key is written as a quoted JSON string.
                builder.append(JsonPrimitive(key).toString())
                return builder.append(':').append(value).toString()
            }
        }
    }
}
