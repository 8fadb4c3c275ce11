/*
 * Fills the profile tab from the first stored login row, unless the session is a guest or no login
 * is stored; then the layout stays blank. It then observes the profile picture from
 * ProfileViewModel for that registration id. Each non-empty answer is Base64-decoded and checked
 * to decode as a bitmap, then saved as row 1 of Profile_Picture, shown here and passed to the
 * activity's LoadProfilePicture.
 */
package com.syberel.healthhub.Fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.syberel.healthhub.Activities.SplashScreenActivity;
import com.syberel.healthhub.Interfaces.CancelAppointmentCallBack;
import com.syberel.healthhub.Models.LoginResponseModel;
import com.syberel.healthhub.Models.ProfilePictureModel;
import com.syberel.healthhub.R;
import com.syberel.healthhub.Singleton.Singleton;
import com.syberel.healthhub.ViewModels.ProfileViewModel;

import java.util.List;

/**
 * The profile tab: the signed-in patient's details, and the picture from patientimage/, which is
 * kept in Profile_Picture and handed to the activity for the drawer header.
 */
public class Profile_Fragment extends BaseFragment {

    /**
     * Set only by the Activity constructor, by casting the activity, so that activity must
     * implement CancelAppointmentCallBack. With the no-argument constructor it stays null and the
     * picture is not forwarded.
     */
    private CancelAppointmentCallBack callBack;
    private ImageView profileImage;

    public Profile_Fragment() {
    }

    public Profile_Fragment(Activity activity) {
        callBack = (CancelAppointmentCallBack) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        profileImage = rootView.findViewById(R.id.profile_image);

        List<LoginResponseModel> loginDetails = SplashScreenActivity.MyAppDatabase.LoginDetailsDao().GetLoginDetails();
        // Guest sessions and an empty login table return the layout with no details and no
        // observer registered.
        if (SplashScreenActivity.isGuestLogin || loginDetails == null || loginDetails.isEmpty()) {
            return rootView;
        }
        LoginResponseModel user = loginDetails.get(0);
        ((TextView) rootView.findViewById(R.id.profile_name)).setText(Singleton.getInstance().ChangeTextFormat(user.FirstName + (user.LastName == null ? "" : " " + user.LastName)));
        ((TextView) rootView.findViewById(R.id.profile_reg_no)).setText("Reg No :" + user.RegistrationNo);
        ((TextView) rootView.findViewById(R.id.profile_mobile)).setText(user.MobileNo);
        ((TextView) rootView.findViewById(R.id.profile_email)).setText(user.Email);
        ((TextView) rootView.findViewById(R.id.profile_dob)).setText(user.DOB);

        ProfileViewModel model = ViewModelProviders.of(this).get(ProfileViewModel.class);
        // RegistrationId is text parsed here, so a non-numeric value throws NumberFormatException.
        // The view lifecycle owner stops updates once the view is destroyed.
        model.getProfilePicture(getActivity(), Integer.parseInt(user.RegistrationId)).observe(getViewLifecycleOwner(), patientImage -> {
            if (patientImage == null || patientImage.PatientImage == null) {
                return;
            }
            byte[] picture = Base64.decode(patientImage.PatientImage, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
            // Bytes that are not an image give a null bitmap; these are neither stored nor shown,
            // so any picture stored earlier stays.
            if (bitmap == null) {
                return;
            }
            ProfilePictureModel profilePicture = new ProfilePictureModel();
            // A fixed id of 1 with the REPLACE insert keeps one row, overwriting the earlier
            // picture.
            profilePicture.id = 1;
            profilePicture.ProfilePicture = picture;
            SplashScreenActivity.MyAppDatabase.ProfilePictureDao().InsertProfilePicture(profilePicture);
            profileImage.setImageBitmap(bitmap);
            if (callBack != null) {
                callBack.LoadProfilePicture(bitmap);
            }
        });
        return rootView;
    }
}
