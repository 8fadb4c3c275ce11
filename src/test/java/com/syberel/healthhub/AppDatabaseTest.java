package com.syberel.healthhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syberel.healthhub.Activities.SplashScreenActivity;
import com.syberel.healthhub.Models.NotificationModel;
import com.syberel.healthhub.RoomDataBase.NotificationsDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Room layer as HealthHubBaseApplication builds it. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void notificationIsStoredOnceCountedUnreadThenRead() {
        NotificationsDao dao = SplashScreenActivity.MyAppDatabase.NotificationsDao();
        NotificationModel model = new NotificationModel("PatientFeedback", "How was your visit?", "17-12-2026 10:00:00", "PatientFeedback", true, "");

        assertFalse(dao.isNotificationIsExists("How was your visit?"));
        dao.insertNotification(model);
        assertTrue(dao.isNotificationIsExists("How was your visit?"));
        assertEquals(1, dao.getCount(true));

        dao.updateReadStatus(false);
        assertEquals(0, dao.getCount(true));
        assertEquals(1, dao.GetNotifications().size());
    }
}
