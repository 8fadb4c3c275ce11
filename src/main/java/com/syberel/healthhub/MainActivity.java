/*
 * Screen that only inflates the activity_main layout when created, and declares fields for a list
 * of upcoming appointments and a RecyclerView.
 */
package com.syberel.healthhub;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syberel.healthhub.Models.UpcomingAppointmentsModel;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    private ArrayList<UpcomingAppointmentsModel> rv_list;

    private RecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
