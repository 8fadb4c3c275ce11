package com.syberel.healthhub.Models;

/**
 * This class is used to populate specialisation data coming from server.
 */
public class SpecialisationModel {
    /**
     * uid and ID are distinct fields; don't use one in place of the other.
     */
    public int uid;

    public int ID;
    public String Name;
    public String SpecialisationImagePath;
    public String ResultType;
    public String LastSaveDate;
}
