package app.recorder.stt

/**
 * A speech recognizer that can be told to finish; only CallbackRunner kind 19 refers to it.
 */
abstract class SttRecognizer {
    abstract fun finish()
}
