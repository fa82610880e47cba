package jg

/**
 * Makes an empty item list and reads two properties of an item (items are t2_2).
 */
interface e3_2 {
    fun create(): Any

    fun j(item: Any): Int

    fun h(item: Any): Boolean
}
