@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package runtime

import kotlinx.coroutines.internal.Symbol

/** The marker that stands in place of a segment once the list is closed. */
object SegmentState {
    @JvmField
    val CLOSED: Any = Symbol("CLOSED")
}
