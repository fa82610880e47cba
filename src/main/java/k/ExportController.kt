package k

/**
 * Link from a speech session to the recording manager that owns it: the session hands its
 * recognition events to the views registered with owner (an AudioRecordingManager).
 */
class ExportController(@JvmField val owner: Any?)
