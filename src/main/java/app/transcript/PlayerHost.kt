package app.transcript

/**
 * The caller's callback of a background export (ConcatTask): gets the output path, or "" when the
 * export failed.
 */
class PlayerHost(@JvmField val callback: (Any?) -> Any?)
