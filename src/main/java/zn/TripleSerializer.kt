package zn

import kotlinx.serialization.KSerializer

/**
 * Serializers of a Triple's three parts, in element order first, second, third.
 */
class TripleSerializer<A, B, C>(
    @JvmField val a: KSerializer<A>,
    @JvmField val b: KSerializer<B>,
    @JvmField val c: KSerializer<C>,
)
