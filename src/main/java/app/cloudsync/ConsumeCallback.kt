package app.cloudsync

/** The kind of merge pass runMergePipeline runs. */
enum class ConsumeCallback {
    BOOTSTRAP,
    INCREMENTAL,
    /** Applies remote changes only, before leaving a provider. */
    SWITCH_DRAIN
}
