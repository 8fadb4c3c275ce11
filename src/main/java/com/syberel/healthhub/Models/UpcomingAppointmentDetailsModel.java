/*
 * One upcoming appointment, with every value except uid kept as a string, made Parcelable so it
 * can pass between Android components in a Parcel. writeToParcel writes uid as an int and then
 * nineteen strings. The Parcel constructor reads them back in the same order, and CREATOR hands
 * that constructor to the framework. The write and read sequences must stay in lockstep: adding,
 * removing or reordering a field on only one side shifts every later value into the wrong field.
 */
package com.syberel.healthhub.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class UpcomingAppointmentDetailsModel implements Parcelable {
    public int uid;

    public String RegistrationNo;
    public String RegistrationId;
    public String AppointmentId;
    public String AppointmentDate;
    public String FromTime;
    public String FacilityID;
    public String DoctorId;
    public String DoctorName;
    public String Status;
    public String StatusColor;
    public String Facilityname;
    public String name;
    public String PaymentType;
    public String MinuteDiff;
    public String OnlineAppointment;
    public String AppDate;
    public String AppTime;
    public String EncounterId;
    public String TeleHealthAppointment;


    @Override
    public int describeContents() {
        // Returns 0: the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // uid goes first as an int, so the constructor must read it with readInt before any
        // string.
        dest.writeInt(this.uid);
        dest.writeString(this.RegistrationNo);
        dest.writeString(this.RegistrationId);
        dest.writeString(this.AppointmentId);
        dest.writeString(this.AppointmentDate);
        dest.writeString(this.FromTime);
        dest.writeString(this.FacilityID);
        dest.writeString(this.DoctorId);
        dest.writeString(this.DoctorName);
        dest.writeString(this.Status);
        dest.writeString(this.StatusColor);
        dest.writeString(this.Facilityname);
        dest.writeString(this.name);
        dest.writeString(this.PaymentType);
        dest.writeString(this.MinuteDiff);
        dest.writeString(this.OnlineAppointment);
        dest.writeString(this.AppDate);
        dest.writeString(this.AppTime);
        dest.writeString(this.EncounterId);
        dest.writeString(this.TeleHealthAppointment);
    }

    /**
     * Builds an instance to fill field by field, leaving uid at 0 and every string null.
     */
    public UpcomingAppointmentDetailsModel() {
    }

    /**
     * Protected; outside this package and its subclasses, instances are rebuilt from a Parcel
     * through CREATOR.
     */
    protected UpcomingAppointmentDetailsModel(Parcel in) {
        this.uid = in.readInt();
        this.RegistrationNo = in.readString();
        this.RegistrationId = in.readString();
        this.AppointmentId = in.readString();
        this.AppointmentDate = in.readString();
        this.FromTime = in.readString();
        this.FacilityID = in.readString();
        this.DoctorId = in.readString();
        this.DoctorName = in.readString();
        this.Status = in.readString();
        this.StatusColor = in.readString();
        this.Facilityname = in.readString();
        this.name = in.readString();
        this.PaymentType = in.readString();
        this.MinuteDiff = in.readString();
        this.OnlineAppointment = in.readString();
        this.AppDate = in.readString();
        this.AppTime = in.readString();
        this.EncounterId = in.readString();
        this.TeleHealthAppointment = in.readString();
    }

    public static final Parcelable.Creator<UpcomingAppointmentDetailsModel> CREATOR = new Parcelable.Creator<UpcomingAppointmentDetailsModel>() {
        @Override
        public UpcomingAppointmentDetailsModel createFromParcel(Parcel source) {
            return new UpcomingAppointmentDetailsModel(source);
        }

        @Override
        public UpcomingAppointmentDetailsModel[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new UpcomingAppointmentDetailsModel[size];
        }
    };
}
