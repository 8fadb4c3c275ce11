/*
 * Robolectric test of the notifications DAO taken from the app's shared database. Storing the same
 * body twice must leave one row, counted by getCount(true), and updateReadStatus(false) must bring
 * that count back to zero.
 */
package com.syberel.healthhub;

import static org.junit.Assert.assertEquals;

import com.syberel.healthhub.Activities.SplashScreenActivity;
import com.syberel.healthhub.Models.NotificationModel;
import com.syberel.healthhub.RoomDataBase.NotificationsDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Room layer as HealthHubBaseApplication builds it. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /** Stores a notification as SplashScreenActivity does: only when its body is new. */
    private static void store(NotificationsDao dao, String body) {
        // The existence check on the body is the only thing that stops the second call from adding
        // a duplicate row.
        if (!dao.isNotificationIsExists(body)) {
            dao.insertNotification(new NotificationModel("PatientFeedback", body, "17-12-202610:00:00", "PatientFeedback", true, ""));
        }
    }

    @Test
    public void notificationIsStoredOnceCountedUnreadThenRead() {
        // The DAO comes from the static database on SplashScreenActivity, which the application
        // sets up before the test runs.
        NotificationsDao dao = SplashScreenActivity.MyAppDatabase.NotificationsDao();
        store(dao, "How was your visit?");
        store(dao, "How was your visit?");
        assertEquals(1, dao.GetNotifications().size());
        assertEquals(1, dao.getCount(true));

        // After this update no row satisfies getCount(true), so the single stored notification no
        // longer counts.
        dao.updateReadStatus(false);
        assertEquals(0, dao.getCount(true));
    }
}
