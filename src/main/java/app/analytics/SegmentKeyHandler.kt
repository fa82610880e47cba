package app.analytics

/** An analytics event of one kind with its time and value. Plain declaration (PROJECT.md convention 3): only a case of app.dispatch.TaskRunnable2 that no built code constructs refers to it. */
class SegmentKeyHandler(@JvmField val kind: Int, @JvmField val eventTime: Any?, @JvmField val value: Any?)
