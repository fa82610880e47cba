package app.viewmodel;

/**
 * One push message waiting to be shown: the message (a, a PushMessage), what it shows (b, a
 * PushPayload, cleared once shown) and its ids and expiry (c, a MessageInfo).
 */
public final class d_2 {
    public Object a;
    public Object b;
    public Object c;
}
