/*
 * A plain bean with one getter and one setter per field. Every contact and location value,
 * including latitude and longitude, is held as a string, so callers parse coordinates themselves.
 */
package com.syberel.healthhub.Models;

/**
 * A pharmacy of the content feed ("Pharmacy" items), stored in the WcmPharmacy table. The feed
 * has no id: Room assigns it.
 */
public class WcmPharmacyModel {
    /**
     * Stays 0 until a value is set.
     */
    private int id;
    private String facilityId;
    private String name;
    private String uuid;
    private String address;
    private String timing;
    private String phone;
    /**
     * Because coordinates are strings, a missing or malformed value only shows up when a caller
     * parses it.
     */
    private String latitude;
    private String longitude;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTiming() {
        return timing;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
