package app.summary2

import androidx.lifecycle.MediatorLiveData
import app.aisummary.SummaryTemplateHelper
import app.billing4.BillingRouteHelper
import com.google.gson.Gson
import app.summary3.SummaryRepository
import com.applovin.impl.fa
import com.evvivel.ai_summary.internal.dto.ResultDataDto
import com.evvivel.ai_summary.model.SummaryCategory
import hn.o_2
import kotlin.reflect.KClass
import nm.q_2
import wn.e_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * Single-argument function whose behaviour is chosen by [kind]:
 *   0 → parses a [ResultDataDto] from JSON
 *   1 → publishes the items of all summary categories
 *   2 → forwards a string to the AppLovin handler
 *   3 → looks up an entry by index
 *   else → builds the descriptor of a polymorphic serializer
 */
@OptIn(InternalSerializationApi::class)
class ResultHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> ((target as BillingRouteHelper).sink as Gson).fromJson(arg as String, ResultDataDto::class.java)
        1 -> {
            val liveData = target as MediatorLiveData<Any?>
            @Suppress("UNCHECKED_CAST")
            val list = arg as List<SummaryCategory>?
            val mainThreadConsumer = SummaryRepository.mainHandler
            // A null list still publishes an update, with no items.
            val iterable: Iterable<SummaryCategory> = list ?: emptyList()
            val allItems = ArrayList<Any?>()
            for (category in iterable) {
                // Items are flattened in category order, and duplicates are kept.
                allItems.addAll(category.items)
            }
            liveData.setValue(q_2.P0(4, allItems))
            Unit
        }
        2 -> {
            val fa1 = target as fa
            val pendingList = SummaryTemplateHelper.list
            // arg must be a non-null String here, otherwise the cast throws.
            fa1.d(arg as String)
            Unit
        }
        3 -> {
            val lookup = target as o_2
            // A null index is passed through unchanged.
            lookup.b(arg as Int?)
        }
        else -> {
            // Adds a "type" element and a contextual "value" element, then copies the annotations
            val serializer = target as e_2
            val builder = arg as ClassSerialDescriptorBuilder
            // "type" is added before "value", so the descriptor's element order is fixed.
            builder.element("type", String.serializer().descriptor)
            builder.element(
                "value",
                buildSerialDescriptor("kotlinx.serialization.Polymorphic<${(serializer.a as KClass<*>).simpleName}>", SerialKind.CONTEXTUAL, *arrayOf<SerialDescriptor>()),
            )
            val list = serializer.b
            builder.annotations = list
            Unit
        }
    }
}
