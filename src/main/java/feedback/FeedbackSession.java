/*
 * Holds one conversation's messages: the list fetched from the server, followed by locally added
 * messages that are still pending. MessageListCallback delivers fetched lists to onChanged, which
 * rebuilds messages, records the last message's time in ReadTimeStore and notifies the listener.
 * initRequestManager lazily creates the MessageTimeCallback, whose ConversationRemoveListener
 * drops a pending message once its time request ends.
 */
package feedback;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;

import app.motion.MultiTaskRunnable;

import message.FeedbackMessage;

public final class FeedbackSession implements FeedbackListener {
    public final String conversationId;
    public final ArrayList messages;
    public final ArrayList pendingMessages;
    public final MessageListCallback fetcher;
    public MessageTimeCallback requestManager;

    public FeedbackListener listener;

    public FeedbackSession(String conversationId) {
        messages = new ArrayList();
        pendingMessages = new ArrayList();
        this.conversationId = conversationId;
        fetcher = new MessageListCallback();
        // new Handler() binds to the constructing thread's Looper, so the session must be created
        // on a thread that has one.
        fetcher.handler = new Handler();
        fetcher.requestQueue = new MultiTaskRunnable(fetcher, 5);
        fetcher.conversationId = conversationId;
        fetcher.listener = this;
    }

    public final void addMessage(FeedbackMessage message) {
        if (message == null) {
            return;
        }
        messages.add(message);
        pendingMessages.add(message);
        if (listener != null) {
            // The listener receives the index of the added message; notifyListener sends -1
            // instead.
            listener.onChanged(messages.size() - 1);
        }
    }

    public final void notifyListener() {
        if (listener != null) {
            listener.onChanged(-1);
        }
    }

    public final void initRequestManager() {
        if (requestManager == null) {
            requestManager = new MessageTimeCallback();
            requestManager.conversationId = conversationId;
            requestManager.pendingRequests = new HashMap();
            requestManager.listener = new ConversationRemoveListener(this);
        }
    }

    @Override
    public final void onChanged(Object object) {
        ArrayList newMessages = (ArrayList) object;
        // A null list, as sent after a failed fetch, leaves the messages unchanged.
        if (newMessages != null) {
            synchronized (messages) {
                messages.clear();
                messages.addAll(newMessages);
                // Pending messages go last, so a locally sent message stays in the list until its
                // time request removes it.
                messages.addAll(pendingMessages);
            }
            if (messages.size() > 0) {
                FeedbackMessage topMessage = (FeedbackMessage) messages.get(messages.size() - 1);
                ReadTimeStore.getInstance().recordTime(topMessage.time, conversationId);
            }
            notifyListener();
        }
    }
}
