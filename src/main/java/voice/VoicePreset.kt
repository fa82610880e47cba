package voice

/**
 * A voice-change preset: pitch shift in semitones, tempo and rate factors (1 is unchanged) and
 * its name, which also identifies it in the list.
 */
data class VoicePreset(
    @JvmField val pitch: Float,
    @JvmField val tempo: Float,
    @JvmField val rate: Float,
    @JvmField val id: String,
)
