/*
 * Serializes a kotlin.uuid.Uuid as its two 64-bit halves; readExternal fills both fields, then
 * readResolve swaps this holder for the equal Uuid.
 */
package app.uuid

import java.io.Externalizable
import java.io.ObjectInput
import java.io.ObjectOutput
import kotlin.uuid.Uuid

internal class UuidSerialForm : Externalizable {
    var mostSignificantBits: Long = 0L
    var leastSignificantBits: Long = 0L

    override fun writeExternal(output: ObjectOutput) {
        output.writeLong(mostSignificantBits)
        output.writeLong(leastSignificantBits)
    }

    /**
     * Reads in the same order writeExternal writes: most significant half first.
     */
    override fun readExternal(input: ObjectInput) {
        mostSignificantBits = input.readLong()
        leastSignificantBits = input.readLong()
    }

    @OptIn(kotlin.uuid.ExperimentalUuidApi::class)
    private fun readResolve(): Any = Uuid.fromLongs(mostSignificantBits, leastSignificantBits)

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
