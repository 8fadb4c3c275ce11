/*
 * Robolectric tests that drive DashboardActivity, plus ChatBotActivity and MainActivity, against a
 * server stub taken from TestSupport. Each dashboard test opens the activity through open or
 * openAsGuest, which run the full setup and then drain the main looper. The helpers header, shown,
 * clickDrawer and rows then read the drawer header, the fragment in the container and list sizes.
 * Tests share SplashScreenActivity.MyAppDatabase, shared preferences and Robolectric's static
 * dialog records. Several tests open the dashboard twice, so the second open sees state the first
 * one left behind, such as the version check date or the rating choice.
 */
package com.syberel.healthhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.syberel.healthhub.Activities.ChatBotActivity;
import com.syberel.healthhub.Activities.DashboardActivity;
import com.syberel.healthhub.Activities.DoctorsActivity;
import com.syberel.healthhub.Activities.LoginActivity;
import com.syberel.healthhub.Activities.SearchSpecialityActivity;
import com.syberel.healthhub.Activities.SplashScreenActivity;
import com.syberel.healthhub.Fragments.AboutUsFragment;
import com.syberel.healthhub.Fragments.ClinicsFragment;
import com.syberel.healthhub.Fragments.MyAppointment_Fragment;
import com.syberel.healthhub.Fragments.PharmaciesFragment;
import com.syberel.healthhub.Fragments.Profile_Fragment;
import com.syberel.healthhub.Models.WCM_ClinicModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.ClinicServers;

/** J11 dashboard shell, J12 home, J16 clinics and pharmacies, J18 version, J19 rating, J21 chat, J30 main. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Server stub that tests adjust with setUnavailable or setVersion before opening the
     * dashboard, so the activity's startup requests get the chosen replies.
     */
    private ClinicServers servers;

    @Before
    public void setUp() {
        // Runs before each test, so every test takes its stub from TestSupport.servers() before
        // any activity is built.
        servers = TestSupport.servers();
    }

    /**
     * setup() drives the activity through create, start and resume. Idling the main looper
     * afterwards runs work posted during startup, so assertions see its results rather than the
     * pre-startup state.
     */
    private static DashboardActivity open(Intent intent) {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    /**
     * A bare intent with no extras; the tests below treat the resulting screen as the guest view.
     */
    private static DashboardActivity openAsGuest() {
        return open(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
    }

    /**
     * Drawer rows such as nav_login, nav_about and nav_logout are looked up inside header view 0
     * of the side menu, not in the activity's own layout.
     */
    private static View header(DashboardActivity dashboard) {
        return ((NavigationView) dashboard.findViewById(R.id.side_menu_navigation)).getHeaderView(0);
    }

    /**
     * Idles first so a pending fragment transaction commits; without it findFragmentById could
     * still return the previous fragment.
     */
    private static Fragment shown(DashboardActivity dashboard) {
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Idling after the click lets the fragment swap or the dialog it triggers appear before the
     * caller checks.
     */
    private static void clickDrawer(DashboardActivity dashboard, int id) {
        header(dashboard).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns 0 while no adapter is attached, so waitFor can poll this before a list has loaded
     * without a null dereference.
     */
    private static int rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void signedInShellShowsThePatientTabsAndDrawer() {
        // The header's name keeps a trailing space ("Sara "), and the login row is hidden for a
        // signed-in user.
        DashboardActivity dashboard = open(TestSupport.signIn("HH1000001", "Health123"));
        assertEquals("Sara ", ((TextView) header(dashboard).findViewById(R.id.Name)).getText().toString());
        assertEquals("Reg No :HH1000001", ((TextView) header(dashboard).findViewById(R.id.location)).getText().toString());
        assertEquals(View.GONE, header(dashboard).findViewById(R.id.nav_login).getVisibility());

        BottomNavigationView tabs = dashboard.findViewById(R.id.nav_view);
        // Each tab selection swaps the fragment in the container; shown() idles before reading it.
        tabs.setSelectedItemId(R.id.navigation_appointment);
        assertTrue(shown(dashboard) instanceof MyAppointment_Fragment);
        tabs.setSelectedItemId(R.id.navigation_profile);
        assertTrue(shown(dashboard) instanceof Profile_Fragment);
        // The records tab leaves the fragment alone and instead opens the drawer on the END side,
        // as the check after the loop shows.
        tabs.setSelectedItemId(R.id.navigation_records);
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        // 30 steps of 20 ms give 600 ms of looper time. Each computeScroll call moves the drawer's
        // slide forward, so the drawer is fully open when the loop ends.
        for (int frame = 0; frame < 30; frame++) {
            // The screen's frames: each one moves the sliding drawer on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.END));

        clickDrawer(dashboard, R.id.nav_about);
        assertTrue(shown(dashboard) instanceof AboutUsFragment);

        // Back asks for confirmation first; choosing the negative button must leave the activity
        // running.
        dashboard.onBackPressed();
        assertEquals("Are you sure you want to exit?", TestSupport.latestAlertMessage());
        TestSupport.clickAlertButton(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dashboard.isFinishing());

        // Confirming logout starts LoginActivity and leaves the static guest flag set to true.
        clickDrawer(dashboard, R.id.nav_logout);
        assertEquals("Are you sure you want to Logout?", TestSupport.latestAlertMessage());
        TestSupport.clickAlertButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SplashScreenActivity.isGuestLogin);
    }

    @Test
    public void guestSeesTheLoginRowTheBannersAndTheSearchChooser() {
        DashboardActivity dashboard = openAsGuest();
        // A guest sees the login row, no profile block and the guest welcome text.
        assertEquals(View.VISIBLE, header(dashboard).findViewById(R.id.nav_login).getVisibility());
        assertEquals(View.GONE, header(dashboard).findViewById(R.id.userprofilelayout).getVisibility());
        assertEquals(dashboard.getString(R.string.welcome_guest), ((TextView) dashboard.findViewById(R.id.welcome_message)).getText().toString());
        ViewPager banners = dashboard.findViewById(R.id.view_pager);
        // The banner adapter is attached after a delay, so the test polls for it and then expects
        // two banners.
        TestSupport.waitFor(() -> banners.getAdapter() != null);
        assertEquals(2, banners.getAdapter().getCount());

        TestSupport.pauseBetweenTaps();
        dashboard.findViewById(R.id.location_search).performClick();
        // The search icon opens a chooser dialog. Its location button starts
        // SearchSpecialityActivity with SearchType "Location".
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_location).performClick();
        Intent search = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SearchSpecialityActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Location", search.getStringExtra("SearchType"));
    }

    @Test
    public void homeWarmsTheDoctorCacheListsSpecialitiesAndCountsUnreadNotifications() {
        DashboardActivity dashboard = open(TestSupport.signIn("HH1000001", "Health123"));
        assertEquals("Hello, Sara ", ((TextView) dashboard.findViewById(R.id.welcome_message)).getText().toString());
        // The signed-in home warms the local database: the test waits for 7 doctor detail rows and
        // 6 doctor list rows, then expects 3 facilities.
        TestSupport.waitFor(() -> SplashScreenActivity.MyAppDatabase.WCM_DoctorsDao().GetDoctorDetails().size() == 7
                && SplashScreenActivity.MyAppDatabase.MyDoctorsDao().GetDoctorList().size() == 6);
        assertEquals(3, SplashScreenActivity.MyAppDatabase.WCM_FacilityDao().GetFacility().size());

        RecyclerView specialities = dashboard.findViewById(R.id.specialisations);
        // The count is read through the decor view because the adapter is set after a delay; 5
        // specialities are expected.
        TestSupport.waitFor(() -> rows(dashboard.getWindow().getDecorView(), R.id.specialisations) == 5);
        // A measure and a layout into a 2000×400 box make the RecyclerView create view holders;
        // before that, findViewHolderForAdapterPosition(0) would return null.
        specialities.measure(0, 0);
        specialities.layout(0, 0, 2000, 400);
        TestSupport.pauseBetweenTaps();
        specialities.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent doctors = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(DoctorsActivity.class.getName(), doctors.getComponent().getClassName());

        // One unread notification is inserted, and reselecting the home tab makes the badge reread
        // the count, giving "1".
        SplashScreenActivity.MyAppDatabase.NotificationsDao().insertNotification(
                new com.syberel.healthhub.Models.NotificationModel("BookAppointment", "Booked", "17-12-2026", "BookAppointment", true, ""));
        ((BottomNavigationView) dashboard.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_home);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", ((TextView) dashboard.findViewById(R.id.notificationCount)).getText().toString());

        // Rows saved on an earlier day are fetched again, whatever their dates' spelling.
        androidx.sqlite.db.SupportSQLiteDatabase db = SplashScreenActivity.MyAppDatabase.getOpenHelper().getWritableDatabase();
        // Each table's dates are set to past days. After the next open, the first row of each
        // table must carry today's date, which proves the refresh rewrote them.
        db.execSQL("UPDATE WCM_Doctors SET LastSaveDate = ?", new Object[]{"01-Apr-2020"});
        db.execSQL("UPDATE DoctorDetailsTable SET LastSaveDate = ?", new Object[]{"31-Oct-2020"});
        db.execSQL("UPDATE Specialisations SET LastSaveDate = ?", new Object[]{"31-Oct-2020"});
        // Opening a second dashboard triggers the staleness check; the returned activity itself is
        // not needed.
        openAsGuest();
        // Today is formatted as dd-MMM-yyyy in the default locale, and the stored value must match
        // it exactly for equals to succeed.
        String today = new java.text.SimpleDateFormat("dd-MMM-yyyy").format(new java.util.Date());
        TestSupport.waitFor(() -> today.equals(SplashScreenActivity.MyAppDatabase.WCM_DoctorsDao().GetDoctorDetails().get(0).LastSaveDate)
                && today.equals(SplashScreenActivity.MyAppDatabase.MyDoctorsDao().GetDoctorList().get(0).LastSaveDate)
                && today.equals(SplashScreenActivity.MyAppDatabase.specialisationDao().GetSpecialisations().get(0).LastSaveDate));
    }

    @Test
    public void homeWithTheServersDownEndsTheWait() {
        // With every request failing, the test passes only once the progress indicator is gone, so
        // the error path must end the wait.
        servers.setUnavailable(true);
        openAsGuest();
        TestSupport.waitFor(() -> !TestSupport.progressShown());
    }

    @Test
    public void clinicsAndPharmaciesListWhatTheWarmUpStoredAndRefreshReloadsIt() {
        DashboardActivity dashboard = openAsGuest();
        // Warm-up is complete once 2 pharmacies are stored and facility 6 is found with online
        // booking allowed ("1").
        TestSupport.waitFor(() -> SplashScreenActivity.MyAppDatabase.WcmPharmacyDao().getPharmacies().size() == 2
                && SplashScreenActivity.MyAppDatabase.FacilityDetailsDao().GetFacilityByAllowOnline(6, "1") != null);

        // A clinic whose map location holds no longitude.
        SplashScreenActivity.MyAppDatabase.getOpenHelper().getWritableDatabase()
                .execSQL("UPDATE WCM_Facilities SET mapLocation = ?", new Object[]{"25.2"});
        // The clinics list is read from the local data that the warm-up stored.
        clickDrawer(dashboard, R.id.nav_clinics);
        assertTrue(shown(dashboard) instanceof ClinicsFragment);
        // The Jumeirah clinic takes no online bookings, so only two of three are listed.
        assertEquals(2, rows(shown(dashboard).getView(), R.id.clinics_recyclerView));
        TestSupport.pauseBetweenTaps();
        // The first clinic's location link is tapped with the single-value mapLocation set above.
        // The test only requires that the tap completes without an exception.
        TestSupport.row(shown(dashboard).getView().findViewById(R.id.clinics_recyclerView), 0).findViewById(R.id.Pharmacy_location).performClick();

        clickDrawer(dashboard, R.id.nav_pharmacy);
        assertTrue(shown(dashboard) instanceof PharmaciesFragment);
        assertEquals(2, rows(shown(dashboard).getView(), R.id.pharmacies));

        // Facility 99 is stored only locally, giving four rows. After the refresh the count is 3
        // again, so the refresh replaces stored facilities rather than adding to them.
        WCM_ClinicModel closed = new WCM_ClinicModel();
        closed.facilityId = 99;
        closed.name = "Closed clinic";
        SplashScreenActivity.MyAppDatabase.WCM_FacilityDao().InsertFacility(closed);
        clickDrawer(dashboard, R.id.nav_refresh_data);
        TestSupport.waitFor(() -> SplashScreenActivity.MyAppDatabase.WCM_FacilityDao().GetFacility().size() == 3);
    }

    @Test
    public void newerVersionShowsTheUpdateDialogOnceADay() {
        // With version 63 and the flag true, the dialog cannot be cancelled; the next test passes
        // false and gets a cancelable dialog.
        servers.setVersion(63, true);
        openAsGuest();
        TestSupport.waitFor(() -> TestSupport.latestAlertMessage() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.version_update_msg), TestSupport.latestAlertMessage());
        assertFalse(shadowOf(update).isCancelable());

        // After the record is cleared, a second open within 2 seconds shows no dialog, because the
        // check already ran today.
        ShadowAlertDialog.reset();
        openAsGuest();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(TestSupport.latestAlertMessage());
    }

    @Test
    public void optionalUpdateCanBeDismissed() {
        servers.setVersion(63, false);
        openAsGuest();
        TestSupport.waitFor(() -> TestSupport.latestAlertMessage() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(update).isCancelable());
        // An optional update keeps its negative button visible, so the user can dismiss it.
        assertEquals(View.VISIBLE, update.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void sameVersionShowsNoUpdateDialog() {
        openAsGuest();
        // A non-empty check date shows the version check has finished; only after that does a
        // missing dialog prove no update was offered.
        TestSupport.waitFor(() -> !versionCheckDate().isEmpty());
        assertNull(TestSupport.latestAlertMessage());
    }

    private static String versionCheckDate() {
        return com.syberel.healthhub.Helpers.ApplicationPreferences.getInstance(RuntimeEnvironment.getApplication()).getVersionUpdateDate();
    }

    @Test
    public void ratingPromptAfterMoreThanThreeBookingsAndNotAfterNoThanks() {
        // A stored count of 4 bookings, which is more than three, makes the dashboard show the
        // rating dialog within one second of opening.
        RuntimeEnvironment.getApplication().getSharedPreferences("GoogleReview", Context.MODE_PRIVATE)
                .edit().putInt("AppointmentBookingCount", 4).apply();
        openAsGuest();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog rating = ShadowDialog.getLatestDialog();
        assertNotNull(rating.findViewById(R.id.btn_no_thanks));
        // Choosing "no thanks" is remembered, so on the next open the latest dialog is either
        // absent or is a different dialog without that button.
        rating.findViewById(R.id.btn_no_thanks).performClick();

        ShadowDialog.reset();
        openAsGuest();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.btn_no_thanks) == null);
    }

    @Test
    public void chatPageLoadsTheChatUrlOrTheGivenOne() {
        // Without extras, the web view loads the URL from the chat_bot_url string resource.
        ChatBotActivity chat = Robolectric.buildActivity(ChatBotActivity.class).setup().get();
        assertEquals(chat.getString(R.string.chat_bot_url), shadowOf((WebView) chat.findViewById(R.id.cahtbotWebview)).getLastLoadedUrl());

        // With EXTERNAL_PARAM true, the page loads the URL given in EXTERNAL_URL_PARAM instead of
        // the resource URL.
        Intent external = new Intent(chat, ChatBotActivity.class).putExtra("EXTERNAL_PARAM", true).putExtra("EXTERNAL_URL_PARAM", "http://127.0.0.1:8089/chat/flu");
        ChatBotActivity given = Robolectric.buildActivity(ChatBotActivity.class, external).setup().get();
        assertEquals("http://127.0.0.1:8089/chat/flu", shadowOf((WebView) given.findViewById(R.id.cahtbotWebview)).getLastLoadedUrl());
    }

    @Test
    public void mainActivityShowsItsLayout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A child under the content frame shows that the activity inflated a layout during setup.
        assertNotNull(((android.view.ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
    }
}
