/*
 * Guest identity: email, access token, full name and mobile number.
 */
package com.syberel.healthhub.Models;

public class GuestModel {
    public String EmailAddress;
    public String AccessToken;
    public String UserFullName;
    public String MobileNumber;
}
