/*
 * Groups a record's metadata, its audio file, sttFiles keyed by string, and its temporary files
 * into one value.
 */
package com.solvavan.superrecorder.helper.cloudsync.model

import androidx.annotation.Keep

import java.io.File

@Keep
data class CloudLocalPackage(
    val meta: CloudMeta,
    val audioFile: File,
    val sttFiles: Map<String, File>,
    val tempFiles: List<File>
)
