/*
 * Lists clinics by name and phone number in a RecyclerView. Tapping a row's location icon opens
 * Google Maps directions to the clinic's "latitude,longitude" mapLocation. Tapping the number
 * opens the dialer with it. Only the map tap is debounced, through the mLastClickTime shared by
 * all rows, with a 600 ms window that also covers the first 600 ms after construction. Data is
 * read from the caller's list at click time.
 */
package com.syberel.healthhub.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syberel.healthhub.Models.WCM_ClinicModel;
import com.syberel.healthhub.R;

import java.util.ArrayList;

public class Clinics_Adapter extends RecyclerView.Adapter<Clinics_Adapter.ViewHolder>{

    private Context context;
    private ArrayList<WCM_ClinicModel> Clinics_dataSet;
    private int screenWidth=0;

    // Holds references to the row's views
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView clinic_name;
        ImageView Pharmacy_location;
        TextView contact_number;

        // Provide a constructor function
        public ViewHolder(View itemView) {
            super(itemView);
            clinic_name = itemView.findViewById(R.id.Pharmacy_Name);
            Pharmacy_location = itemView.findViewById(R.id.Pharmacy_location);
            contact_number = itemView.findViewById(R.id.contact_number);
            Pharmacy_location.setOnClickListener(this);
            contact_number.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            switch (view.getId()){

                case R.id.Pharmacy_location:
                    long currentClickTime = System.currentTimeMillis();
                    long elapsedTime = currentClickTime - mLastClickTime;
                    if (elapsedTime < 600) {
                        return;
                    }
                    mLastClickTime = currentClickTime;

                    // The model is taken at the row's current position when it is tapped.
                    String mapLocation = Clinics_dataSet.get(getPosition()).mapLocation;

                    // mapLocation is "latitude,longitude"
                    String[] coordinates = mapLocation.split(",");
                    // Each coordinate stays 0 if its parse fails or it is missing. A failure on the
                    // longitude keeps the latitude already parsed. For example, "25.2,abc" and
                    // "25.2" become daddr=25.2,0.0.
                    float lati = 0;
                    float longi = 0;
                    try {
                        // split always returns at least one element, so this check passes even for
                        // an empty mapLocation. In that case the single "" fails to parse, and the
                        // map opens at 0.0,0.0.
                        if (coordinates != null && coordinates.length > 0) {
                            lati = Float.parseFloat(coordinates[0]);
                            longi = Float.parseFloat(coordinates[1]);
                        }
                    } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }

                    // daddr sets the destination for directions. For example, "25.2,55.3" produces
                    // daddr=25.2,55.3.
                    Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps?daddr=" + lati + "," + longi);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    // This restricts the intent to the Google Maps app. If that app is missing,
                    // resolveActivity returns null and the tap does nothing.
                    mapIntent.setPackage("com.google.android.apps.maps");
                    if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(mapIntent);
                    }
                    break;

                case R.id.contact_number:
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // The number comes from the TextView's text, which is the phone value
                    // onBindViewHolder set. This path has no debounce and only opens the dialer.
                    intent.setData(Uri.parse("tel:"+contact_number.getText()));
                    context.startActivity(intent);
                    break;
            }
        }
    }

    // Provide a suitable constructor
    public Clinics_Adapter(Context context, ArrayList<WCM_ClinicModel> Clinics_dataSet) {
        this.context=context;
        this.Clinics_dataSet=Clinics_dataSet;
    }

    // Create new views (invoked by the layout manager)
    // Specify the row layout file and click for each row
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing attachToRoot as false lets RecyclerView attach the row itself.
        View rowItem= LayoutInflater.from(parent.getContext()).inflate(R.layout.clinics_cell, parent, false);
        ViewHolder viewHolder=new ViewHolder(rowItem);

        return viewHolder;
    }

    //Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder mViewHolder, final int i) {

        TextView clinic_name=mViewHolder.clinic_name;
        TextView contact_number=mViewHolder.contact_number;

        clinic_name.setText(Clinics_dataSet.get(i).name);
        contact_number.setText(Clinics_dataSet.get(i).phone);

    }

    // Return the size of your items (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return Clinics_dataSet.size();
    }

    /**
     * A single timestamp shared by all rows, used only by the map tap.
     */
    private long mLastClickTime = System.currentTimeMillis();
}
