package androidx.core.view

import image.fetch.RecycleOnEvict

/**
 * Model cache shared by the loaders one factory builds; a holds the bounded pool.
 */
class w2_2 {
    @JvmField
    var a: RecycleOnEvict? = null
}
