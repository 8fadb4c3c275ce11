/*
 * Prepares process-wide state before any activity starts. It forces an English locale on the
 * application resources, builds the Room database into a static field on SplashScreenActivity, and
 * creates the notification channel on Android O and later.
 */
package com.syberel.healthhub.application;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.os.Build;

import androidx.room.Room;

import com.syberel.healthhub.Activities.SplashScreenActivity;
import com.syberel.healthhub.R;
import com.syberel.healthhub.RoomDataBase.AppDatabase;
import com.syberel.healthhub.Util.Constants;

import java.util.Locale;

public class HealthHubBaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Configuration config = getApplicationContext().getResources().getConfiguration();

        // Locale lowercases the language code, so "En" becomes "en" and resources resolve against
        // English strings whatever the device language.
        config.locale = new Locale("En");
        getApplicationContext().getResources()
                .updateConfiguration(config,
                        getApplicationContext().getResources().getDisplayMetrics());

        // allowMainThreadQueries lets callers query on the UI thread. With
        // fallbackToDestructiveMigration, a schema change without a migration drops and recreates
        // the tables, losing stored rows.
        SplashScreenActivity.MyAppDatabase = Room.databaseBuilder
                (getApplicationContext(), AppDatabase.class, "HealthHub_Prod_DB_v1.0")
                .allowMainThreadQueries().fallbackToDestructiveMigration()
                .build();

        // The push service posts its notifications on this channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from API 26; creating an existing channel again
            // just updates its name and importance.
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    Constants.CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
