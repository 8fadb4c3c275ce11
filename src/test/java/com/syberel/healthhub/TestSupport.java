package com.syberel.healthhub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;
import com.syberel.healthhub.Activities.SplashScreenActivity;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.ClinicServers;

/** What the phone and the clinics' servers do around the app in tests. */
public final class TestSupport {

    private static ClinicServers servers;

    private TestSupport() {
    }

    /** The backend stand-in, started once per JVM and reset to its data file for each test. */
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
        SplashScreenActivity.isGuestLogin = true;
        Robolectric.setupContentProvider(PicassoProvider.class, "com.syberel.healthhub.com.squareup.picasso");
        return servers;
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

    /** Waits until the activity starts another screen, and returns that intent. */
    public static Intent nextStartedActivity(Activity activity) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }
}
