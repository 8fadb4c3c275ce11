/*
 * Top-level visit-details response: Status and Msg plus one list per section, covering vitals, lab
 * info, diagnoses, prescriptions and payments, each holding its matching model type. Any list left
 * unset stays null by Java default.
 */
package com.syberel.healthhub.Models.VisitDetailsModels;

import java.util.ArrayList;

public class VisitDetailsResponseModel {
    public ArrayList<PatientVitalResultModel> PatientVitalResult;
    public ArrayList<LabInfoDetailModel> LabInfoDetails;
    public ArrayList<PatientDiagnosisHistoryModel> PatientDiagnosisHistory;
    public ArrayList<PatientPrescriptionDetailModel> PatientPrescriptionDetails;
    public String Status;
    public String Msg;
    public ArrayList<PatientPaymentDetailModel> PatientPaymentDetails;

}
