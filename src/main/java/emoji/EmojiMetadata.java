package emoji;

/**
 * Per-emoji metadata; state holds flag bits (bit 2 marks an excluded match).
 */
public class EmojiMetadata {
    public int state;
}
