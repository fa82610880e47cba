package app.message;

/**
 * What one push message shows: title and content, what a click opens (clickAction 1 opens the app,
 * otherwise action with link), the notification style (1 big text, 2 big picture from imageUrl),
 * group, priority, vibration, badge number and sound, and the daily window it may show in
 * (startPoint and duration, milliseconds since midnight).
 */
public final class PushPayload {
    public String title;
    public String content;
    public int clickAction;
    public String action;
    public String link;
    public String group;
    public int style;
    public String bigText;
    public String imageUrl;
    public int priority;
    public long[] vibrate;
    public int number;
    public boolean sound;
    public int startPoint;
    public int duration;
}
