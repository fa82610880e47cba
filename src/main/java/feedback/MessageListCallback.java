/*
 * Parses a conversation's message list into FeedbackMessage values and hands the whole list to the
 * listener. It hands over null instead when the content is empty or any part fails to parse. Each
 * entry yields text messages (kind 16) and image messages (kind 32) that share the entry's type
 * and time.
 */
package feedback;

import android.os.Handler;
import android.text.TextUtils;

import api.request.UserGetRequest;

import app.motion.MultiTaskRunnable;

import java.util.ArrayList;

import message.FeedbackMessage;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MessageListCallback extends UserGetRequest {

    public Handler handler;
    public MultiTaskRunnable requestQueue;
    public FeedbackListener listener;
    public String conversationId;

    @Override
    public final void onSuccess(int type, String content) {
        ArrayList feedbackMessages = null;
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject json = new JSONObject(content);
                JSONArray messages = json.getJSONArray("list");
                ArrayList parsedMessages = new ArrayList();
                for (int i = 0; i < messages.length(); i++) {
                    JSONObject obj = messages.getJSONObject(i);
                    JSONArray images = obj.optJSONArray("image");
                    String content2 = obj.optString("content");
                    long time = obj.getLong("time");
                    int type2 = obj.getInt("type");
                    // time arrives in seconds and is stored in milliseconds, so 42 becomes 42000.
                    time = time * 1000;

                    if (images == null || images.length() == 0) {
                        // 文本
                        FeedbackMessage feedbackMessage = new FeedbackMessage(type2,
                                time, 16, content2);
                        parsedMessages.add(feedbackMessage);
                    } else {
                        // 图片
                        for (int j = 0; j < images.length(); j++) {
                            String url = images.getString(j);
                            FeedbackMessage feedbackMessage = new FeedbackMessage(type2,
                                    time, 32,
                                    url);
                            parsedMessages.add(feedbackMessage);
                        }
                        if (!TextUtils.isEmpty(content2)) {
                            FeedbackMessage feedbackMessage = new FeedbackMessage(type2,
                                    time, 16,
                                    content2);
                            parsedMessages.add(feedbackMessage);
                        }
                    }
                }
                // Reached only when every entry parsed; an exception leaves feedbackMessages null,
                // so no partial list is delivered.
                feedbackMessages = parsedMessages;
            } catch (Exception e) {
            }
        }
        // Without a listener nothing is reported, not even a failure.
        if (listener != null) {
            if (feedbackMessages == null) {
                onFailure(type);
            } else {
                listener.onChanged(feedbackMessages);
            }
        }
    }

    @Override
    public final void onFailure(int type) {
        // A failed request and a failed parse both reach the listener as null.
        if (listener != null) {
            listener.onChanged(null);
        }
    }
}
