/*
 * Handles the reply to posting feedback. It builds a Conversation from the returned id, the stored
 * category and last reply, and the reply's update time, then hands it to the listener. It also
 * clears the unposted-feedback flag in memory and in the feedback preferences; a failure reaches
 * the listener as null.
 */
package feedback;

import android.content.Context;

import api.request.UserPostRequest;

import com.welnedor.feedbacklib.data.Conversation;

import settings.AppEnvironment;

import org.json.JSONObject;

public final class FeedbackPostCallback extends UserPostRequest {

    public FeedbackListener listener;
    public String lastReply;
    public int category;

    @Override
    public final void onSuccess(int type, String content) {
        try {
            JSONObject data = new JSONObject(content);
            String conversationId = data.getString("id");
            // The time is read in whole seconds and passed on in milliseconds; when "update_time"
            // is absent, the current time is used.
            Conversation conversation = new Conversation(conversationId,
                    category,
                    data.optLong("update_time", System.currentTimeMillis() / 1000) * 1000,
                    lastReply);
            if (listener != null) {
                listener.onChanged(conversation);
            }
            // 更新是否有未提交的反馈标志
            AppEnvironment env = AppEnvironment.getInstance();
            if (env.unPostFeedback) {
                env.unPostFeedback = false;
                // When the referenced context is null, only the in-memory flag is reset.
                Context context = (Context) env.contextRef.get();
                if (context != null) {
                    context.getSharedPreferences("feedback", Context.MODE_PRIVATE)
                            .edit()
                            .putBoolean("un_post_feedback", false)
                            .apply();
                }
            }
        } catch (Exception e) {
            e.getMessage();
            // Any exception in the block, whether from parsing, the listener or the preference
            // write, ends here, and the listener receives null.
            onFailure(type);
        }
    }

    @Override
    public final void onFailure(int type) {
        if (listener != null) {
            listener.onChanged(null);
        }
    }
}
