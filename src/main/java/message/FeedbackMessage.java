package message;

/**
 * One feedback message entry. side is who wrote it (1 the user, shown at the end; 2 the reply),
 * type its kind (16 text, 32 image), content the text or the image path/URL, time when it was
 * posted in milliseconds.
 */
public final class FeedbackMessage {
    public final int side;
    public long time;
    public final int type;
    public final String content;

    public FeedbackMessage(int side, long time, int type, String content) {
        this.side = side;
        this.time = time;
        this.type = type;
        this.content = content;
    }
}
