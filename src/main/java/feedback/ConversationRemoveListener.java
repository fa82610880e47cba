/*
 * Runs when a sent message's time request ends. It removes the message from the session's pending
 * list, tells the session listener to refresh, and records the time of the last message in the
 * list as the conversation's read time.
 */
package feedback;

import java.util.ArrayList;

import message.FeedbackMessage;

public final class ConversationRemoveListener implements FeedbackListener {

    public final FeedbackSession session;

    public ConversationRemoveListener(FeedbackSession fetcher) {
        session = fetcher;
    }

    @Override
    public final void onChanged(Object object) {
        FeedbackMessage term = (FeedbackMessage) object;
        session.pendingMessages.remove(term);
        session.notifyListener();
        ArrayList messages = session.messages;
        if (messages.size() > 0) {
            FeedbackMessage topMessage = (FeedbackMessage) messages.get(messages.size() - 1);
            ReadTimeStore.getInstance().recordTime(topMessage.time, session.conversationId);
        }
    }
}
