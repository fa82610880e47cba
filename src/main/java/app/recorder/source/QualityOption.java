package app.recorder.source;

/**
 * One microphone of a recording source mode: its channel count (weight), the gain set for it
 * (value, 1.0 is unchanged; saved per mode and index), the MediaRecorder audio source it reads
 * and the string id of its title.
 */
public final class QualityOption {
    public final int weight;
    public float value;
    public final int audioSource;
    public final int title;

    public QualityOption(int weight, float value, int audioSource, int title) {
        this.weight = weight;
        this.value = value;
        this.audioSource = audioSource;
        this.title = title;
    }
}
