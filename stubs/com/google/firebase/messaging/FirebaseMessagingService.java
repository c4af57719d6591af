// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a plain Service whose d(v_2) (onMessageReceived,
// under the name the app's build gave it; v_2 is the RemoteMessage stand-in) the app overrides; a test hands
// messages to it directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import ha.v_2;

public abstract class FirebaseMessagingService extends Service {
    public void d(v_2 remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
