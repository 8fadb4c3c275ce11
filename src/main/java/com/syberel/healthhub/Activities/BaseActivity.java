/*
 * Base screen class that other activities extend to share dialogs, toasts, a loading dialog, a
 * session-timeout timer, permission-result forwarding and an English locale. While the activity is
 * resumed it listens for local "Notification" broadcasts. A title of "AppNotification" sends the
 * "data" extra to showTHB, which splits it into five dollar-separated parts whose buttons open the
 * doctor search or the chat screen. The timeout shares one static handler across all instances:
 * resetDisconnectTimer arms it, and 30 seconds without another reset shows a dialog that clears
 * the login state and returns to the login screen. ShowLoader and DismissLoader share the progress
 * field.
 */
package com.syberel.healthhub.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.syberel.healthhub.CustomCode.CustomAlertDialogClass;
import com.syberel.healthhub.Interfaces.PremissionCallback;
import com.syberel.healthhub.R;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {
    /**
     * Idle time in milliseconds before the session-timeout dialog appears: 30 * 1000 = 30000 ms,
     * or 30 seconds.
     */
    static public final long DISCONNECT_TIMEOUT = 30 * 1000;

    /**
     * Static, so one handler, bound to the looper of the thread that first initialises this class,
     * serves every activity instance. Its callback consumes plain messages by returning true, but
     * runnables posted with postDelayed run directly and never reach it.
     */
    static private Handler disconnectHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            return true;
        }
    });
    /**
     * Receives permission results forwarded from onRequestPermissionsResult; while it is null,
     * results go only to the superclass.
     */
    private PremissionCallback mPremissionCallback;
    /**
     * Set by ShowLoader and dismissed by DismissLoader. Each ShowLoader call replaces the
     * reference with a new dialog, so DismissLoader reaches only the most recent one.
     */
    ProgressDialog progress;
    /**
     * Registered in onResume and unregistered in onPause, so broadcasts that arrive while the
     * activity is paused are not shown by it.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String title = intent.getStringExtra("title");
            String body = intent.getStringExtra("body");

            try {
                // The match ignores case, so "appnotification" also goes to showTHB, and nothing
                // is shown if the "data" extra is missing. Any other title, including null, gets a
                // plain dialog built from the title and body extras.
                if (title != null && title.length() > 0 && title.equalsIgnoreCase("AppNotification")) {
                    if (intent.getStringExtra("data") != null) {
                        final String data = intent.getStringExtra("data");
                        showTHB(data);
                    }
                } else {
                    new AlertDialog.Builder(BaseActivity.this)
                            .setTitle(title)
                            .setMessage(body)
                            .setPositiveButton("OK", (dialog, which) -> {
                            })
                            .setNegativeButton("Cancel", null)
                            .create()
                            .show();
                }
            } catch (Exception e) {
                // Any exception while building or showing the dialog is printed and swallowed, so
                // it does not propagate out of onReceive.
                e.printStackTrace();
            }
        }
    };
    /**
     * Returning false from onCreateActionMode stops the selection action mode from starting, so a
     * view given this callback shows no copy or paste menu.
     */
    public ActionMode.Callback disableCopy = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;

        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }
    };
    /**
     * Runs when the timer fires and shows a non-cancelable dialog with only an OK button. OK
     * dismisses the dialog, clears the logged-in user, marks the session as a guest, opens the
     * login screen and finishes this activity.
     */
    private Runnable disconnectCallback = () -> {
        String message = getString(R.string.session_timeout_msg);
        String positiveText = getString(R.string.ok);
        showAlertWithAction(BaseActivity.this, null, message, positiveText, null, false, false, ((dialogInterface, i) -> {
            dialogInterface.dismiss();
            DashboardActivity.LoginUserDetails = null;
            SplashScreenActivity.isGuestLogin = true;
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
        }), null);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private static void exitApp(DialogInterface dialog, int which) {
        Process.killProcess(Process.myPid());
        System.exit(1);
        dialog.dismiss();
    }

    //To show status bar gradient
    public void setStatusBarGradient(Activity activity) {
        // From Lollipop on, the status bar is made transparent and the window background is set to
        // the gradient drawable so the gradient shows behind it; older versions are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.gradient_theme);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    public void ShowAlert(String msg) {

        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(null);
        alertDialog.setMessage(msg);

        // A single neutral OK button that only dismisses the dialog.
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        alertDialog.show();
    }

    public void ShowGuestBookingAlert(String Msg) {

        // guestMsg stays null for logged-in users, so the custom dialog receives the extra booking
        // text only in a guest session.
        String guestMsg = null;
        if (SplashScreenActivity.isGuestLogin) {
            guestMsg = getString(R.string.appointmentBooked);
        }

        final CustomAlertDialogClass cdd = new CustomAlertDialogClass(BaseActivity.this, Msg, guestMsg);
        // The transparent window background leaves only the custom dialog's own layout visible.
        cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cdd.show();
    }

    /**
     * The negative button is added only when isNegativeButtonNeeded is true, so negativeLabel and
     * its listener may be null otherwise. cancelable and isNegativeButtonNeeded are boxed Booleans
     * that get unboxed, so neither may be null.
     */
    public void showAlertWithAction(Context context, String title, String message, String positiveLabel,
                                    String negativeLabel, Boolean cancelable, Boolean isNegativeButtonNeeded,
                                    DialogInterface.OnClickListener positiveOnClickListener, DialogInterface.OnClickListener negativeOnClickListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setCancelable(cancelable);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveLabel, positiveOnClickListener);
        if (isNegativeButtonNeeded) {
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, negativeLabel, negativeOnClickListener);
        }
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    public void ShowToastAlert(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void ShowStatusGradient(Activity activity) {
        setStatusBarGradient(activity);
    }

    public void ShowLoader() {
        progress = new ProgressDialog(BaseActivity.this);
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.setCancelable(false); // disable dismiss by tapping outside of the dialog
        progress.show();


    }

    public void DismissLoader() {
        if (progress != null) {
            progress.dismiss();
        }
    }

    /**
     * Returns 0 for null or non-numeric input. For example, "12" gives 12, while "12a" and null
     * both give 0, so callers cannot tell bad input from a real "0".
     */
    int tryParseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //For Notification Data
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("Notification"));
    }

    @Override
    public void onPause() {
        super.onPause();
        //For Notification Data
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    /**
     * The string must split into exactly five parts: title, message, action flag, "Know More" chat
     * value and "Opt Out" chat value; any other count shows nothing. For example, "Flu$Get
     * vaccinated$BookAppointmentfromApp$NA$NA" shows only a "Book Appointment" button. Because
     * split drops trailing empty strings, "a$b$c$d$" gives four parts, so nothing is shown.
     */
    public void showTHB(final String string) {
        try {
            // The dollar sign is escaped because split takes a regular expression, in which a bare
            // $ matches the end of input.
            final String[] data = string.split("\\$");
            if (data.length == 5) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                // set title
                alertDialogBuilder.setTitle(data[0]);
                // set dialog message
                alertDialogBuilder.setMessage(data[1]);

                if (data[2].trim().equalsIgnoreCase("BookAppointmentfromApp")) {
                    alertDialogBuilder.setPositiveButton("Book Appointment", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            invokeDoctorSearch();
                            dialog.cancel();
                        }
                    });
                }
                // "NA", in any case and with surrounding spaces ignored, means no button. Any
                // other value is passed to the chat screen exactly as received, untrimmed.
                if (!data[3].trim().equalsIgnoreCase("NA")) {
                    alertDialogBuilder.setNegativeButton("Know More", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            invokeChatBot(data[3]);
                            dialog.cancel();
                        }
                    });
                }
                if (!data[4].trim().equalsIgnoreCase("NA")) {
                    alertDialogBuilder.setNeutralButton("Opt Out", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            invokeChatBot(data[4]);
                            dialog.cancel();
                        }
                    });
                }

                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();

                // show it
                alertDialog.show();
            }
        } catch (Exception ex) {
            // Exceptions, such as a null input string, are printed and swallowed, so no dialog
            // appears.
            ex.printStackTrace();
        }
    }

    /**
     * Opens the chat screen with the given string as its external URL extra, plus two boolean
     * flags. This method and invokeDoctorSearch both use request code 4, so a result cannot be
     * told apart by its code.
     */
    public void invokeChatBot(String string) {
        Intent chatBotIntent = new Intent(this,
                ChatBotActivity.class);
        chatBotIntent.putExtra("EXTERNAL_PARAM", true);
        chatBotIntent.putExtra("METLIFE_PARAM", false);
        chatBotIntent.putExtra("EXTERNAL_URL_PARAM", string);
        startActivityForResult(chatBotIntent, 4);
    }

    public void invokeDoctorSearch() {
        Intent intent_SearchSpeciality = new Intent(this, SearchSpecialityActivity.class);
        intent_SearchSpeciality.putExtra("SearchType", "Doctor");
        startActivityForResult(intent_SearchSpeciality, 4);
    }

    public void showError(String ErrorMessage) {
        Toast.makeText(getApplicationContext(), ErrorMessage, Toast.LENGTH_LONG).show();
    }


    /**
     * Cancels any pending timeout before posting a new one, so repeated calls push the deadline
     * back instead of queuing several dialogs. removeCallbacks matches only this instance's
     * runnable, so timers armed by other activities on the shared handler are not affected.
     */
    public void resetDisconnectTimer(){
        if(disconnectHandler != null){
            disconnectHandler.removeCallbacks(disconnectCallback);
            disconnectHandler.postDelayed(disconnectCallback, DISCONNECT_TIMEOUT);
        }
    }

    /**
     * Cancels only this instance's pending timeout and leaves other instances' timers running.
     */
    public void stopDisconnectTimer(){
        disconnectHandler.removeCallbacks(disconnectCallback);
    }

    @Override
    public void onUserInteraction() {
    }


    /**
     * Results go to the superclass first, then to the registered callback if one is set.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (mPremissionCallback != null) {
            mPremissionCallback.onPermissionCallbackResult(requestCode, permissions, grantResults);
        }
    }

    public PremissionCallback getPremissionCallback() {
        return mPremissionCallback;
    }

    public void setPremissionCallback(PremissionCallback premissionCallback) {
        this.mPremissionCallback = premissionCallback;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Sets the JVM-wide default locale to English and sets English on the resources'
        // configuration object. Locale lowercases the language code, so "En" becomes "en".
        super.attachBaseContext(base);
        //Force the English locale in the app
        Locale.setDefault(new Locale("En"));
        Configuration config = getResources().getConfiguration();
        config.setLocale(new Locale("En"));
        createConfigurationContext(config);
    }
    /**
     * Passes the override configuration through updateConfigurationIfSupported, so a configuration
     * with no locale gets English before the superclass applies it.
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        super.applyOverrideConfiguration(updateConfigurationIfSupported(overrideConfiguration));
    }

    /**
     * A configuration that already names a locale is returned unchanged; English is filled in only
     * when none is set. From API 24 the check uses the locale list, and before that the single
     * locale field. The setter is used from API 17, and the field is assigned directly below that.
     */
    private Configuration updateConfigurationIfSupported(Configuration config) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!config.getLocales().isEmpty()) {
                return config;
            }
        } else {
            if (config.locale != null) {
                return config;
            }
        }

        Locale locale = new Locale("En");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }
        return config;
    }

    /**
     * Returns true only when the array is non-null, non-empty and holds no PERMISSION_DENIED. For
     * example, {GRANTED, DENIED} gives false, an empty array gives false, and {GRANTED} gives
     * true.
     */
    public boolean hasAllPermissionsGranted(int[] grantResults) {
        if (grantResults != null && grantResults.length > 0)
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    return false;
                }
            }
        else {
            return false;
        }
        return true;
    }

    //for checking WhatsApp Installed Or Not
    public boolean WhatsAppInstalledOrNot(String uri) {
        PackageManager pm = this.getPackageManager();
        boolean app_installed = false;
        try {
            // Any package with the given name counts as installed. NameNotFoundException is the
            // only signal for "not installed".
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
}
