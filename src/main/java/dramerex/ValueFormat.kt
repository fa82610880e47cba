package dramerex

/**
 * How a JSON value is turned into text: numbers are scaled by multiplier and cut to decimalPlaces
 * or snapped to step; objects and arrays are joined with the separators, at most maxItems parts,
 * each part at most maxLength long (0 = no limit). Optional fields have a presence bit
 * (1 multiplier, 2 decimalPlaces, 4 step, 8 maxItems) so a value of 0 is still recorded as set.
 */
class ValueFormat {
    var presenceBits = 0
    var multiplier = 0.0
    var decimalPlaces = 0
    var step = 0.0
    var maxItems = 0
    var maxLength = 0
    var keyValueSeparator = ""
    var itemSeparator = ""
    var arraySeparator = ""

    fun hasMultiplier() = presenceBits and 1 != 0

    fun hasDecimalPlaces() = presenceBits and 2 != 0

    fun hasStep() = presenceBits and 4 != 0

    fun hasMaxItems() = presenceBits and 8 != 0
}
