/*
 * Renders notifications with a type-dependent title, a description, a formatted received time and
 * an action button. The button's caption and visibility depend on the notification's type and
 * text. Both the button and the whole cell report the bound position to a ListItemClickCallback,
 * which decides the action. mContext is set when a holder is created and then read during binding,
 * so binding depends on RecyclerView creating a holder before any bind.
 */
package com.syberel.healthhub.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syberel.healthhub.Helpers.ApplicationPreferences;
import com.syberel.healthhub.Interfaces.ListItemClickCallback;
import com.syberel.healthhub.Models.NotificationModel;
import com.syberel.healthhub.R;
import com.syberel.healthhub.Util.Constants;
import com.syberel.healthhub.Util.DateUtility;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    /**
     * Each MyViewHolder constructor sets this field. All holders share one adapter, so the most
     * recently created holder's context is the one used.
     */
    public Context mContext;
    private ListItemClickCallback itemClickCallback = null;
    private List<NotificationModel> notificationList;

    public NotificationAdapter(List<NotificationModel> notificationList, ListItemClickCallback itemClickCallback) {
        this.notificationList = notificationList;
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_cell, parent, false);
        return new MyViewHolder(itemView, parent.getContext());
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NotificationModel model = notificationList.get(position);
        holder.notificationDescription.setText(model.getDescription());

        String feedbacktitle = Constants.feedbackTitle(model.getType());
        holder.title.setText(feedbacktitle);
        // Three spellings count as feedback. The button shows only if no stored feedback matches
        // the id carried in the data.
        if (model != null && (model.getType().equalsIgnoreCase("PatientFeedback") || model.getType().equalsIgnoreCase("Patient Feedback") || model.getType().equalsIgnoreCase("Feedback"))) {
            Boolean isFeedbackAlreadyGiven = false;
            try {
                // The data is a "$"-separated record, and its tenth field (index 9) is looked up
                // in preferences. If there is no "$", or fewer than ten fields so the index throws
                // and is caught, the flag stays false and the button stays visible.
                if (model.getData().contains("$")) {
                    String[] feedbackValueString = model.getData().split("\\$");
                    isFeedbackAlreadyGiven = ApplicationPreferences.getInstance(mContext).isFeedbackExists(feedbackValueString[9]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!isFeedbackAlreadyGiven) {
                holder.submit.setText(mContext.getString(R.string.submit_feedback_text));
                holder.submit.setVisibility(View.VISIBLE);
            } else {
                holder.submit.setVisibility(View.GONE);
            }
        } else if (model.getType().equalsIgnoreCase("AppNotification")) {
            holder.submit.setText(mContext.getString(R.string.view_options));
            holder.submit.setVisibility(View.VISIBLE);
        } else if (model.getDescription().contains("cancel") || model.getDescription().contains("Cancel")) {
            holder.submit.setText(mContext.getString(R.string.schedule_appointment_text));
            holder.submit.setVisibility(View.VISIBLE);
        } else if (model.getType().equalsIgnoreCase("LabResultReady")) {
            holder.submit.setText(mContext.getString(R.string.book_appointment_text));
            holder.submit.setVisibility(View.VISIBLE);
        } else {
            holder.submit.setVisibility(View.GONE);
        }
        String receiveddate = new DateUtility().getNotificationTime(model.getReceivedDate());
        holder.receivedDate.setText(receiveddate);
        // position is captured at bind time, and the callback receives that index into
        // notificationList.
        holder.submit.setOnClickListener(v -> {
            if (itemClickCallback != null) itemClickCallback.onItemClicked(position);
        });
        holder.notificationCell.setOnClickListener(v -> {
            if (itemClickCallback != null) itemClickCallback.onItemClicked(position);
        });
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView notificationDescription, receivedDate;
        public LinearLayout notificationCell;
        public TextView title;
        public Button submit;

        public MyViewHolder(View view, Context context) {
            super(view);
            mContext = context;
            notificationDescription = view.findViewById(R.id.notification_description);
            notificationCell = view.findViewById(R.id.notificationCell);
            title = view.findViewById(R.id.title);
            submit = view.findViewById(R.id.submit);
            receivedDate = view.findViewById(R.id.recievedDate);

        }
    }
}
