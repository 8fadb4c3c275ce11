/*
 * Three hooks: load a profile Bitmap, update the picture from a Uri, and refresh the screen.
 */
package com.syberel.healthhub.Interfaces;

import android.graphics.Bitmap;
import android.net.Uri;

public interface CancelAppointmentCallBack {
    void LoadProfilePicture(Bitmap bitmap);
    void UpdateProfilePicture(Uri imageUri);
    void RefreshScreen();
}
