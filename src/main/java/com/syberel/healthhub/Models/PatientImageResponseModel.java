package com.syberel.healthhub.Models;

import java.util.List;

/*Response model for the patient image API*/
public class PatientImageResponseModel {
    public String Status;
    public String Msg;
    /**
     * Gson leaves PatientImageList null when the key is missing from the response.
     */
    public List<PatientImageModel> PatientImageList;
}
