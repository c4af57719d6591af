// Stand-in for Firebase Cloud Messaging's RemoteMessage: a message
// from a Bundle ("from", data entries, and the notification keys "gcm.notification.title"/"gcm.notification.body").
// Members as the app reads them: getFrom(), getData() = the data payload, getNotification().
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            if (!key.equals("from") && !key.startsWith("gcm.") && bundle.get(key) instanceof String) {
                data.put(key, bundle.getString(key));
            }
        }
        return data;
    }

    public Notification getNotification() {
        if (bundle.getString("gcm.notification.body") == null) {
            return null;
        }
        return new Notification(bundle.getString("gcm.notification.body"));
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
