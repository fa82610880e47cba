package mh

/**
 * Source handed to no.a_2.i.
 */
class r_2
