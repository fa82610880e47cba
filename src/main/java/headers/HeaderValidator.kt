/*
 * Rejects header names found in any of three prohibited sets and supplies equality and hashing
 * that treat null as an ordinary value.
 */
package headers

import hashing.LivePlaybackSpeedControl
import http.AudioSegment
import http.HeaderNameSet
import media.metadata.GrpcStatusFilterBuilder
import media.metadata.RecordPickerCallback
import proto.AddressOrBuilder
import kotlin.reflect.KClass

public class HeaderValidator :
    RecordPickerCallback,
    GrpcStatusFilterBuilder,
    AddressOrBuilder,
    LivePlaybackSpeedControl
{
    public override fun validate(value: Any?) {
        value as CharSequence?
        AudioSegment.nameValidator.validate(value)
        // The three sets are checked only after the shared name validator returns, and a match in
        // any of them throws IllegalArgumentException naming the value.
        if (HeaderNameSet.first.contains(value) ||
            HeaderNameSet.second.contains(value) ||
            HeaderNameSet.third.contains(value)
        ) {
            throw IllegalArgumentException("prohibited trailing header: $value")
        }
    }

    override fun accept(value: Any?) {}

    public fun validateSerializers(
        kClass: KClass<*>,
        typeArgumentsSerializers: List<Any?>
    ) {
    }

    // Two nulls compare equal, and null against a non-null value does not.
    override fun equals(a: Any?, b: Any?): Boolean = a === b || a?.equals(b) ?: false

    override fun hashCode(value: Any?): Int = value?.hashCode() ?: 0
}
