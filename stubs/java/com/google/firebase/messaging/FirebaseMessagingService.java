// Stand-in for Firebase's messaging service: each start intent's extras arrive as a RemoteMessage on a worker thread.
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
	public int onStartCommand(final Intent intent, int flags, final int startId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (intent != null) {
					onMessageReceived(RemoteMessage.fromExtras(intent.getExtras()));
				}
				stopSelf(startId);
			}
		}, "FirebaseMessagingService").start();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
