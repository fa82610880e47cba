// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging) FirebaseMessagingService: no FCM
// connection here; a test may deliver a message or a token by calling the callbacks itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
