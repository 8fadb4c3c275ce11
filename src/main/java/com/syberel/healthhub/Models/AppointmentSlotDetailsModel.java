/*
 * One time slot with id, availability, interval, status color and label text.
 */
package com.syberel.healthhub.Models;

public class AppointmentSlotDetailsModel {
    public int RowId;
    public boolean IsAvailable;
    public int SlotInterval;
    public String StatusColor;
    public String TimeSlot;

}
