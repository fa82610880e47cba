package billing

import app.billing3.BillingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class ProductQueryCallback(
    val kind: Int,
    val first: Any,
    val second: Any
) : (Any?) -> Any {

    // kind 0 hands the queried products to the callback on the main thread,
    // any other kind describes the key and value elements of a map entry
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val config = first as BillingManager
                val skuDetailsCallback = second as (Any?) -> Any?
                val skuDetailsList = p1 as List<*>
                // Delivery is launched in the builder's scope on Dispatchers.Main, so invoke
                // returns before the callback runs, and nothing is delivered if that scope is
                // cancelled.
                config.scope.launch(Dispatchers.Main) {
                    InvokeSuspendLambda(skuDetailsCallback, skuDetailsList).invokeSuspend()
                }
            }
            else -> {
                val key = first as KSerializer<*>
                val key2 = second as KSerializer<*>
                val builder = p1 as ClassSerialDescriptorBuilder
                // Element order fixes the indices: key is element 0 and value is element 1.
                builder.element("key", key.descriptor)
                builder.element("value", key2.descriptor)
            }
        }
        return Unit
    }

}
