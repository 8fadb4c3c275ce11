/*
 * Public-field record of one prescribed item, held in
 * VisitDetailsResponseModel.PatientPrescriptionDetails; dates, ErxNo and PrescriptionNo are kept
 * as strings, while the ids and Sno stay ints.
 */
package com.syberel.healthhub.Models.VisitDetailsModels;

public class PatientPrescriptionDetailModel {

    public String PrescriptionDate;
    public String DrugName;
    public String ErxNo;
    public String PrescriptionDetails;
    public String DoctorName;
    public String Visit;
    public String Specialisation;
    public int IndentId;
    public int Sno;
    public String PrescriptionNo;
    public int EncounterId;
    public String EncounterNo;
    public int ItemId;

}
