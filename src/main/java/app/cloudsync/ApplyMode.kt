package app.cloudsync

/**
 * What applying a remote record brings down: only its STT files (the audio is already here), or
 * the audio together with its STT files.
 */
enum class ApplyMode {
    STT_ONLY,
    DOWNLOAD_AUDIO_AND_STT
}
