package com.google.firebase.crashlytics.internal.concurrency

import app.util2.AppUtils
import audio.convert.RecorderStats
import java.io.File

/**
 * Not a Crashlytics class: a merged background block of this app's shrunk build that kept the
 * name; kind picks what it does.
 */
class d_2(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // 2: a recording was saved, so its crash backups (WAV and ADTS) and its segment list
            // (nothing left to recover) are no longer needed.
            2 -> {
                AppUtils.deleteRecursively(File(RecorderStats.recorderInfoPath))
                AppUtils.deleteRecursively(File(RecorderStats.recorderBackupWavPath))
                AppUtils.deleteRecursively(File(RecorderStats.recorderBackupAdtsPath))
            }
            // 3 (after the pro-expired dialog) and 4 (a JSON element descriptor of a builder no
            // built code makes) have no body the callers show.
        }
        return Unit
    }
}
