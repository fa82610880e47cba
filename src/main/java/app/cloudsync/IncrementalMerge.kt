package app.cloudsync

/** 增量合并触发，附带触发原因。 */
internal data class IncrementalMerge(@JvmField val reason: String) : SyncTrigger()
