/*
 * Receives the what, arg1, arg2 and obj values of a handled Message.
 */
package app.net;

public interface MessageCallback
{

    void onMessage(int what, int arg1, int arg2, Object obj);
}
