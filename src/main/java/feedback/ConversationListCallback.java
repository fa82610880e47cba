/*
 * Parses the reply to a conversation-list request and replaces the shared conversations list with
 * one Conversation per entry, built from id, category, update time and last reply. After a
 * successful parse, each non-null listener is told the new count. Empty content, a parse error or
 * a failed request leaves the list and the listeners untouched.
 */
package feedback;

import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.widget.c3_2;

import api.request.UserGetRequest;

import com.welnedor.feedbacklib.data.Conversation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConversationListCallback extends UserGetRequest {

    public ArrayList conversations;
    public ArrayList listeners;
    public Handler handler;
    public c3_2 widgetCallback;

    @Override
    public final void onSuccess(int type, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(content);
            JSONArray array = json.getJSONArray("list");
            // Entries collect in a separate list, so the shared list is replaced only when every
            // entry parses; one bad entry keeps the old list.
            ArrayList tmpList = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                String lastReply = jsonObject.optString("last_reply");
                String conversationId = jsonObject.getString("id");
                long time = jsonObject.getLong("update_time");
                int status = jsonObject.getInt("category");
                // update_time arrives in seconds and is stored in milliseconds, so 12 becomes
                // 12000.
                time = time * 1000;

                Conversation conversation = new Conversation(conversationId, status, time, lastReply);
                tmpList.add(conversation);
            }
            conversations.clear();
            conversations.addAll(tmpList);
        } catch (Exception e) {
            return;
        }

        for (int i = 0; i < listeners.size(); i++) {
            FeedbackListener listener = (FeedbackListener)listeners.get(i);
            if (listener != null) {
                listener.onChanged(conversations.size());
            }
        }

    }

    @Override
    public final void onFailure(int type) {
    }
}
