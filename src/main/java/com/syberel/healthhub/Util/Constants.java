/*
 * Collects string keys, labels, request codes and OTP settings shared across the app, and two
 * static methods that turn notification type keys into display titles and back. The strings from
 * UPCOMINGAPPOINTMENT to YOURFEEDBACK have the same values as the case labels in feedbackTitle, so
 * the two must change together. The mapping is not one-to-one: several keys share one title, and
 * feedbackTitleRevert sends each shared title back to a single key.
 */
package com.syberel.healthhub.Util;

/**
 * Constants class to keep all the constants in one place.
 */
public class Constants {

    /**
     * The value is kept as written, so changing its spelling would point the app at a different
     * preference store.
     */
    public static final String PREF_NAME = "HEALHHUB";

    //Database Name
    public static final String DATABASE = "HealthHub_Prod_DB_v1.0";
    public static final String PUSH_UPDATED = "PUSH_UPDATED";

    /**
     * Both flags are compile-time constants, so any code they guard is fixed when the app is
     * built.
     */
    public static final boolean IS_TESTING = false;

    public static final boolean IS_STAGING = false;

    //Shared Preference KEYS
    public static final String REGISTRATION_ID = "RegistrationId";

    public static final String NOTIFICATION = "Notification";
    public static final String RESULT = "result";
    public static final String BODY = "body";
    public static final String TITLE = "title";
    public static final String STATUS = "status";
    /**
     * These values are matched literally by feedbackTitle and feedbackTitleRevert. Renaming one
     * here without updating those case labels makes its title pass through unchanged.
     */
    public static final String UPCOMINGAPPOINTMENT = "UpComingAppointment";
    public static final String CANCELAPPOINTMENT = "CancelAppointment";
    public static final String APPOINTMENTCANCEL = "AppointmentCancel";
    public static final String RESCHEDULEAPPOINTMENT = "RescheduleAppointment";
    public static final String LABRESULTREADY = "LabResultReady";
    public static final String BOOKAPPOINTMENT = "BookAppointment";
    public static final String BOOKEDAPPOINTMENT = "BookedAppointment";
    public static final String PREAUTHREQUEST = "PreAuthRequest";
    public static final String PREAUTHAPPROVAL = "PreAuthApproval";
    public static final String FIN_SEC = "FIN_SEC";
    public static final String FIN_NAME = "FIN_NAME";
    public static final String COVID_RESULT = "CovidResult";
    public static final String PATIENTFEEDBACK = "PatientFeedback";
    public static final String YOURFEEDBACK = "YourFeedback";
    /**
     * Stored in lower case, so comparisons against them have to match that case exactly.
     */
    public static final String COVID_PCR = "pcr";
    public static final String COVID_VACCINE = "covid19 vaccine";
    public static final String IS_RESCHEDULE = "isReschedule";
    /**
     * Request codes 14, 10 and 22 are distinct, so results can be told apart when they arrive at
     * the same activity.
     */
    public static final int RESCHEDULE_APPOINTMENT_REQUEST_CODE = 14;
    public static final String TOKEN_NO = "TokenNo";
    public static final int REQUEST_CALENDER_PERMISSION = 10;
    public static final String DATA_NOTIFICATION = "data";

    public static final String CHANNEL_ID = "HealthHub";

    public static final String FEEDBACK_OURSERVICE = "OURSERVICE";
    /**
     * The key keeps the spelling in its value; stored data depends on that exact text.
     */
    public static final String FEEDBACK_PAHRMACY_NAME = "PAHRMACY_NAME";
    public static final String FEEDBACK_RADIOLOGY_SERVICE_RATING = "RADIOLOGY_SERVICE_RATING";
    public static final String FEEDBACK_RADIOLOGY_COURTESY_STAFF_RATING = "RADIOLOGY_COURTESY_STAFF_RATING";
    public static final String FEEDBACK_RADIOLOGY_INFORMATION_PROVIDED_RATING = "RADIOLOGY_INFORMATION_PROVIDED_RATING";
    public static final String FEEDBACK_LAB_SERVICE_RATING = "LAB_SERVICE_RATING";
    public static final String FEEDBACK_LAB_COURTESY_STAFF_RATING = "LAB_COURTESY_STAFF_RATING";
    public static final String FEEDBACK_LAB_INFORMATION_PROVIDED_RATING = "LAB_INFORMATION_PROVIDED_RATING";



    public static final String FEEDBACK_RATING_EXCELLENT = "Excellent";
    public static final String FEEDBACK_RATING_GREAT = "Great";
    public static final String FEEDBACK_RATING_NEUTRAL = "Neutral";
    public static final String FEEDBACK_RATING_BAD = "Bad";
    public static final String FEEDBACK_RATING_VERYBAD = "Very Bad";
    /**
     * An empty string is used as the rating value when no option applies.
     */
    public static final String FEEDBACK_RATING_NONE = "";

    public static final String PUBLIC_KEY_1 = "nfwvmFJaLS9PxaemaH5SW+v302ciBbm4z46UL3UixlA=";
    public static final String PUBLIC_KEY_2 = "YLh1dUR9y6Kja30RrAn7JKnbQG/uEtLMkBgFF2Fuihg=";


    public static final String APPNOTIFICATION_THB = "AppNotification";
    public static final String BOOKAPPOINTMENTFROMAPP_THB = "BookAppointmentfromApp";
    /**
     * These three are user-facing labels and contain spaces, unlike the keys around them.
     */
    public static final String BOOKAPPOINTMENTOPT_THB = "Book Appointment";
    public static final String OPTOUTOPT_THB = "Opt Out";
    public static final String VIEWMOREOPT_THB = "Know More";
    public static final String NA_THB = "NA";

    public static final String METLIFE_BANNER_KEY = "METLIFE_BANNER";
    public static final String METLIFE_CHATURL = "https://chat.example/?id=0000&&Partner&&000000000000&&pageId=0000";
    public static final String METLIFE_PARAM = "METLIFE_PARAM";


    public static final int REQUEST_CODE_OTP = 22;
    public static final int FLOWTYPE_OTP = 2;
    public static final String INTENT_FLOWTYPE_OTP = "INTENT_FLOWTYPE_OTP";
    public static final String EXTERNAL_URL_PARAM = "EXTERNAL_URL_PARAM";
    public static final String EXTERNAL_PARAM = "EXTERNAL_PARAM";
    public static final String CLIENT_ID_OTP = "CLIENT_ID_PLACEHOLDER";
    public static final String CLIENT_SECRET_OTP = "CLIENT_SECRET_PLACEHOLDER";
    public static final String SCOPE_OTP = "oob";
    /**
     * "client_credentials" is the OAuth 2.0 grant type name, sent together with the client ID,
     * secret and scope above.
     */
    public static final String GRANT_TYPE_OTP = "client_credentials";
    public static final String TOKEN = "TOKEN";

    /**
     * Any type without a case is returned unchanged. Pairs of keys share a title:
     * "BookAppointment" and "BookedAppointment" both give "Booked Appointment", and
     * "CancelAppointment" and "AppointmentCancel" both give "Cancelled Appointment". A null type
     * throws, because switch on a String dereferences it.
     */
    public static String feedbackTitle(String type) {
        switch (type) {
            case "CancelAppointment":
                type = "Cancelled Appointment";
                break;
            case "RescheduleAppointment":
                type = "Reschedule Appointment";
                break;
            case "LabResultReady":
                type = "Lab Result Are Ready";
                break;
            case "BookedAppointment":
                type = "Booked Appointment";
                break;
            case "BookAppointment":
                type = "Booked Appointment";
                break;
            case "UpComingAppointment":
                type = "Up Coming Appointment";
                break;
            case "PreAuthRequest":
                type = "Pre Authorisation Request";
                break;
            case "PreAuthApproval":
                type = "Pre Authorisation Approval";
                break;
            case "AppointmentCancel":
                type = "Cancelled Appointment";
                break;
            case "CovidResult":
                type = "COVID-19 Results";
                break;
            case "PatientFeedback":
                type = "Your Feedback";
                break;
            case "YourFeedback":
                type = "Your Feedback";
                break;
        }

        return type;
    }

    /**
     * Each shared title maps back to one key, so "AppointmentCancel" becomes "Cancelled
     * Appointment" and then "CancelAppointment". Some raw keys are also accepted:
     * "BookedAppointment" becomes "BookAppointment", and "YourFeedback" becomes "PatientFeedback".
     * Unknown input is returned as given, and null throws.
     */
    public static String feedbackTitleRevert(String type) {
        switch (type) {
            case "Up Coming Appointment":
                type = "UpComingAppointment";
                break;
            case "Cancelled Appointment":
                type = "CancelAppointment";
                break;
            case "Reschedule Appointment":
                type = "RescheduleAppointment";
                break;
            case "Lab Result Are Ready":
                type = "LabResultReady";
                break;
            case "BookedAppointment":
                type = "BookAppointment";
                break;
            case "Booked Appointment":
                type = "BookAppointment";
                break;
            case "Pre Authorisation Request":
                type = "PreAuthRequest";
                break;
            case "Pre Authorisation Approval":
                type = "PreAuthApproval";
                break;
            case "COVID-19 Results":
                type = "CovidResult";
                break;
            case "Your Feedback":
                type = "PatientFeedback";
                break;
            case "YourFeedback":
                type = "PatientFeedback";
                break;
            // This case maps the value to itself, the same result the fall-through gives.
            case "AppNotification":
                type = "AppNotification";
                break;
        }

        return type;
    }


    /**
     * The three OTP codes are 6, 7 and 8, all distinct, while FLOWTYPE_OTP uses 2.
     */
    public static final int VALIDATE_APPOINTMENT_OTP = 7;
    public static final int GENERATE_APPOINTMENT_OTP = 6;
    public static final int TOKEN_APPOINTMENT_OTP = 8;
}
