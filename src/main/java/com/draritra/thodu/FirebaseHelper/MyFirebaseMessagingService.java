/*
 * Turns each incoming push message into a system notification. The title and body come from the
 * message's data map under the "title" and "message" keys. On Android 8.0 and later, the
 * high-importance channel is created before the notification is posted to that channel.
 */
package com.draritra.thodu.FirebaseHelper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.draritra.thodu.R;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    NotificationManager notificationManager;
    private static final String ADMIN_CHANNEL_ID = "100";



    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        int sdkVersion = Build.VERSION.SDK_INT;
        // A random id below 60000 keeps successive messages as separate notifications. Two
        // messages that draw the same id replace one another.
        int notificationId = new Random().nextInt(60000);

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, ADMIN_CHANNEL_ID)
                .setSmallIcon(R.drawable.aplogo1)
                .setContentTitle(remoteMessage.getData().get("title"))
                .setContentText(remoteMessage.getData().get("message"))
                .setAutoCancel(true)
                .setSound(sound);
        // Notification channels exist only from API 26. On older versions the channel id given to
        // the builder is ignored.
        if (sdkVersion >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(ADMIN_CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_HIGH));
        }
        notificationManager.notify(notificationId, notificationBuilder.build());

    }

}
