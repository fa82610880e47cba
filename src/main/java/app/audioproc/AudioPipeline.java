package app.audioproc;

/** The audio processors a track's output runs through (plain declaration: AudioTrackFactory only holds it). */
public class AudioPipeline {
}
