package emoji;

/**
 * Called for each emoji match in a text; false stops the scan. getResult is what the scan returns.
 */
public interface EmojiCallback {
    boolean handleMatch(CharSequence content, int start, int end, EmojiMetadata result);

    Object getResult();
}
