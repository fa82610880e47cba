package storage

/**
 * Storage of downloaded speech models; model folders are deleted through it.
 */
object StorageManager
