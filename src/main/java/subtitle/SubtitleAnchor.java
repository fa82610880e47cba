package subtitle;

/**
 * The anchor view of a subtitle controller (MediaPlayerWrapper holds a field of it; nothing sets it).
 */
public interface SubtitleAnchor {
}
