package com.syberel.healthhub.ViewModels;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
    private ProgressDialog mDialog;
    /**
     * Builds a non-cancelable dialog bound to the given context. Later show and hide calls reuse
     * it until this method runs again, which each show does once the dialog is hidden.
     */
    public void LoadActivityIndicator(Context context){
        mDialog = new ProgressDialog(context);
        mDialog.setMessage("Please wait...");
        mDialog.setCancelable(false);
    }
    public void ShowIndicator(Context context){
        // A hidden dialog may belong to a screen that is gone, so a new one is bound to this one.
        if(mDialog==null || !mDialog.isShowing()){
            LoadActivityIndicator(context);
        }
        mDialog.show();
    }
    /**
     * Creates the dialog first if none exists, so hiding works even when show was never called.
     */
    public void HideIndicator(Context context){
        if(mDialog==null){
            LoadActivityIndicator(context);
        }
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
    public void ShowToastAlert(Activity activity, String message){
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
