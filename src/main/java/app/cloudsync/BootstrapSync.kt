package app.cloudsync

/** 引导同步触发，附带触发原因。 */
internal data class BootstrapSync(@JvmField val reason: String) : SyncTrigger()
