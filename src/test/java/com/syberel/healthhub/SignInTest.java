/*
 * Robolectric tests that drive LoginActivity's views against TestSupport's fake servers. They
 * cover signing in, server and on-screen refusals, the first-time password change, forgot-password
 * with an OTP, guest entry, and the number checks before an OTP is sent. setUp gives each test
 * fresh servers and a resumed LoginActivity. type and click act on its views directly without
 * draining the looper, so server replies are awaited with TestSupport.waitFor. Login rows are read
 * through the splash's static database.
 */
package com.syberel.healthhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.syberel.healthhub.Activities.DashboardActivity;
import com.syberel.healthhub.Activities.LoginActivity;
import com.syberel.healthhub.Activities.SplashScreenActivity;
import com.syberel.healthhub.Models.LoginResponseModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.ClinicServers;

/** J5 sign in, J6 first-time password change, J7 forgot password, J9 continue as guest. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private ClinicServers servers;
    private LoginActivity login;

    @Before
    public void setUp() {
        servers = TestSupport.servers();
        // The screen every helper below acts on.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void click(int id) {
        login.findViewById(id).performClick();
    }

    /**
     * Fills both fields, then presses sign in; the outcome arrives asynchronously.
     */
    private void signIn(String registrationNo, String password) {
        type(R.id.registration_id, registrationNo);
        type(R.id.registration_password, password);
        click(R.id.sign_in);
    }

    private List<LoginResponseModel> loginRows() {
        return SplashScreenActivity.MyAppDatabase.LoginDetailsDao().GetLoginDetails();
    }

    private void assertDashboardOpened() {
        assertEquals(DashboardActivity.class.getName(), TestSupport.nextStartedActivity(login).getComponent().getClassName());
    }

    @Test
    public void signInStoresThePatientAndOpensTheDashboard() {
        // Uses TestSupport.signIn rather than the local helper; it returns the started intent.
        Intent next = TestSupport.signIn("HH1000001", "Health123");

        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", loginRows().get(0).RegistrationId);
        assertTrue(!SplashScreenActivity.isGuestLogin);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() {
        signIn("HH1000001", "Wrong123");
        // The refusal comes from the server, so the alert appears only after the reply.
        TestSupport.waitFor(() -> TestSupport.latestAlertMessage() != null);

        assertEquals("Invalid registration number or password", TestSupport.latestAlertMessage());
        assertTrue(loginRows().isEmpty());
    }

    @Test
    public void shortRegistrationNumberIsRefusedOnTheScreen() {
        // "HH10001" is shorter than the accepted "HH1000001", so the screen refuses it before any
        // request and no wait is needed.
        signIn("HH10001", "Health123");

        assertEquals(login.getString(R.string.login_error), TestSupport.latestAlertMessage());
        assertTrue(loginRows().isEmpty());
    }

    @Test
    public void firstSignInAsksForANewPasswordThenOpensTheDashboard() {
        // HH1000002 is an account the server treats as first-time, so the reset layout appears
        // instead of the dashboard.
        signIn("HH1000002", "Welcome1");
        TestSupport.waitFor(() -> login.findViewById(R.id.layout_forgot_password_reset).getVisibility() == View.VISIBLE);

        // Three refusals in turn: different passwords, equal but weak passwords, then passwords
        // differing only in case, which also counts as a mismatch.
        type(R.id.new_password, "Strong2026");
        type(R.id.confirm_password, "Strong2027");
        click(R.id.login);
        assertEquals(login.getString(R.string.password_confirm_password_mismatch), TestSupport.latestAlertMessage());
        type(R.id.new_password, "weakpass");
        type(R.id.confirm_password, "weakpass");
        click(R.id.login);
        assertEquals(login.getString(R.string.invalid_password), TestSupport.latestAlertMessage());
        type(R.id.new_password, "Strong2026");
        type(R.id.confirm_password, "strong2026");
        click(R.id.login);
        assertEquals(login.getString(R.string.password_confirm_password_mismatch), TestSupport.latestAlertMessage());

        type(R.id.new_password, "Strong2026");
        type(R.id.confirm_password, "Strong2026");
        click(R.id.login);
        assertDashboardOpened();
        // The server now holds the new password for that patient.
        assertEquals("Strong2026", servers.password("HH1000002"));
    }

    @Test
    public void forgotPasswordWithOtpSetsANewPassword() {
        type(R.id.registration_id, "HH1000001");
        click(R.id.forgot_password);
        // The OTPs issued for this request are read below under "0501234567".
        type(R.id.mobile_number, "01234567");
        click(R.id.next);
        TestSupport.waitFor(() -> login.findViewById(R.id.layout_forgot_password_otp).getVisibility() == View.VISIBLE);
        String first = servers.lastOtp("0501234567");

        click(R.id.resend_otp);
        // A newly issued OTP is a new string, even when its digits happen to repeat.
        TestSupport.waitFor(() -> servers.lastOtp("0501234567") != first);
        String otp = servers.lastOtp("0501234567");
        // Picks a code that cannot match. For example, an otp of "0000" gives "1111", and anything
        // else gives "0000".
        String wrong = otp.equals("0000") ? "1111" : "0000";
        enterOtp(wrong);
        TestSupport.waitFor(() -> TestSupport.latestAlertMessage() != null);
        assertEquals(login.getString(R.string.invalid_otp_alert), TestSupport.latestAlertMessage());

        enterOtp(otp);
        TestSupport.waitFor(() -> login.findViewById(R.id.layout_forgot_password_reset).getVisibility() == View.VISIBLE);
        type(R.id.new_password, "Renewed2026");
        type(R.id.confirm_password, "Renewed2026");
        click(R.id.login);
        // After a successful reset, the screen returns to the login layout and shows the success
        // alert.
        TestSupport.waitFor(() -> login.findViewById(R.id.layout_Login).getVisibility() == View.VISIBLE);
        assertEquals(login.getString(R.string.password_change_success_text), TestSupport.latestAlertMessage());

        signIn("HH1000001", "Renewed2026");
        // A stored login row proves the renewed password was accepted.
        TestSupport.waitFor(() -> !loginRows().isEmpty());
    }

    private void enterOtp(String otp) {
        // Puts one character in each of four boxes, so otp must have at least four characters.
        type(R.id.otp1, otp.substring(0, 1));
        type(R.id.otp2, otp.substring(1, 2));
        type(R.id.otp3, otp.substring(2, 3));
        type(R.id.otp4, otp.substring(3, 4));
        click(R.id.verify_login);
    }

    @Test
    public void continueAsGuestOpensTheDashboardAsGuest() {
        click(R.id.continueAsGuest);

        assertDashboardOpened();
        assertTrue(SplashScreenActivity.isGuestLogin);
    }

    @Test
    public void forgotPasswordChecksTheNumbersBeforeAnOtpIsSent() {
        // A too-short registration number is refused before the forgot-password layout opens.
        type(R.id.registration_id, "HH10001");
        click(R.id.forgot_password);
        assertEquals(login.getString(R.string.forgot_password_alert1), TestSupport.latestAlertMessage());

        type(R.id.registration_id, "HH1000001");
        click(R.id.forgot_password);
        // An empty mobile number gets its own alert.
        click(R.id.next);
        assertEquals(login.getString(R.string.mobile_number_alert), TestSupport.latestAlertMessage());
        // A number that is too short is refused on screen.
        type(R.id.mobile_number, "0123");
        click(R.id.next);
        assertEquals(login.getString(R.string.mobile_number_invalid_alert), TestSupport.latestAlertMessage());

        // A well-formed number that the server rejects. The screen must stay on the
        // forgot-password layout.
        type(R.id.mobile_number, "09999999");
        click(R.id.next);
        TestSupport.waitFor(() -> "The mobile number does not match our records".equals(TestSupport.latestAlertMessage()));
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_forgot_password).getVisibility());
    }
}
