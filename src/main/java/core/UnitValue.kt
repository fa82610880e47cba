package core

/**
 * The "no result" value that callbacks return once their work is done, like Kotlin's Unit.
 * Java reads it as UnitValue.INSTANCE, Kotlin as UnitValue or UnitValue.INSTANCE.
 */
object UnitValue {
    @Suppress("PropertyName")
    val INSTANCE: UnitValue
        get() = this

    val instance: UnitValue
        get() = this

    /** The same value under the short name some Java callers read. */
    @JvmField
    val a: UnitValue = this

    override fun toString(): String = "kotlin.Unit"
}
