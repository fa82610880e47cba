package hn

/** Looks an entry up by index; only ResultHandler kind 3, which nothing builds, names it. */
interface o_2 {
    fun b(index: Int?): Any?
}
