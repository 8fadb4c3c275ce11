/*
 * Robolectric tests of where SplashScreenActivity sends the user and when it uploads the push
 * token. With an empty login table it opens the dashboard as a guest and sends nothing. With a
 * stored login it opens LoginActivity after the token reaches the fake server. A notification
 * launch goes to the dashboard with its data when logged in, and to login otherwise. Each test
 * gets fresh servers from setUp. storeLoginRow fills the table the splash reads, and
 * pushPreferences reads the file where the token and its sent flag are kept.
 */
package com.syberel.healthhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.syberel.healthhub.Activities.DashboardActivity;
import com.syberel.healthhub.Activities.LoginActivity;
import com.syberel.healthhub.Activities.SplashScreenActivity;
import com.syberel.healthhub.Models.LoginResponseModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.ClinicServers;

/** J1 launch and routing, J3 push token upload. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private ClinicServers servers;

    @Before
    public void setUp() {
        // Runs before each test, so no server state crosses between tests.
        servers = TestSupport.servers();
    }

    private static void storeLoginRow() {
        LoginResponseModel login = new LoginResponseModel();
        login.RegistrationId = "1001";
        login.RegistrationNo = "HH1000001";
        login.FirstName = "SARA";
        // Written through the splash's static database, so it must happen before the splash is
        // built for the splash to see it.
        SplashScreenActivity.MyAppDatabase.LoginDetailsDao().InsertLoginDetails(login);
    }

    private static SharedPreferences pushPreferences() {
        // The file name is used exactly as the app spells it.
        return RuntimeEnvironment.getApplication().getSharedPreferences("HEALHHUB", Context.MODE_PRIVATE);
    }

    @Test
    public void emptyDatabaseGoesToDashboardAsGuestWithoutSendingToken() {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();

        Intent next = TestSupport.nextStartedActivity(splash.get());
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SplashScreenActivity.isGuestLogin);
        assertTrue(splash.get().isFinishing());
        // No token was recorded for registration id 1001.
        assertNull(servers.deviceToken("1001"));
        // The default here is true, so reading false proves the app wrote false.
        assertEquals(false, pushPreferences().getBoolean("PUSH_UPDATED", true));
    }

    @Test
    public void storedLoginGoesToLoginAfterTheTokenReachesTheServer() {
        storeLoginRow();
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();

        Intent next = TestSupport.nextStartedActivity(splash.get());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        String token = pushPreferences().getString("TOKEN", null);
        // The token saved locally must equal the one the server received for id 1001.
        assertEquals(token, servers.deviceToken("1001"));
        // The default here is false, so reading true proves the upload was marked done.
        assertTrue(pushPreferences().getBoolean("PUSH_UPDATED", false));
    }

    @Test
    public void notificationLaunchWithLoginGoesToDashboardWithItsData() {
        storeLoginRow();
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class)
                .putExtra("title", "AppNotification").putExtra("body", "Flu shots").putExtra("data", "T$M$Action$KnowMore$OptOut");
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup();

        Intent next = TestSupport.nextStartedActivity(splash.get());
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromFcm", false));
        assertEquals("T$M$Action$KnowMore$OptOut", next.getStringExtra("data"));
    }

    @Test
    public void notificationLaunchWithoutLoginGoesToLogin() {
        // A title extra alone is enough to make this a notification launch.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class).putExtra("title", "x");
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup();

        assertEquals(LoginActivity.class.getName(), TestSupport.nextStartedActivity(splash.get()).getComponent().getClassName());
    }
}
