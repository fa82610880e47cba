package tokens;

/**
 * The push token holder: the latest token, the preferences it is saved to ("msg_token") and a
 * soft reference to the listener waiting for it (cleared once the token is handed on).
 */
public final class TokenHandler {
    public String token;
    public Object preferences;
    public Object listenerRef;
}
