/*
 * Shows a patient's appointments as cards in a RecyclerView, each built from one
 * UpcomingAppointmentDetailsModel plus the doctor row looked up in the local database.
 * onBindViewHolder fills the card and picks which action strip to show from the two mode flags and
 * the appointment's status. Each ViewHolder wires its buttons to the shared onClick, which opens
 * visit details, the cancel dialog, rescheduling or map navigation for the appointment at the
 * holder's current position. All holders share one last-click timestamp, so a tap on any card or
 * button within 600 ms of an accepted tap is dropped.
 */
package com.syberel.healthhub.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syberel.healthhub.Activities.BookAppointmentActivity;
import com.syberel.healthhub.Activities.SplashScreenActivity;
import com.syberel.healthhub.Activities.VisitDetailsActivity;
import com.syberel.healthhub.CustomCode.CancelAppointmentDialogClass;
import com.syberel.healthhub.Interfaces.AlertDialogCallback;
import com.syberel.healthhub.Interfaces.ListItemClickCallback;
import com.syberel.healthhub.Models.UpcomingAppointmentDetailsModel;
import com.syberel.healthhub.Models.WCM_ClinicModel;
import com.syberel.healthhub.Models.WCM_DoctorModel;
import com.syberel.healthhub.R;
import com.syberel.healthhub.Singleton.Singleton;
import com.syberel.healthhub.Util.Constants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Binds a list of appointment models to upcoming_appointments_cell views; the list is held by
 * reference and getItemCount reads its size directly.
 */
public class UpcomingAppointments_Adapter extends RecyclerView.Adapter<UpcomingAppointments_Adapter.ViewHolder> {

    /**
     * Indexed by adapter position in both binding and click handling.
     */
    private ArrayList<UpcomingAppointmentDetailsModel> upcoming_appointments_dataSet;
    /**
     * Used only when IsHorizontalOrientation is false; true shows the scheduled-appointment
     * actions, false shows the past, cancelled or no-show strip.
     */
    private boolean IsScheduled;
    /**
     * True for a sideways strip of compact cards with all action layouts hidden and a fixed card
     * width.
     */
    private boolean IsHorizontalOrientation;
    Context context;
    Activity activity;
    int DoctorId;
    /**
     * Starts at construction time, so a tap within 600 ms of creating the adapter is also dropped;
     * item taps and button taps update this single field.
     */
    private long mLastClickTime = System.currentTimeMillis();
    /**
     * Only the first constructor sets this; with the second it stays null and item taps do
     * nothing.
     */
    private ListItemClickCallback itemClickCallback = null;

    /**
     * Only the second constructor sets this; it is handed to CancelAppointmentDialogClass when the
     * cancel button is tapped.
     */
    AlertDialogCallback<UpcomingAppointmentDetailsModel> alertDialogCallback;

    /**
     * Used where a tap on the whole card should be reported through itemClickCallback;
     * alertDialogCallback stays null here, and the mContext argument is not stored.
     */
    public UpcomingAppointments_Adapter(Activity activity, boolean IsHorizontalOrientation, ArrayList<UpcomingAppointmentDetailsModel> upcoming_appointments_dataSet, boolean IsScheduled, Context context, FragmentActivity mContext, ListItemClickCallback itemClickCallback) {
        this.IsHorizontalOrientation = IsHorizontalOrientation;
        this.context = context;
        this.IsScheduled = IsScheduled;
        this.activity = activity;
        this.upcoming_appointments_dataSet = upcoming_appointments_dataSet;
        this.itemClickCallback = itemClickCallback;
    }

    /**
     * Used where the cancel dialog needs a callback; itemClickCallback stays null, so whole-card
     * taps are ignored.
     */
    public UpcomingAppointments_Adapter(Activity activity, boolean IsHorizontalOrientation, ArrayList<UpcomingAppointmentDetailsModel> upcoming_appointments_dataSet, boolean IsScheduled, Context context, AlertDialogCallback<UpcomingAppointmentDetailsModel> alertDialogCallback)
    {
        this.IsHorizontalOrientation = IsHorizontalOrientation;
        this.context = context;
        this.IsScheduled = IsScheduled;
        this.activity = activity;
        this.upcoming_appointments_dataSet = upcoming_appointments_dataSet;
        this.alertDialogCallback=alertDialogCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the cell its layout params from the
        // RecyclerView, which the horizontal branch of onBindViewHolder then edits.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.upcoming_appointments_cell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        TextView doctor_name = holder.doctor_name;
        TextView speciality = holder.speciality;
        TextView location = holder.location;

        TextView cancelled_appointment_status = holder.cancelled_appointment_status;
        TextView appointment_day = holder.appointment_day;
        TextView appointment_year = holder.appointment_year;
        TextView appointment_time = holder.appointment_time;
        ImageView doctor_image = holder.doctor_image;


        LinearLayout my_appointment_layout = holder.my_appointment_layout;
        LinearLayout past_appointment_layout = holder.past_appointment_layout;
        LinearLayout cancelled_appointment_layout = holder.cancelled_appointment_layout;

        // DoctorId must be a decimal integer string, or parseInt throws. With no matching doctor
        // row, the card shows the placeholder picture and no speciality.
        WCM_DoctorModel wcm_doctorModel = SplashScreenActivity.MyAppDatabase.WCM_DoctorsDao()
                .GetDoctorsBy_Id(Integer.parseInt((upcoming_appointments_dataSet.get(position).DoctorId)));
        if (wcm_doctorModel != null) {
            // The thumbnail name is appended to a base URL held in string resources; a failed load
            // shows the profile drawable, and the animation drawable shows while loading.
            Picasso.get().load(context.getString(R.string.wcm_image_url) + wcm_doctorModel.thumbnail)
                    .error(R.drawable.profile )
                    .placeholder(R.drawable.progress_animation)
                    .into(doctor_image);
            // The specialty may contain the HTML entity for an ampersand, e.g. "Ear &amp; Nose" is
            // shown as "Ear & Nose"; the trimmed text is used only for the check.
            if(wcm_doctorModel.specialty.trim().contains("&amp;")){
                speciality.setText(wcm_doctorModel.specialty.replace("&amp;","&"));
            } else {
                speciality.setText(wcm_doctorModel.specialty);
            }
        } else {
            // Cancelling first stops a load still pending from this holder's earlier binding,
            // which would otherwise replace the placeholder once it finished.
            Picasso.get().cancelRequest(doctor_image);
            doctor_image.setImageResource(R.drawable.profile);
            speciality.setText("");
        }

        doctor_name.setText(upcoming_appointments_dataSet.get(position).DoctorName);
        location.setText(upcoming_appointments_dataSet.get(position).Facilityname);
        // Day, year and time are formatted by the Singleton helpers; onClick calls the same
        // helpers so the detail screens get identical text.
        appointment_day.setText(Singleton.getInstance().DateConverter(upcoming_appointments_dataSet.get(position).AppDate));
        appointment_year.setText(Singleton.getInstance().DateConverterYear(upcoming_appointments_dataSet.get(position).AppDate));
        appointment_time.setText(Singleton.getInstance().TimeConverter(upcoming_appointments_dataSet.get(position).AppTime));
               /*
                     My Appointments Layout Visible    - IsHorizontal=False & IsScheduled=True
                     Past Appointments Layout Visible  -  IsHorizontal=False & IsScheduled=False
                     cancelled Appointment Layout Visible - Condition block
       */

        if (IsHorizontalOrientation) {
            // Card width is a fixed share of the screen, e.g. a 1080-pixel screenWidth gives 1080
            // / 1.2 = 900 pixels, letting the next card peek in from the edge.
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.width = (int) (SplashScreenActivity.screenWidth / 1.2);
            holder.itemView.setLayoutParams(layoutParams);
            my_appointment_layout.setVisibility(View.GONE);
            past_appointment_layout.setVisibility(View.GONE);
            cancelled_appointment_layout.setVisibility(View.GONE);

        } else if (IsScheduled) {
            // All three action layouts are set here, so a holder reused from a past or cancelled
            // card loses that strip.
            my_appointment_layout.setVisibility(View.VISIBLE);
            past_appointment_layout.setVisibility(View.GONE);
            doctor_image.setVisibility(View.VISIBLE);
            cancelled_appointment_layout.setVisibility(View.GONE);

        } else {
            my_appointment_layout.setVisibility(View.GONE);
            doctor_image.setVisibility(View.VISIBLE);

            // A case-sensitive substring test, so any status containing "Cancel", such as
            // "Cancelled", takes this branch.
            if(upcoming_appointments_dataSet.get(position).Status.contains("Cancel"))
            {
                cancelled_appointment_status.setText(activity.getString(R.string.cancelled));
                cancelled_appointment_layout.setVisibility(View.VISIBLE);
                past_appointment_layout.setVisibility(View.GONE);

            }
            else
            {
                // EncounterId must parse as a decimal integer; a positive value means the visit
                // took place and shows the past-visit actions, while zero or below reuses the
                // cancelled layout with the no-show label.
                if (Integer.parseInt(upcoming_appointments_dataSet.get(position).EncounterId)>0) {
                    past_appointment_layout.setVisibility(View.VISIBLE);
                    cancelled_appointment_layout.setVisibility(View.GONE);
                }
                else
                {cancelled_appointment_status.setText(activity.getString(R.string.no_show));
                    past_appointment_layout.setVisibility(View.GONE);
                    cancelled_appointment_layout.setVisibility(View.VISIBLE);
                }
            }

        }


    }

    @Override
    public int getItemCount() {
        return upcoming_appointments_dataSet.size();
    }

    /**
     * Holds the cell's views, found once per inflated cell; the holder itself listens for its four
     * tappable views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView doctor_name;
        TextView speciality;
        TextView location;
        TextView appointment_day;
        TextView appointment_year;
        TextView appointment_time;
        TextView cancelled_appointment_status;
        ImageView doctor_image;
        ImageView hospital_location;
        LinearLayout my_appointment_layout;
        LinearLayout past_appointment_layout;
        LinearLayout cancelled_appointment_layout;
        Button visit_details;
        Button cancel_appointment;
        Button reschedule_appointment;

        public ViewHolder(View itemView) {
            super(itemView);

            doctor_name = itemView.findViewById(R.id.doctor_name);
            speciality = itemView.findViewById(R.id.speciality);
            location = itemView.findViewById(R.id.location);
            doctor_image = itemView.findViewById(R.id.doctor_image);
            // hospital_location is looked up only to receive taps for map navigation; bind never
            // changes it.
            hospital_location = itemView.findViewById(R.id.hospital_location);
            my_appointment_layout = itemView.findViewById(R.id.my_appointment_layout);
            past_appointment_layout = itemView.findViewById(R.id.past_appointment_layout);
            cancelled_appointment_layout = itemView.findViewById(R.id.cancelled_appointment_layout);
            visit_details = itemView.findViewById(R.id.visit_details);
            appointment_day = itemView.findViewById(R.id.appointment_day);
            appointment_year = itemView.findViewById(R.id.appointment_year);
            appointment_time = itemView.findViewById(R.id.appointment_time);
            cancelled_appointment_status = itemView.findViewById(R.id.cancelled_appointment_status);
            cancel_appointment = itemView.findViewById(R.id.cancel_appointment);
            reschedule_appointment = itemView.findViewById(R.id.reschedule_appointment);


            visit_details.setOnClickListener(this);
            cancel_appointment.setOnClickListener(this);
            reschedule_appointment.setOnClickListener(this);
            hospital_location.setOnClickListener(this);
            // A tap anywhere else on the card goes to itemClickCallback with the appointments
            // navigation id rather than to this holder's onClick.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // ignore repeated taps within 600 ms
                    if (currentTimeMillis - mLastClickTime < 600L)
                        return;
                    if (itemClickCallback != null)
                        itemClickCallback.onItemClicked(R.id.navigation_appointment);
                    // Set only after a tap passes the check, so repeated dropped taps do not keep
                    // pushing the 600 ms window forward.
                    mLastClickTime = currentTimeMillis;
                }
            });

        }

        @Override
        public void onClick(View v) {


            long currentTimeMillis = System.currentTimeMillis();
            // ignore repeated taps within 600 ms
            if (currentTimeMillis - mLastClickTime < 600L)
                return;
            // Stored before the switch, so a tap that starts nothing, such as visit details with
            // no encounter, still blocks the next 600 ms.
            mLastClickTime = currentTimeMillis;


            Singleton singleton = Singleton.getInstance();
            // Computed for every tap, although only the visit-details branch puts these strings
            // into its Intent.
            String apptDay = singleton.DateConverter(upcoming_appointments_dataSet.get(getAdapterPosition()).AppDate);
            String apptYear = singleton.DateConverterYear(upcoming_appointments_dataSet.get(getAdapterPosition()).AppDate);
            String apptTime = singleton.TimeConverter(upcoming_appointments_dataSet.get(getAdapterPosition()).AppTime);


            switch (v.getId()) {

                case R.id.visit_details: {
                    Intent intent = new Intent(context, VisitDetailsActivity.class);
                    intent.putExtra("Doctor_Id", upcoming_appointments_dataSet.get(getAdapterPosition()).DoctorId);
                    intent.putExtra("Doctor_Name", upcoming_appointments_dataSet.get(getAdapterPosition()).DoctorName);
                    intent.putExtra("FacilityName", upcoming_appointments_dataSet.get(getAdapterPosition()).Facilityname);
                    intent.putExtra("appointment_day", apptDay);
                    intent.putExtra("appointment_year", apptYear);
                    intent.putExtra("appointment_time", apptTime);
                    // Takes the speciality from the holder's TextView, so the detail screen gets
                    // exactly what bind displayed, including the decoded ampersand or an empty
                    // string when no doctor row was found.
                    intent.putExtra("speciality", speciality.getText().toString());
                    intent.putExtra("FacilityId", upcoming_appointments_dataSet.get(getAdapterPosition()).FacilityID);
                    intent.putExtra("EncounterId", upcoming_appointments_dataSet.get(getAdapterPosition()).EncounterId);
                    intent.putExtra("RegistrationId", upcoming_appointments_dataSet.get(getAdapterPosition()).RegistrationId);

                    // Same positive-EncounterId rule that decides in bind whether the past-visit
                    // strip is shown; with zero or below the Intent is built but never started.
                    if (Integer.parseInt(upcoming_appointments_dataSet.get(getAdapterPosition()).EncounterId) > 0)
                    {
                        context.startActivity(intent);
                    }
                    break;
                }
                case R.id.cancel_appointment: {
                    //  Calling a custom dialog for cancelling the appointment.


                    UpcomingAppointmentDetailsModel DataModel = upcoming_appointments_dataSet.get(getAdapterPosition());

                // The dialog gets the host activity, the adapter's alertDialogCallback and the
                // model, and handles the cancel flow from there.
                CancelAppointmentDialogClass cdd = new CancelAppointmentDialogClass(activity, alertDialogCallback, DataModel);
                    // A transparent window background lets the dialog layout's own shape show
                    // without the default frame behind it.
                    cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                    cdd.show();

                    break;
                }

                case R.id.reschedule_appointment: {
                    Intent intent = new Intent(context, BookAppointmentActivity.class);
                    // The whole model goes into the Intent, which putExtra accepts only because
                    // the model type is Serializable or Parcelable.
                    intent.putExtra("Data", upcoming_appointments_dataSet.get(getAdapterPosition()));
                    intent.putExtra("reschedule", true);
                    intent.putExtra("FacilityId", upcoming_appointments_dataSet.get(getAdapterPosition()).FacilityID);
                    intent.putExtra("EncounterId", upcoming_appointments_dataSet.get(getAdapterPosition()).EncounterId);
                    intent.putExtra("RegistrationId", upcoming_appointments_dataSet.get(getAdapterPosition()).RegistrationId);
                    intent.putExtra("FacilityName", upcoming_appointments_dataSet.get(getAdapterPosition()).Facilityname);
                    // FacilityID may list several ids separated by commas, e.g. "12,15" splits
                    // into two entries and sets MultipleFacilities to true, while "12" sets it
                    // false.
                    List<String> myList = Arrays.asList(upcoming_appointments_dataSet.get(getAdapterPosition()).FacilityID.split(","));
                    if (myList.size() > 1) {
                        intent.putExtra("MultipleFacilities", true);
                    } else {
                        intent.putExtra("MultipleFacilities", false);
                    }


                    ((Activity) context).startActivityForResult(intent, Constants.RESCHEDULE_APPOINTMENT_REQUEST_CODE);
                    break;
                }
                case R.id.hospital_location: {

                    // Only the first id of a comma-separated FacilityID is looked up, e.g. "12,15"
                    // queries facility 12.
                    List<WCM_ClinicModel> wcmFacilityModelList = SplashScreenActivity.MyAppDatabase.WCM_FacilityDao().GetFacilityBy_Id(Integer.parseInt(upcoming_appointments_dataSet.get(getPosition()).FacilityID.split(",")[0].trim()));
                    // The coordinates stay 0 when no facility row is found or its mapLocation has
                    // fewer than two comma-separated parts, so the map is then asked to route to
                    // 0,0.
                    float facility_map_latitude = 0;
                    float facility_map_longitude = 0;
                    if (wcmFacilityModelList != null && wcmFacilityModelList.size() > 0) {

                        String mapLocation = wcmFacilityModelList.get(0).mapLocation;
                        // mapLocation is expected as "latitude,longitude"; both parts must parse
                        // as floats.
                        String ar[] = mapLocation.split(",");
                        if (ar != null && ar.length > 1) {
                            facility_map_latitude = Float.parseFloat(ar[0]);
                            facility_map_longitude = Float.parseFloat(ar[1]);
                        }
                    }
                    //start google maps at facility location and navigate to that facility
                    Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps?daddr=" + facility_map_latitude + "," + facility_map_longitude);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    // Limiting the Intent to the Google Maps package and checking resolveActivity
                    // means nothing happens when that app is not installed, instead of the start
                    // call throwing.
                    mapIntent.setPackage("com.google.android.apps.maps");
                    if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(mapIntent);
                    }
                    break;
                }
            }

        }
    }
}
