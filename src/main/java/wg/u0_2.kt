package wg

/**
 * Value built from a source of type mh.r_2; a keeps the source.
 */
class u0_2(@JvmField val a: mh.r_2)
