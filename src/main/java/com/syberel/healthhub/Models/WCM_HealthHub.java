/*
 * Groups pharmacy, doctor and clinic lists; Gson fills pharmacies from the JSON key Pharmacy.
 */
package com.syberel.healthhub.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WCM_HealthHub {
    @SerializedName("Pharmacy")
    public ArrayList<WcmPharmacyModel> pharmacies;
    public ArrayList<WCM_DoctorModel> Doctors;
    public ArrayList<WCM_ClinicModel> Clinics;
}
