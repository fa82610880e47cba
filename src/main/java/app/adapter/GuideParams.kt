package app.adapter

/** What a spotlight guide shows: the tip queue (SpeechConsumptionManager) and its items. */
class GuideParams(@JvmField val kind: Int, @JvmField val manager: Any?, @JvmField val items: Any?)
