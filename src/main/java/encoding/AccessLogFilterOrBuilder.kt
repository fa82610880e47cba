package encoding

import kotlinx.serialization.json.JsonElement

/**
 * A JSON tree being built: the keys opened so far (keys) and the element stored under a key
 * (addNode). Only TaskAction's last case, which nothing builds, names it.
 */
interface AccessLogFilterOrBuilder {
    val keys: List<Any?>

    fun addNode(key: String, node: JsonElement)
}
