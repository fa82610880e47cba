package settings.json

import ao.g_2

/**
 * Applied to a g_2 builder; turns c and a on and b off.
 */
object JsonSettings : (g_2) -> Unit {
    override fun invoke(builder: g_2) {
        builder.run {
            c = true
            a = true
            b = false
        }
    }
}
