package jg

/**
 * Item read through e3_2: e gives its number, d its flag.
 */
interface t2_2 {
    fun e(): Int

    fun d(): Boolean
}
