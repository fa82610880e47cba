/*
 * Handles Firebase Cloud Messaging callbacks. For each message it logs a text dump of its fields
 * and parses the data map into a push record. It drops the message when that record is null or
 * past its expiry time. Otherwise it wraps the record's type and JSON-encoded data in a PushBean,
 * posts it with code 2 for a new type or 4 for one already pending, then stores and dispatches the
 * record. For a new token it keeps the token in memory and in preferences and passes it once to a
 * waiting success listener.
 */
package com.welnedor.push.service;

import android.content.SharedPreferences;
import android.support.v4.media.a_2;
import android.util.Log;

import androidx.core.view.o3_2;

import push.model.PushBean;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import scanner.AdtsScanner;

import app.message.MessageInfo;

import app.viewmodel.d_2;

import app.push.PushMessageHandler;

import singleton.AppSingleton;

import tokens.TokenHandler;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        // The dump only feeds the log line below; fields that are missing print as null.
        StringBuilder sb = new StringBuilder().append("{\n");
        sb.append("message_id:").append(remoteMessage.getMessageId()).append("\n");
        sb.append("sender_id:").append(remoteMessage.getSenderId()).append("\n");
        sb.append("from:").append(remoteMessage.getFrom()).append("\n");
        sb.append("to:").append(remoteMessage.getTo()).append("\n");
        sb.append("collapse_key:").append(remoteMessage.getCollapseKey()).append("\n");
        sb.append("message_type:").append(remoteMessage.getMessageType()).append("\n");
        sb.append("sent_time:").append(remoteMessage.getSentTime()).append("\n");
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            sb.append("notification:{\n")
                    .append("\ttitle:").append(notification.getTitle()).append("\n")
                    .append("\tbody:").append(notification.getBody()).append("\n")
                    .append("\ttag:").append(notification.getTag()).append("\n")
                    .append("\tlink:").append(notification.getLink()).append("\n")
                    .append("\tclick_action:").append(notification.getClickAction()).append("\n")
                    .append("\tevent_time:").append(notification.getEventTime()).append("\n")
                    .append("\t}\n");
        }

        Map<String, String> data = remoteMessage.getData();

        sb.append("data:{");
        for (String key : data.keySet()) {
            a_2.z(sb, "\n\t", key, ":");
            sb.append(data.get(key));
        }

        Log.e("SPush", "MessagingService onMessageReceived msg=" + sb.append("\n\t}\n}").toString());

        final PushMessageHandler sdkInfo = AppSingleton.getInstance().sdkInfo;
        Map<String, String> messageData = remoteMessage.getData();
        d_2 pushData = o3_2.m(messageData);
        if (sdkInfo.sender != null && pushData != null) {
            Object content = pushData.a;
        }
        if (pushData != null) {
            long expireTime = ((MessageInfo) pushData.c).expirePoint;
            // Messages with a positive expire time are dropped once it has passed
            if (expireTime <= 0L || System.currentTimeMillis() <= expireTime) {
                // When shouldShow accepts the record, the scm.notification entry is removed from
                // the data map before that map is serialized into info.content below.
                if (sdkInfo.shouldShow(pushData)) {
                    messageData.remove("scm.notification");
                }
                String messageId = ((MessageInfo) pushData.c).type;
                PushBean info = new PushBean();
                info.type = messageId;
                // Each data entry becomes a JSON string property, e.g. {"k":"v"} for a single
                // entry k=v.
                info.content = messageData == null ? null : new JSONObject(messageData).toString();
                HashMap receivedMessages = sdkInfo.pendingMessages;
                // pendingMessages is keyed by message type. The first message of a type posts with
                // code 2 and a repeat posts with code 4. The put below then replaces the stored
                // record with the newest one.
                if (receivedMessages.containsKey(messageId)) {
                    AdtsScanner.post(sdkInfo, 4, info);
                } else {
                    AdtsScanner.post(sdkInfo, 2, info);
                }
                receivedMessages.put(messageId, pushData);
                sdkInfo.dispatchMessage(pushData);
                return;
            }
        }
        // Reached for data that gives no record or for an expired message; nothing is posted or
        // dispatched.
        Log.e("SPush", "MessageHandler filter pushData");
    }

    @Override
    public final void onNewToken(final String token) {

        final TokenHandler tokenHandler = AppSingleton.getInstance().tokenHandler;
        // The in-memory token is set even when no preferences are available to persist it.
        tokenHandler.token = token;
        SharedPreferences preferences = (SharedPreferences) tokenHandler.preferences;
        if (preferences != null) {
            preferences.edit().putString("msg_token", token).apply();
        }
        // The listener is one-shot: its reference is cleared and dropped before the call, so later
        // tokens do not reach it. If the soft reference was already collected, nothing is called.
        SoftReference listenerRef = (SoftReference) tokenHandler.listenerRef;
        if (listenerRef != null) {
            OnSuccessListener listener = (OnSuccessListener) listenerRef.get();
            ((SoftReference) tokenHandler.listenerRef).clear();
            tokenHandler.listenerRef = null;
            if (listener != null) {
                listener.onSuccess(token);
            }
        }
        Log.e("SPush", "TokenHandler setToken token=" + token);

        Log.e("SPush", "MessagingService onNewToken token=" + token);
    }


}
