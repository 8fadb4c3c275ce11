/*
 * Robolectric tests of search, doctor lists, doctor details and booking, run against the
 * ClinicServers backend set in setUp. Each test warms the app up with either a bare dashboard
 * intent for a guest or a signed-in one. It then builds each screen directly with the extras its
 * caller would send and checks the intent that screen starts next, instead of following it.
 * Booking runs through BookAppointmentActivity: an optional clinic chooser dialog, a day set
 * through onSelectedDayChange, a slot grid whose taken slots can't be confirmed, and a closing
 * add-to-calendar alert. Results of activities started for a result are delivered by hand with
 * receiveResult.
 */
package com.syberel.healthhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syberel.healthhub.Activities.BookAppointmentActivity;
import com.syberel.healthhub.Activities.DashboardActivity;
import com.syberel.healthhub.Activities.DoctorDetailsActivity;
import com.syberel.healthhub.Activities.DoctorsActivity;
import com.syberel.healthhub.Activities.GuestLoginActivity;
import com.syberel.healthhub.Activities.LoginActivity;
import com.syberel.healthhub.Activities.SearchSpecialityActivity;
import com.syberel.healthhub.Activities.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;

import backend.ClinicServers;

/** J22 search, J23 doctors, J24 doctor details, J25 booking, J10 guest booking. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    /**
     * Set by setUp before every test; booking tests read appointments back from it and switch it
     * unavailable, then back on.
     */
    private ClinicServers servers;

    @Before
    public void setUp() {
        servers = TestSupport.servers();
    }

    private static Intent guestDashboard() {
        // A dashboard intent without the sign-in that TestSupport.signIn builds, used where a
        // guest is wanted.
        return new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class);
    }

    private static SearchSpecialityActivity search(String type, String from) {
        // SearchType picks what the screen lists; SearchFrom, when present, names the calling
        // screen, and "DoctorList" makes a clinic tap return a result instead of starting a
        // screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchSpecialityActivity.class).putExtra("SearchType", type);
        if (from != null) {
            intent.putExtra("SearchFrom", from);
        }
        return Robolectric.buildActivity(SearchSpecialityActivity.class, intent).setup().get();
    }

    private static void typeSearch(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.search_doctors_specialisation)).setText(text);
    }

    private static RecyclerView suggestions(Activity screen) {
        return screen.findViewById(R.id.search_suggestions_RecyclerView);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Reads a TextView from the row at position; fails if that row holds no such id.
        return ((TextView) TestSupport.row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void searchFiltersSpecialitiesDoctorsAndLocations() {
        TestSupport.warmUp(guestDashboard());
        SearchSpecialityActivity doctors = search("Doctor", null);
        // With an empty query the doctor search lists 11 suggestions.
        assertEquals(11, TestSupport.rows(suggestions(doctors)));

        // A lower-case fragment of a speciality leaves one row, which opens DoctorsActivity with
        // that speciality as the "specialty" extra.
        typeSearch(doctors, "derm");
        assertEquals(1, TestSupport.rows(suggestions(doctors)));
        TestSupport.pauseBetweenTaps();
        TestSupport.row(suggestions(doctors), 0).performClick();
        Intent speciality = shadowOf(doctors).getNextStartedActivity();
        assertEquals(DoctorsActivity.class.getName(), speciality.getComponent().getClassName());
        assertEquals("Dermatology", speciality.getStringExtra("specialty"));

        // A doctor-name query puts that doctor first; the row opens DoctorDetailsActivity with the
        // doctor's id as an int extra.
        typeSearch(doctors, "khalid");
        TestSupport.pauseBetweenTaps();
        TestSupport.row(suggestions(doctors), 0).performClick();
        Intent doctor = shadowOf(doctors).getNextStartedActivity();
        assertEquals(DoctorDetailsActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals(11, doctor.getIntExtra("Doctor_Id", 0));

        // A query with no match shows the No_Results layout.
        typeSearch(doctors, "nobody here");
        assertEquals(View.VISIBLE, doctors.findViewById(R.id.No_Results).getVisibility());
        // The location toggle lists the clinics, and the query then filters them.
        doctors.findViewById(R.id.location).performClick();
        typeSearch(doctors, "deira");
        assertEquals(1, TestSupport.rows(suggestions(doctors)));
        assertEquals("HealthHub Deira", rowText(suggestions(doctors), 0, R.id.speciality));

        // A fresh screen in Location mode lists clinics only.
        SearchSpecialityActivity locations = search("Location", null);
        // "All Locations" and the two clinics that take online bookings.
        assertEquals(3, TestSupport.rows(suggestions(locations)));
        typeSearch(locations, "deira");
        TestSupport.pauseBetweenTaps();
        TestSupport.row(suggestions(locations), 0).performClick();
        Intent clinic = shadowOf(locations).getNextStartedActivity();
        // In plain Location mode a clinic row starts a screen typed "Facility" with the clinic's
        // id.
        assertEquals("Facility", clinic.getStringExtra("Type"));
        assertEquals(6, clinic.getIntExtra("FacilityId", 0));

        // Opened from DoctorList, a clinic tap finishes the picker and returns the clinic id as
        // SelectedLocation instead of starting a screen.
        SearchSpecialityActivity picker = search("Location", "DoctorList");
        typeSearch(picker, "barsha");
        TestSupport.pauseBetweenTaps();
        TestSupport.row(suggestions(picker), 0).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(5, shadowOf(picker).getResultIntent().getIntExtra("SelectedLocation", 0));
    }

    @Test
    public void doctorsOfASpecialityFilterByNameAndOpenProfileOrBooking() {
        // Signed in, so request_appointment goes straight to BookAppointmentActivity rather than
        // the guest form.
        TestSupport.warmUp(TestSupport.signIn("HH1000001", "Health123"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoctorsActivity.class).putExtra("Type", "specialty").putExtra("specialty", "Cardiology");
        DoctorsActivity doctors = Robolectric.buildActivity(DoctorsActivity.class, intent).setup().get();
        RecyclerView list = doctors.findViewById(R.id.doctors_recycler_view);
        // Two doctors load for the speciality; the name field below then filters that list.
        TestSupport.waitFor(() -> TestSupport.rows(list) == 2);

        ((EditText) doctors.findViewById(R.id.registration_id)).setText("nasser");
        // The filtered count is read without a wait, so narrowing by name happens as the text is
        // set.
        assertEquals(1, TestSupport.rows(list));
        assertEquals("Dr. Sami Nasser", rowText(list, 0, R.id.doctor_name));

        TestSupport.pauseBetweenTaps();
        // view_profile and request_appointment on the same row start different screens, each read
        // from the started-activity queue in turn.
        TestSupport.row(list, 0).findViewById(R.id.view_profile).performClick();
        Intent profile = shadowOf(doctors).getNextStartedActivity();
        assertEquals(DoctorDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(16, profile.getIntExtra("Doctor_Id", 0));
        TestSupport.pauseBetweenTaps();
        TestSupport.row(list, 0).findViewById(R.id.request_appointment).performClick();
        Intent booking = shadowOf(doctors).getNextStartedActivity();
        assertEquals(BookAppointmentActivity.class.getName(), booking.getComponent().getClassName());
        // The booking intent carries the doctor's own clinic id.
        assertEquals(6, booking.getIntExtra("FacilityId", 0));

        // Dr. Omar Khalid works at Al Barsha, his profile's clinic, and at Deira too.
        TestSupport.pauseBetweenTaps();
        // The location button starts the picker; its result is delivered by hand with clinic 6 as
        // SelectedLocation, which reloads the list with that clinic's two doctors.
        doctors.findViewById(R.id.location).performClick();
        shadowOf(doctors).receiveResult(shadowOf(doctors).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("SelectedLocation", 6));
        TestSupport.waitFor(() -> TestSupport.rows(list) == 2);
        assertEquals("Dr. Omar Khalid", rowText(list, 0, R.id.doctor_name));
        TestSupport.pauseBetweenTaps();
        TestSupport.row(list, 0).findViewById(R.id.request_appointment).performClick();
        // Booking from the filtered list uses the selected clinic's id, even for a doctor whose
        // profile names another clinic.
        assertEquals(6, shadowOf(doctors).getNextStartedActivity().getIntExtra("FacilityId", 0));
    }

    @Test
    public void doctorDetailsShowTheProfileAndClinics() {
        TestSupport.warmUp(TestSupport.signIn("HH1000001", "Health123"));
        // The screen reads the doctor's id, name and caller from these extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoctorDetailsActivity.class).putExtra("Doctor_Id", 11).putExtra("Name", "Dr. Omar Khalid").putExtra("From", "Search");
        DoctorDetailsActivity details = Robolectric.buildActivity(DoctorDetailsActivity.class, intent).setup().get();
        assertEquals("Dr. Omar Khalid", ((TextView) details.findViewById(R.id.doctor_name)).getText().toString());
        assertEquals("( Cardiology )", ((TextView) details.findViewById(R.id.doctors_specialisation)).getText().toString());
        // Clinics are joined with " , " in the order listed.
        assertEquals("HealthHub Al Barsha , HealthHub Deira", ((TextView) details.findViewById(R.id.Clinic)).getText().toString());

        TestSupport.pauseBetweenTaps();
        details.findViewById(R.id.request_appointment).performClick();
        Intent booking = shadowOf(details).getNextStartedActivity();
        assertEquals(BookAppointmentActivity.class.getName(), booking.getComponent().getClassName());
        // A doctor with more than one clinic books with MultipleFacilities set, so the booking
        // screen asks which clinic to use.
        assertTrue(booking.getBooleanExtra("MultipleFacilities", false));

        // A doctor whose content record lacks a name.
        SplashScreenActivity.MyAppDatabase.getOpenHelper().getWritableDatabase()
                .execSQL("UPDATE WCM_Doctors SET name = NULL WHERE doctorId = ?", new Object[]{11});
        // Raw SQL nulls the name column behind the DAO; the same intent must still build the
        // screen and list both clinics.
        DoctorDetailsActivity unnamed = Robolectric.buildActivity(DoctorDetailsActivity.class, intent).setup().get();
        assertEquals("HealthHub Al Barsha , HealthHub Deira", ((TextView) unnamed.findViewById(R.id.Clinic)).getText().toString());
    }

    /** Picks the clinic when asked, then a day; returns the grid of that day's slots. */
    private static GridView pickDay(BookAppointmentActivity booking, LocalDate day) {
        // Calls the calendar callback directly instead of tapping the CalendarView; months there
        // are zero-based, so one is subtracted. No clinic is chosen here.
        booking.onSelectedDayChange((CalendarView) booking.findViewById(R.id.calendarView), day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        return booking.findViewById(R.id.grid_view);
    }

    private static void chooseClinic(String name) {
        // The chooser must already be the latest dialog; rows are matched on their exact label.
        RecyclerView clinics = ShadowDialog.getLatestDialog().findViewById(R.id.MultipleLocationRecyclerView);
        for (int i = 0; i < clinics.getAdapter().getItemCount(); i++) {
            View row = TestSupport.row(clinics, i);
            if (name.equals(((TextView) row.findViewById(R.id.location_label)).getText().toString())) {
                TestSupport.pauseBetweenTaps();
                row.performClick();
                return;
            }
        }
        // Fails the test when no row has that label.
        throw new AssertionError("No clinic " + name);
    }

    @Test
    public void bookingAFreeSlotReachesTheDashboardAndTakesTheSlot() {
        // warmUp returns the dashboard, which is kept so the booking result can be delivered to it
        // later.
        DashboardActivity dashboard = TestSupport.warmUp(TestSupport.signIn("HH1000001", "Health123"));
        // FacilityId 0 with MultipleFacilities true makes the screen open the clinic chooser
        // first.
        Intent intent = new Intent(dashboard, BookAppointmentActivity.class).putExtra("Doctor_Id", 11).putExtra("FacilityName", "HealthHub Al Barsha , HealthHub Deira")
                .putExtra("FacilityId", 0).putExtra("MultipleFacilities", true);
        BookAppointmentActivity booking = Robolectric.buildActivity(BookAppointmentActivity.class, intent).setup().get();
        chooseClinic("HealthHub Al Barsha");

        // The day of the booked visit 5001: its 10:00 slot can't be picked.
        LocalDate bookedDay = LocalDate.parse(servers.appointment("5001").get("AppDate").getAsString(), DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        // The visit date is read back from the backend in dd-MM-yyyy so the same day can be
        // picked.
        GridView slots = pickDay(booking, bookedDay);
        TestSupport.waitFor(() -> slots.getAdapter() != null && slots.getAdapter().getCount() == 6);
        // Position 2 is the 10:00 slot that visit 5001 already holds, so the confirm button stays
        // hidden.
        slots.performItemClick(null, 2, 2);
        assertEquals(View.GONE, booking.findViewById(R.id.confirm_button).getVisibility());

        // Position 3 is free; confirming books it.
        slots.performItemClick(null, 3, 3);
        booking.findViewById(R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> booking.getString(R.string.add_to_calender_text).equals(TestSupport.latestAlertMessage()));
        TestSupport.clickAlertButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Activity.RESULT_OK, shadowOf(booking).getResultCode());
        // Two Booked visits: 5001 and the one just made.
        assertEquals(2, servers.appointmentsOf("1001").stream().filter(a -> "Booked".equals(a.get("Status").getAsString())).count());

        // The booking was reached from the home's search chooser, which the dashboard started.
        TestSupport.pauseBetweenTaps();
        // The home screen's chooser starts the doctor search for a result; feeding it the
        // booking's result intent makes the dashboard announce the booking.
        dashboard.findViewById(R.id.location_search).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_doctors).performClick();
        Intent search = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        shadowOf(dashboard).receiveResult(search, Activity.RESULT_OK, shadowOf(booking).getResultIntent());
        assertTrue(TestSupport.latestAlertMessage().contains("is booked"));

        // A new booking screen for the same day must now treat slot 3 as taken too.
        BookAppointmentActivity again = Robolectric.buildActivity(BookAppointmentActivity.class, intent).setup().get();
        chooseClinic("HealthHub Al Barsha");
        GridView sameDay = pickDay(again, bookedDay);
        TestSupport.waitFor(() -> sameDay.getAdapter() != null && sameDay.getAdapter().getCount() == 6);
        sameDay.performItemClick(null, 3, 3);
        assertEquals(View.GONE, again.findViewById(R.id.confirm_button).getVisibility());
    }

    @Test
    public void slotsAndBookingAreAskedAgainOnceTheServersAreBack() {
        TestSupport.warmUp(TestSupport.signIn("HH1000001", "Health123"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookAppointmentActivity.class).putExtra("Doctor_Id", 11)
                .putExtra("FacilityName", "HealthHub Al Barsha").putExtra("FacilityId", 5).putExtra("MultipleFacilities", false);
        BookAppointmentActivity booking = Robolectric.buildActivity(BookAppointmentActivity.class, intent).setup().get();
        LocalDate day = LocalDate.parse(servers.appointment("5001").get("AppDate").getAsString(), DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        // Each outage ends once the progress indicator clears; the test then checks that retrying
        // the same action works, first for slots and then for the booking.
        servers.setUnavailable(true);
        GridView slots = pickDay(booking, day);
        TestSupport.waitFor(() -> !TestSupport.progressShown());
        servers.setUnavailable(false);
        // Picking the same day again requests the slots again; the grid is the same view found
        // earlier.
        pickDay(booking, day);
        TestSupport.waitFor(() -> slots.getAdapter() != null && slots.getAdapter().getCount() == 6);

        slots.performItemClick(null, 3, 3);
        // The outage starts after a slot is picked, so only the confirm request fails, and the
        // second tap must still book that slot.
        servers.setUnavailable(true);
        booking.findViewById(R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> !TestSupport.progressShown());
        servers.setUnavailable(false);
        TestSupport.pauseBetweenTaps();
        booking.findViewById(R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> booking.getString(R.string.add_to_calender_text).equals(TestSupport.latestAlertMessage()));
    }

    @Test
    public void aDayWithoutScheduleShowsTheServersMessage() {
        TestSupport.warmUp(TestSupport.signIn("HH1000001", "Health123"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookAppointmentActivity.class).putExtra("Doctor_Id", 12)
                .putExtra("FacilityName", "HealthHub Al Barsha").putExtra("FacilityId", 5).putExtra("MultipleFacilities", false);
        BookAppointmentActivity booking = Robolectric.buildActivity(BookAppointmentActivity.class, intent).setup().get();
        // next(FRIDAY) always lands strictly after today; this doctor has no schedule that day at
        // this clinic.
        GridView slots = pickDay(booking, LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.FRIDAY)));
        TestSupport.waitFor(() -> TestSupport.latestAlertMessage() != null);
        assertEquals("The doctor is not available on this day", TestSupport.latestAlertMessage());
        // The backend's message is shown as it is, and the slot grid is hidden.
        assertEquals(View.GONE, slots.getVisibility());
    }

    @Test
    public void guestBooksWithAnOtpAndTheResultReachesTheDoctorScreen() {
        TestSupport.warmUp(guestDashboard());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoctorDetailsActivity.class).putExtra("Doctor_Id", 12).putExtra("Name", "Dr. Lina Haddad");
        DoctorDetailsActivity details = Robolectric.buildActivity(DoctorDetailsActivity.class, intent).setup().get();
        TestSupport.pauseBetweenTaps();
        // As a guest, request_appointment starts the guest form for a result instead of the
        // booking screen.
        details.findViewById(R.id.request_appointment).performClick();
        ShadowActivity.IntentForResult toGuestForm = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(GuestLoginActivity.class.getName(), toGuestForm.intent.getComponent().getClassName());

        GuestLoginActivity guest = Robolectric.buildActivity(GuestLoginActivity.class, toGuestForm.intent).setup().get();
        ((EditText) guest.findViewById(R.id.FullName)).setText("Ha");
        // Validation runs field by field, so a two-letter name is rejected before the email is
        // looked at.
        guest.findViewById(R.id.continueButton).performClick();
        assertEquals("Please enter valid Full Name", TestSupport.latestAlertMessage());
        ((EditText) guest.findViewById(R.id.FullName)).setText("Hana Ali");
        ((EditText) guest.findViewById(R.id.EmailId)).setText("hana.ali@");
        // An email with nothing after the @ is rejected.
        guest.findViewById(R.id.continueButton).performClick();
        assertEquals("Please enter valid Email Address", TestSupport.latestAlertMessage());
        ((EditText) guest.findViewById(R.id.EmailId)).setText("hana.ali@example.com");
        ((EditText) guest.findViewById(R.id.MobileNumber)).setText("0712345678");
        // This mobile number is rejected; the next one passes and starts the OTP screen for a
        // result.
        guest.findViewById(R.id.continueButton).performClick();
        assertEquals("Please enter valid Mobile Number", TestSupport.latestAlertMessage());
        ((EditText) guest.findViewById(R.id.MobileNumber)).setText("0551234567");
        guest.findViewById(R.id.continueButton).performClick();
        ShadowActivity.IntentForResult toOtp = shadowOf(guest).getNextStartedActivityForResult();

        // With the OTP service down, the wait for its token ends.
        servers.setUnavailable(true);
        // This first OTP screen is abandoned once its token request fails; a second one is built
        // after the servers are back.
        Robolectric.buildActivity(LoginActivity.class, toOtp.intent).setup();
        TestSupport.waitFor(() -> !TestSupport.progressShown());
        servers.setUnavailable(false);
        LoginActivity otpScreen = Robolectric.buildActivity(LoginActivity.class, toOtp.intent).setup().get();
        TestSupport.waitFor(() -> servers.lastOtp("0551234567") != null);
        // The OTP the backend issued for the number is typed one digit per box, six in all.
        String otp = servers.lastOtp("0551234567");
        int[] digits = {R.id.otpg1, R.id.otpg2, R.id.otpg3, R.id.otpg4, R.id.otpg5, R.id.otpg6};
        for (int i = 0; i < 6; i++) {
            ((EditText) otpScreen.findViewById(digits[i])).setText(otp.substring(i, i + 1));
        }
        otpScreen.findViewById(R.id.verify_login).performClick();
        Intent[] toBooking = new Intent[1];
        // The wait keeps taking started intents until one appears and stores it in the array,
        // since a lambda can't assign a local variable.
        TestSupport.waitFor(() -> {
            ShadowActivity.IntentForResult started = shadowOf(otpScreen).getNextStartedActivityForResult();
            return started != null && (toBooking[0] = started.intent) != null;
        });
        assertEquals(BookAppointmentActivity.class.getName(), toBooking[0].getComponent().getClassName());

        BookAppointmentActivity booking = Robolectric.buildActivity(BookAppointmentActivity.class, toBooking[0]).setup().get();
        // The next Monday, on which this doctor has six slots.
        LocalDate day = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        GridView slots = pickDay(booking, day);
        TestSupport.waitFor(() -> slots.getAdapter() != null && slots.getAdapter().getCount() == 6);
        slots.performItemClick(null, 0, 0);
        booking.findViewById(R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> booking.getString(R.string.add_to_calender_text).equals(TestSupport.latestAlertMessage()));
        TestSupport.clickAlertButton(AlertDialog.BUTTON_NEGATIVE);
        // Guest bookings are stored under registration id "0", with the name typed in the form.
        assertEquals("Hana Ali", servers.appointmentsOf("0").get(0).get("PatientName").getAsString());

        // The result travels back through each screen that started the next.
        shadowOf(otpScreen).receiveResult(toBooking[0], shadowOf(booking).getResultCode(), shadowOf(booking).getResultIntent());
        // Each screen finishes when it receives the booking's result and passes it on to the
        // screen that started it.
        assertTrue(otpScreen.isFinishing());
        shadowOf(guest).receiveResult(toOtp.intent, shadowOf(otpScreen).getResultCode(), shadowOf(otpScreen).getResultIntent());
        assertTrue(guest.isFinishing());
        shadowOf(details).receiveResult(toGuestForm.intent, shadowOf(guest).getResultCode(), shadowOf(guest).getResultIntent());
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        // The doctor screen ends with RESULT_OK and a "success" result extra.
        assertEquals("success", shadowOf(details).getResultIntent().getStringExtra("result"));
        assertFalse(servers.appointmentsOf("0").isEmpty());
    }
}
