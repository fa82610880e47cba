package app.ads

import com.google.gson.JsonObject
import dramerex.ae1
import dramerex.n1_2

/** Reads one entry of an ad response's "ad_sizes" / "container_sizes": its width and height. */
object AdSizeParser {
    @JvmStatic
    fun parse(json: JsonObject): n1_2? =
        if (json.has("width") && json.has("height")) n1_2(ae1.a(json, "width", 0), ae1.a(json, "height", 0)) else null
}
