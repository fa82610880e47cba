/*
 * Tracks time requests for messages sent in a conversation, keyed by request type in
 * pendingRequests. A reply for a known request sets the message's time from the server and hands
 * the message to the listener. A failed reply or a failed parse also hands the message over, with
 * its time unchanged.
 */
package feedback;

import api.request.UserPostRequest;

import java.util.HashMap;

import message.FeedbackMessage;

import org.json.JSONObject;

public final class MessageTimeCallback extends UserPostRequest {

    public HashMap pendingRequests;
    public FeedbackListener listener;
    public String conversationId;

    @Override
    public final void onSuccess(int type, String content) {
        // The int key is boxed to Integer, so entries must be stored under Integer keys; removing
        // the entry first makes a repeated reply for the same request return early.
        FeedbackMessage message = (FeedbackMessage) pendingRequests.remove(type);
        if (message == null) {
            return;
        }

        try {
            JSONObject json = new JSONObject(content);
            long time = json.getLong("time");
            time = time * 1000;
            message.time = time;
            if (listener != null) {
                listener.onChanged(message);
            }
        } catch (Exception e) {
            e.getMessage();
            // the request was already removed above, so report the message directly
            if (listener != null) {
                listener.onChanged(message);
            }
        }
    }

    @Override
    public final void onFailure(int type) {
        FeedbackMessage message = (FeedbackMessage) pendingRequests.remove(type);
        if (message == null) {
            return;
        }
        if (listener != null) {
            listener.onChanged(message);
        }
    }
}
