/*
 * Public-field record of one vital-signs entry, used as the element type of
 * VisitDetailsResponseModel.PatientVitalResult. Every field is a String, including the readings,
 * VitalDate and Enteredby. Numeric readings therefore reach callers as text and must be parsed
 * before any arithmetic or comparison.
 */
package com.syberel.healthhub.Models.VisitDetailsModels;

public class PatientVitalResultModel {
   /**
    * Fields ending in _ABNORMAL_VALUE sit beside the reading that shares their stem, for example
    * BMI, MAP, GRBS, SPO2, AVPU and BSA; the declaration order follows no grouping.
    */
   public String WT_ABNORMAL_VALUE;
   public String Pulse;
   public String BPD_ABNORMAL_VALUE;
   public String Respiration;
   public String GRBS;
   public String P_ABNORMAL_VALUE;
   public String BMI_ABNORMAL_VALUE;
   public String Height;
   public String MAC;
   public String MAP_ABNORMAL_VALUE;
   public String RD_ABNORMAL_VALUE;
   public String BPDiastolic;
   public String BPSystolic;
   public String EnteredIssue;
   public String HT_ABNORMAL_VALUE;
   public String Pain_ABNORMAL_VALUE;
   public String GRBS_ABNORMAL_VALUE;
   public String BMI;
   public String PainScore;
   public String LMP;
   public String BPS_ABNORMAL_VALUE;
   public String Weight;
   public String Temperature;
   public String CL_ABNORMAL_VALUE;
   public String CL;
   public String R_ABNORMAL_VALUE;
   public String DNF_ABNORMAL_VALUE;
   public String VitalDate;
   public String RO_ABNORMAL_VALUE;
   public String RO;
   public String HC_ABNORMAL_VALUE;
   public String RD;
   public String MAP;
   public String HeadCircumference;
   public String T_ABNORMAL_VALUE;
   public String BSA;
   public String Status;
    public String MAC_ABNORMAL_VALUE;
   public String AVPU;
   public String LMP_ABNORMAL_VALUE;
   public String SPO2_ABNORMAL_VALUE;
   public String AVPU_ABNORMAL_VALUE;
   public String DNF;
   public String BSA_ABNORMAL_VALUE;
   public String SPO2;
   public String Enteredby;

}
