/*
 * Shows doctors from a list of DoctorDetailsModel in a RecyclerView and sends taps on each row to
 * other screens. onBindViewHolder fills the name, speciality, designation, facility and photo, and
 * shows or hides views for each row based on the doctor's name and the AllowOnLine value.
 * ViewHolder.onClick reads the row's model when it is tapped and opens the profile screen, the
 * guest login or booking screen, or the phone dialer. Every row shares the single mLastClickTime,
 * so a tap within 600 ms of the last accepted tap on any row is ignored. The context must be an
 * Activity, because the profile and booking paths cast it to call startActivityForResult.
 */
package com.syberel.healthhub.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syberel.healthhub.Activities.BookAppointmentActivity;
import com.syberel.healthhub.Activities.DoctorDetailsActivity;
import com.syberel.healthhub.Activities.GuestLoginActivity;
import com.syberel.healthhub.Activities.SplashScreenActivity;
import com.syberel.healthhub.Models.DoctorDetailsModel;
import com.syberel.healthhub.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BookAppointments_Doctors_Adapter extends RecyclerView.Adapter<BookAppointments_Doctors_Adapter.ViewHolder> {

    private Context context;
    /**
     * Stored by reference and not copied, so binding and clicks always read the caller's current
     * list.
     */
    private ArrayList<DoctorDetailsModel> book_appointments_doctors_dataSet;

    // Holds references to the row's views
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView doctor_name;
        TextView appointmentsInfoText;
        TextView speciality;
        TextView designation;
        TextView location;
        ImageView doctor_image;
        Button request_appointment;
        Button view_profile;
        // Provide a constructor function
        public ViewHolder(View itemView) {

            super(itemView);
            doctor_name = itemView.findViewById(R.id.doctor_name);
            appointmentsInfoText = itemView.findViewById(R.id.appointmentsInfoText);
            speciality = itemView.findViewById(R.id.speciality);
            designation= itemView.findViewById(R.id.designation);
            location = itemView.findViewById(R.id.location);
            doctor_image = itemView.findViewById(R.id.doctor_image);
            request_appointment = itemView.findViewById(R.id.request_appointment);
            view_profile = itemView.findViewById(R.id.view_profile);
            request_appointment.setOnClickListener(this);
            view_profile.setOnClickListener(this);
            // This is the same view as the appointmentsInfoText field, looked up again; tapping it
            // takes the dialer branch in onClick.
            itemView.findViewById(R.id.appointmentsInfoText).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // Debounce across the whole adapter. For example, if the last accepted tap was at
            // t=1000 ms, a tap at 1500 gives 500 < 600 and is dropped, while a tap at 1700 is
            // accepted and becomes the new reference. mLastClickTime starts at construction, so
            // taps in the first 600 ms are also dropped.
            long currentClickTime = System.currentTimeMillis();
            long elapsedTime = currentClickTime - mLastClickTime;
            if (elapsedTime < 600) {
                return;
            }
            mLastClickTime = currentClickTime;

            // Each value is read at the row's adapter position when it is tapped, so it reflects
            // the list as it is now and not as it was when the row was bound.
            final int Id = book_appointments_doctors_dataSet.get(getAdapterPosition()).DoctorId;
            final int HospitalId = book_appointments_doctors_dataSet.get(getAdapterPosition()).FacilityId;
            final String FacilityName = book_appointments_doctors_dataSet.get(getAdapterPosition()).FacilityName;
            final String AllowOnLine  =  book_appointments_doctors_dataSet.get(getAdapterPosition()).AllowOnLine;
            final String DocName = book_appointments_doctors_dataSet.get(getAdapterPosition()).DoctorName;
            // Facilities is used only for its size, which sets the MultipleFacilities extra. For
            // example, "A,B" gives 2, which is true. "A" gives 1, which is false. "A," also gives
            // 1, because split drops trailing empty strings.
            List<String> Facilities = Arrays.asList(FacilityName.split(","));

            switch (view.getId()){

                case R.id.view_profile:

                    Intent doc_intent = new Intent(context, DoctorDetailsActivity.class);
                    doc_intent.putExtra("Doctor_Id", Id);
                    doc_intent.putExtra("FacilityId", HospitalId);
                    doc_intent.putExtra("FacilityName", FacilityName);
                    doc_intent.putExtra("Name", DocName);
                    doc_intent.putExtra("AllowOnLine", AllowOnLine);
                    // Marks this adapter as the source of the launch for the details screen.
                    doc_intent.putExtra("From", "BookDocAdapter");

                    // Speciality comes from the row's TextView, meaning the text onBindViewHolder
                    // last set, and not from the model.
                    if (speciality != null){
                        doc_intent.putExtra("Speciality", speciality.getText().toString());
                    }

                    if(Facilities.size() > 1){
                        doc_intent.putExtra("MultipleFacilities", true);
                    }else {
                        doc_intent.putExtra("MultipleFacilities", false);
                    }
                    ((Activity) context).startActivityForResult(doc_intent, 2);

                    break;

                case R.id.request_appointment:

                    // A static flag chooses the screen. Guests go to GuestLoginActivity, and
                    // everyone else goes to BookAppointmentActivity. Both get the same doctor and
                    // facility extras.
                    if (SplashScreenActivity.isGuestLogin){

                        Intent i = new Intent(context, GuestLoginActivity.class);
                        i.putExtra("Doctor_Id", Id);
                        i.putExtra("FacilityId", HospitalId);
                        i.putExtra("FacilityName", FacilityName);
                        if(Facilities.size() > 1){
                            i.putExtra("MultipleFacilities", true);
                        }else {
                            i.putExtra("MultipleFacilities", false);
                        }
                        ((Activity) context).startActivityForResult(i, 2);
                        break;

                    }else {
                        Intent i = new Intent(context, BookAppointmentActivity.class);
                        i.putExtra("Doctor_Id", Id);
                        i.putExtra("FacilityId", HospitalId);
                        i.putExtra("FacilityName", FacilityName);
                        if(Facilities.size() > 1){
                            i.putExtra("MultipleFacilities", true);
                        }else {
                            i.putExtra("MultipleFacilities", false);
                        }
                        ((Activity) context).startActivityForResult(i, 2);
                    }

                    break;
                case R.id.appointmentsInfoText:
                    // ACTION_DIAL only opens the dialer with the number from a string resource
                    // filled in. It does not place the call, so it needs no call permission.
                    Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + context.getString(R.string.appointment_info_number)));
                    context.startActivity(call);
                    break;
                default:
                    break;
            }
        }
    }

    // Provide a suitable constructor
    public BookAppointments_Doctors_Adapter(Context context, ArrayList<DoctorDetailsModel> book_appointments_doctors_dataSet) {
        this.context=context;
        this.book_appointments_doctors_dataSet=book_appointments_doctors_dataSet;
    }

    // Create new views (invoked by the layout manager)
    // Specify the row layout file and click for each row
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing attachToRoot as false lets RecyclerView attach the row itself.
        View rowItem= LayoutInflater.from(parent.getContext()).inflate(R.layout.book_appointment_doctors_cell, parent, false);
        ViewHolder viewHolder=new ViewHolder(rowItem);

        return viewHolder;
    }

    //Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder mViewHolder, final int i) {

        TextView doctor_name=mViewHolder.doctor_name;
        ImageView doctor_image=mViewHolder.doctor_image;
        TextView speciality=mViewHolder.speciality;
        TextView designation=mViewHolder.designation;
        TextView location=mViewHolder.location;
        Button request_appointment = mViewHolder.request_appointment;

        // The name is compared in lower case against each substring. A match shows the name as it
        // is. Any other name gets "Dr." with no space, so "John Smith" becomes "Dr.John Smith",
        // while "Ms. Jane Doe" stays unchanged.
        if(book_appointments_doctors_dataSet.get(i).DoctorName.toLowerCase().contains("covid19") ||
           book_appointments_doctors_dataSet.get(i).DoctorName.toLowerCase().contains("covid 19") ||
           book_appointments_doctors_dataSet.get(i).DoctorName.toLowerCase().contains("AFG Vaccin".toLowerCase()) ||
           book_appointments_doctors_dataSet.get(i).DoctorName.toLowerCase().contains("Mr.".toLowerCase()) ||
           book_appointments_doctors_dataSet.get(i).DoctorName.toLowerCase().contains("Ms.".toLowerCase())){

            doctor_name.setText(book_appointments_doctors_dataSet.get(i).DoctorName);
        }else {
            doctor_name.setText("Dr."+book_appointments_doctors_dataSet.get(i).DoctorName);
        }

        speciality.setText(book_appointments_doctors_dataSet.get(i).SpecialisationName);
        designation.setText(book_appointments_doctors_dataSet.get(i).Designation);

        // The AllowOnLine block below sets location's visibility again in both of its branches, so
        // the final state of location is decided there.
        if(book_appointments_doctors_dataSet.get(i).FacilityName.toLowerCase().contains("covid-19 vaccine")){
            location.setVisibility(View.GONE);
        }else{
            location.setText(book_appointments_doctors_dataSet.get(i).FacilityName);
        }

        // "0", compared ignoring case, hides the request button and location and shows the
        // designation. Any other value shows the button, speciality and location and hides the
        // info text and designation. Each branch sets these states explicitly, because recycled
        // rows keep what the previous row set.
        if(book_appointments_doctors_dataSet.get(i).AllowOnLine.equalsIgnoreCase("0")){
            request_appointment.setVisibility(View.GONE);
            // This checks the displayed text, which may already carry the "Dr." prefix added
            // above.
            if(doctor_name.getText().toString().contains("DFC Drive Thru")) {
                mViewHolder.appointmentsInfoText.setVisibility(View.GONE);
            }else {
                mViewHolder.appointmentsInfoText.setVisibility(View.VISIBLE);
            }
            location.setVisibility(View.GONE);
            designation.setVisibility(View.VISIBLE);
        }else {
            request_appointment.setVisibility(View.VISIBLE);
            mViewHolder.appointmentsInfoText.setVisibility(View.GONE);
            speciality.setVisibility(View.VISIBLE);
            location.setVisibility(View.VISIBLE);
            designation.setVisibility(View.GONE);
            location.setText(book_appointments_doctors_dataSet.get(i).FacilityName);
        }


        // The URL is a base from a string resource followed by EmployeeImage. The placeholder
        // shows while loading and the profile drawable shows on failure. Picasso's into() replaces
        // any earlier request on this recycled ImageView.
        Picasso.get()
                .load(context.getString(R.string.wcm_image_url)+book_appointments_doctors_dataSet.get(i).EmployeeImage)
                .error(R.drawable.profile)
                .placeholder(R.drawable.progress_animation)
                .into(doctor_image);

    }

    // Return the size of your items (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return book_appointments_doctors_dataSet.size();
    }

    /**
     * A single timestamp shared by all rows and used by the debounce in onClick.
     */
    private long mLastClickTime = System.currentTimeMillis();
}
