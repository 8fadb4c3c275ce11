/*
 * Asks the user to rate the app through three buttons. Each button reports a fixed string,
 * "Later", "NoThanks" or "RateNow", to a GoogleRatingDialogCallback and then closes the dialog.
 * onCreate must find all three button ids in the layout, because each one is registered with
 * onClick.
 */
package com.syberel.healthhub.CustomCode;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.syberel.healthhub.Interfaces.GoogleRatingDialogCallback;
import com.syberel.healthhub.R;

public class PlayStoreRatingDialogClass extends Dialog implements
        android.view.View.OnClickListener {

    public Activity activity;
    public Button btn_later, btn_no_thanks, btn_now;
    GoogleRatingDialogCallback callback;

    public PlayStoreRatingDialogClass(Activity activity, GoogleRatingDialogCallback callback) {
        super(activity);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.google_review_alert);
        this.setCanceledOnTouchOutside(false);
        btn_later = findViewById(R.id.btn_later);
        btn_no_thanks = findViewById(R.id.btn_no_thanks);
        btn_now = findViewById(R.id.btn_now);
        btn_later.setOnClickListener(this);
        btn_no_thanks.setOnClickListener(this);
        btn_now.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_later:
                callback.GoogleRatingCallBack("Later");
                dismiss();
                break;
            case R.id.btn_no_thanks:
                callback.GoogleRatingCallBack("NoThanks");
                dismiss();
                break;
            // For "RateNow" the dialog is dismissed before the callback runs. The other two
            // buttons report first and dismiss afterwards.
            case R.id.btn_now:
                dismiss();
                callback.GoogleRatingCallBack("RateNow");
                break;
            default:
                break;
        }
        // This runs after the switch for every click, including ids that match no case, so any
        // click closes the dialog.
        dismiss();
    }
}
