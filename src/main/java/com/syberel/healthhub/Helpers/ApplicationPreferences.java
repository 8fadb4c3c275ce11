/*
 * Wraps one private SharedPreferences file behind a lazily created singleton, with one getter and
 * one setter per key. Getters fall back to false or an empty string for keys never written.
 * Setters use apply, so the new value is visible in memory at once and is written to disk in the
 * background. The feedback entries form a string set that only grows.
 */
package com.syberel.healthhub.Helpers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's own settings: saved sign-in credentials for biometric sign-in, the one-time feature
 * alerts, the date of the last version check and the appointments that already have feedback.
 */
public class ApplicationPreferences {

    private static final String PREFERENCES_NAME = "HealthHubPreferences";
    private static final String CREDENTIALS_SAVED = "CredentialsSaved";
    private static final String LAST_USERNAME = "LastUsername";
    private static final String LAST_PASSWORD = "LastPassword";
    private static final String TOUCH_ID_ALERT = "TouchIdAlert";
    private static final String WHATSAPP_ALERT = "WhatsappAlert";
    private static final String VERSION_UPDATE_DATE = "VersionUpdateDate";
    private static final String FEEDBACKS = "Feedbacks";

    /**
     * Created by the first getInstance call and kept for the process; later calls ignore their
     * context argument.
     */
    private static ApplicationPreferences instance;
    private final SharedPreferences preferences;

    private ApplicationPreferences(Context context) {
        // The application context is used so the singleton does not hold on to the activity or
        // service that first asked for it.
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads making the first call still create only one instance.
     */
    public static synchronized ApplicationPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new ApplicationPreferences(context);
        }
        return instance;
    }

    public boolean isCredentialsSaved() {
        return preferences.getBoolean(CREDENTIALS_SAVED, false);
    }

    public void setCredentialsSaveEnabled(boolean enabled) {
        preferences.edit().putBoolean(CREDENTIALS_SAVED, enabled).apply();
    }

    public String getLastUsername() {
        return preferences.getString(LAST_USERNAME, "");
    }

    public void setLastUsername(String username) {
        preferences.edit().putString(LAST_USERNAME, username).apply();
    }

    public String getLastStoredPassword() {
        return preferences.getString(LAST_PASSWORD, "");
    }

    public void savePassword(String password) {
        preferences.edit().putString(LAST_PASSWORD, password).apply();
    }

    public boolean isTouchIdAlert() {
        return preferences.getBoolean(TOUCH_ID_ALERT, false);
    }

    public void setTouchIdAlert(boolean shown) {
        preferences.edit().putBoolean(TOUCH_ID_ALERT, shown).apply();
    }

    public boolean isWhatsappAlert() {
        return preferences.getBoolean(WHATSAPP_ALERT, false);
    }

    public void setWhatsappAlert(boolean shown) {
        preferences.edit().putBoolean(WHATSAPP_ALERT, shown).apply();
    }

    public String getVersionUpdateDate() {
        return preferences.getString(VERSION_UPDATE_DATE, "");
    }

    public void setVersionUpdateDate(String date) {
        preferences.edit().putString(VERSION_UPDATE_DATE, date).apply();
    }

    public boolean isFeedbackExists(String appointmentId) {
        // A null id answers false without reading the set.
        return appointmentId != null && preferences.getStringSet(FEEDBACKS, new HashSet<>()).contains(appointmentId);
    }

    public void setFeedbacks(String appointmentId) {
        // The set returned by getStringSet must not be modified, so it is copied before adding.
        // Writing back the same instance could be treated as no change and not saved.
        Set<String> feedbacks = new HashSet<>(preferences.getStringSet(FEEDBACKS, new HashSet<>()));
        // Adding an id already present leaves the set as it was.
        feedbacks.add(appointmentId);
        preferences.edit().putStringSet(FEEDBACKS, feedbacks).apply();
    }
}
