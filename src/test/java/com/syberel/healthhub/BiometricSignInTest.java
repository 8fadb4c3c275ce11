/*
 * Robolectric test of signing in by biometrics after credentials were saved. A first LoginActivity
 * signs in with typed credentials and accepts the alert that offers biometric sign-in, which saves
 * the credentials in ApplicationPreferences. The test then replaces the stored login row with an
 * empty model, reports the device as able to authenticate, opens a second LoginActivity and
 * completes its BiometricPrompt successfully. The saved credentials must then open the dashboard
 * and store the real registration id.
 */
package com.syberel.healthhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.widget.EditText;

import com.syberel.healthhub.Activities.DashboardActivity;
import com.syberel.healthhub.Activities.LoginActivity;
import com.syberel.healthhub.Activities.SplashScreenActivity;
import com.syberel.healthhub.Helpers.ApplicationPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

/** J8 biometric sign-in with saved credentials. */
@RunWith(RobolectricTestRunner.class)
public class BiometricSignInTest {

    @Test
    public void savedCredentialsSignInAfterASuccessfulBiometricPrompt() {
        TestSupport.servers();
        DeviceKeyStore.install();
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) first.findViewById(R.id.registration_id)).setText("HH1000001");
        ((EditText) first.findViewById(R.id.registration_password)).setText("Health123");
        first.findViewById(R.id.sign_in).performClick();
        // The alert with the touch-id description is the offer to save credentials; the positive
        // button accepts it.
        TestSupport.waitFor(() -> first.getString(R.string.touchId_alert_desc).equals(TestSupport.latestAlertMessage()));
        TestSupport.clickAlertButton(AlertDialog.BUTTON_POSITIVE);
        // Takes the dashboard intent from the first sign-in off the queue, so the later check
        // reads the second screen's intent.
        TestSupport.nextStartedActivity(first);
        ApplicationPreferences preferences = ApplicationPreferences.getInstance(first);
        assertTrue(preferences.isCredentialsSaved());
        assertEquals("HH1000001", preferences.getLastUsername());

        // Next launch: the stored login row leads to LoginActivity, which offers the prompt.
        SplashScreenActivity.MyAppDatabase.LoginDetailsDao().DeleteAll();
        // An empty model keeps a login row present but without a registration id, so the id
        // checked at the end can only come from the biometric sign-in.
        SplashScreenActivity.MyAppDatabase.LoginDetailsDao().InsertLoginDetails(new com.syberel.healthhub.Models.LoginResponseModel());
        Context context = RuntimeEnvironment.getApplication();
        ((ShadowBiometricManager) Shadow.extract(context.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // Success is reported for the prompt currently showing, which the wait above ensures
        // exists.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();

        assertEquals(DashboardActivity.class.getName(), TestSupport.nextStartedActivity(next).getComponent().getClassName());
        // The login table now holds the signed-in patient's registration id in its first row.
        assertEquals("1001", SplashScreenActivity.MyAppDatabase.LoginDetailsDao().GetLoginDetails().get(0).RegistrationId);
    }
}
