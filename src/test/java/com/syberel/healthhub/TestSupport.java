package com.syberel.healthhub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;
import com.syberel.healthhub.Activities.DashboardActivity;
import com.syberel.healthhub.Activities.SplashScreenActivity;
import com.syberel.healthhub.Helpers.ApplicationPreferences;
import com.syberel.healthhub.Singleton.Singleton;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import backend.ClinicServers;

/** What the phone and the clinics' servers do around the app in tests. */
public final class TestSupport {

    private static ClinicServers servers;

    private TestSupport() {
    }

    /**
     * The backend stand-in, started once per JVM and reset to its data file for each test, and
     * the app as a new process starts it.
     */
    public static ClinicServers servers() {
        try {
            if (servers == null) {
                servers = new ClinicServers(ClinicServers.DEFAULT_PORT, ClinicServers.DEFAULT_DATA);
            } else {
                servers.reset();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        freshProcess();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.syberel.healthhub.com.squareup.picasso");
        // The launcher sets what later screens read, such as the screen width.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Tests follow the screens they open themselves, with or without a request code.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return servers;
    }

    /** Robolectric keeps statics from test to test; a new process of the app starts without them. */
    private static void freshProcess() {
        SplashScreenActivity.isGuestLogin = true;
        DashboardActivity.LoginUserDetails = null;
        DashboardActivity.BookAppointmentAlertMessage = null;
        DashboardActivity.isRescheduleSuccess = false;
        DashboardActivity.bookAppointmentFromNotificationStart = false;
        DashboardActivity.bookAppointmentFromNotificationStatus = false;
        for (Class<?> type : new Class<?>[]{ApplicationPreferences.class, Singleton.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    try {
                        field.setAccessible(true);
                        field.set(null, null);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /** Sends a request to the clinics' servers as another of their clients would (the clinic's own staff). */
    public static void post(String path, String json) throws IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                new java.net.URL("http://127.0.0.1:" + ClinicServers.DEFAULT_PORT + "/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString("healthhub_app:healthhub_secret".getBytes()));
        connection.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        if (connection.getResponseCode() != 200) {
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        connection.disconnect();
    }

    /** The row at this position of a list, laid out as the screen shows it. */
    public static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The number of rows a list shows, or -1 before it has an adapter. */
    public static int rows(androidx.recyclerview.widget.RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Waits past the 600 ms in which the screens ignore a second tap. */
    public static void pauseBetweenTaps() {
        try {
            Thread.sleep(650);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Opens the dashboard and waits until its warm-up has filled the doctor cache. */
    public static com.syberel.healthhub.Activities.DashboardActivity warmUp(Intent dashboard) {
        com.syberel.healthhub.Activities.DashboardActivity activity =
                Robolectric.buildActivity(com.syberel.healthhub.Activities.DashboardActivity.class, dashboard).setup().get();
        waitFor(() -> SplashScreenActivity.MyAppDatabase.MyDoctorsDao().GetDoctorList().size() == 6
                && SplashScreenActivity.MyAppDatabase.WCM_DoctorsDao().GetDoctorDetails().size() == 7
                && SplashScreenActivity.MyAppDatabase.specialisationDao().GetSpecialisations().size() == 5);
        return activity;
    }

    /** Whether a "Please wait" progress dialog is still on the screen. */
    public static boolean progressShown() {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog instanceof android.app.ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds, as answers from the network arrive. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("Timed out waiting");
    }

    /** The message of the newest alert dialog, or null when none but a progress dialog has been shown. */
    public static String latestAlertMessage() {
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || dialog instanceof android.app.ProgressDialog ? null : ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Clicks a button of the newest alert dialog. */
    public static void clickAlertButton(int which) {
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in on LoginActivity as a patient does, declining fingerprint sign-in, and returns the
     * intent of the dashboard it opens.
     */
    public static Intent signIn(String registrationNo, String password) {
        com.syberel.healthhub.Activities.LoginActivity login =
                Robolectric.buildActivity(com.syberel.healthhub.Activities.LoginActivity.class).setup().get();
        ((android.widget.EditText) login.findViewById(R.id.registration_id)).setText(registrationNo);
        ((android.widget.EditText) login.findViewById(R.id.registration_password)).setText(password);
        login.findViewById(R.id.sign_in).performClick();
        waitFor(() -> login.getString(R.string.touchId_alert_desc).equals(latestAlertMessage()));
        clickAlertButton(android.app.AlertDialog.BUTTON_NEGATIVE);
        return nextStartedActivity(login);
    }

    /** Waits until the activity starts another of the app's screens, and returns that intent. */
    public static Intent nextStartedActivity(Activity activity) {
        Intent[] started = new Intent[1];
        // Intents without a component, such as a permission request, go to the system.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null && started[0].getComponent() != null);
        return started[0];
    }
}
