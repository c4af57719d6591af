// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a plain Service whose onMessageReceived the app
// overrides; a test hands messages to it directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
