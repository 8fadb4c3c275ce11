package com.syberel.healthhub.Helpers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.syberel.healthhub.Activities.SplashScreenActivity;
import com.syberel.healthhub.Models.ProfilePictureModel;

/**
 * Reads the patient's picture that the profile tab kept in the Profile_Picture table.
 */
public class FileUtilities {

    /**
     * Returns the stored picture, or null when none is stored.
     */
    public Bitmap getProfilePicture(Activity activity) {
        ProfilePictureModel model = SplashScreenActivity.MyAppDatabase.ProfilePictureDao().GetProfilePicture();
        if (model == null || model.ProfilePicture == null) {
            return null;
        }
        return BitmapFactory.decodeByteArray(model.ProfilePicture, 0, model.ProfilePicture.length);
    }
}
