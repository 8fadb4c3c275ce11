/*
 * One lab result row: int ids for lab number, status, sample, service, result and field, and
 * strings for everything else. The strings include service name, result value, units, reference
 * range, abnormal and critical values, a PDF URL, and dates kept unparsed.
 */
package com.syberel.healthhub.Models;

public class LabresultsDetailsModel {
    public int LabNo;
    public int StatusId;
    public int DiagSampleId;
    public int ServiceId;
    public int ResultId;
    public int FieldId;
    public String ServiceName;
    public String FieldType;
    public String ValueWordProcessor;
    public String OrderDate;
    public String Source;
    public String StatusCode;
    public String EncodedDate;
    public String UnitName;
    public String Result;
    public String MethodName;
    public String ServiceRemarks;
    public String AbnormalValue;
    public String CriticalValue;
    public String PDFURL;
    public String SequenceNo;
    public String ErrorMessage;
    public String Provider;
    public String FieldName;
    public String SpecialReferenceRange;
    public String StatusColor;
}
