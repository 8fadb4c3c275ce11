/*
 * Doctor list response; DoctorList starts empty rather than null when constructed.
 */
package com.syberel.healthhub.Models;

import java.util.ArrayList;

public class MyDoctorsModel {
    public String Status;
    public String Message;
    public int SpecialisationId;
    public ArrayList<DoctorDetailsJsonModel> DoctorList = new ArrayList<>();
}
