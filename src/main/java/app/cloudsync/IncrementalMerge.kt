package app.cloudsync

/** 增量合并触发，附带触发原因。 */
internal data class IncrementalMerge(val reason: String) : SyncTrigger()
