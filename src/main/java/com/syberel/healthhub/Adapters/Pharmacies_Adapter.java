/*
 * Shows a list of pharmacy models as RecyclerView rows, each with the pharmacy name and its phone
 * number with the "Pharmacy Tel:" prefix removed. Each ViewHolder listens for taps on its phone
 * text and its location icon, and uses the adapter's context and data list to act on them. A phone
 * tap opens the dialer with the shown number. A location tap opens driving directions in the maps
 * app to the pharmacy's latitude and longitude. Location taps are debounced through one click
 * timestamp kept on the adapter, so every row shares it.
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

import com.syberel.healthhub.Models.WcmPharmacyModel;
import com.syberel.healthhub.R;

import java.util.ArrayList;

public class Pharmacies_Adapter extends RecyclerView.Adapter<Pharmacies_Adapter.ViewHolder> {

    private int screenWidth = 0;
    /**
     * Starts at construction time, so a location tap within 600 ms of the adapter being built is
     * ignored as well.
     */
    private long mLastClickTime = System.currentTimeMillis();
    private Context context;
    private ArrayList<WcmPharmacyModel> pharmaciesDataSet;

    public Pharmacies_Adapter(Context context, ArrayList<WcmPharmacyModel> pharmacies) {
        this.context = context;
        this.pharmaciesDataSet = pharmacies;
    }

    @NonNull
    @Override
    public Pharmacies_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pharmacies_cell, parent, false);
        return new Pharmacies_Adapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Pharmacies_Adapter.ViewHolder holder, int position) {

        TextView pharmacy_name = holder.pharmacy_name;
        TextView PharmacyPhone = holder.PharmacyPhone;

        pharmacy_name.setText(pharmaciesDataSet.get(position).getName());
        // Strips the label, so "Pharmacy Tel:5551234" shows as "5551234". The dialer later reads
        // this shown text, so the stripped value is what gets dialled.
        PharmacyPhone.setText(pharmaciesDataSet.get(position).getPhone().replace("Pharmacy Tel:",""));
    }

    @Override
    public int getItemCount() {
        return pharmaciesDataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView pharmacy_name;
        ImageView Pharmacy_location;
        TextView PharmacyPhone;

        public ViewHolder(View itemView) {
            super(itemView);

            pharmacy_name = itemView.findViewById(R.id.Pharmacy_Name);
            Pharmacy_location = itemView.findViewById(R.id.Pharmacy_location);
            PharmacyPhone = itemView.findViewById(R.id.PharmacyPhone);

            // Only these two child views get listeners; taps elsewhere on the row do nothing.
            Pharmacy_location.setOnClickListener(this);
            PharmacyPhone.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                    case R.id.PharmacyPhone:
                        Intent phone_intent = new Intent(Intent.ACTION_DIAL);
                        phone_intent.setData(Uri.parse("tel:"+ PharmacyPhone.getText()));
                        context.startActivity(phone_intent);
                        break;
                case R.id.Pharmacy_location:
                    long currentClickTime = System.currentTimeMillis();
                    long elapsedTime = currentClickTime - mLastClickTime;
                    // Example: taps at 1000 ms and 1400 ms give an elapsed time of 400, so the
                    // second one returns early. A tap at 1700 ms gives 700 and goes ahead.
                    if (elapsedTime < 600) {
                        return;
                    }
                    mLastClickTime = currentClickTime;
                    // getPosition gives this holder's current row, which is used to look up the
                    // coordinates. The daddr query asks for directions to "latitude,longitude".
                    String mapUrl="http://maps.google.com/maps?daddr=" + pharmaciesDataSet.get(this.getPosition()).getLatitude()
                            +","+pharmaciesDataSet.get(this.getPosition()).getLongitude();
                    Uri gmmIntentUri = Uri.parse(mapUrl);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    // The activity starts only when some activity in that package handles the
                    // intent; otherwise the tap does nothing instead of throwing.
                    if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(mapIntent);
                    }
            }
        }
    }
}
