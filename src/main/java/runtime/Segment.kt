package runtime

/** A segment of a concurrent linked list, numbered by id; SegmentState.CLOSED stands in for one once the list is closed. */
abstract class Segment(@JvmField val id: Long)
