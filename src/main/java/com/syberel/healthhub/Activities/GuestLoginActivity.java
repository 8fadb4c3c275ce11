/*
 * Collects a guest's full name, email and mobile number, validates them, stores them as the shared
 * guest record and starts LoginActivity's OTP flow. onCreate reads the doctor and facility extras,
 * and initView fills the fields from Singleton's GuestInformation when an email is already stored.
 * Continue writes a new GuestModel to that singleton, sets SplashScreenActivity.isGuestLogin and
 * forwards the extras with a result request, and onActivityResult then passes a success back to
 * this screen's caller.
 */
package com.syberel.healthhub.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.syberel.healthhub.Models.GuestModel;
import com.syberel.healthhub.R;
import com.syberel.healthhub.Singleton.Singleton;
import com.syberel.healthhub.Util.Constants;

public class GuestLoginActivity extends BaseActivity implements View.OnClickListener {
    private Button ContinueButton, LoginButton;
    private EditText FullName, EmailId, MobileNumber;
    /**
     * The doctor and facility values are only carried through to the OTP login; a missing int
     * extra becomes 0 and a missing FacilityName stays null.
     */
    private int DoctorId;
    private String FacilityName;
    private int FacilityId;
    private boolean MultipleFacilities = false;
    ImageView BackButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_login);
        ShowStatusGradient(this);
        DoctorId = getIntent().getIntExtra("Doctor_Id", 0);
        FacilityId = getIntent().getIntExtra("FacilityId", 0);
        FacilityName = getIntent().getStringExtra("FacilityName");
        MultipleFacilities = getIntent().getBooleanExtra("MultipleFacilities", false);
        initView();
    }

    void initView() {
        ContinueButton = findViewById(R.id.continueButton);
        LoginButton = findViewById(R.id.login);
        FullName = findViewById(R.id.FullName);
        EmailId = findViewById(R.id.EmailId);
        MobileNumber = findViewById(R.id.MobileNumber);
        BackButton = findViewById(R.id.doctorProfile_back);
        EmailId.setCustomSelectionActionModeCallback(disableCopy);
        FullName.setCustomSelectionActionModeCallback(disableCopy);
        MobileNumber.setCustomSelectionActionModeCallback(disableCopy);
        // Fields are filled only when a stored guest has a non-null email; the name and mobile are
        // copied as they are, even if null.
        if (Singleton.getInstance().GuestInformation != null && Singleton.getInstance().GuestInformation.EmailAddress != null) {
            FullName.setText(Singleton.getInstance().GuestInformation.UserFullName);
            EmailId.setText(Singleton.getInstance().GuestInformation.EmailAddress);
            MobileNumber.setText(Singleton.getInstance().GuestInformation.MobileNumber);
        }
        ContinueButton.setOnClickListener(this);
        LoginButton.setOnClickListener(this);
        BackButton.setOnClickListener(this);
    }

    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * The input must be exactly ten digits: "05", then one of 0, 2, 4, 5, 6 or 8, then seven more.
     * "0501234567" passes, "0531234567" fails on its third digit, and a leading plus or any spaces
     * fail.
     */
    public static boolean isValidMobileNumber(CharSequence mobile) {
        return mobile.toString().matches("^05(?:[024568])[0-9]{7}$");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.continueButton: {
                // The checks run in the order name, email, mobile and return at the first failure,
                // so only one alert appears. Spaces count toward the name length, and a two-letter
                // name such as "Al" is refused.
                if (FullName.getText().length() < 3) {
                    ShowAlert("Please enter valid Full Name");
                    return;
                }
                if (!isValidEmail(EmailId.getText())) {
                    ShowAlert("Please enter valid Email Address");
                    return;
                }
                if (!isValidMobileNumber(MobileNumber.getText())) {
                    ShowAlert("Please enter valid Mobile Number");
                    return;
                }

                // A fresh model replaces any earlier guest record, so the next time initView fills
                // the form it uses this submission.
                GuestModel mGuestInformation = new GuestModel();
                mGuestInformation.EmailAddress = EmailId.getText().toString();
                mGuestInformation.MobileNumber = MobileNumber.getText().toString();
                mGuestInformation.UserFullName = FullName.getText().toString();
                Singleton.getInstance().GuestInformation = mGuestInformation;
                SplashScreenActivity.isGuestLogin = true;
                Intent mIntent = new Intent(GuestLoginActivity.this, LoginActivity.class);
                mIntent.putExtra(Constants.INTENT_FLOWTYPE_OTP, Constants.FLOWTYPE_OTP);
                mIntent.putExtra("Doctor_Id", DoctorId);
                mIntent.putExtra("FacilityName", FacilityName);
                mIntent.putExtra("FacilityId", FacilityId);
                mIntent.putExtra("MultipleFacilities", MultipleFacilities);
                // The REQUEST_CODE_OTP request code is how onActivityResult recognises the reply
                // from this login.
                startActivityForResult(mIntent, Constants.REQUEST_CODE_OTP);
            }
            break;
            case R.id.login: {
                // This plain login starts LoginActivity with no extras and no result request, so
                // its outcome never reaches onActivityResult here.
                Intent intent = new Intent(GuestLoginActivity.this, LoginActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.doctorProfile_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code REQUEST_CODE_OTP (the OTP sign-in this screen starts) with RESULT_OK and a "success"
        // result closes this screen. It returns RESULT_OK with "result"="success" on this
        // activity's own intent.
        if (requestCode == Constants.REQUEST_CODE_OTP &&
                resultCode == RESULT_OK) {
            // The code reads data and its "result" extra without null checks, so any RESULT_OK
            // reply to this request must carry both.
            String result = data.getStringExtra("result");
            if (result.equalsIgnoreCase("success")) {
                Intent intent = this.getIntent();
                intent.putExtra("result", "success");
                this.setResult(RESULT_OK, intent);
                this.finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
