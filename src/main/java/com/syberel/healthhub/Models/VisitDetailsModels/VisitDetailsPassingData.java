/*
 * Bundle of doctor, facility and registration identifiers and names, filled once through the
 * constructor; every value, the ids included, is a String.
 */
package com.syberel.healthhub.Models.VisitDetailsModels;

public class VisitDetailsPassingData {
   public String doctorId;
   public String doctorName;
   public String facilityId;
   public String facilityName;
   public String registrationId;

   /**
    * Assigns each argument to its same-named field without checks, so null or empty values pass
    * straight through.
    */
   public VisitDetailsPassingData(String doctorId, String doctorName, String facilityId, String facilityName,
           String registrationId) {
      this.doctorId = doctorId;
      this.doctorName = doctorName;
      this.facilityId = facilityId;
      this.facilityName = facilityName;
      this.registrationId = registrationId;
   }
}
