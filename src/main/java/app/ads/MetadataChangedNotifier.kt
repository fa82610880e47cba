package app.ads

import dramerex.l53
import dramerex.s2_2
import dramerex.uh0
import android.os.Bundle
import kotlin.coroutines.EmptyCoroutineContext

class MetadataChangedNotifier(backgroundScope: ln.l0_2, listeners: Map<*, *>) : uh0(backgroundScope, listeners), AdMetadataChangedListener {
    override suspend fun onAdMetadataChanged(bundle: Bundle?) {
        // One event is launched per entry of b, carrying that entry's key and value; an empty map
        // sends nothing.
        for (entry in this.b.entries) {
            val name = entry.key as String
            val value = entry.value
            val scope = this.a
            val event = s2_2("onAdMetadataChanged", name, value, null, bundle)
            val context = EmptyCoroutineContext
            qh.c_2.X(scope, context, null, l53(event, null), 2)
        }
    }
}
