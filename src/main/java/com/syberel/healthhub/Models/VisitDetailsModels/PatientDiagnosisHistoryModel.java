/*
 * Public-field record of one diagnosis entry, held in
 * VisitDetailsResponseModel.PatientDiagnosisHistory.
 */
package com.syberel.healthhub.Models.VisitDetailsModels;

public class PatientDiagnosisHistoryModel {
    public String ICDCode;
    public String ICDDescription;
    public String Id;
    public String PrimaryDiagnosis;
}
