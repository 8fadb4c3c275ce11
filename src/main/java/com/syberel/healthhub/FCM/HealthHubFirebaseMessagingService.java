/*
 * Handles each incoming FCM message in two steps. It first stores the message as a
 * NotificationModel in the app database, unless a row with the same body already exists. It then
 * either broadcasts the message inside the app, if the app is in the foreground, or posts a system
 * notification that reopens the splash screen. Every step reads remoteMessage.getNotification(),
 * so handling relies on messages that carry a notification payload.
 */
package com.syberel.healthhub.FCM;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.room.Room;

import com.syberel.healthhub.Activities.SplashScreenActivity;
import com.syberel.healthhub.Models.NotificationModel;
import com.syberel.healthhub.R;
import com.syberel.healthhub.RoomDataBase.AppDatabase;
import com.syberel.healthhub.Util.Constants;
import com.syberel.healthhub.Util.DateUtility;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class HealthHubFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCM Service";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        AppDatabase myAppDatabase = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "HealthHub_Prod_DB_v1.0")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
        myAppDatabase.LoginDetailsDao().GetLoginDetails();
        myAppDatabase.close();
        Log.e(TAG, "From: " + remoteMessage.getFrom());
        Log.e(TAG, "Notification Message Body: " + remoteMessage.getNotification().getBody());
        // The message is stored before it is shown, in both the foreground and the background
        // case.
        addNotification(remoteMessage);
        showNotification(remoteMessage);
    }

    public void addNotification(RemoteMessage remoteMessage) {
        // When the data map has no "data" key, the stored payload is an empty string rather than
        // null.
        String notificationData = "";
        if (remoteMessage.getData().get("data") != null) {
            notificationData = remoteMessage.getData().get("data");
        }
        DateUtility dateUtility = new DateUtility();
        String currentTime = dateUtility.currentTime();
        // The notification title is passed twice, as the first and the fourth constructor
        // argument. The time comes from DateUtility.currentTime().
        NotificationModel notificationModel = new NotificationModel(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), currentTime, remoteMessage.getNotification().getTitle(), true, notificationData);
        // Uses the static SplashScreenActivity.MyAppDatabase, so that field must be set when a
        // message arrives. Duplicates are detected by body text alone, so two messages with the
        // same body but different titles are stored once.
        if (!SplashScreenActivity.MyAppDatabase.NotificationsDao().isNotificationIsExists(remoteMessage.getNotification().getBody())) {
            SplashScreenActivity.MyAppDatabase.NotificationsDao().insertNotification(notificationModel);
        }
    }

    public void showNotification(RemoteMessage remoteMessage) {
        ForegroundCheck foregroundCheck = new ForegroundCheck();
        NotificationCompat.Builder mBuilder;
        if (foregroundCheck.isAppOnForeground(this)) {
            // Local broadcast with action "Notification", carrying the title after
            // Constants.feedbackTitle, the body and a data string. Only receivers in this process
            // registered for that action get it.
            Intent intent = new Intent("Notification");
            String strTitle = Constants.feedbackTitle(remoteMessage.getNotification().getTitle());
            intent.putExtra("title", strTitle);
            intent.putExtra("body", remoteMessage.getNotification().getBody());
            try {
                // The data payload is forwarded only when the transformed title equals
                // "AppNotification", ignoring case. Otherwise, or if reading it throws, "data" is
                // an empty string.
                if (strTitle != null && strTitle.length() > 0 && strTitle.equalsIgnoreCase("AppNotification")) {
                    intent.putExtra("data", remoteMessage.getData().get("data"));
                } else {
                    intent.putExtra("data", "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                intent.putExtra("data", "");
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } else {
            mBuilder = new NotificationCompat.Builder(this, "HealthHub");
            // On Lollipop and later the small icon is ic_notification tinted with colorAccent.
            // Older versions use the app logo untinted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mBuilder.setSmallIcon(R.drawable.ic_notification);
                mBuilder.setColor(getResources().getColor(R.color.colorAccent));
            } else {
                mBuilder.setSmallIcon(R.drawable.health_hub_logo);
            }
            Intent resultIntent = new Intent(getApplicationContext(), SplashScreenActivity.class);
            // Tags the launch intent with Notification=Push for the splash screen that it opens.
            resultIntent.putExtra("Notification", "Push");
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
            // Adds the splash activity's declared parent chain, so back navigation from the opened
            // screen follows that chain.
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
            // PendingIntent, and its extras are replaced each time.
            PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentTitle(remoteMessage.getNotification().getTitle())
                    .setContentText(remoteMessage.getNotification().getBody())
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setStyle(new NotificationCompat.BigTextStyle())
                    .setContentIntent(resultPendingIntent)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setAutoCancel(true);
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification id 0 is fixed, so each new message replaces the previous one and only
            // the latest stays visible.
            mNotificationManager.notify(0, mBuilder.build());
        }
    }
}
