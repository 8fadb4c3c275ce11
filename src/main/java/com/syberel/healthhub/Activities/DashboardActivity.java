/*
 * Hosts the main screen: a bottom navigation bar swaps fragments in one container, and the side
 * drawer header holds shortcut rows that all report to the single onClick switch. onCreate wires
 * the views, handles feedback and push-notification extras from the launching intent, and fills
 * the header from the first stored login record unless SplashScreenActivity's guest flag is set.
 * It then attaches the home fragment and schedules the rating prompt, the feature alerts and the
 * daily version check. Public static fields carry state between this screen and the activities it
 * starts; onActivityResult reads them to pick an alert and then resets them.
 */
package com.syberel.healthhub.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.syberel.healthhub.CustomCode.PlayStoreRatingDialogClass;
import com.syberel.healthhub.Fragments.AboutUsFragment;
import com.syberel.healthhub.Fragments.ClinicsFragment;
import com.syberel.healthhub.Fragments.Home_Fragment;
import com.syberel.healthhub.Fragments.MyAppointment_Fragment;
import com.syberel.healthhub.Fragments.PharmaciesFragment;
import com.syberel.healthhub.Fragments.Profile_Fragment;
import com.syberel.healthhub.Fragments.notifications.NotificationsFragment;
import com.syberel.healthhub.Helpers.ApplicationPreferences;
import com.syberel.healthhub.Helpers.FileUtilities;
import com.syberel.healthhub.Interfaces.CancelAppointmentCallBack;
import com.syberel.healthhub.Interfaces.GoogleRatingDialogCallback;
import com.syberel.healthhub.Interfaces.ListItemClickCallback;
import com.syberel.healthhub.Models.LoginResponseModel;
import com.syberel.healthhub.Models.version_update.VersionUpdateResponse;
import com.syberel.healthhub.R;
import com.syberel.healthhub.Singleton.Singleton;
import com.syberel.healthhub.Util.Constants;
import com.syberel.healthhub.network.APIClient;
import com.syberel.healthhub.network.ResponseHandler;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the callback target for the fragments and dialogs it creates: MyAppointment_Fragment and
 * Profile_Fragment get this activity in their constructors, PlayStoreRatingDialogClass reports
 * back through GoogleRatingCallBack, and every drawer row sends its clicks to onClick.
 */
public class DashboardActivity extends BaseActivity implements
        CancelAppointmentCallBack, GoogleRatingDialogCallback, View.OnClickListener,
        ListItemClickCallback {

    /**
     * Read and cleared in onActivityResult; when it is true on return with
     * RESCHEDULE_APPOINTMENT_REQUEST_CODE, the success alert is shown once. Being static, it
     * outlives any single instance of this activity.
     */
    public static Boolean isRescheduleSuccess = false;
    /**
     * Message shown after returning with request code 4 or from a notification booking;
     * onActivityResult sets it back to null at its end, so each message is shown at most once.
     */
    public static String BookAppointmentAlertMessage;
    /**
     * Overwritten with the FacilityId extra whenever showFeedbackAlert launches FeedbackActivity.
     */
    public static String feedbackFacilityId = "5";
    /**
     * The notification booking alert in onActivityResult needs both this and the next flag to be
     * true, and it clears both together.
     */
    public static Boolean bookAppointmentFromNotificationStart = false;
    public static Boolean bookAppointmentFromNotificationStatus = false;
    /**
     * Holds the first row of the login table for signed-in users; logout sets it back to null.
     */
    public static LoginResponseModel LoginUserDetails = null;
    private static final int PERMISSIONS_REQUEST_READ_MEDIA = 300;
    /**
     * Non-cancelable, so the back key cannot close it; the version-check response handler
     * dismisses it.
     */
    private ProgressDialog mDialog;
    private ApplicationPreferences appPreference;
    TextView appVersionText;
    /**
     * The feature alerts in showNewFeaturesAlerts run only when this value equals 62.
     */
    private int alertBuildVersion = 9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setEnterTransition(null);
        setContentView(R.layout.activity_dashboard);
        drawer = findViewById(R.id.drawer_layout);
        mDialog = new ProgressDialog(DashboardActivity.this);
        mDialog.setMessage("Please wait...");
        mDialog.setCancelable(false);
        mNavigationView = findViewById(R.id.side_menu_navigation);
        // Every drawer row is a view inside this header rather than a menu item, which is why
        // clicks arrive through onClick instead of a navigation item listener.
        View headerLayout = mNavigationView.getHeaderView(0); // 0-index header
        TextView Name = headerLayout.findViewById(R.id.Name);
        TextView Address = headerLayout.findViewById(R.id.location);
        profile_picture = headerLayout.findViewById(R.id.profile_picture);
        profile_picture_dummy = headerLayout.findViewById(R.id.profile_picture_dummy);
        UserProfileLayout = headerLayout.findViewById(R.id.userprofilelayout);
        nav_pharmacy = headerLayout.findViewById(R.id.nav_pharmacy);
        nav_clinics = headerLayout.findViewById(R.id.nav_clinics);
        nav_about = headerLayout.findViewById(R.id.nav_about);
        nav_whatsApp = headerLayout.findViewById(R.id.nav_whatsApp);
        nav_update_app = headerLayout.findViewById(R.id.nav_update_app);
        nav_refresh_data = headerLayout.findViewById(R.id.nav_refresh_data);
        nav_metlife = headerLayout.findViewById(R.id.nav_metlife);
        nav_logout = headerLayout.findViewById(R.id.nav_logout);
        nav_login = headerLayout.findViewById(R.id.nav_login);
        nav_mobile = headerLayout.findViewById(R.id.nav_mobile);
        appVersionText = headerLayout.findViewById(R.id.appVersionText);

        appVersionText.setText(getString(R.string.app_version_text, "1.7.22"));

        // All ten rows share this activity as listener, and onClick tells them apart by view id.
        nav_pharmacy.setOnClickListener(this);
        nav_clinics.setOnClickListener(this);
        nav_about.setOnClickListener(this);
        nav_logout.setOnClickListener(this);
        nav_login.setOnClickListener(this);
        nav_whatsApp.setOnClickListener(this);
        nav_mobile.setOnClickListener(this);
        nav_update_app.setOnClickListener(this);
        nav_refresh_data.setOnClickListener(this);
        nav_metlife.setOnClickListener(this);

        // Any exception while reading the launch extras is printed and onCreate goes on, so a
        // malformed notification payload cannot stop the screen from opening. The feedback dialog
        // appears only when the Feedback extra equals "Feedback" in any letter case and no
        // feedback is stored for the given AppointmentId; showTHBDash runs whenever extras exist.
        try {
            if (getIntent() != null && getIntent().getExtras() != null) {
                String isFeedback = getIntent().getExtras().getString("Feedback");
                if ("Feedback".equalsIgnoreCase(isFeedback) && (!ApplicationPreferences.getInstance(getApplicationContext()).isFeedbackExists(getIntent().getExtras().getString("AppointmentId")))) {
                    showFeedbackAlert(getIntent().getExtras());
                }
                showTHBDash(getIntent());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // From Lollipop on, the status bar area behind the drawer gets the gradient drawable and
        // the drawer a white background; older devices get a flat green status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable myDrawable = getResources().getDrawable(R.drawable.gradient_theme);
            drawer.setStatusBarBackground(myDrawable);
            mNavigationView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        } else {
            drawer.setStatusBarBackgroundColor(getResources().getColor(R.color.colorGreen));
        }

        ShowStatusGradient(DashboardActivity.this);

        // For signed-in users, only the first login record is used; if the table is empty, the
        // header keeps the layout's default name and location text and no picture is loaded.
        if (!SplashScreenActivity.isGuestLogin) {
            nav_login.setVisibility(View.GONE);
            UserProfileLayout.setVisibility(View.VISIBLE);
            nav_logout.setVisibility(View.VISIBLE);
            List<LoginResponseModel> list = SplashScreenActivity.MyAppDatabase.LoginDetailsDao().GetLoginDetails();
            if (list != null && list.size() > 0) {
                LoginUserDetails = list.get(0);
                Name.setText(Singleton.getInstance().ChangeTextFormat(LoginUserDetails.FirstName));
                Address.setText("Reg No :" + LoginUserDetails.RegistrationNo);
                loadProfilePicture();
            }
        } else {
            UserProfileLayout.setVisibility(View.GONE);
            nav_logout.setVisibility(View.GONE);
            nav_login.setVisibility(View.VISIBLE);
        }
            // The container is empty at creation, so the home fragment is added rather than
            // replaced, with tag "1". MyAppointment_Fragment starts loading appointments here even
            // though only the home fragment is attached.
            navView = findViewById(R.id.nav_view);
            navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
            fm.beginTransaction().add(R.id.container, fragment1, "1").commit();
            ((MyAppointment_Fragment) fragment2).LoadAppointments(DashboardActivity.this, true, true);
            navigateFromPushNotifications();

        // The rating prompt is posted to the main thread one second later (1 * 1000 ms), after the
        // first layout pass.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GoogleReviewAlert();
            }
        }, 1 * 1000);


        // appPreference must be assigned before the next two calls, since both read it; moving
        // them above this line would make them use a null field.
        appPreference = ApplicationPreferences.getInstance(this);
        showNewFeaturesAlerts();
        checkVersionUpdate();

    }

    private void testTokenAlert() {
        SharedPreferences pref = getSharedPreferences("HEALHHUB", Context.MODE_PRIVATE);
        String token = pref.getString("TOKEN", "");

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Test Token")
                .setMessage(token)
                .setPositiveButton("OK", ((dia, which) -> dia.cancel()))
                .create();
        dialog.show();
        try {
            ((TextView) dialog.getWindow().getDecorView()
                    .findViewById(android.R.id.message)).setTextIsSelectable(true);
        } catch (Exception e) {
        }

    }

    //show THB Dashboarr screen after click on push notfication
    private void showTHBDash(Intent intent) {
        // Ignores its parameter and reads getIntent() directly. It acts only when the isFromFcm
        // extra exists and is true, then passes the "data" string extra to showTHB.
        try {
            if (getIntent() != null && getIntent().getExtras() != null
                    && getIntent().hasExtra("isFromFcm") && getIntent().getExtras().getBoolean("isFromFcm")) {
                showTHB( getIntent().getExtras().getString("data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void openGooglePlay() {
        String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    DrawerLayout drawer;
    NavigationView mNavigationView;
    LinearLayout UserProfileLayout, nav_pharmacy, nav_clinics, nav_about, nav_whatsApp,
            nav_update_app,nav_refresh_data, nav_logout, nav_metlife, nav_mobile,nav_login;
    private ImageView profile_picture, profile_picture_dummy;
    SharedPreferences preferences;
    public BottomNavigationView navView;

    /**
     * These instances are created with the activity and reused on every tab switch, so replace
     * re-attaches the same fragment objects instead of building new ones; casts elsewhere rely on
     * fragment1 and fragment2 keeping these types.
     */
    final Fragment fragment1 = new Home_Fragment();
    final Fragment fragment2 = new MyAppointment_Fragment(this);
    final FragmentManager fm = getSupportFragmentManager();

    /**
     * Toggles the drawer anchored at the END edge; drawer row handlers call this to close the
     * drawer they were tapped in.
     */
    public void CallSideDrawer() {
        if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
        } else {
            drawer.openDrawer(Gravity.END);
        }
    }

    private void navigateFromPushNotifications() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bottom_nav_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Back always asks first; only "Yes" falls through to the default behaviour, and the dialog
     * cannot be dismissed by tapping outside it.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(DashboardActivity.this);
        alertbox.setMessage("Are you sure you want to exit?").setCancelable(false).
                setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DashboardActivity.super.onBackPressed();
                    }
                })
                .setNegativeButton("No", null).show();
    }

    /**
     * Returning true marks the tapped tab as selected, while false leaves the previous selection
     * in place. Home reuses fragment1 under tag "1" and refreshes its notification count, while
     * profile builds a new Profile_Fragment on every tap.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    fm.beginTransaction().replace(R.id.container, fragment1, "1").commit();
                    ((Home_Fragment) fragment1).updateNotificationCount();
                    return true;

                case R.id.navigation_appointment:
                    fm.beginTransaction().replace(R.id.container, fragment2, "2").commit();
                    showUserVisits();
                    return true;
                case R.id.navigation_records:
                    // Opens the side drawer without selecting the tab
                    CallSideDrawer();
                    return false;
                case R.id.navigation_profile:
                    fm.beginTransaction().replace(R.id.container, new Profile_Fragment(DashboardActivity.this), "3").commit();
                    return true;
            }
            return false;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 is used by both the chat screen and the speciality search, and
        // RESCHEDULE_APPOINTMENT_REQUEST_CODE marks a reschedule. Both reload the appointment list before any alert is shown.
        if (requestCode == 4 || requestCode == Constants.RESCHEDULE_APPOINTMENT_REQUEST_CODE) {
            if (requestCode == 4) {
                if (!SplashScreenActivity.isGuestLogin) {
                    ((MyAppointment_Fragment) fragment2).ReLoadAppointments(DashboardActivity.this, true, true);
                    if (BookAppointmentAlertMessage != null && BookAppointmentAlertMessage.length() > 0) {
                        ShowAlert(BookAppointmentAlertMessage);
                    }
                } else {
                    if (BookAppointmentAlertMessage != null && BookAppointmentAlertMessage.length() > 0) {
                        ShowGuestBookingAlert(getString(R.string.guest_appointment_alert));
                    }
                }
            } else if (requestCode == Constants.RESCHEDULE_APPOINTMENT_REQUEST_CODE) {
                ((MyAppointment_Fragment) fragment2).ReLoadAppointments(DashboardActivity.this, true, true);
                if (isRescheduleSuccess) {
                    isRescheduleSuccess = false;
                    ShowAlert(getString(R.string.reschedule_appointment_success_msg));
                }
            }
        }
        // This branch runs for any request code, not only 4 or the reschedule code, once both
        // notification flags have been set.
        if (bookAppointmentFromNotificationStatus && bookAppointmentFromNotificationStart) {
            bookAppointmentFromNotificationStatus = false;
            bookAppointmentFromNotificationStart = false;
            if (BookAppointmentAlertMessage != null) {
                ShowAlert(BookAppointmentAlertMessage);
            }
        }

        // Clearing both values here keeps a stale message from appearing again after a later,
        // unrelated result. Example: returning with code 4 as a signed-in user with message
        // "Booked" reloads appointments, shows "Booked", then resets it to null; as a guest, the
        // guest alert string is shown instead.
        isRescheduleSuccess = false;
        BookAppointmentAlertMessage = null;
    }

    @Override
    public void GoogleRatingCallBack(Object rateNow) {
        // "RateNow" records that feedback was given so GoogleReviewAlert never prompts again, then
        // opens the store listing in a separate document task with no history entry. Any other
        // value resets AppointmentBookingCount to 0, so the prompt waits until the count passes 3
        // again.
        preferences = getSharedPreferences("GoogleReview", Context.MODE_PRIVATE);

        if (rateNow.equals("RateNow")) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("isGoogleFeedbackGiven", true);
            editor.apply();

            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("AppointmentBookingCount", 0);
            editor.apply();
        }
    }

    public void GoogleReviewAlert() {

        preferences = getSharedPreferences("GoogleReview", Context.MODE_PRIVATE);

        // Shows the dialog only when no feedback is recorded and the booking count is above 3.
        // Example: a count of 3 shows nothing, while 4 shows the dialog.
        if (!preferences.getBoolean("isGoogleFeedbackGiven", false) && preferences.getInt("AppointmentBookingCount", 0) > 3) {
            PlayStoreRatingDialogClass playStoreRatingDialogClass = new PlayStoreRatingDialogClass(DashboardActivity.this, DashboardActivity.this);
            // The transparent window background lets the dialog's own layout shape show instead of
            // the default dialog frame.
            playStoreRatingDialogClass.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            playStoreRatingDialogClass.show();
        }
    }

    @Override
    public void RefreshScreen() {
        // Guests have no appointments, so only signed-in users get the home fragment's upcoming
        // list reloaded.
        if (!SplashScreenActivity.isGuestLogin) {
            ((Home_Fragment) fragment1).LoadUpcomingAppointments(DashboardActivity.this, false);
        }
    }

    @Override
    public void UpdateProfilePicture(Uri imageUri) {
        // Both picture callbacks hide the placeholder image and show the real one, so the header
        // never shows both at once.
        profile_picture.setImageURI(imageUri);
        profile_picture_dummy.setVisibility(View.GONE);
        profile_picture.setVisibility(View.VISIBLE);
    }

    @Override
    public void LoadProfilePicture(Bitmap bitmap) {
        profile_picture.setImageBitmap(bitmap);
        profile_picture_dummy.setVisibility(View.GONE);
        profile_picture.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // The about, clinics and pharmacy rows close the drawer, replace the container under tags
        // "4", "6" and "5", and check bottom menu item index 3 by hand, because replacing the
        // fragment this way does not change the tab selection.
        switch (view.getId()) {
            case R.id.nav_about:
                CallSideDrawer();
                fm.beginTransaction().replace(R.id.container, new AboutUsFragment(), "4").commit();
                navView.getMenu().getItem(3).setChecked(true);
                break;
            case R.id.nav_clinics:
                CallSideDrawer();
                fm.beginTransaction().replace(R.id.container, new ClinicsFragment(), "6").commit();
                navView.getMenu().getItem(3).setChecked(true);
                break;
            case R.id.nav_pharmacy:
                CallSideDrawer();
                fm.beginTransaction().replace(R.id.container, new PharmaciesFragment(), "5").commit();
                navView.getMenu().getItem(3).setChecked(true);
                break;
            case R.id.nav_logout:
                CallSideDrawer();
                AlertDialog.Builder alertbox = new AlertDialog.Builder(DashboardActivity.this);
                alertbox.setMessage("Are you sure you want to Logout?").setCancelable(false).
                        setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Sets the guest flag and clears the cached user, then starts
                                // LoginActivity and finishes this screen so back does not return
                                // to a signed-in dashboard.
                                SplashScreenActivity.isGuestLogin = true;
                                DashboardActivity.LoginUserDetails = null;
                                Intent intent = new Intent(DashboardActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        })
                        .setNegativeButton("No", null).show();
                break;
            case R.id.nav_mobile:
                CallSideDrawer();
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent dialNumber = new Intent(Intent.ACTION_DIAL);
                dialNumber.setData(Uri.parse("tel:" + getResources().getString(R.string.emergency_Number)));
                startActivity(dialNumber);
                break;
            // Only this row leaves the drawer as it is, because the activity goes straight to the
            // login screen.
            case R.id.nav_login:
                startActivity(new Intent(DashboardActivity.this, LoginActivity.class));
                break;
            case R.id.nav_refresh_data:
                CallSideDrawer();
                updateDoctors();
                break;
            case R.id.nav_update_app:
                CallSideDrawer();
                gotoGooglePlay();
                break;
            case R.id.nav_whatsApp:
                CallSideDrawer();
                // When WhatsApp is installed, a chat is opened through its send URL with the
                // number from resources and empty text; any exception from that launch is
                // swallowed. Otherwise a toast is shown and the WhatsApp store listing is opened.
                if (WhatsAppInstalledOrNot("com.whatsapp")) {
                    try {
                        String whatsappContact = getString(R.string.whatsapp_number_text);
                        Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone="
                                + whatsappContact
                                + "&text= "));
                        startActivity(intent2);
                    } catch (Exception ex) {
                    }
                } else {
                    Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
                    Uri uri = Uri.parse("market://details?id=com.whatsapp");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                }
                break;
            case R.id.nav_metlife:
                CallSideDrawer();
                // Uses request code 4, so returning from ChatBotActivity goes through the same
                // code 4 branch of onActivityResult as the speciality search.
                Intent metLife = new Intent(DashboardActivity.this, ChatBotActivity.class);
                metLife.putExtra("METLIFE_PARAM", true);
                metLife.putExtra("EXTERNAL_PARAM", false);
                startActivityForResult(metLife, 4);
                break;
        }
    }

    @Override
    public void onItemClicked(int position) {
        // The value is used as a menu item id, not an index; setSelectedItemId also fires
        // mOnNavigationItemSelectedListener as if the tab were tapped.
        navView.setSelectedItemId(position);
    }

    private void showNewFeaturesAlerts() {

        // The touch-ID alert comes first; the WhatsApp alert shows here only once the touch-ID
        // flag is already stored, otherwise it is chained from the touch-ID alert's second button.
        if (62 == alertBuildVersion && !appPreference.isTouchIdAlert()) {
            showAlertForTouchId();
        } else if (62 == alertBuildVersion && !appPreference.isWhatsappAlert()) {
            showAlertsForWhatsapp();
        }
    }

    private void showAlertForTouchId() {
        // The flag is stored before the dialog is shown, so the alert is not repeated even if the
        // user leaves without pressing a button.
        appPreference.setTouchIdAlert(true);
        showAlertWithAction(this, "", getString(R.string.touch_id_info_alert_text),
                getString(R.string.call_customer_care_number_text), getString(R.string.ok),
                false, true, (dialog, which) -> {
                    dialCustomerCare();
                    dialog.dismiss();
                }, (dialog, which) -> {
                    if (!appPreference.isWhatsappAlert()) {
                        showAlertsForWhatsapp();
                    }
                    dialog.dismiss();
                });
    }

    private void showAlertsForWhatsapp() {
        appPreference.setWhatsappAlert(true);
        showAlertWithAction(this, "", getString(R.string.whatsapp_info_alert_text),
                getString(R.string.ok), getString(R.string.ok),
                false, false, (dialog, which) -> {
                    dialog.dismiss();
                }, null);
    }

    private void dialCustomerCare() {
        Intent dialNumber = new Intent(Intent.ACTION_DIAL);
        dialNumber.setData(Uri.parse("tel:" + getString(R.string.appointment_info_number)));
        startActivity(dialNumber);
    }

    private void requestlatestVersion() {
        // A GET request to the version endpoint for the "Android/HealthHub/" path plus the version
        // category. Errors are ignored and no date is stored, so the next onCreate tries again.
        APIClient.getInstance().jsonObjectGetRequest(this, getString(R.string.version_update_url),
                "Android/HealthHub/" + getString(R.string.ver_category), new ResponseHandler() {
                    @Override
                    public void onResponse(JSONObject jsonResponse) {
                        mDialog.dismiss();
                        Gson gson = new Gson();
                        if (jsonResponse != null) {
                            SimpleDateFormat sfd = new SimpleDateFormat("dd-MMM-yyyy");
                            Date date = Calendar.getInstance().getTime();
                            // Today's date is stored before parsing, so a response that fails to
                            // parse still suppresses further checks until the date changes.
                            appPreference.setVersionUpdateDate(sfd.format(date));

                            try {
                                // postValue can be called off the main thread; observers receive
                                // the value on the main thread.
                                versionUpdateResponse.postValue(gson.fromJson(jsonResponse.toString(),
                                        VersionUpdateResponse.class));
                            } catch (JsonParseException e) {
                                Log.d("JsonParseException", jsonResponse.toString());
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                    }
                });
    }

    /**
     * Created lazily by getVersionDetails; the first call builds it and sends the request, and
     * later calls return the same instance without a new request.
     */
    private MutableLiveData<VersionUpdateResponse> versionUpdateResponse;

    public LiveData<VersionUpdateResponse> getVersionDetails() {
        if (versionUpdateResponse == null) {
            versionUpdateResponse = new MutableLiveData<VersionUpdateResponse>();
            requestlatestVersion();
        }
        return versionUpdateResponse;
    }

    // Checks for a newer app version at most once per day
    private void checkVersionUpdate() {
        SimpleDateFormat sfd = new SimpleDateFormat("dd-MMM-yyyy");
        Date date = Calendar.getInstance().getTime();
        String currentDate = sfd.format(date);
        // The stored and current dates are compared as formatted dd-MMM-yyyy strings, so any
        // change of calendar day triggers a new request; this relies on getVersionUpdateDate
        // returning a non-null string.
        if (!appPreference.getVersionUpdateDate().equals(currentDate)) {
            getVersionDetails().observe(this, versionUpdateResponse -> {
                // The dialog appears only when the server version is above 62. The force-update
                // flag is inverted into both boolean arguments: for a response with version 63 and
                // isForceUpdate true, both are passed as false.
                if (versionUpdateResponse.getVersion() > 62) {
                    showAlertWithAction(DashboardActivity.this, getString(R.string.update_available_text),
                            getString(R.string.version_update_msg),
                            getString(R.string.download_text), getString(R.string.cancel),
                            !versionUpdateResponse.isForceUpdate(),
                            !versionUpdateResponse.isForceUpdate(),
                            (dialog, which) -> {
                                openGooglePlay();
                                dialog.dismiss();
                            }, (dialog, which) -> {
                                dialog.dismiss();
                            });
                }
            });
        }
    }

    //show feedback alert and open feedback screen
    public void showFeedbackAlert(Bundle bundleData) {
        final Dialog dialog = new Dialog(DashboardActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.feedback_alert_layout);
        Button button = dialog.findViewById(R.id.positiveBtn);
        button.setOnClickListener(view -> {
            // Feedback is checked again when the button is tapped, not only when the dialog opens,
            // so a tap after submitting only shows a toast.
            boolean isFeedbackExists = ApplicationPreferences.getInstance(getApplicationContext()).isFeedbackExists(bundleData.getString("AppointmentId"));
            if (isFeedbackExists) {
                Toast.makeText(getApplicationContext(), getString(R.string.feedback_already_submitted_text), Toast.LENGTH_SHORT).show();
            } else {
                // userId, FacilityId and UserName must all be present; if any is missing, the tap
                // just dismisses the dialog.
                if (bundleData.getString("userId") != null && bundleData.getString("FacilityId") != null && bundleData.getString("UserName") != null) {
                    Intent intent = new Intent(getApplicationContext(), FeedbackActivity.class);
                    intent.putExtra("AppointmentId", bundleData.getString("AppointmentId"));
                    intent.putExtra("FacilityName", bundleData.getString("FacilityName"));
                    intent.putExtra("FacilityId", bundleData.getString("FacilityId"));
                    feedbackFacilityId = bundleData.getString("FacilityId");
                    intent.putExtra("DoctorName", bundleData.getString("DoctorName"));
                    intent.putExtra("Mobile", bundleData.getString("Mobile"));
                    intent.putExtra("Email", bundleData.getString("Email"));
                    intent.putExtra("UserName", bundleData.getString("UserName"));
                    intent.putExtra("userId", bundleData.getString("userId"));
                    intent.putExtra("TeleHealth", bundleData.getString("TeleHealth"));
                    // The activity is started from the application context, which is not an
                    // activity, so FLAG_ACTIVITY_NEW_TASK is required for the launch to be
                    // accepted.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                }
            }
            dialog.dismiss();
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    public void showNotifications(){
        // Shows a new NotificationsFragment under tag "7" without changing the bottom tab
        // selection.
        fm.beginTransaction().replace(R.id.container, new NotificationsFragment(), "7").commit();
    }

    public void showUserVisits(){
        fm.beginTransaction().replace(R.id.container, fragment2, "2").commit();
    }

    /**
     * Shows home first, then opens the location speciality search with request code 4, so its
     * result follows the code 4 alert path in onActivityResult.
     */
    public void showHomeFragment(){
        fm.beginTransaction().replace(R.id.container, fragment1, "1").commit();
        Intent speciality_intent = new Intent(this,SearchSpecialityActivity.class);
        speciality_intent.putExtra("SearchType", "Location");
        startActivityForResult(speciality_intent, 4);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores requestCode: any request whose grants were all given reloads the profile
        // picture.
        if (hasAllPermissionsGranted(grantResults)) {
            loadProfilePicture();
        }


    }

    private void loadProfilePicture() {
        FileUtilities fileUtilities = new FileUtilities();
        // Reads the stored picture through FileUtilities; a null bitmap or a missing header view
        // leaves the placeholder visible.
        Bitmap bitmap = fileUtilities.getProfilePicture(DashboardActivity.this);
        if (bitmap != null) {
            if (profile_picture != null) {
                LoadProfilePicture(bitmap);

            }
        }
    }

    /**
     * Delegates to the home fragment's forced doctor list refresh, run from the drawer refresh
     * row.
     */
    private void updateDoctors(){
        ((Home_Fragment) fragment1).forceUpdateDoctorsList(DashboardActivity.this);
    }

    /**
     * Behaves the same as openGooglePlay; the drawer update row uses this one.
     */
    private void gotoGooglePlay() {
        String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

}
