/*
 * Shows a title-less modal alert with a title and a message, and turns the text "800 2344" inside
 * the message into a green, underlined link that opens the phone dialer. The constructor only
 * stores the activity, message and title. onCreate inflates the layout, builds the styled text and
 * wires the OK button. Touching outside the dialog does not close it.
 */
package com.syberel.healthhub.CustomCode;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.syberel.healthhub.R;

public class CustomAlertDialogClass extends Dialog implements
        android.view.View.OnClickListener {

    /**
     * Kept so the clickable span can start the dialer and read the link colour from resources.
     */
    private Activity activity;
    private Button btn_Ok;
    private TextView AlertTitle, AlertDescription;
    private String Title, Message;

    public CustomAlertDialogClass(Activity activity, String message,
                                  String title) {
        super(activity);
        this.activity = activity;
        Title = title;
        Message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_alert);
        this.setCanceledOnTouchOutside(false);
        btn_Ok = findViewById(R.id.btn_ok);
        AlertTitle = findViewById(R.id.alert_title);
        AlertDescription = findViewById(R.id.alert_description);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(Message);
        // Make the hotline number in the message tappable and open the dialer with it
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Concatenating the int literal gives "tel:8002344", which is the same digits
                // without the space.
                intent.setData(Uri.parse("tel:" + 8002344));
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(activity.getResources().getColor(R.color.colorGreen));
                ds.setUnderlineText(true);
            }
        }, Message.indexOf("800 2344"), Message.indexOf("800 2344") + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AlertTitle.setText(Title);
        AlertDescription.setText(ssb);
        // Without LinkMovementMethod the span is drawn but taps never reach its onClick.
        AlertDescription.setMovementMethod(LinkMovementMethod.getInstance());
        btn_Ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                dismiss();
                break;
            default:
                break;
        }
        // Every click sent to this listener closes the dialog, whether or not it matched the OK
        // button.
        dismiss();
    }
}
