package videorender;

/** Listener of a video renderer's events (decoder, frames, size). */
public interface VideoEventListener {
}
