/*
 * Robolectric tests of the signed-in dashboard's appointments tab, profile tab and notification
 * history, run against the ClinicServers backend that setUp obtains. Each test opens
 * DashboardActivity with a sign-in intent, switches tabs through the bottom navigation, and reads
 * whatever fragment sits in R.id.container. List rows are read by position and polled with
 * TestSupport.waitFor until the expected count appears, since they arrive after the screen opens.
 * Backend state is changed directly with TestSupport.post or setUnavailable and read back through
 * servers.appointment, so every test checks both what the screen shows and what the backend holds.
 */
package com.syberel.healthhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CalendarView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.syberel.healthhub.Activities.BookAppointmentActivity;
import com.syberel.healthhub.Activities.DashboardActivity;
import com.syberel.healthhub.Activities.FeedbackActivity;
import com.syberel.healthhub.Activities.SearchSpecialityActivity;
import com.syberel.healthhub.Activities.SplashScreenActivity;
import com.syberel.healthhub.Activities.VisitDetailsActivity;
import com.syberel.healthhub.Fragments.notifications.NotificationsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import backend.ClinicServers;

/** J13 my appointments, J14 cancel, J15 profile, J17 notification history, J26 reschedule. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentsTest {

    /**
     * Set by setUp before every test; tests change its appointments and switch it unavailable,
     * then back on.
     */
    private ClinicServers servers;
    /**
     * Replaced by each openDashboard call, so helpers always read the most recently opened
     * dashboard.
     */
    private DashboardActivity dashboard;

    @Before
    public void setUp() {
        servers = TestSupport.servers();
    }

    /**
     * setup() takes the activity through create, start and resume; idling the main looper then
     * runs queued main-thread work, such as the first fragment transaction, before anything is
     * asserted.
     */
    private void openDashboard(String registrationNo, String password) {
        dashboard = Robolectric.buildActivity(DashboardActivity.class, TestSupport.signIn(registrationNo, password)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The idle lets the tab switch finish, so fragmentView() sees the new tab's fragment rather
     * than the old one.
     */
    private void selectTab(int id) {
        ((BottomNavigationView) dashboard.findViewById(R.id.nav_view)).setSelectedItemId(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View fragmentView() {
        // Fails with a NullPointerException if no fragment is attached to the container yet;
        // callers select a tab or idle first.
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    private View card(int listId, int position) {
        // Rows are looked up fresh on every call, so a card read before a refresh is not reused
        // after it.
        return TestSupport.row(fragmentView().findViewById(listId), position);
    }

    private static String text(View root, int id) {
        // Reads the current text of a TextView under root; throws if the id is missing or the view
        // is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private int count(int listId) {
        // Counts the list's rows at the moment of the call; callers poll it through waitFor.
        return TestSupport.rows(fragmentView().findViewById(listId));
    }

    private void waitForAppointments(int expected) {
        // Requires both the exact row count and a stopped swipe spinner, so the tail of an earlier
        // load with the same count is not taken for the result of a refresh still in flight.
        TestSupport.waitFor(() -> count(R.id.my_appointments_recycler_view) == expected
                && !((SwipeRefreshLayout) fragmentView().findViewById(R.id.swipe_container)).isRefreshing());
    }

    @Test
    public void appointmentsListUpcomingAndPastVisitsAndRefresh() throws Exception {
        // The controller is kept so the same activity can be recreated later in this test.
        org.robolectric.android.controller.ActivityController<DashboardActivity> controller =
                Robolectric.buildActivity(DashboardActivity.class, TestSupport.signIn("HH1000001", "Health123")).setup();
        dashboard = controller.get();
        selectTab(R.id.navigation_appointment);
        // One upcoming visit is expected for this patient before any change is made.
        waitForAppointments(1);
        View upcoming = card(R.id.my_appointments_recycler_view, 0);
        assertEquals("Dr. Omar Khalid", text(upcoming, R.id.doctor_name));
        assertEquals("HealthHub Al Barsha", text(upcoming, R.id.location));
        assertEquals("10:00 AM", text(upcoming, R.id.appointment_time));

        TestSupport.pauseBetweenTaps();
        // Switches the list to past visits, which holds one attended and one cancelled visit, in
        // that order.
        fragmentView().findViewById(R.id.past_appointments).performClick();
        waitForAppointments(2);
        View attended = card(R.id.my_appointments_recycler_view, 0);
        assertEquals("Dr. Lina Haddad", text(attended, R.id.doctor_name));
        // Only attended visits show the past-appointment layout, and the cancelled row shows the
        // cancelled label instead.
        assertEquals(View.VISIBLE, attended.findViewById(R.id.past_appointment_layout).getVisibility());
        View cancelled = card(R.id.my_appointments_recycler_view, 1);
        assertEquals(dashboard.getString(R.string.cancelled), text(cancelled, R.id.cancelled_appointment_status));

        TestSupport.pauseBetweenTaps();
        // Visit details open VisitDetailsActivity with the attended visit's encounter id as a
        // string extra.
        attended.findViewById(R.id.visit_details).performClick();
        Intent details = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(VisitDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("9001", details.getStringExtra("EncounterId"));

        // The clinic cancels the upcoming visit; pulling the list down fetches it again.
        TestSupport.post("api/cancelpatientappointment/", "{\"AppointmentId\":\"5001\",\"RegistrationId\":\"1001\"}");
        // After the backend cancels visit 5001, the past list is shown and pulled to refresh,
        // which should fetch the cancelled visit too.
        TestSupport.pauseBetweenTaps();
        fragmentView().findViewById(R.id.past_appointments).performClick();
        ((SwipeRefreshLayout.OnRefreshListener) dashboard.getSupportFragmentManager().findFragmentById(R.id.container)).onRefresh();
        // Three past rows: the two from before plus the newly cancelled visit 5001.
        waitForAppointments(3);

        // The system recreates the dashboard; the tab it restores still refreshes its upcoming list.
        com.syberel.healthhub.Fragments.MyAppointment_Fragment restored = (com.syberel.healthhub.Fragments.MyAppointment_Fragment)
                controller.recreate().get().getSupportFragmentManager().findFragmentByTag("2");
        // The fragment is found by tag "2" on the recreated dashboard; a new visit booked for
        // tomorrow gives its refresh exactly one upcoming row to show.
        TestSupport.post("api/bookappointment/", "{\"RegistrationId\":\"1001\",\"DoctorId\":15,\"FacilityId\":5,\"AppointmentDate\":\""
                + LocalDate.now().plusDays(1) + "\",\"FromTime\":\"08:15\",\"UserAction\":\"New\"}");
        // Refresh is called on the restored instance, not the one from before recreation, which
        // shows the restored tab still updates its own view.
        restored.onRefresh();
        TestSupport.waitFor(() -> TestSupport.rows(restored.getView().findViewById(R.id.my_appointments_recycler_view)) == 1);
    }

    @Test
    public void patientWithoutVisitsSeesTheEmptyLayout() {
        // This account has no visits, so the list stays empty and the No_Results layout is shown
        // instead.
        openDashboard("HH1000003", "Clinic789");
        selectTab(R.id.navigation_appointment);
        waitForAppointments(0);
        assertEquals(View.VISIBLE, fragmentView().findViewById(R.id.No_Results).getVisibility());
    }

    @Test
    public void cancellingAsksFirstThenListsTheVisitAsCancelled() throws Exception {
        openDashboard("HH1000001", "Health123");
        selectTab(R.id.navigation_appointment);
        waitForAppointments(1);
        TestSupport.pauseBetweenTaps();
        card(R.id.my_appointments_recycler_view, 0).findViewById(R.id.cancel_appointment).performClick();
        // Answering No in the confirmation dialog must leave the backend status at Booked.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonNo).performClick();
        assertEquals("Booked", servers.appointment("5001").get("Status").getAsString());

        // With the servers down, the wait ends and the visit stays booked.
        servers.setUnavailable(true);
        TestSupport.pauseBetweenTaps();
        card(R.id.my_appointments_recycler_view, 0).findViewById(R.id.cancel_appointment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonYes).performClick();
        // Waiting for the progress indicator to clear shows the failed request ended rather than
        // hanging; the status is read only after the servers are back on.
        TestSupport.waitFor(() -> !TestSupport.progressShown());
        servers.setUnavailable(false);
        assertEquals("Booked", servers.appointment("5001").get("Status").getAsString());

        TestSupport.pauseBetweenTaps();
        card(R.id.my_appointments_recycler_view, 0).findViewById(R.id.cancel_appointment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonYes).performClick();
        // A confirmed cancel shows an alert whose description is read from the dialog's content
        // view, the backend status becomes Cancel, and the upcoming list empties.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.alert_description) != null);
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.alert_description).contains("cancelled"));
        assertEquals("Cancel", servers.appointment("5001").get("Status").getAsString());
        waitForAppointments(0);

        TestSupport.pauseBetweenTaps();
        fragmentView().findViewById(R.id.past_appointments).performClick();
        // The cancelled visit joins the two past ones, giving three rows.
        waitForAppointments(3);
    }

    @Test
    public void profileShowsThePatientAndKeepsThePicture() {
        openDashboard("HH1000001", "Health123");
        selectTab(R.id.navigation_profile);
        // The trailing space is part of the displayed name, so the match is exact.
        assertEquals("Sara Ahmed ", text(fragmentView(), R.id.profile_name));
        assertEquals("Reg No :HH1000001", text(fragmentView(), R.id.profile_reg_no));
        // The picture row must exist in ProfilePictureDao before the drawer header is checked,
        // since the header's picture depends on it.
        TestSupport.waitFor(() -> SplashScreenActivity.MyAppDatabase.ProfilePictureDao().GetProfilePicture() != null);

        View header = ((NavigationView) dashboard.findViewById(R.id.side_menu_navigation)).getHeaderView(0);
        // With a stored picture, the real image view is shown and the placeholder view is hidden.
        assertEquals(View.VISIBLE, header.findViewById(R.id.profile_picture).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.profile_picture_dummy).getVisibility());
        assertNotNull(((ImageView) fragmentView().findViewById(R.id.profile_image)).getDrawable());

        // The next patient on this phone, who has no picture, sees the placeholder only.
        header.findViewById(R.id.nav_logout).performClick();
        // Confirms the logout alert; the next line takes the intent logout started off the old
        // dashboard's queue.
        TestSupport.clickAlertButton(AlertDialog.BUTTON_POSITIVE);
        shadowOf(dashboard).getNextStartedActivity();
        openDashboard("HH1000003", "Clinic789");
        // The header is looked up again on the new dashboard; here the placeholder must be
        // visible, so the previous patient's picture does not carry over.
        header = ((NavigationView) dashboard.findViewById(R.id.side_menu_navigation)).getHeaderView(0);
        assertEquals(View.GONE, header.findViewById(R.id.profile_picture).getVisibility());
        assertEquals(View.VISIBLE, header.findViewById(R.id.profile_picture_dummy).getVisibility());
    }

    @Test
    public void notificationHistoryIsStoredOnceListedNewestFirstAndActs() throws Exception {
        openDashboard("HH1000001", "Health123");
        TestSupport.pauseBetweenTaps();
        // Tapping the notification area puts NotificationsFragment in the container.
        dashboard.findViewById(R.id.notificationLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NotificationsFragment);
        TestSupport.waitFor(() -> count(R.id.notification_recyclerview) == 3);
        // Three rows stored and none counted by getCount(true): opening the history stores each
        // notification and leaves none unread.
        assertEquals(3, SplashScreenActivity.MyAppDatabase.NotificationsDao().GetNotifications().size());
        assertEquals(0, SplashScreenActivity.MyAppDatabase.NotificationsDao().getCount(true));
        // Row 0 is the feedback request, the newest of the three.
        assertEquals("Tell us about your visit", text(card(R.id.notification_recyclerview, 0), R.id.notification_description));

        // The last row's action opens the speciality search, and the first row's opens
        // FeedbackActivity for visit 5002.
        card(R.id.notification_recyclerview, 2).findViewById(R.id.submit).performClick();
        Intent search = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SearchSpecialityActivity.class.getName(), search.getComponent().getClassName());

        card(R.id.notification_recyclerview, 0).findViewById(R.id.submit).performClick();
        Intent feedback = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("5002", feedback.getStringExtra("AppointmentId"));
        // For a visit no longer stored, the details come from the notification's own fields.
        SplashScreenActivity.MyAppDatabase.upComingAppointmentsDao().DeleteAll();
        // With the stored upcoming visits deleted, the feedback screen still gets a user name.
        card(R.id.notification_recyclerview, 0).findViewById(R.id.submit).performClick();
        assertEquals("SARA AHMED", shadowOf(dashboard).getNextStartedActivity().getStringExtra("UserName"));

        // Opening the history again stores nothing twice.
        dashboard.showNotifications();
        // Opening the history a second time must not add rows: the list and the table both stay at
        // three.
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.waitFor(() -> count(R.id.notification_recyclerview) == 3);
        assertEquals(3, SplashScreenActivity.MyAppDatabase.NotificationsDao().GetNotifications().size());
    }

    @Test
    public void emptyNotificationHistoryShowsTheEmptyLayout() {
        openDashboard("HH1000003", "Clinic789");
        // This account has no notifications, so the fragment shows its empty layout.
        dashboard.showNotifications();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits for the fragment's view to exist, then idles once more so the empty-state
        // visibility is set before it is checked.
        TestSupport.waitFor(() -> servers != null && fragmentView() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragmentView().findViewById(R.id.noNotificationsLayout).getVisibility());
    }

    /** Taps reschedule on Sara's upcoming visit; returns the intent of the screen it starts. */
    private Intent rescheduleTheUpcomingVisit() {
        // Leaves the dashboard open on the appointments tab with one upcoming card.
        openDashboard("HH1000001", "Health123");
        selectTab(R.id.navigation_appointment);
        waitForAppointments(1);
        TestSupport.pauseBetweenTaps();
        card(R.id.my_appointments_recycler_view, 0).findViewById(R.id.reschedule_appointment).performClick();
        // Reschedule starts the booking screen for a result; its intent carries the visit as the
        // Parcelable extra "Data".
        return shadowOf(dashboard).getNextStartedActivityForResult().intent;
    }

    @Test
    public void reschedulingMovesTheVisitToANewFreeSlot() throws Exception {
        Intent reschedule = rescheduleTheUpcomingVisit();
        assertEquals(BookAppointmentActivity.class.getName(), reschedule.getComponent().getClassName());

        // The booking screen is built from the same intent the dashboard started, as the platform
        // would.
        BookAppointmentActivity booking = Robolectric.buildActivity(BookAppointmentActivity.class, reschedule).setup().get();
        // The screen first shows the slots of the visit's own day; the patient then picks a week later.
        GridView slots = booking.findViewById(R.id.grid_view);
        TestSupport.waitFor(() -> slots.getAdapter() != null);
        // The adapter for the visit's own day is kept so the wait below can tell when the
        // week-later slots have replaced it.
        ListAdapter visitDay = slots.getAdapter();
        LocalDate day = LocalDate.now().plusDays(7);
        // CalendarView months are zero-based, so one is subtracted from the month value.
        booking.onSelectedDayChange((CalendarView) booking.findViewById(R.id.calendarView), day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // Six slots on the new day; position 2 is then picked, and the backend records its start
        // as 10:00.
        TestSupport.waitFor(() -> slots.getAdapter() != visitDay && slots.getAdapter().getCount() == 6);
        slots.performItemClick(null, 2, 2);
        booking.findViewById(R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> booking.getString(R.string.add_to_calender_text).equals(TestSupport.latestAlertMessage()));
        // Declining the add-to-calendar offer finishes the booking screen.
        TestSupport.clickAlertButton(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(booking.isFinishing());
        assertEquals("10:00", servers.appointment("5001").get("FromTime").getAsString());
        // The backend stores the visit date as dd-MM-yyyy.
        assertEquals(day.format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")), servers.appointment("5001").get("AppDate").getAsString());

        // Activities built separately in Robolectric do not pass results to each other, so the
        // booking result is delivered to the dashboard by hand.
        shadowOf(dashboard).receiveResult(reschedule, shadowOf(booking).getResultCode(), shadowOf(booking).getResultIntent());
        assertEquals(dashboard.getString(R.string.reschedule_appointment_success_msg), TestSupport.latestAlertMessage());
        waitForAppointments(1);
        // The card's day label uses the pattern "dd, MMM" in US English, so the check matches the
        // moved day.
        TestSupport.waitFor(() -> text(card(R.id.my_appointments_recycler_view, 0), R.id.appointment_day)
                .equals(day.format(java.time.format.DateTimeFormatter.ofPattern("dd, MMM", java.util.Locale.US))));
    }

    @Test
    public void reschedulingAVisitOfSeveralClinicsLoadsItsDayAndAsksForTheClinic() {
        Intent reschedule = rescheduleTheUpcomingVisit();
        // A visit's facility field may list several clinics.
        com.syberel.healthhub.Models.UpcomingAppointmentDetailsModel visit = reschedule.getParcelableExtra("Data");
        // Two facility ids in one field make the booking screen open the clinic chooser dialog.
        visit.FacilityID = "5,6";
        reschedule.putExtra("Data", visit);

        BookAppointmentActivity booking = Robolectric.buildActivity(BookAppointmentActivity.class, reschedule).setup().get();
        // The chooser dialog appears while the screen is still set up, before any day is picked.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.MultipleLocationRecyclerView));
        assertEquals("Dr. Omar Khalid", text(booking.getWindow().getDecorView(), R.id.doctor_name));
        GridView slots = booking.findViewById(R.id.grid_view);
        // Slots for the visit's day still load while the chooser is showing.
        TestSupport.waitFor(() -> slots.getAdapter() != null);
    }

    @Test
    public void upcomingVisitsAreListedSoonestFirst() throws Exception {
        // The clinic books a second visit for tomorrow morning, before visit 5001.
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // A visit booked at 08:15 tomorrow falls before visit 5001, so soonest-first ordering puts
        // its doctor in row 0 and visit 5001's in row 1.
        TestSupport.post("api/bookappointment/", "{\"RegistrationId\":\"1001\",\"DoctorId\":15,\"FacilityId\":5,\"AppointmentDate\":\""
                + tomorrow + "\",\"FromTime\":\"08:15\",\"UserAction\":\"New\"}");
        openDashboard("HH1000001", "Health123");
        selectTab(R.id.navigation_appointment);
        waitForAppointments(2);
        assertEquals("Dr. John Smith", text(card(R.id.my_appointments_recycler_view, 0), R.id.doctor_name));
        assertEquals("Dr. Omar Khalid", text(card(R.id.my_appointments_recycler_view, 1), R.id.doctor_name));
    }

    @Test
    public void feedbackAlreadySentIsNotAskedAgain() {
        openDashboard("HH1000001", "Health123");
        // FeedbackActivity records a sent feedback this way.
        com.syberel.healthhub.Helpers.ApplicationPreferences.getInstance(dashboard).setFeedbacks("5002");
        dashboard.showNotifications();
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.waitFor(() -> count(R.id.notification_recyclerview) == 3);
        View feedbackEntry = card(R.id.notification_recyclerview, 0);
        assertEquals(View.GONE, feedbackEntry.findViewById(R.id.submit).getVisibility());
        // Tapping the row itself only shows a toast saying feedback was already submitted.
        feedbackEntry.performClick();
        assertEquals(dashboard.getString(R.string.feedback_already_submitted_text), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
