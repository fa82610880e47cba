package com.solvavan.superrecorder.helper.cloudsync

/**
 * Decides which copy of a record wins: the higher version, then the later update time; equal on
 * both means the copies are the same.
 */
object CloudConflictResolver {
    enum class Winner { REMOTE, LOCAL, SAME }

    @JvmStatic
    fun resolve(localVersion: Long, remoteVersion: Long, localUpdatedAt: Long, remoteUpdatedAt: Long): Winner =
        when {
            remoteVersion > localVersion -> Winner.REMOTE
            localVersion > remoteVersion -> Winner.LOCAL
            remoteUpdatedAt > localUpdatedAt -> Winner.REMOTE
            localUpdatedAt > remoteUpdatedAt -> Winner.LOCAL
            else -> Winner.SAME
        }
}
