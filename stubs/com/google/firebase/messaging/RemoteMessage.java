// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging) RemoteMessage: a message read from
// the FCM extras of an intent bundle ("google.message_id", "gcm.n.title", data keys ...).
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads each field straight from the FCM keys of the wrapped bundle, with a null bundle becoming
 * an empty one; a notification is reported when a title or body key is present, and data is every
 * remaining String extra.
 */
public class RemoteMessage {
    final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public String getMessageId() {
        String id = bundle.getString("google.message_id");
        return id != null ? id : bundle.getString("message_id");
    }

    public String getSenderId() {
        return bundle.getString("google.c.sender.id");
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public String getTo() {
        return bundle.getString("google.to");
    }

    public String getCollapseKey() {
        return bundle.getString("collapse_key");
    }

    public String getMessageType() {
        return bundle.getString("message_type");
    }

    public long getSentTime() {
        Object v = bundle.get("google.sent_time");
        try {
            return v == null ? 0L : Long.parseLong(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The data payload: every extra that is not one of FCM's own keys. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            if (key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from")
                    || key.equals("message_type") || key.equals("collapse_key")) continue;
            Object v = bundle.get(key);
            if (v instanceof String) data.put(key, (String) v);
        }
        return data;
    }

    public Notification getNotification() {
        return bundle.getString("gcm.n.title") != null || bundle.getString("gcm.n.body") != null
                ? new Notification(bundle) : null;
    }

    public static class Notification {
        private final Bundle bundle;

        Notification(Bundle bundle) {
            this.bundle = bundle;
        }

        public String getTitle() {
            return bundle.getString("gcm.n.title");
        }

        public String getBody() {
            return bundle.getString("gcm.n.body");
        }

        public String getTag() {
            return bundle.getString("gcm.n.tag");
        }

        public Uri getLink() {
            String link = bundle.getString("gcm.n.link");
            return link == null ? null : Uri.parse(link);
        }

        public String getClickAction() {
            return bundle.getString("gcm.n.click_action");
        }

        public Long getEventTime() {
            String t = bundle.getString("gcm.n.event_time");
            try {
                return t == null ? null : Long.valueOf(t);
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }
}
