/*
 * Public-field record of one lab or diagnostic sample entry for a visit, used as the element type
 * of VisitDetailsResponseModel.LabInfoDetails.
 */
package com.syberel.healthhub.Models.VisitDetailsModels;

public class LabInfoDetailModel {
    public int DiagSampleId;
    public String Status;
    public int LabNo;
    public int ServiceId;
    public String ServiceName;
    public String DocumentName;
    public int StationId;
    public int DepartmentId;
    public String ReportType;
    public String OPIP;
    public String EncodedDate;
}
