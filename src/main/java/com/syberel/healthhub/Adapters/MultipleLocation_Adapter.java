/*
 * Lists facilities by name and passes the tapped facility's model to a
 * MultipleLocationSelectedCallback supplied at construction. What happens after selection is up to
 * the caller. Taps are debounced across the whole list with a 600 ms window, and each row's
 * accessibility description copies its displayed name.
 */
package com.syberel.healthhub.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syberel.healthhub.Interfaces.MultipleLocationSelectedCallback;
import com.syberel.healthhub.Models.FacilityDetailsModel;
import com.syberel.healthhub.R;

import java.util.ArrayList;

public class MultipleLocation_Adapter extends RecyclerView.Adapter<MultipleLocation_Adapter.ViewHolder> {

    /**
     * The timer starts at construction time, so a tap within 600 ms of the adapter being created
     * is also ignored.
     */
    private long mLastClickTime = System.currentTimeMillis();
    private Context context;
    private int screenWidth = 0;
    private ArrayList<FacilityDetailsModel> FacilityDetails_dataSet;
    MultipleLocationSelectedCallback<FacilityDetailsModel> callback;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView location_label;

        public ViewHolder(View itemView) {
            super(itemView);
            location_label = itemView.findViewById(R.id.location_label);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Preventing multiple clicks, using threshold of 600 ms
                    long now = System.currentTimeMillis();
                    if (now - mLastClickTime < 600){
                        return;
                    }
                    mLastClickTime = now;
                    // getPosition() is read when the tap happens, so the model matches the row
                    // currently bound to this holder, not the row it was created for.
                    FacilityDetailsModel model = FacilityDetails_dataSet.get(getPosition());
                    callback.SelectedLocation(model);

                }
            });
        }
    }

    public MultipleLocation_Adapter(Context context, ArrayList<FacilityDetailsModel> data,MultipleLocationSelectedCallback<FacilityDetailsModel> listener) {
        this.context = context;
        this.FacilityDetails_dataSet = data;
        callback = listener;
    }
    @NonNull
    @Override
    public MultipleLocation_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.multiple_location_cell,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MultipleLocation_Adapter.ViewHolder holder, int position) {
        TextView location = holder.location_label;
        location.setText(FacilityDetails_dataSet.get(position).FacilityName);
        // The content description copies the shown name so that screen readers announce the
        // facility.
        location.setContentDescription(location.getText());
    }

    @Override
    public int getItemCount() {
        return FacilityDetails_dataSet.size();
    }
}
