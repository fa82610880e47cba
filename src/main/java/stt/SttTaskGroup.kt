package stt

import app.core2.SttTask

/** The transcription tasks of one engine, listed per audio (the key is the audio id as a string). */
class SttTaskGroup {
    @JvmField
    val tasksByAudio: MutableMap<String, MutableList<SttTask>> = HashMap()
}
