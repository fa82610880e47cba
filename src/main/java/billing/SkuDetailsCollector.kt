/*
 * Merges product batches from parallel queries into one locked list, and passes it on once all
 * expected batches have arrived.
 */
package billing

import android.util.Log
import java.util.concurrent.atomic.AtomicInteger

class SkuDetailsCollector(
    private val collected: ArrayList<Any?>,
    private val pending: AtomicInteger,
    private val callback: ProductQueryCallback
) : (Any?) -> Any {

    override fun invoke(skuDetailsResult: Any?): Any {
        val list = skuDetailsResult as List<*>
        synchronized(collected) {
            collected.addAll(list)
        }
        // With pending starting at 2, only the second batch reaches zero and delivers.
        if (pending.decrementAndGet() == 0) {
            Log.d("billing", "billing querySkuDetails postValue $collected")
            callback.invoke(collected)
        }
        return Unit
    }
}
