// Stand-in for Firebase Cloud Messaging's RemoteMessage, under the name the app's build gave it (ha.v_2): a message
// from a Bundle ("from", data entries, and the notification keys "gcm.notification.title"/"gcm.notification.body").
// Members as the app reads them: s = the message bundle, t() = the data payload, getNotification().
package ha;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class v_2 {
    public final Bundle s;

    public v_2(Bundle bundle) {
        this.s = bundle;
    }

    public Map<String, String> t() {
        Map<String, String> data = new HashMap<>();
        for (String key : s.keySet()) {
            if (!key.equals("from") && !key.startsWith("gcm.") && s.get(key) instanceof String) {
                data.put(key, s.getString(key));
            }
        }
        return data;
    }

    public Notification getNotification() {
        if (s.getString("gcm.notification.body") == null) {
            return null;
        }
        return new Notification(s.getString("gcm.notification.body"));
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
