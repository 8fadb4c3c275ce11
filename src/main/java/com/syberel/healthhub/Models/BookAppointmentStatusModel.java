package com.syberel.healthhub.Models;

import java.util.List;

/**
 * Answer of bookappointment/: the appointment id of a new booking, the overall Status and Message,
 * and the detailed StatusList.
 */
public class BookAppointmentStatusModel extends AppointmentResponseModel {
    public String AppointmentId;
    public List<BookAppointmentStatusDetailsModel> StatusList;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }
}
