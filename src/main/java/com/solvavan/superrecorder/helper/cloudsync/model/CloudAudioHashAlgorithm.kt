package com.solvavan.superrecorder.helper.cloudsync.model

/**
 * How a cloud storage hashes file content, so a local file can be compared with a remote one:
 * MD5 (Google Drive), Dropbox's content hash, OneDrive's QuickXorHash.
 */
enum class CloudAudioHashAlgorithm {
    MD5,
    DROPBOX_CONTENT_HASH,
    ONEDRIVE_QUICK_XOR
}
