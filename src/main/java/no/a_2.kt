package no

/**
 * Builds a value from a source of type mh.r_2.
 */
interface a_2 {
    fun i(input: mh.r_2): Any
}
