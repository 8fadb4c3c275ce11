/*
 * Shows the result lines of a single lab report as a table. Its first row is a fixed column
 * heading, and each later row maps to the data list shifted by one. Each entry's FieldType picks a
 * row layout: a section header, a plain result row with an optional reference-range button, or a
 * formula row that also shows a method name. Result text is red for critical values, purple for
 * abnormal ones and black otherwise. Tapping a row's button opens a dialog showing that entry's
 * special reference range rendered from HTML. Every bind and click subtracts one from the adapter
 * position to reach the data list.
 */
package com.syberel.healthhub.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syberel.healthhub.Models.LabresultsDetailsModel;
import com.syberel.healthhub.R;

import java.util.ArrayList;

public class LabReportsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private String ShowStatus;
    /**
     * This time is shared by all rows, so one accepted tap anywhere blocks taps on every row's
     * button for the next 600 ms.
     */
    private long mLastClickTime = System.currentTimeMillis(); //for multiple click not allowed for particular time
    private ArrayList<LabresultsDetailsModel> LabResultDetails_dataSet;

    public class HeaderViewholder extends RecyclerView.ViewHolder{
        TextView name;
        public HeaderViewholder(View view){
            super(view);
            name = view.findViewById(R.id.HederName);
        }
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView name,details;
        Button imageButton;
        LinearLayout backLayout;
        public ViewHolder(View view){
            super(view);
            name = view.findViewById(R.id.HeName);
            details = view.findViewById(R.id.HeDetails);
            imageButton = view.findViewById(R.id.imageButton);
            backLayout = view.findViewById(R.id.backLayout);
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Preventing multiple clicks, using threshold of 600 ms
                    long now = System.currentTimeMillis();
                    if (now - mLastClickTime < 600){
                        return;
                    }
                    mLastClickTime = now;
                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity);
                    AlertDialog mAlertDialog = mBuilder.create();
                    // Setting Dialog Title
                    mAlertDialog.setTitle(null);
                    // Setting Dialog Message
                    mAlertDialog.setMessage(Html.fromHtml(Html.fromHtml("<![CDATA["+LabResultDetails_dataSet.get(getPosition()-1).SpecialReferenceRange+"]]>").toString()));

                    mAlertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "OK",new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    // Display Alert Message
                    mAlertDialog.show();
                    // The message view only exists after show() has built the dialog, so centering
                    // has to happen after show.
                    TextView mAlertMessage = mAlertDialog.findViewById(android.R.id.message);
                    mAlertMessage.setGravity(Gravity.CENTER);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.weight = 1.0f;
                    params.gravity = Gravity.CENTER;

                    // The button also only exists after show(). Giving it full width and weight 1
                    // centres the single OK button.
                    mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setLayoutParams(params);
                }
            });
        }
    }
    public class FormulaViewholder extends RecyclerView.ViewHolder{
        TextView name,details,methodName;
        public FormulaViewholder(View view){
            super(view);
            name = view.findViewById(R.id.HeFormName);
            details = view.findViewById(R.id.HeFormDetails);
            methodName = view.findViewById(R.id.HeFormDetName);
        }
    }
    public LabReportsDetailAdapter(Activity cxt, ArrayList<LabresultsDetailsModel> data){
        this.activity = cxt;
        this.LabResultDetails_dataSet = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 0, 1 and 2 come from FieldType. Type 3, the heading row, has no case here and
        // falls through to the plain result layout below. onBindViewHolder relies on this when it
        // casts type 3 holders to ViewHolder.
        switch (viewType) {
            case 0:
                View oneview = LayoutInflater.from(parent.getContext()).inflate(R.layout.lab_reports_details_header_cell,parent,false);
                return new HeaderViewholder(oneview);

            case 1:
                View twoview = LayoutInflater.from(parent.getContext()).inflate(R.layout.lab_reports_details_cell,parent,false);
                return new ViewHolder(twoview);
            case 2:
                View threeview = LayoutInflater.from(parent.getContext()).inflate(R.layout.lab_reports_details_formula_cell,parent,false);
                return new FormulaViewholder(threeview);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lab_reports_details_cell,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // position 0 is the column title row, the data rows are shifted by one
        if(position == 0)
            return 3;
        else {
            // N, E, O, M, T and D use the result layout and F uses the formula layout. H and any
            // unlisted code use the section-header layout.
            switch (LabResultDetails_dataSet.get(position-1).FieldType) {
                case "N":
                    return 1;
                case "H":
                    return 0;
                case "E":
                    return 1;
                case "O":
                    return 1;
                case "M":
                    return 1;
                case "T":
                    return 1;
                case "D":
                    return 1;
                case "F":
                    return 2;
                default:
                    return 0;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0: HeaderViewholder oneviewholder = (HeaderViewholder)holder;
                TextView name0 = oneviewholder.name;
                name0.setText(ChangeTextFormat(LabResultDetails_dataSet.get(position - 1).FieldName));
                break;

            case 1: ViewHolder twoviewholder = (ViewHolder)holder;
                TextView name1 = twoviewholder.name;
                TextView details1 = twoviewholder.details;
                Button imageButton = twoviewholder.imageButton;
                LinearLayout backLayout = twoviewholder.backLayout;
                // Holders are recycled, and the heading row sets this background to light grey, so
                // each result row resets it to white.
                backLayout.setBackgroundColor(Color.WHITE);

                name1.setText(ChangeTextFormat(LabResultDetails_dataSet.get(position - 1).FieldName));
                details1.setText(ChangeTextFormat(LabResultDetails_dataSet.get(position - 1).Result));

                // Critical is checked before abnormal, so an entry flagged "1" for both is shown
                // red.
                if (LabResultDetails_dataSet.get(position-1).CriticalValue.equalsIgnoreCase("1"))
                    details1.setTextColor(Color.RED);
                else if (LabResultDetails_dataSet.get(position-1).AbnormalValue.equalsIgnoreCase("1"))
                    details1.setTextColor(Color.rgb(106, 13, 173));
                else
                    details1.setTextColor(Color.BLACK);


                // INVISIBLE keeps the button's space, unlike GONE, so the result columns stay
                // aligned whether or not a range exists.
                if (null == LabResultDetails_dataSet.get(position-1).SpecialReferenceRange || LabResultDetails_dataSet.get(position-1).SpecialReferenceRange.length() == 0){
                    imageButton.setVisibility (View.INVISIBLE);
                } else {
                    imageButton.setVisibility (View.VISIBLE);
                }
                break;

            case 2: FormulaViewholder threeviewholder = (FormulaViewholder)holder;
                TextView name2 = threeviewholder.name;
                TextView details2 = threeviewholder.details;
                TextView methodName = threeviewholder.methodName;
                name2.setText(ChangeTextFormat(LabResultDetails_dataSet.get(position - 1).FieldName));
                details2.setText(ChangeTextFormat(LabResultDetails_dataSet.get(position - 1).Result));
                methodName.setText(ChangeTextFormat(LabResultDetails_dataSet.get(position - 1).MethodName));

                if (LabResultDetails_dataSet.get(position-1).CriticalValue.equalsIgnoreCase("1"))
                    details2.setTextColor(Color.RED);
                else if (LabResultDetails_dataSet.get(position-1).AbnormalValue.equalsIgnoreCase("1"))
                    details2.setTextColor(Color.rgb(106, 13, 173));
                else
                    details2.setTextColor(Color.BLACK);

                break;

            // The heading row reuses the result layout with fixed captions and a hidden button,
            // and reads no data entry.
            case 3: ViewHolder viewHolder = (ViewHolder)holder;
                TextView namehead = viewHolder.name;
                TextView detailshead = viewHolder.details;
                Button imageButtonhead = viewHolder.imageButton;
                viewHolder.backLayout.setBackgroundColor(Color.LTGRAY);
                imageButtonhead.setVisibility (View.INVISIBLE);

                namehead .setText("Test Name");
                detailshead.setText("Result / Unit / Range");
                // Color.green(1) is the green byte of the int 1, which is 0, so these backgrounds
                // are set to colour value 0.
                namehead.setBackgroundColor(Color.green(1));
                detailshead.setBackgroundColor(Color.green(1));

        }
    }
    /**
     * Applies the same title-casing as the lab list: lower-case, capitalise each space-separated
     * word, add a space after each word and skip empty pieces. For example, "HAEMOGLOBIN  g/dL"
     * gives "Haemoglobin G/dl ".
     */
    public String ChangeTextFormat(String ServiceName){
        String[] mServiceArray = ServiceName.toLowerCase().split(" ");
        StringBuilder mServiceBuilder = new StringBuilder();
        for (String s : mServiceArray) {
            if(s.length()>0) {
                String cap = s.substring(0, 1).toUpperCase() + s.substring(1);
                mServiceBuilder.append(cap + " ");
            }
        }
        return mServiceBuilder.toString();
    }

    @Override
    public int getItemCount() {
        // The count includes one extra row for the heading, so an empty list still shows the
        // heading alone.
        return LabResultDetails_dataSet.size()+1;
    }
}
