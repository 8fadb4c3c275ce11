/*
 * Public-field record of one invoice for a visit, held in
 * VisitDetailsResponseModel.PatientPaymentDetails, with the date kept as text.
 */
package com.syberel.healthhub.Models.VisitDetailsModels;

public class PatientPaymentDetailModel {
    public String InvoiceDate;
    public int FacilityId;
    public double Amount;
    public String InvoiceNo;
    public int InvoiceId;
    public int RegistrationId;
}
