/*
 * Launch screen that builds the shared Room database, records the screen width and, when started
 * with intent extras, stores an incoming push notification before routing to login or the
 * dashboard. onCreate must run first: it assigns the static MyAppDatabase that moveToNextScreen
 * and other screens read, and it fills title, msg and data, which moveToNextScreen later forwards.
 * Any extra at all marks the launch as coming from FCM. A notification is saved through
 * NotificationsDao only when no row with the same body text already exists.
 */
package com.syberel.healthhub.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.room.Room;

import com.syberel.healthhub.FCM.FireBaseActivity;
import com.syberel.healthhub.Models.LoginResponseModel;
import com.syberel.healthhub.Models.NotificationModel;
import com.syberel.healthhub.RoomDataBase.AppDatabase;
import com.syberel.healthhub.Util.Constants;
import com.syberel.healthhub.Util.DateUtility;

import java.util.List;

public class SplashScreenActivity extends FireBaseActivity {

    public static final long CLICK_TIME_INTERVAL = 600;
    public static final long CLICK_TIME_INTERVAL_MYAPPOINTMENT = 400;
    /**
     * Pixel width of the default display, written by getScreenSize during onCreate and shared
     * statically; it stays 0 until this activity has been created.
     */
    public static int screenWidth;
    public static boolean isGuestLogin = true;
    /**
     * Set in onCreate when the launch intent carries any extra, and used by moveToNextScreen to
     * pick which routing rule applies.
     */
    private boolean isFromFcm = false;
    String title = "";
    String msg = "";
    String data = "";

    // to create db table of all entities
    public static AppDatabase MyAppDatabase;

    // Route to the next screen based on the stored login details and FCM launch
    @Override
    protected void moveToNextScreen() {

        // Routing depends on whether any login row is stored. With an FCM launch, stored rows lead
        // to DashboardActivity carrying the notification title and data, and otherwise to
        // LoginActivity. Without an FCM launch, stored rows lead to LoginActivity and a null or
        // empty list leads to DashboardActivity.
        List<LoginResponseModel> loginResponseModelList = MyAppDatabase.LoginDetailsDao().GetLoginDetails();

        if (isFromFcm) {
            if (loginResponseModelList != null && loginResponseModelList.size() > 0) {
                Intent intent = new Intent(this, DashboardActivity.class);
                intent.putExtra("isFromFcm", isFromFcm);
                intent.putExtra("title", title);
                intent.putExtra("data", data);
                startActivity(intent);
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else {
            if (loginResponseModelList != null && loginResponseModelList.size() > 0) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                startActivity(new Intent(this, DashboardActivity.class));
            }
        }
        // Finishing removes the splash screen from the back stack, so Back does not return to it.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hide UI first

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);

        // Initialize the Room database
        MyAppDatabase = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "HealthHub_Prod_DB_v1.0")
                .allowMainThreadQueries().fallbackToDestructiveMigration().build();


        // Called only after MyAppDatabase has been assigned above.
        checkFireBaseConfig(false);

        // to get the screen width
        getScreenSize();


        // Every extra key sets isFromFcm, so even an unrelated extra counts. The keys title, data
        // and body are matched case-insensitively, although data is then read back with the exact
        // key "data".
        if (getIntent() != null && getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                isFromFcm = true;

                if ("title".equalsIgnoreCase(key)) {
                    title = getIntent().getExtras().getString(key);
                }

                if ("data".equalsIgnoreCase(key)) {
                    data = getIntent().getExtras().getString("data");
                }

                if ("body".equalsIgnoreCase(key)) {
                    msg = getIntent().getExtras().getString(key);
                }
            }

            // A notification is stored here only when feedbackTitleRevert returns a non-empty
            // string and the body is non-empty; that string is passed twice to NotificationModel.
            String titleRevert = Constants.feedbackTitleRevert(title);

            if (titleRevert != null && !titleRevert.isEmpty()) {
                if (msg != null && !msg.isEmpty()) {
                    DateUtility dateUtility = new DateUtility();
                    String receivedTime = dateUtility.currentTime();

                    NotificationModel notificationModel = new NotificationModel(titleRevert, msg, receivedTime, titleRevert, true, data);

                    // The duplicate check compares only the body text, so two notifications with
                    // the same body but different titles keep just the first.
                    if (!MyAppDatabase.NotificationsDao().isNotificationIsExists(msg)) {
                        MyAppDatabase.NotificationsDao().insertNotification(notificationModel);
                    }
                }
            }

            // A separate path for the title AppNotification (in any case) with non-empty data. It
            // saves a row only if no row with the same msg exists, including one the block above
            // has just inserted.
            try {
                if (title != null && title.length() > 0 && title.equalsIgnoreCase("AppNotification")) {
                    if (data != null && data.length() > 0) {
                        // Save the new notification
                        DateUtility dateUtility = new DateUtility();
                        String receivedTime = dateUtility.currentTime();

                        NotificationModel notificationModel = new NotificationModel(title, msg, receivedTime, title, true, data);

                        if (!MyAppDatabase.NotificationsDao().isNotificationIsExists(msg)) {
                            MyAppDatabase.NotificationsDao().insertNotification(notificationModel);
                        }
                    }
                }
            } catch (Exception ex) {
                // Exceptions from the date helper or the DAO are printed and swallowed, so startup
                // continues.
                ex.printStackTrace();
            }
        }
    }

    // to get the screen width
    private void getScreenSize() {
        // Reads the default display's metrics at launch, so widthPixels reflects the orientation
        // the app started in.
        final DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
    }


}
