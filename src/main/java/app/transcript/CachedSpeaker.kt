package app.transcript

/**
 * A transcript kept for export; listText is its Markdown text.
 */
class CachedSpeaker(@JvmField var listText: String?)
