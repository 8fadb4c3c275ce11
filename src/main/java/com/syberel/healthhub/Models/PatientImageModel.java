/*
 * Patient image entry: registration id and number, image string, and image name.
 */
package com.syberel.healthhub.Models;

public class PatientImageModel {
    public String RegistrationId;
    public String RegistrationNo;
    public String PatientImage;
    public String ImageName;
}
