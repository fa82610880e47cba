package app.cloudsync

/**
 * A unit of work on CloudSync.taskQueue: BootstrapSync, IncrementalMerge, UploadRecord or the
 * ProcessOps singleton. taskKey and scheduleRetry tell them apart.
 */
abstract class SyncTrigger
