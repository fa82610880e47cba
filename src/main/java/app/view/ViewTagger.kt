package app.view

/** The tag ids stamped on views (time) and cleared (reset); -1 means unused. Plain declaration (PROJECT.md convention 3): only a case of app.ads.TaskDispatcher that no built code constructs refers to it. */
class ViewTagger(@JvmField val timeTagId: Int, @JvmField val resetTagId: Int)
