/*
 * Holds a login reply: identity and registration numbers, name and contact fields, emergency
 * contact, sponsor, insurance, facility, and the Status flag with ValidUpto. Dates and ids are
 * kept as strings.
 */
package com.syberel.healthhub.Models;

/**
 * Response Model for login
 */
public class LoginResponseModel {
    /**
     * Numeric uid, separate from the string UserId; it defaults to 0.
     */
    public int uid;

    /**
     * Explicitly null, the same value an unset String field gets anyway.
     */
    public String UserId = null;
    public boolean IsPasswordReset;
    public String RegistrationId;
    public String RegistrationNo;
    public String FirstName;
    public String MiddleName;
    public String LastName;
    public String Title;
    public String Gender;
    public String Address;
    public String MobileNo;
    public String Email;
    public String Msg;
    public String PasswordResetDate;
    public String EncounterId;
    public String EncounterDate;
    public String DOB;
    public String GenderName;
    public String TitleId;
    public String EmergencyContactNo;
    public String EmergencyContactRelation;
    public String Sponsor;
    public String EmergencyContactName;
    public String InsuranceMemberId;
    public String Payer;
    public String FacilityId;
    public String FacilityName;
    public String HospitalLocationId;
    public boolean Status;
    public String ValidUpto;

}
