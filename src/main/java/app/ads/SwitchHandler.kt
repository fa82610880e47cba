package app.ads

/**
 * One of the shrunk build's merged lambda classes, held by a MiscUtils field that nothing reads.
 * Plain declaration (PROJECT.md convention 3).
 */
class SwitchHandler(@JvmField val kind: Int)
