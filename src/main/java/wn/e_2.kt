package wn

/**
 * A polymorphic serializer as ResultHandler's last case sees it: its base class (a) and class
 * annotations (b). Only that case, which nothing builds, names it.
 */
interface e_2 {
    val a: Any?
    val b: List<Annotation>
}
