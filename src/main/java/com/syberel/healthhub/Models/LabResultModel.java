/*
 * Lab result response with private fields behind plain getters and setters: status and message
 * strings, a doctor name, image and report strings, and the DoctorLabDetails list of per-test
 * rows. Each setter stores its argument as given, and no field is initialised, so any getter
 * returns null until its setter runs.
 */
package com.syberel.healthhub.Models;

import java.util.ArrayList;

public class LabResultModel {
    private String Status;
    private String Msg;
    private String DocName;
    private String ImageByte;
    private String Labreport;
    private ArrayList<LabresultsDetailsModel> DoctorLabDetails;


    /**
     * Returns the stored list itself, so changes made through it show in this model.
     */
    public ArrayList<LabresultsDetailsModel> getDoctorLabDetails() {
        return DoctorLabDetails;
    }

    public void setDoctorLabDetails(ArrayList<LabresultsDetailsModel> doctorLabDetails) {
        this.DoctorLabDetails = doctorLabDetails;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getDocName() {
        return DocName;
    }

    public void setDocName(String docName) {
        DocName = docName;
    }

    public String getImageByte() {
        return ImageByte;
    }

    public void setImageByte(String imageByte) {
        ImageByte = imageByte;
    }

    public String getLabreport() {
        return Labreport;
    }

    public void setLabreport(String labreport) {
        Labreport = labreport;
    }
}
