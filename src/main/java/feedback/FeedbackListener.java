package feedback;

/**
 * Told when feedback data arrives: a message list (null when a fetch failed), one message or a new
 * conversation, as each caller documents.
 */
public interface FeedbackListener {
    void onChanged(Object object);
}
