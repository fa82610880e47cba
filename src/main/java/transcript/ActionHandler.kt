package transcript

/** The screen that hosts transcript tabs and runs their transcription and translation requests (AudioPlayActivity). */
interface ActionHandler
