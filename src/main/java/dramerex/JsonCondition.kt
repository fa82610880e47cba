package dramerex

import app.ads.RandomAccessList

/**
 * A test on the JSON element found at pathList: a regex on its text (stringValue), a boolean
 * (booleanValue), a number comparison (numberValue with greaterThan / lessThan / bitmaskMatch and
 * inclusive), or a condition one array item must meet (arrayContains). Presence bits: 1
 * stringValue, 2 booleanValue, 4 numberValue, 8 arrayContains.
 */
class JsonCondition {
    var presenceBits = 0
    lateinit var pathList: RandomAccessList
    var stringValue = ""
    var booleanValue = false
    var numberValue = 0.0
    var greaterThan = false
    var lessThan = false
    var bitmaskMatch = false
    var inclusive = false
    lateinit var arrayContains: JsonCondition

    fun hasStringValue() = presenceBits and 1 != 0

    fun hasBooleanValue() = presenceBits and 2 != 0

    fun hasNumberValue() = presenceBits and 4 != 0

    fun hasArrayContains() = presenceBits and 8 != 0
}
