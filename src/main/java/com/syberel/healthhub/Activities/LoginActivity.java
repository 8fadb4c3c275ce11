/*
 * Runs the sign-in screen through four stacked layouts: credential login, forgot-password mobile
 * entry, OTP entry and password reset. It switches between them by visibility and records the
 * visible one in Position for back navigation. Clicks copy field values into the LoginViewModel
 * and call getLoginDetails with a flow code from 1 to 5, or getAppointmentOTP. Results return
 * through the two callback overloads, which advance the layout, show alerts or navigate on. An
 * intent flag switches to a guest appointment OTP mode with six digit boxes instead of four. After
 * a login, credentials can be saved and a keystore key prepared, so later launches can log in
 * through BiometricPrompt (API 28+) or FingerprintManager (API 23 to 27).
 */
package com.syberel.healthhub.Activities;

import android.Manifest;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.syberel.healthhub.FCM.FireBaseActivity;
import com.syberel.healthhub.Helpers.ApplicationPreferences;
import com.syberel.healthhub.Interfaces.AppointmentCallback;
import com.syberel.healthhub.Interfaces.ICallback;
import com.syberel.healthhub.Models.ChangePasswordModel;
import com.syberel.healthhub.Models.GenerateOTPModel;
import com.syberel.healthhub.Models.GuestAppointmentGenerateOTPModel;
import com.syberel.healthhub.Models.GuestAppointmentOTPValidate;
import com.syberel.healthhub.Models.GuestAppointmentValidateOTPModel;
import com.syberel.healthhub.Models.GuestGenerateItem;
import com.syberel.healthhub.Models.LoginResponseModel;
import com.syberel.healthhub.Models.ResetPasswordModel;
import com.syberel.healthhub.Models.ValidateOTPModel;
import com.syberel.healthhub.R;
import com.syberel.healthhub.Singleton.Singleton;
import com.syberel.healthhub.Util.Constants;
import com.syberel.healthhub.ViewModels.LoginViewModel;
import com.syberel.healthhub.network.StringResponseHandler;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.List;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The activity is its own listener for clicks, OTP text changes and view-model results, so one
 * onClick and one afterTextChanged serve every registered widget and dispatch on view id or on the
 * contents of the boxes.
 */
public class LoginActivity extends FireBaseActivity implements ICallback,  AppointmentCallback, TextWatcher, View.OnClickListener {

    /**
     * Set to the newest instance in onCreate; the fingerprint and biometric success callbacks
     * reach BiometricSuccess through it.
     */
    private static LoginActivity loginActivity;

    /**
     * Bound in initOTPView or defaultOTP to either the six guest boxes or the four login boxes;
     * OTP5 and OTP6 stay unassigned unless flowType is the guest OTP flow, and every use of them
     * sits behind that check.
     */
    EditText OTP1;
    EditText OTP2;
    EditText OTP3;
    EditText OTP4;
    EditText OTP5;
    EditText OTP6;
    EditText RegistrationId;
    EditText RegistrationPassword;
    EditText MobileNumber;
    EditText mobileNumberPrefixEd;
    EditText NewPassword;
    EditText ConfirmPassword;
    Button SignIn;
    Button Next;
    Button ResendOTP;
    Button VerifyLogin;
    Button Login;
    TextView ContinueAsGuest;
    TextView mobileNumber_label;
    LinearLayout Login_view;
    LinearLayout ForgotPassword_view;
    LinearLayout ForgotPasswordOTP_view;
    LinearLayout ForgotPassword_Reset_view;
    TextView loginDescription;

    private LoginViewModel Loginviewmodel;
    /**
     * Index of the visible step, read by onBackPressed: 0 login, 1 forgot-password mobile entry, 2
     * OTP entry, 3 new password entry.
     */
    int Position = 0;
    /**
     * True while the reset layout is shown for a forced first-login password change; it takes
     * precedence in onBackPressed and makes the Login button send flow code 2 instead of 3.
     */
    boolean ShowIsFirstTimeChangePasswordView = false;
    private long mLastClickTime = System.currentTimeMillis();

    private FingerprintManager fingerprintManager;
    private KeyguardManager keyguardManager;
    private KeyStore keyStore;
    private KeyGenerator keyGenerator;
    private Cipher cipher;
    /**
     * Alias of the AES key in the Android keystore; generateFingerprintKeyStore creates the key
     * under it and instantiateCipher looks it up by the same name.
     */
    private static final String FINGERPRINT_KEY = "HealthHub";
    /**
     * Built from the keystore-backed cipher by RegisterBiometric or by the permission result, and
     * passed to FingerprintManager.authenticate in onCreate.
     */
    private FingerprintManager.CryptoObject cryptoObject;
    private FingerprintHandler fingerprintHandler;

    /**
     * Request code that ties the USE_FINGERPRINT permission request in
     * checkDeviceFingerprintSupport to the matching case in onRequestPermissionsResult.
     */
    private static final int REQUEST_USE_FINGERPRINT = 300;
    /**
     * Created together with biometricStatus in showDialog; the handler callbacks check this dialog
     * for null before writing to biometricStatus, and they rely on that pairing.
     */
    private Dialog fingerPrintDialog;
    private TextView biometricStatus;
    private BiometricPrompt biometricPrompt;
    private static final String TAG = LoginActivity.class.getSimpleName();
    private ImageView fingerPrintPrompt;

    /*GuestAppointmentParams*/
    public int ApptDoctorId;
    /**
     * Appointment values copied from the launching intent in guest OTP mode and passed on
     * unchanged to BookAppointmentActivity once the OTP validates.
     */
    public String ApptFacilityName;
    public int ApptFacilityId;
    public boolean ApptMultipleFacilities;
    /**
     * Holds the INTENT_FLOWTYPE_OTP extra. When it equals Constants.FLOWTYPE_OTP, the class uses
     * the six-box guest behaviour throughout.
     */
    private int flowType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Published before any biometric callback can fire, because those callbacks call
        // BiometricSuccess through this static reference.
        loginActivity = this;
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Loginviewmodel = ViewModelProviders.of(this).get(LoginViewModel.class);
        Login_view = findViewById(R.id.layout_Login);
        ForgotPassword_view = findViewById(R.id.layout_forgot_password);
        ForgotPasswordOTP_view = findViewById(R.id.layout_forgot_password_otp);
        ForgotPassword_Reset_view = findViewById(R.id.layout_forgot_password_reset);
        mobileNumber_label = findViewById(R.id.mobileNumber_label);
        ContinueAsGuest = findViewById(R.id.continueAsGuest);
        fingerPrintPrompt = findViewById(R.id.fingerPrintPrompt);
        mobileNumberPrefixEd = findViewById(R.id.mobile_number_start);

        ContinueAsGuest.setOnClickListener(this);
        fingerPrintPrompt.setOnClickListener(this);

        RegistrationId = findViewById(R.id.registration_id);
        RegistrationPassword = findViewById(R.id.registration_password);
        SignIn = findViewById(R.id.sign_in);
        TextView ForgotPassword = findViewById(R.id.forgot_password);
        loginDescription = findViewById(R.id.loginDescription);
        MobileNumber = findViewById(R.id.mobile_number);
        Next = findViewById(R.id.next);
        VerifyLogin = findViewById(R.id.verify_login);
        ResendOTP = findViewById(R.id.resend_otp);
        // Must run after VerifyLogin and the layouts above are found, because it sets their text
        // and visibility. It must also run before the listener calls below, because it is what
        // assigns OTP1 to OTP4 to the four-box or six-box widgets.
        initOTPView();
        NewPassword = findViewById(R.id.new_password);
        ConfirmPassword = findViewById(R.id.confirm_password);
        Login = findViewById(R.id.login);
        // One TextWatcher serves all boxes; afterTextChanged works out focus from the length of
        // every box rather than from the box that changed.
        OTP1.addTextChangedListener(this);
        OTP2.addTextChangedListener(this);
        OTP3.addTextChangedListener(this);
        OTP4.addTextChangedListener(this);
        OTP1.setOnClickListener(this);
        OTP2.setOnClickListener(this);
        OTP3.setOnClickListener(this);
        OTP4.setOnClickListener(this);
        // Next and ResendOTP have no case of their own in onClick, so their clicks reach its
        // default branch.
        Next.setOnClickListener(this);
        ResendOTP.setOnClickListener(this);
        VerifyLogin.setOnClickListener(this);
        ForgotPassword.setOnClickListener(this);
        Login.setOnClickListener(this);
        SignIn.setOnClickListener(this);
        loginDescription.setText(Html.fromHtml(getString(R.string.welcome_description)));
        // The same inherited selection callback is attached to each field holding an ID, password,
        // mobile number or OTP digit.
        RegistrationPassword.setCustomSelectionActionModeCallback(disableCopy);
        NewPassword.setCustomSelectionActionModeCallback(disableCopy);
        ConfirmPassword.setCustomSelectionActionModeCallback(disableCopy);
        RegistrationId.setCustomSelectionActionModeCallback(disableCopy);
        MobileNumber.setCustomSelectionActionModeCallback(disableCopy);
        OTP1.setCustomSelectionActionModeCallback(disableCopy);
        OTP2.setCustomSelectionActionModeCallback(disableCopy);
        OTP3.setCustomSelectionActionModeCallback(disableCopy);
        OTP4.setCustomSelectionActionModeCallback(disableCopy);

        // Automatic biometric login is offered only on API 23+, when the local database holds a
        // login record and when an earlier login saved credentials to preferences.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // Reads the login table through the static database held by SplashScreenActivity, on
            // the main thread during onCreate.
            List<LoginResponseModel> loginResponseModels = SplashScreenActivity.MyAppDatabase.LoginDetailsDao().GetLoginDetails();
            if(loginResponseModels != null && loginResponseModels.size() > 0) {
                if (ApplicationPreferences.getInstance(getApplicationContext()).isCredentialsSaved()) {
                    // API 28+ uses the AndroidX BiometricPrompt; API 23 to 27 fall back to
                    // FingerprintManager with the handler and bottom dialog.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        try {
                            Executor executor = ContextCompat.getMainExecutor(this);
                            BiometricManager biometricManager = BiometricManager.from(this);
                            // Only BIOMETRIC_SUCCESS opens the prompt and shows the fingerprint
                            // icon for retrying. The three listed error states only toast a
                            // reason, and any other result does nothing.
                            switch (biometricManager.canAuthenticate()) {
                                case BiometricManager.BIOMETRIC_SUCCESS:
                                    showBiometricPopUp();
                                    fingerPrintPrompt.setVisibility(View.VISIBLE);
                                    break;
                                case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg_biometric_hw_unavailable), Toast.LENGTH_LONG).show();
                                    break;
                                case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                                    Toast.makeText(getApplicationContext(), getString(R.string.fingerprint_error_no_fingerprints), Toast.LENGTH_LONG).show();
                                    break;
                                case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                                    Toast.makeText(getApplicationContext(), getString(R.string.error_msg_no_biometric_hardware), Toast.LENGTH_LONG).show();
                                    break;
                            }

                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                    } else {
                        try {
                            fingerprintHandler = new FingerprintHandler(this);
                            fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
                            keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

                            //Check whether the device has a fingerprint sensor with enrolled fingerprints
                            if (fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {
                                // Nothing in onCreate has set cryptoObject at this point, so the
                                // scan starts with a null crypto object; the handler's success
                                // callback is what performs the login.
                                fingerprintHandler.completeFingerAuthentication(fingerprintManager, cryptoObject);
                                // The bottom dialog appears after the scan starts; each handler
                                // callback dismisses it once a result arrives.
                                showDialog();
                                fingerPrintPrompt.setVisibility(View.VISIBLE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }


    }

    /**
     * Chooses the OTP mode from the launching intent. If INTENT_FLOWTYPE_OTP equals FLOWTYPE_OTP,
     * it binds the six guest boxes, shows the OTP layout directly and requests an appointment OTP.
     * Any other value, or a missing extra, falls back to defaultOTP.
     */
    void initOTPView() {
        try {
            if (getIntent().hasExtra(Constants.INTENT_FLOWTYPE_OTP)) {
                // A missing value reads as 0, which leaves the normal login mode.
                flowType = getIntent().getIntExtra(Constants.INTENT_FLOWTYPE_OTP, 0);
                if (flowType == Constants.FLOWTYPE_OTP) {
                    // Each appointment extra is read only if present, so an absent one keeps the
                    // field default: 0, null or false.
                    if (getIntent().hasExtra("Doctor_Id"))
                        ApptDoctorId = getIntent().getIntExtra("Doctor_Id", 0);
                    if (getIntent().hasExtra("FacilityId"))
                        ApptFacilityId = getIntent().getIntExtra("FacilityId", 0);
                    if (getIntent().hasExtra("FacilityName"))
                        ApptFacilityName = getIntent().getStringExtra("FacilityName");
                    if (getIntent().hasExtra("MultipleFacilities"))
                        ApptMultipleFacilities = getIntent().getBooleanExtra("MultipleFacilities", true);

                    VerifyLogin.setText(getString(R.string.verify_otp));
                    Login_view.setVisibility(View.GONE);
                    ForgotPassword_view.setVisibility(View.GONE);
                    ForgotPasswordOTP_view.setVisibility(View.VISIBLE);
                    findViewById(R.id.four_pin_otp_layout).setVisibility(View.GONE);
                    findViewById(R.id.six_pin_otp_layout).setVisibility(View.VISIBLE);
                    // Position 2 makes a back press in this mode finish the activity instead of
                    // returning to a forgot-password step.
                    Position = 2;
                    OTP1 = findViewById(R.id.otpg1);
                    OTP2 = findViewById(R.id.otpg2);
                    OTP3 = findViewById(R.id.otpg3);
                    OTP4 = findViewById(R.id.otpg4);
                    OTP5 = findViewById(R.id.otpg5);
                    OTP6 = findViewById(R.id.otpg6);
                    OTP5.addTextChangedListener(this);
                    OTP6.addTextChangedListener(this);
                    OTP5.setOnClickListener(this);
                    OTP6.setOnClickListener(this);
                    OTP5.setCustomSelectionActionModeCallback(disableCopy);
                    OTP6.setCustomSelectionActionModeCallback(disableCopy);
                    // Without guest information no token or OTP request is made, and the screen
                    // waits with empty boxes.
                    if (Singleton.getInstance().GuestInformation != null) {
                        if (Singleton.getInstance().GuestInformation.MobileNumber != null) {
                            mobileNumber_label.setText(Singleton.getInstance().GuestInformation.MobileNumber);
                        }
                        // The OTP request needs the access token, so it is chained inside the
                        // token success callback. The token is stored on the guest record, and the
                        // guest's mobile and email are copied into the view model. Then
                        // GENERATE_APPOINTMENT_OTP is sent, and its answer arrives in the
                        // appointment callback.
                        Loginviewmodel.getToken(this, new StringResponseHandler() {
                            @Override
                            public void onResponse(String accessToken) {
                                Singleton.getInstance().GuestInformation.AccessToken = accessToken;
                                Loginviewmodel.mobileNo = Singleton.getInstance().GuestInformation.MobileNumber;
                                Loginviewmodel.emailId = Singleton.getInstance().GuestInformation.EmailAddress;
                                Loginviewmodel.getAppointmentOTP(Constants.GENERATE_APPOINTMENT_OTP, LoginActivity.this, LoginActivity.this);
                            }

                            @Override
                            public void onError(String errorMessage) {
                                // A failed token fetch stores an empty token and sends no OTP
                                // request.
                                Singleton.getInstance().GuestInformation.AccessToken = "";
                            }
                        });
                    }
                } else
                    defaultOTP();
            } else defaultOTP();

        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Normal login mode: the login layout and the four-box OTP layout are shown, and OTP1 to OTP4
     * are bound to those boxes, which leaves OTP5 and OTP6 unbound.
     */
    void defaultOTP() {
        Login_view.setVisibility(View.VISIBLE);
        ForgotPassword_view.setVisibility(View.GONE);
        ForgotPasswordOTP_view.setVisibility(View.GONE);
        findViewById(R.id.four_pin_otp_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.six_pin_otp_layout).setVisibility(View.GONE);
        OTP1 = findViewById(R.id.otp1);
        OTP2 = findViewById(R.id.otp2);
        OTP3 = findViewById(R.id.otp3);
        OTP4 = findViewById(R.id.otp4);
        VerifyLogin.setText(getString(R.string.verify_login));
    }

    /**
     * Prepares fingerprint crypto after credentials are saved. On API 23+, when
     * checkDeviceFingerprintSupport passes, it creates the keystore key, builds a cipher from it
     * and wraps the cipher in cryptoObject. The key must exist before instantiateCipher runs,
     * because that method fetches it by alias.
     */
    public void RegisterBiometric() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintHandler = new FingerprintHandler(this);
            fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
            keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            if (checkDeviceFingerprintSupport()) {
                generateFingerprintKeyStore();
                Cipher cipher = instantiateCipher();
                if (cipher != null) {
                    cryptoObject = new FingerprintManager.CryptoObject(cipher);
                }
            }
        }
    }

    /**
     * Clears the guest flag and guest record before leaving, so later screens treat the session as
     * a signed-in user, then hands over to the inherited checkFireBaseConfig with true.
     */
    public void NavigateToDashboard() {
        SplashScreenActivity.isGuestLogin = false;
        Singleton.getInstance().GuestInformation = null;
        checkFireBaseConfig(true);
    }

    @Override
    public void onBackPressed() {
        // The first-login change screen sits outside the Position steps, so it is checked first;
        // backing out clears the typed password and shows login again.
        if (ShowIsFirstTimeChangePasswordView) {
            Login_view.setVisibility(View.VISIBLE);
            ForgotPassword_Reset_view.setVisibility(View.GONE);
            ShowIsFirstTimeChangePasswordView = false;
            RegistrationPassword.setText("");
        } else {
            // Each step returns to the one before it and clears the fields of the step it leaves;
            // from step 0 the activity finishes.
            switch (Position) {
                case 0:
                    finish();
                    break;
                case 1:
                    ForgotPassword_view.setVisibility(View.GONE);
                    Login_view.setVisibility(View.VISIBLE);
                    Position = 0;
                    MobileNumber.setText("");
                    break;
                case 2:
                    // In guest OTP mode there is no forgot-password step behind the OTP layout, so
                    // back closes the screen.
                    if (flowType == Constants.FLOWTYPE_OTP) finish();
                    else {
                        ForgotPasswordOTP_view.setVisibility(View.GONE);
                        ForgotPassword_view.setVisibility(View.VISIBLE);
                        Position = 1;
                        ResetOtpText();
                    }
                    break;
                case 3:
                    ForgotPassword_Reset_view.setVisibility(View.GONE);
                    ForgotPasswordOTP_view.setVisibility(View.VISIBLE);
                    NewPassword.setText("");
                    ConfirmPassword.setText("");
                    Position = 2;
                    break;
            }
        }
    }

    /**
     * Handles guest appointment OTP results. Nothing happens when isSuccess is false, and
     * errorMessage is not read. Each model's handling starts from its first message item.
     */
    @Override
    public void callback(boolean isSuccess, int callerFlowType, GuestAppointmentGenerateOTPModel appointmentGenerateOtpModel, GuestAppointmentValidateOTPModel appointmentValidateOTPModel, String errorMessage) {
        if (isSuccess) {
            switch (callerFlowType) {
                case Constants.GENERATE_APPOINTMENT_OTP:
                    if (appointmentGenerateOtpModel != null) {
                        if (appointmentGenerateOtpModel.getMessages() != null && appointmentGenerateOtpModel.getMessages().size() > 0) {
                            GuestGenerateItem appointment_GenerateItem = appointmentGenerateOtpModel.getMessages().get(0);
                            // The server message is shown whether the status is true or false; an
                            // empty failure message is replaced by the generic error text.
                            if (appointment_GenerateItem.isStatus())
                                ShowAlert(appointment_GenerateItem.getMessage());
                            else {
                                if (appointment_GenerateItem.getMessage() != null && appointment_GenerateItem.getMessage().length() > 0)
                                    ShowAlert(appointment_GenerateItem.getMessage());
                                else ShowAlert(getString(R.string.something_went_wrong_msg));
                            }
                        }
                    }
                case Constants.VALIDATE_APPOINTMENT_OTP:
                    if (appointmentValidateOTPModel != null) {
                        if (appointmentValidateOTPModel.getMessages() != null && appointmentValidateOTPModel.getMessages().size() > 0) {
                            GuestAppointmentOTPValidate validate = appointmentValidateOTPModel.getMessages().get(0);
                            // Validity comes from the model's isValidOtp rather than the message
                            // item. A valid OTP opens booking for a result, and onActivityResult
                            // passes that result on to this screen's caller.
                            if (appointmentValidateOTPModel.isValidOtp()) {
                                Intent intent = new Intent(this, BookAppointmentActivity.class);
                                intent.putExtra("Doctor_Id", ApptDoctorId);
                                intent.putExtra("FacilityName", ApptFacilityName);
                                intent.putExtra("FacilityId", ApptFacilityId);
                                intent.putExtra("MultipleFacilities", ApptMultipleFacilities);
                                intent.putExtra(Constants.INTENT_FLOWTYPE_OTP, Constants.FLOWTYPE_OTP);
                                startActivityForResult(intent, Constants.REQUEST_CODE_OTP);
                            } else {
                                // A wrong OTP clears all six boxes before the alert, so the whole
                                // code is typed again.
                                ResetOtpText();
                                ShowAlert(getString(R.string.invalid_otp));
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Receives the result of every getLoginDetails call. callerFlowType is the code sent with the
     * request, and only the model for that flow is read. Nothing happens when isSuccess is false.
     */
    @Override
    public void callback(boolean isSuccess, int callerFlowType, LoginResponseModel _loginResponseModel, ChangePasswordModel _changePasswordModel, ResetPasswordModel _resetPasswordModel, GenerateOTPModel _generateOTPModel, ValidateOTPModel _validateOTPModel) {
        if (isSuccess) {
            switch (callerFlowType) {
                case 1: ///Login

                    // Calls the inherited pushNotificationUpdated with false and an empty string
                    // on every login result, before the status is examined.
                    pushNotificationUpdated(false, "");
                    if (_loginResponseModel != null && _loginResponseModel.Status) {
                        // A successful login whose IsPasswordReset is false switches to the reset
                        // layout as a forced first-time change; the Login button then sends flow
                        // 2.
                        if (_loginResponseModel.IsPasswordReset == false) {
                            Login_view.setVisibility(View.GONE);
                            ForgotPassword_Reset_view.setVisibility(View.VISIBLE);
                            ShowIsFirstTimeChangePasswordView = true;
                        } else {

                            ApplicationPreferences applicationPreferences = ApplicationPreferences.getInstance(getApplicationContext());
                            // Saved credentials are overwritten and biometrics re-registered when
                            // the username differs, ignoring case, or the same username now has a
                            // different password. Example: saved "ABC", login as "abc" with the
                            // stored password, and nothing is saved; the same login with a new
                            // password saves again.
                            if (applicationPreferences.isCredentialsSaved()) {
                                if ((applicationPreferences.getLastUsername().equalsIgnoreCase(Loginviewmodel.registrationId)
                                        && !applicationPreferences.getLastStoredPassword().equals(Loginviewmodel.registrationPassword)
                                ) || (!applicationPreferences.getLastUsername().equalsIgnoreCase(Loginviewmodel.registrationId))) {
                                    saveCredentials();
                                    RegisterBiometric();
                                }
                                NavigateToDashboard();
                            } else {
                                // Without saved credentials, a device on API 23+ that passes the
                                // fingerprint check gets a dialog offering to enable it. Both
                                // buttons end on the dashboard, but only the positive one saves
                                // credentials and registers the key.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (checkDeviceFingerprintSupport()) {
                                        showAlertWithAction(this, getString(R.string.touchId_alert_title),
                                                getString(R.string.touchId_alert_desc), getString(R.string.ok),
                                                getString(R.string.touchId_no_desc), false,
                                                true, (dialog, which) -> {
                                                    saveCredentials();
                                                    RegisterBiometric();
                                                    dialog.dismiss();
                                                    NavigateToDashboard();
                                                }, (dialog, which) -> {
                                                    dialog.dismiss();
                                                    NavigateToDashboard();
                                                });
                                    } else {
                                        NavigateToDashboard();
                                    }
                                } else {
                                    NavigateToDashboard();
                                }
                            }
                        }
                    } else {
                        // A failed status shows the server's Msg when it has text, otherwise the
                        // generic login-failure string.
                        if (_loginResponseModel != null && _loginResponseModel.Msg != null && !_loginResponseModel.Msg.isEmpty()) {
                            ShowAlert(_loginResponseModel.Msg);
                        } else {
                            ShowAlert(getString(R.string.login_failed));
                        }
                    }
                    break;
                case 2: //First Time Password Change
                    if (_changePasswordModel != null) {
                        if (_changePasswordModel.Status) {
                            NavigateToDashboard();
                            ShowIsFirstTimeChangePasswordView = false;
                        } else {
                            ShowAlert(_changePasswordModel.Message);
                        }
                    }
                    break;
                case 3: //Forgot Password - Change Password
                    if (_resetPasswordModel != null) {
                        if (_resetPasswordModel.Status) {
                            // A completed reset returns to step 0 and clears every field used
                            // along the forgot-password path before confirming.
                            Position = 0;
                            ForgotPassword_Reset_view.setVisibility(View.GONE);
                            Login_view.setVisibility(View.VISIBLE);
                            NewPassword.setText("");
                            ConfirmPassword.setText("");
                            ResetOtpText();
                            MobileNumber.setText("");
                            ShowAlert(getString(R.string.password_change_success_text));
                        } else {
                            ShowAlert(_resetPasswordModel.Message);
                        }
                    }
                    break;
                case 4: //Forgot Password - Generate OTP
                    if (_generateOTPModel != null) {
                        if (_generateOTPModel.Status) {
                            // OTP sent: the screen moves to step 2. On failure the mobile number
                            // is cleared so it must be entered again.
                            Position = 2;
                            ForgotPassword_view.setVisibility(View.GONE);
                            ForgotPasswordOTP_view.setVisibility(View.VISIBLE);
                        } else {
                            ShowAlert(_generateOTPModel.Message);
                            MobileNumber.setText("");
                        }
                    }
                    break;
                case 5: //Forgot Password - OTP Validate
                    if (_validateOTPModel != null) {
                        if (_validateOTPModel.Status) {
                            // A valid OTP moves to step 3, where the Login button sends flow 3
                            // because ShowIsFirstTimeChangePasswordView is false on this path.
                            Position = 3;
                            ForgotPasswordOTP_view.setVisibility(View.GONE);
                            ForgotPassword_Reset_view.setVisibility(View.VISIBLE);
                        } else {
                            ResetOtpText();
                            ShowAlert(getString(R.string.invalid_otp_alert));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Required by TextWatcher; all focus movement happens in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A single character typed into a box moves focus forward. The checks run in order, so
        // focus ends one past the last filled box in the chain. Example: with OTP1 and OTP2 filled
        // and OTP3 empty, focus goes to OTP2, then OTP3, and stops.
        if (editable.length() == 1) {
            if (OTP1.length() == 1) {
                OTP2.requestFocus();
            }
            if (OTP2.length() == 1) {
                OTP3.requestFocus();
            }
            if (OTP3.length() == 1) {
                OTP4.requestFocus();
            }
            // OTP5 and OTP6 are bound only in guest mode, so only that mode checks them.
            if (flowType == Constants.FLOWTYPE_OTP) {
                if (OTP4.length() == 1) {
                    OTP5.requestFocus();
                }
                if (OTP5.length() == 1) {
                    OTP6.requestFocus();
                }
            }
        } else if (editable.length() == 0) {
            // When a box is emptied the checks run from the last box backwards, so focus lands
            // before the first empty box of the trailing run. Example: clearing OTP3 while OTP4 is
            // empty moves focus to OTP3, then OTP2, and OTP2's digit stops the chain there.
            if (flowType == Constants.FLOWTYPE_OTP) {
                if (OTP6.length() == 0) {
                    OTP5.requestFocus();
                }
                if (OTP5.length() == 0) {
                    OTP4.requestFocus();
                }
            }
            if (OTP4.length() == 0) {
                OTP3.requestFocus();
            }
            if (OTP3.length() == 0) {
                OTP2.requestFocus();
            }
            if (OTP2.length() == 0) {
                OTP1.requestFocus();
            }
        }
    }

    /**
     * Clears every box bound for the current mode; the extra two are cleared only in guest mode
     * because they are unbound otherwise. Each clear also runs afterTextChanged, so with every box
     * empty, focus ends on OTP1.
     */
    public void ResetOtpText() {
        OTP1.setText("");
        OTP2.setText("");
        OTP3.setText("");
        OTP4.setText("");
        if (flowType == Constants.FLOWTYPE_OTP) {
            OTP5.setText("");
            OTP6.setText("");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Guest entry opens the dashboard, and finishAffinity closes this activity and those
            // below it in the task, so back does not return to login.
            case R.id.continueAsGuest:
                startActivity(new Intent(LoginActivity.this, DashboardActivity.class));
                ActivityCompat.finishAffinity(LoginActivity.this);
                break;
            case R.id.fingerPrintPrompt:
                showBiometricPopUp();
                break;
            // Each pair of four-box and six-box ids maps to the same field, because OTP1 to OTP4
            // point at whichever set is bound.
            case R.id.otp1:
            case R.id.otpg1:
                OTP1.requestFocus();
                break;
            case R.id.otp2:
            case R.id.otpg2:
                OTP2.requestFocus();
                break;
            case R.id.otp3:
            case R.id.otpg3:
                OTP3.requestFocus();
                break;
            case R.id.otp4:
            case R.id.otpg4:
                OTP4.requestFocus();
                break;
            case R.id.otpg5:
                OTP5.requestFocus();
                break;
            case R.id.otpg6:
                OTP6.requestFocus();
                break;
            case R.id.sign_in:
                // After trimming, the ID needs at least 9 characters and the password at least 4;
                // an 8-character ID fails whatever the password. The untrimmed text is what goes
                // on the view model and is sent.
                if (RegistrationId.getText().toString().trim().length() < 9 || RegistrationPassword.getText().toString().trim().length() <= 3) {
                    ShowAlert(getString(R.string.login_error));
                } else {
                    Loginviewmodel.registrationId = RegistrationId.getText().toString();
                    if (isValidLoginPassword(RegistrationPassword.getText().toString().trim())) {
                        Loginviewmodel.registrationPassword = RegistrationPassword.getText().toString();
                        // Flow code 1; the result arrives in callback case 1.
                        Loginviewmodel.getLoginDetails(1, this, this);
                    } else {
                        ShowAlert(getString(R.string.invalid_password));
                    }
                }
                break;
            case R.id.forgot_password:
                // Forgot password needs an ID of exactly 9 trimmed characters; an empty ID and an
                // ID of the wrong length get separate alerts.
                if (RegistrationId.getText().toString().trim().length() > 0) {
                    if (RegistrationId.getText().toString().trim().length() == 9) {
                        Position = 1;
                        // Sets mobileNo from the fixed "05" prefix and the current mobile field;
                        // Next sets it again from the prefix field and the mobile field.
                        Loginviewmodel.mobileNo = "05" + MobileNumber.getText().toString();
                        ShowIsFirstTimeChangePasswordView = false;
                        Login_view.setVisibility(View.GONE);
                        ForgotPassword_view.setVisibility(View.VISIBLE);
                    } else {
                        ShowAlert(getString(R.string.forgot_password_alert1));
                    }
                } else {
                    ShowAlert(getString(R.string.forgot_password_alert));
                }
                break;
            case R.id.login:
                // Both new fields need more than 3 trimmed characters and must match exactly as
                // typed. The new password must then pass isValidPassword. The login field's text
                // is sent as oldPassword.
                if (NewPassword.getText().toString().trim().length() <= 3 || ConfirmPassword.getText().toString().trim().length() <= 3) {
                    ShowAlert(getString(R.string.password_confirm_password_error));
                } else {
                    if (NewPassword.getText().toString().equals(ConfirmPassword.getText().toString())) {
                        Loginviewmodel.newPassword = NewPassword.getText().toString();
                        if (isValidPassword(NewPassword.getText().toString().trim())) {
                            Loginviewmodel.registrationId = RegistrationId.getText().toString();
                            Loginviewmodel.oldPassword = RegistrationPassword.getText().toString();
                            // Flow 3 follows the forgot-password OTP path; flow 2 is the forced
                            // first-login change.
                            if (!ShowIsFirstTimeChangePasswordView)
                                Loginviewmodel.getLoginDetails(3, this, this);
                            else
                                Loginviewmodel.getLoginDetails(2, this, this);
                        } else {
                            ShowAlert(getString(R.string.invalid_password));
                        }
                    } else {
                        ShowAlert(getString(R.string.password_confirm_password_mismatch));
                    }
                }
                break;
            case R.id.verify_login:
                // Guest mode needs a stored guest mobile number and one non-space character in
                // each of six boxes. The digits are joined in box order, so 1,2,3,4,5,6 gives
                // "123456", and sent with VALIDATE_APPOINTMENT_OTP.
                if (flowType == Constants.FLOWTYPE_OTP) {
                    if (Singleton.getInstance().GuestInformation.MobileNumber != null && Singleton.getInstance().GuestInformation.MobileNumber.length() > 0) {
                        if (OTP1.getText().toString().trim().length() != 1 ||
                                OTP2.getText().toString().trim().length() != 1 ||
                                OTP3.getText().toString().trim().length() != 1 ||
                                OTP4.getText().toString().trim().length() != 1 ||
                                OTP5.getText().toString().trim().length() != 1 ||
                                OTP6.getText().toString().trim().length() != 1) {
                            ShowAlert(getString(R.string.otp_alert_6pin));
                        } else {
                            Loginviewmodel.otp = OTP1.getText().toString() + OTP2.getText().toString() + OTP3.getText().toString() + OTP4.getText().toString() + OTP5.getText().toString() + OTP6.getText().toString();
                            Loginviewmodel.registrationId = RegistrationId.getText().toString();
                            Loginviewmodel.mobileNo = Singleton.getInstance().GuestInformation.MobileNumber;
                            Loginviewmodel.getAppointmentOTP(Constants.VALIDATE_APPOINTMENT_OTP, this, this);
                        }
                    } else {
                        ShowAlert(getString(R.string.mobile_number_alert));
                    }
                } else {
                    // Login mode joins four boxes the same way and validates with flow 5,
                    // rebuilding mobileNo from "05" and the mobile field.
                    if (OTP1.getText().toString().trim().length() != 1 ||
                            OTP2.getText().toString().trim().length() != 1 ||
                            OTP3.getText().toString().trim().length() != 1 ||
                            OTP4.getText().toString().trim().length() != 1) {
                        ShowAlert(getString(R.string.otp_alert));
                    } else {
                        Loginviewmodel.otp = OTP1.getText().toString() + OTP2.getText().toString() + OTP3.getText().toString() + OTP4.getText().toString();
                        Loginviewmodel.registrationId = RegistrationId.getText().toString();
                        Loginviewmodel.mobileNo = "05" + MobileNumber.getText().toString();
                        Loginviewmodel.getLoginDetails(5, this, this);
                    }
                }
                break;
            default:
                // Reached by Next and ResendOTP, whose ids have no case. In guest mode either
                // button clears the boxes and requests a fresh appointment OTP.
                if (flowType == Constants.FLOWTYPE_OTP) {
                    ResetOtpText();
                    Loginviewmodel.getAppointmentOTP(Constants.GENERATE_APPOINTMENT_OTP, this, this);
                } else {
                    if (MobileNumber.getText().toString().trim().length() > 0) {
                        // The prefix field and the mobile field are joined and must total 10
                        // characters. A 2-character prefix with an 8-character number passes; with
                        // a 7-character number the total is 9 and the invalid-number alert shows.
                        // A valid number is shown on the OTP label and sent with flow 4.
                        String mobNumber = mobileNumberPrefixEd.getText().toString().trim() +MobileNumber.getText().toString().trim();
                        if (mobNumber.length() == 10) {
                            Loginviewmodel.registrationId = RegistrationId.getText().toString();
                            Loginviewmodel.mobileNo = mobNumber;
                            mobileNumber_label.setText(mobNumber);
                            ResetOtpText();
                            Loginviewmodel.getLoginDetails(4, this, this);
                        } else {
                            ShowAlert(getString(R.string.mobile_number_invalid_alert));
                        }
                    } else {
                        ShowAlert(getString(R.string.mobile_number_alert));
                    }
                }
                break;
        }
    }

    /**
     * Rejects only null or empty input; new passwords face the stricter rules in isValidPassword.
     */
    private boolean isValidLoginPassword(String loginPassword) {
        return !(loginPassword == null || loginPassword.isEmpty());
    }

    /**
     * Requires at least 8 characters, a digit and an uppercase letter. Length is decided first,
     * then the scan returns true once both other flags are set. "Abcdefg1" returns true at its
     * last character, "abcdefg1" and "Abc1" return false, and an empty string skips the loop and
     * returns false.
     */
    private boolean isValidPassword(String password) {
        boolean hasNumeric = false;
        boolean hasUpperCase = false;
        boolean isMinLength = false;

        if (password.length() >= 8) {
            isMinLength = true;
        }

        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (Character.isDigit(c)) {
                hasNumeric = true;
            }
            if (Character.isUpperCase(c)) {
                hasUpperCase = true;
            }

            if (hasNumeric && hasUpperCase && isMinLength) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hook from FireBaseActivity: opens the dashboard and closes this activity and those below it
     * with finishAffinity.
     */
    @Override
    protected void moveToNextScreen() {
        startActivity(new Intent(LoginActivity.this, DashboardActivity.class));
        ActivityCompat.finishAffinity(LoginActivity.this);
    }

    /**
     * Without USE_FINGERPRINT it requests the permission and returns true at once; the answer
     * arrives in onRequestPermissionsResult. With it, the result is false if either system service
     * is missing or anything throws. It is also false, with a toast, when there is no sensor or no
     * enrolled fingerprint. An insecure screen lock only toasts and leaves the result unchanged.
     */
    private boolean checkDeviceFingerprintSupport() {
        boolean isSupported = true;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            //Get permission from user to use fingerprint scanner in android
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.USE_FINGERPRINT}, REQUEST_USE_FINGERPRINT);
            return isSupported;
        } else {
            try {
                // Replaces the handler and both managers that onCreate or RegisterBiometric may
                // have set earlier.
                fingerprintHandler = new FingerprintHandler(this);
                fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
                keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                //Check whether the device has fingerprint sensor
                if (fingerprintManager == null || keyguardManager == null) {
                    return false;
                } else {
                    if (!(fingerprintManager == null || fingerprintManager.isHardwareDetected())) {
                        isSupported = false;
                        Toast.makeText(this, "Fingerprint is not supported in this device", Toast.LENGTH_LONG).show();
                    }

                    if (!(fingerprintManager == null || !fingerprintManager.isHardwareDetected() || fingerprintManager.hasEnrolledFingerprints())) {
                        isSupported = false;
                        Toast.makeText(this, "Fingerprint not yet configured", Toast.LENGTH_LONG).show();
                    }

                    if (!(keyguardManager == null || keyguardManager.isKeyguardSecure())) {
                        Toast.makeText(this, "Screen lock is not secure and enable", Toast.LENGTH_LONG).show();
                    }
                }
                return isSupported;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Creates an AES key under FINGERPRINT_KEY in the Android keystore, for CBC with PKCS7
     * padding, that requires user authentication before use. It also assigns keyStore, which
     * instantiateCipher needs, so it must run first. Each step catches its own checked exceptions
     * and only prints them.
     */
    private void generateFingerprintKeyStore() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                keyGenerator.init(new KeyGenParameterSpec.Builder(FINGERPRINT_KEY, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC).setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build());
            }
            keyGenerator.generateKey();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads the keystore, fetches the key by FINGERPRINT_KEY and initialises an AES/CBC/PKCS7
     * cipher for encryption. It either returns that cipher or throws a RuntimeException, so a
     * missing key or keystore reaches the caller as an exception.
     */
    private Cipher instantiateCipher() {
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(FINGERPRINT_KEY, null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher;
        } catch (Exception e) {
            throw new RuntimeException("Failed to instantiate Cipher class");
        }
    }

    /**
     * A granted fingerprint permission repeats RegisterBiometric's setup: support check, key
     * creation, then cipher and cryptoObject. A refusal toasts, and any other request code shows
     * the unknown-request toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case REQUEST_USE_FINGERPRINT:
                if (hasAllPermissionsGranted(grantResults)) {
                    checkDeviceFingerprintSupport();
                    generateFingerprintKeyStore();
                    Cipher cipher = instantiateCipher();
                    if (cipher != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            cryptoObject = new FingerprintManager.CryptoObject(cipher);
                    }
                } else {
                    Toast.makeText(this, R.string.permission_refused, Toast.LENGTH_LONG).show();
                }
                break;

            default:
                Toast.makeText(this, getString(R.string.Unknown_permission_request), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * FingerprintManager callback used below API 28. Each outcome closes fingerPrintDialog when
     * one exists, and only a success starts a login.
     */
    public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

        private Context context;

        public FingerprintHandler(Context ctx) {
            context = ctx;
        }

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            super.onAuthenticationError(errMsgId, errString);

            if (fingerPrintDialog != null) {
                fingerPrintDialog.dismiss();
            }

            // The error code and text go only to the log; the user sees a fixed prompt string.
            Log.d(TAG, "Error message " + errMsgId + ": " + errString);
            Toast.makeText(context, context.getString(R.string.authenticate_fingerprint), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            super.onAuthenticationHelp(helpMsgId, helpString);
            // A help event also closes the dialog without showing the hint text.
            if (fingerPrintDialog != null)
                fingerPrintDialog.dismiss();
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);

            // Starts login with the saved credentials through the static activity reference.
            loginActivity.BiometricSuccess();
            if (fingerPrintDialog != null) {
                fingerPrintDialog.dismiss();
                biometricStatus.setText(getString(R.string.authenticate_fingerprint));
            }
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            if (fingerPrintDialog != null) {
                biometricStatus.setText(getString(R.string.fingerprint_not_recognized));
                fingerPrintDialog.dismiss();
            }
        }

        /**
         * Starts a fingerprint scan with the given crypto object and this handler as callback.
         * Without the permission the dialog is dismissed and no scan starts. If authenticate
         * throws, the message is logged and written to the status view, and the dialog is
         * dismissed.
         */
        public void completeFingerAuthentication(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject) {

            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                if (fingerPrintDialog != null)
                    fingerPrintDialog.dismiss();
                return;
            }
            try {
                fingerprintManager.authenticate(cryptoObject, new CancellationSignal(), 0, this, null);
            } catch (SecurityException err) {
                if (fingerPrintDialog != null) {
                    biometricStatus.setText("An error occurred:\n" + err.getMessage());
                    fingerPrintDialog.dismiss();
                }
                Log.d(TAG, "An error occurred:\n" + err.getMessage());
            } catch (Exception err) {
                if (fingerPrintDialog != null) {
                    biometricStatus.setText("An error occurred:\n" + err.getMessage());
                    fingerPrintDialog.dismiss();
                }
                Log.d(TAG, "An error occurred\n" + err.getMessage());
            }
        }
    }

    /**
     * Invoked by the biometric and fingerprint callbacks after a successful authentication;
     * logs in with the saved credentials.
     */
    public void BiometricSuccess() {
        // Uses flow code 1, so the outcome goes through the same callback case as a typed login,
        // including the first-login and credential-saving checks; with nothing saved it does
        // nothing.
        ApplicationPreferences applicationPreferences = ApplicationPreferences.getInstance(this);
        if (applicationPreferences.isCredentialsSaved()) {
            Loginviewmodel.registrationId = applicationPreferences.getLastUsername();
            Loginviewmodel.registrationPassword = applicationPreferences.getLastStoredPassword();
            Loginviewmodel.getLoginDetails(1, LoginActivity.this, LoginActivity.this);
        }
    }

    /**
     * Stores the ID and password currently on the view model and sets the saved flag that onCreate
     * and BiometricSuccess check. Both callers run after a successful flow-1 login, so these are
     * the values that login used.
     */
    private void saveCredentials() {
        ApplicationPreferences applicationPreferences = ApplicationPreferences.getInstance(this);
        applicationPreferences.setCredentialsSaveEnabled(true);
        applicationPreferences.setLastUsername(Loginviewmodel.registrationId);
        applicationPreferences.savePassword(Loginviewmodel.registrationPassword);
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    private void showBiometricPopUp() {
        Executor executor = ContextCompat.getMainExecutor(this);
        biometricPrompt = new BiometricPrompt(LoginActivity.this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence message) {
                super.onAuthenticationError(errorCode, message);
                Toast.makeText(getApplicationContext(), getString(R.string.auth_failed_msg) + " : " + message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                loginActivity.BiometricSuccess();
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                Toast.makeText(getApplicationContext(), getString(R.string.auth_failed_msg), Toast.LENGTH_SHORT).show();
            }
        });

        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometric_login_msg))
                .setSubtitle(getString(R.string.biometric_login_details_msg))
                .setNegativeButtonText(getString(R.string.use_direct_login_msg))
                .build();
        //Display the fingerprint dialog
        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * Shows a non-cancellable dialog from biometric_bottom_sheet and keeps its status text view
     * for the fingerprint handler; the cancel button only dismisses the dialog.
     */
    public void showDialog() {

        fingerPrintDialog = new Dialog(this);
        fingerPrintDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fingerPrintDialog.setCancelable(false);

        // Gravity is set on the window attributes before the content is set and the dialog shown.
        fingerPrintDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        fingerPrintDialog.setContentView(R.layout.biometric_bottom_sheet);
        Button btnCancel = fingerPrintDialog.findViewById(R.id.btn_cancel);

        biometricStatus = fingerPrintDialog.findViewById(R.id.item_status);

        btnCancel.setOnClickListener(view -> fingerPrintDialog.dismiss());

        fingerPrintDialog.show();
    }

    /**
     * Passes the BookAppointmentActivity result on, with the same code and data, to whoever
     * started this screen, then finishes, so the guest OTP step does not stay in the back stack.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUEST_CODE_OTP) {
            setResult(resultCode, data);
            finish();
        }
    }
}
