/*
 * Each get call supplies a new AdapterStatusRecorder for kind 0, and a fresh random UUID string
 * for any other kind.
 */
package app.ads

import java.util.UUID

class ObjectSupplier : AdFactory {
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun get(): Any = when (kind) {
        0 -> AdapterStatusRecorder()
        else -> UUID.randomUUID().toString()
    }
}
