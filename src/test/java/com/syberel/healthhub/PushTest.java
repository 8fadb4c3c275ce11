/*
 * Robolectric tests for notifications. Launch extras on the splash screen are stored once in the
 * notifications table. A push is delivered to the messaging service as a start intent. With a
 * screen open, the push is stored and shown in an alert dialog. With no running processes, it is
 * posted on the "HealthHub" channel and opens the splash. "AppNotification" pushes carry
 * dollar-separated campaign data: five fields show a dialog whose buttons open search or chat, and
 * four fields show nothing.
 */
package com.syberel.healthhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.syberel.healthhub.Activities.ChatBotActivity;
import com.syberel.healthhub.Activities.SearchSpecialityActivity;
import com.syberel.healthhub.Activities.SplashScreenActivity;
import com.syberel.healthhub.FCM.HealthHubFirebaseMessagingService;
import com.syberel.healthhub.Models.NotificationModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.List;

/** J2 notifications from launch extras, J4 incoming push, J20 campaign dialog. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The application context, used for building intents and reading system services.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.servers();
    }

    private void launch(String title, String body) {
        // Data is always empty here, so only the title and body matter.
        Intent intent = new Intent(context, SplashScreenActivity.class).putExtra("title", title).putExtra("body", body).putExtra("data", "");
        Robolectric.buildActivity(SplashScreenActivity.class, intent).setup();
    }

    private void receivePush(String title, String body, String data) {
        // The push arrives as intent extras, with "from" set so the service has a sender.
        Intent message = new Intent(context, HealthHubFirebaseMessagingService.class)
                .putExtra("from", "sender").putExtra("title", title).putExtra("body", body).putExtra("data", data);
        // Creates the service and then delivers the intent with flags 0 and start id 1, as the
        // system would for a started service.
        Robolectric.buildService(HealthHubFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void launchExtrasStoreTheNotificationOnce() {
        // The same title and body twice, then an empty body. One row is expected, so the repeat is
        // skipped and the empty body is not stored.
        launch("Booked Appointment", "Your visit on Monday is booked");
        launch("Booked Appointment", "Your visit on Monday is booked");
        launch("Booked Appointment", "");

        List<NotificationModel> stored = SplashScreenActivity.MyAppDatabase.NotificationsDao().GetNotifications();
        assertEquals(1, stored.size());
        // The title "Booked Appointment" is stored as "BookAppointment".
        assertEquals("BookAppointment", stored.get(0).getTitle());
        assertEquals("Your visit on Monday is booked", stored.get(0).getDescription());
    }

    @Test
    public void pushInTheForegroundIsStoredAndShownOnTheOpenScreen() {
        Activity open = Robolectric.buildActivity(ChatBotActivity.class).setup().get();

        receivePush("Lab Result Are Ready", "Your CBC result is ready", "");

        assertEquals(1, SplashScreenActivity.MyAppDatabase.NotificationsDao().getCount(true));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("Your CBC result is ready", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Showing the dialog must not finish the open screen.
        assertFalse(open.isFinishing());
    }

    @Test
    public void pushInTheBackgroundPostsOnTheHealthHubChannelAndOpensSplash() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // An empty process list makes the app look like it is in the background, so the service
        // posts a system notification instead of a dialog.
        shadowOf(activityManager).setProcesses(Collections.emptyList());

        receivePush("Booked Appointment", "See you on Monday", "");

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("HealthHub", posted.getChannelId());
        assertNotNull(manager.getNotificationChannel("HealthHub"));
        // Takes the last intent saved in the notification's pending intent and checks that it
        // targets the splash.
        Intent opened = shadowOf(posted.contentIntent).getSavedIntents()[shadowOf(posted.contentIntent).getSavedIntents().length - 1];
        assertEquals(SplashScreenActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void campaignDialogOpensBookingSearchAndChat() {
        Activity open = Robolectric.buildActivity(ChatBotActivity.class).setup().get();
        // Five $-separated fields. The third, "BookAppointmentfromApp", makes the positive button
        // open doctor search. The second field becomes the dialog message.
        receivePush("AppNotification", "Flu season", "Flu shots$Book yours now$BookAppointmentfromApp$http://127.0.0.1:8089/chat/flu$http://127.0.0.1:8089/chat/optout");

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Book yours now", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent search = shadowOf(open).getNextStartedActivity();
        assertEquals(SearchSpecialityActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Doctor", search.getStringExtra("SearchType"));

        // With the third field "NA", the negative button opens chat with the fourth field's URL.
        receivePush("AppNotification", "Flu season again", "Flu shots$Book yours now$NA$http://127.0.0.1:8089/chat/flu$NA");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chat = shadowOf(open).getNextStartedActivity();
        assertEquals(ChatBotActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/chat/flu", chat.getStringExtra("EXTERNAL_URL_PARAM"));
    }

    @Test
    public void campaignDataWithAFieldMissingShowsNothing() {
        Robolectric.buildActivity(ChatBotActivity.class).setup();
        // Only four fields instead of five, so no dialog may appear.
        receivePush("AppNotification", "Broken campaign", "Flu shots$Book yours now$NA$NA");

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
