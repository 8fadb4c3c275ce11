// Stand-in for the clinics' servers, which can't be had here: the patient API (/api/), the OTP
// service (/otp/), the content service (/wcm/, /wcmimages/), the version service (/version/) and
// the chat page (/chat/), on one port of 127.0.0.1. Its data comes from clinic-data.json beside
// this file; its state lives in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class ClinicServers {

    public static final int DEFAULT_PORT = 8089;
    public static final Path DEFAULT_DATA = Paths.get("stubs", "backend", "clinic-data.json");

    private static final DateTimeFormatter DAY_MONTH_YEAR = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter ISO_DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Path dataFile;
    private final ServerSocket serverSocket;
    private JsonObject data;
    private int nextAppointmentId;
    private final Map<String, String> deviceTokens = new HashMap<>();
    private final Map<String, String> patientOtps = new HashMap<>();
    private final Map<String, String> verifiedResets = new HashMap<>();
    private final Map<String, String> guestOtps = new HashMap<>();
    private final List<String> accessTokens = new ArrayList<>();
    private final List<Map<String, String>> feedbacks = new ArrayList<>();
    private boolean unavailable;

    public ClinicServers(int port, Path dataFile) throws IOException {
        this.dataFile = dataFile;
        reset();
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "clinic-servers");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new ClinicServers(port, args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA);
        System.out.println("Clinic servers stand-in listening on http://127.0.0.1:" + port + "/");
        try {
            Thread.currentThread().join();
        } catch (InterruptedException ignored) {
        }
    }

    /** Reloads the data file and forgets every change made since. */
    public synchronized void reset() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        nextAppointmentId = 1;
        for (JsonElement element : data.getAsJsonArray("appointments")) {
            JsonObject appointment = element.getAsJsonObject();
            nextAppointmentId = Math.max(nextAppointmentId, appointment.get("AppointmentId").getAsInt() + 1);
            LocalDate day = LocalDate.now().plusDays(appointment.get("DayOffset").getAsInt());
            setAppointmentTime(appointment, day, LocalTime.parse(appointment.get("AppTime").getAsString()));
        }
        deviceTokens.clear();
        patientOtps.clear();
        verifiedResets.clear();
        guestOtps.clear();
        accessTokens.clear();
        feedbacks.clear();
        unavailable = false;
    }

    // What the servers hold, as a clinic's staff would see it.

    public synchronized String deviceToken(String registrationId) {
        return deviceTokens.get(registrationId);
    }

    /** The OTP last sent by SMS to this mobile number. */
    public synchronized String lastOtp(String mobileNumber) {
        String otp = patientOtps.get(mobileNumber);
        return otp != null ? otp : guestOtps.get(mobileNumber);
    }

    public synchronized String password(String registrationNo) {
        return patientByRegistrationNo(registrationNo).get("Password").getAsString();
    }

    public synchronized JsonObject appointment(String appointmentId) {
        JsonObject appointment = findAppointment(appointmentId);
        return appointment == null ? null : appointment.deepCopy();
    }

    public synchronized List<JsonObject> appointmentsOf(String registrationId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("appointments")) {
            if (registrationId.equals(string(element.getAsJsonObject(), "RegistrationId"))) {
                result.add(element.getAsJsonObject().deepCopy());
            }
        }
        return result;
    }

    public synchronized List<Map<String, String>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** Publishes a new build of the app. */
    public synchronized void setVersion(int version, boolean forceUpdate) {
        JsonObject release = new JsonObject();
        release.addProperty("version", version);
        release.addProperty("forceUpdate", forceUpdate);
        data.add("version", release);
    }

    /** Takes the servers down, as for maintenance: every request is answered 503 until they are back. */
    public synchronized void setUnavailable(boolean unavailable) {
        this.unavailable = unavailable;
    }

    // HTTP

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread worker = new Thread(() -> serve(socket), "clinic-servers-request");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.isEmpty()) {
                return;
            }
            // A query may hold raw spaces: the method is the first token, the version the last.
            String method = requestLine.substring(0, requestLine.indexOf(' '));
            String target = requestLine.substring(requestLine.indexOf(' ') + 1, requestLine.lastIndexOf(' '));
            Map<String, String> headers = new HashMap<>();
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            Response response;
            try {
                response = handle(method, target, headers, new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                response = Response.text(400, "Bad request: " + e);
            }
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 " + response.status + " " + (response.status == 200 ? "OK" : "Error") + "\r\n"
                    + "Content-Type: " + response.contentType + "\r\n"
                    + "Content-Length: " + response.body.length + "\r\n"
                    + "Connection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(response.body);
            out.flush();
        } catch (IOException ignored) {
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return c == -1 && line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8);
    }

    private synchronized Response handle(String method, String target, Map<String, String> headers, String body) {
        if (unavailable) {
            return Response.text(503, "Service unavailable");
        }
        String path = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
        String query = target.contains("?") ? target.substring(target.indexOf('?') + 1) : "";
        if (path.startsWith("/api/") || path.startsWith("/version/")) {
            String expected = "Basic " + Base64.getEncoder().encodeToString(data.get("basicAuth").getAsString().getBytes(StandardCharsets.UTF_8));
            if (!expected.equals(headers.get("authorization"))) {
                return Response.text(401, "Unauthorized");
            }
        }
        if (path.startsWith("/api/")) {
            return patientApi(path.substring("/api/".length()), body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject());
        }
        if (path.startsWith("/otp/")) {
            return otpService(path.substring("/otp/".length()), headers, body);
        }
        if (path.equals("/wcm/HHApp_Data")) {
            JsonObject healthhub = new JsonObject();
            healthhub.add("Doctors", contentDoctors());
            healthhub.add("Clinics", data.get("clinics"));
            healthhub.add("Pharmacy", data.get("pharmacies"));
            JsonObject root = new JsonObject();
            root.add("healthhub", healthhub);
            return Response.json(root);
        }
        if (path.equals("/wcm/HHApp_Banners")) {
            JsonArray banners = new JsonArray();
            for (JsonElement banner : data.getAsJsonArray("banners")) {
                JsonObject item = new JsonObject();
                item.addProperty("image", "http://127.0.0.1:" + serverSocket.getLocalPort() + "/wcmimages/" + banner.getAsString());
                banners.add(item);
            }
            return Response.json(banners);
        }
        if (path.equals("/wcm/Survey_Forms_Submission")) {
            feedbacks.add(form(query));
            return Response.text(200, "Success");
        }
        if (path.startsWith("/wcmimages/")) {
            return new Response(200, "image/png", Base64.getDecoder().decode(data.get("placeholderImage").getAsString()));
        }
        if (path.startsWith("/version/Android/HealthHub/")) {
            return Response.json(data.get("version"));
        }
        if (path.startsWith("/chat/")) {
            return new Response(200, "text/html; charset=utf-8",
                    "<html><body><h1>HealthHub chat</h1><p>How can we help you today?</p></body></html>".getBytes(StandardCharsets.UTF_8));
        }
        return Response.text(404, "Not found: " + method + " " + path);
    }

    /** The pairs of a query string or a form body, in their order. */
    private static Map<String, String> form(String pairs) {
        Map<String, String> values = new LinkedHashMap<>();
        for (String pair : pairs.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                values.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
            }
        }
        return values;
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (IllegalArgumentException | IOException e) {
            return value;
        }
    }

    // Patient API

    private Response patientApi(String endpoint, JsonObject request) {
        switch (endpoint) {
            case "patientauthentication/":
                return authentication(request);
            case "notificationtoken/":
                deviceTokens.put(string(request, "RegistrationId"), string(request, "TokenNo"));
                return Response.json(status(true, "Token saved"));
            case "upcomingappointmentstatus/":
                return appointmentList(string(request, "RegistrationId"));
            case "doctorlistbyspecialisationid/":
                return doctorList(request.has("SpecializationId") ? request.get("SpecializationId").getAsInt() : 0);
            case "specialisationlist/":
                return Response.json(data.get("specialisations"));
            case "cancelpatientappointment/":
                return cancel(string(request, "AppointmentId"), string(request, "RegistrationId"));
            case "patientimage/":
                return patientImage(string(request, "RegistrationId"));
            case "notificationhistory":
                return notificationHistory(string(request, "RegistrationNo"));
            case "doctorslots/":
                return doctorSlots(request.get("DoctorId").getAsInt(), request.get("FacilityId").getAsInt(),
                        LocalDate.parse(string(request, "AppointmentDate"), ISO_DAY));
            case "bookappointment/":
                return book(request);
            case "patientencounterdetails/":
                return encounterDetails(string(request, "EncounterId"));
            case "internallabreports/":
                return internalLabReport(string(request, "LabNo"), string(request, "DiagSampleId"));
            case "patientreports/":
                return externalLabReport(string(request, "DiagSampleId"));
            default:
                return Response.text(404, "Unknown endpoint " + endpoint);
        }
    }

    private Response authentication(JsonObject request) {
        switch (string(request, "Type")) {
            case "1": {
                JsonObject patient = patientByRegistrationNo(string(request, "UserName"));
                if (patient == null || !patient.get("Password").getAsString().equals(string(request, "Password"))) {
                    JsonObject refused = new JsonObject();
                    refused.addProperty("Status", false);
                    refused.addProperty("IsPasswordReset", false);
                    refused.addProperty("Msg", "Invalid registration number or password");
                    refused.addProperty("FirstName", "");
                    return Response.json(refused);
                }
                JsonObject login = new JsonObject();
                for (String key : patient.keySet()) {
                    if (!key.equals("Password") && !key.equals("Picture")) {
                        login.add(key, patient.get(key));
                    }
                }
                login.addProperty("Status", true);
                login.addProperty("Msg", "Login successful");
                return Response.json(login);
            }
            case "2": {
                JsonObject patient = patientByRegistrationNo(string(request, "RegistrationNo"));
                if (patient == null || !patient.get("Password").getAsString().equals(string(request, "OldPasword"))) {
                    return Response.json(status(false, "The current password is not correct"));
                }
                patient.addProperty("Password", string(request, "NewPassword"));
                patient.addProperty("IsPasswordReset", true);
                return Response.json(status(true, "Password changed"));
            }
            case "4": {
                JsonObject patient = patientByRegistrationNo(string(request, "UHID"));
                if (patient == null || !patient.get("MobileNo").getAsString().equals(string(request, "MobileNo"))) {
                    return Response.json(status(false, "The mobile number does not match our records"));
                }
                patientOtps.put(string(request, "MobileNo"), digits(4));
                return Response.json(status(true, "An OTP has been sent to your mobile number"));
            }
            case "5": {
                String mobile = string(request, "MobileNo");
                boolean valid = patientOtps.containsKey(mobile) && patientOtps.get(mobile).equals(string(request, "OTP"));
                if (valid) {
                    verifiedResets.put(string(request, "UHID"), mobile);
                    patientOtps.remove(mobile);
                }
                return Response.json(status(valid, valid ? "OTP verified" : "Invalid OTP"));
            }
            case "3": {
                JsonObject patient = patientByRegistrationNo(string(request, "UHID"));
                if (patient == null || verifiedResets.remove(string(request, "UHID")) == null) {
                    return Response.json(status(false, "Please verify your mobile number first"));
                }
                patient.addProperty("Password", string(request, "Password"));
                patient.addProperty("IsPasswordReset", true);
                return Response.json(status(true, "Password reset"));
            }
            default:
                return Response.json(status(false, "Unknown request type"));
        }
    }

    private Response appointmentList(String registrationId) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("appointments")) {
            JsonObject appointment = element.getAsJsonObject();
            if (registrationId != null && registrationId.equals(string(appointment, "RegistrationId"))) {
                JsonObject item = appointment.deepCopy();
                item.remove("DayOffset");
                list.add(item);
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("Status", true);
        response.addProperty("Msg", list.size() == 0 ? "No appointments found" : "Success");
        response.add("AppointmentDetails", list);
        return Response.json(response);
    }

    private Response doctorList(int specialisationId) {
        JsonArray doctors = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("doctors")) {
            JsonObject doctor = element.getAsJsonObject();
            if (specialisationId != 0 && doctor.get("SpecialisationId").getAsInt() != specialisationId) {
                continue;
            }
            JsonObject item = new JsonObject();
            for (String key : new String[]{"DoctorId", "DoctorName", "SpecialisationId", "SpecialisationName", "Education", "Designation"}) {
                item.add(key, doctor.get(key));
            }
            item.addProperty("EmployeeImage", "doctor" + doctor.get("DoctorId").getAsInt() + ".png");
            JsonArray facilities = new JsonArray();
            for (JsonElement facilityElement : doctor.getAsJsonArray("Facilities")) {
                JsonObject facility = facilityElement.getAsJsonObject();
                JsonObject clinic = clinic(facility.get("FacilityId").getAsInt());
                JsonObject entry = new JsonObject();
                entry.add("FacilityId", facility.get("FacilityId"));
                entry.add("FacilityName", clinic.get("name"));
                entry.add("FacilityPhoneNo", clinic.get("phone"));
                entry.add("AllowOnLine", facility.get("AllowOnLine"));
                facilities.add(entry);
            }
            item.add("FacilityList", facilities);
            doctors.add(item);
        }
        JsonObject response = status(true, "Success");
        response.add("DoctorList", doctors);
        return Response.json(response);
    }

    private JsonArray contentDoctors() {
        JsonArray doctors = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("doctors")) {
            JsonObject doctor = element.getAsJsonObject();
            for (JsonElement facilityElement : doctor.getAsJsonArray("Facilities")) {
                JsonObject clinic = clinic(facilityElement.getAsJsonObject().get("FacilityId").getAsInt());
                JsonObject item = new JsonObject();
                item.add("doctorId", doctor.get("DoctorId"));
                item.add("facilityId", clinic.get("facilityId"));
                item.add("name", doctor.get("DoctorName"));
                item.addProperty("thumbnail", "doctor" + doctor.get("DoctorId").getAsInt() + ".png");
                item.add("specialty", doctor.get("SpecialisationName"));
                item.add("designation", doctor.get("Designation"));
                item.add("languages", doctor.get("Languages"));
                item.add("summary", doctor.get("Summary"));
                item.add("coreExpertise", doctor.get("CoreExpertise"));
                item.add("clinicName", clinic.get("name"));
                item.add("address", clinic.get("address"));
                item.add("parkingFacility", clinic.get("parkingFacility"));
                item.add("timings", clinic.get("timings"));
                item.add("lastModifiedDate", clinic.get("lastModifiedDate"));
                doctors.add(item);
            }
        }
        return doctors;
    }

    private Response cancel(String appointmentId, String registrationId) {
        JsonObject appointment = findAppointment(appointmentId);
        if (appointment == null || !string(appointment, "RegistrationId").equals(registrationId)) {
            JsonObject refused = new JsonObject();
            refused.addProperty("Status", "failed");
            refused.addProperty("Message", "Appointment not found");
            return Response.json(refused);
        }
        appointment.addProperty("Status", "Cancel");
        JsonObject response = new JsonObject();
        response.addProperty("Status", "success");
        response.addProperty("Message", "Appointment cancelled");
        return Response.json(response);
    }

    private Response patientImage(String registrationId) {
        JsonObject response = new JsonObject();
        JsonArray images = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("patients")) {
            JsonObject patient = element.getAsJsonObject();
            if (string(patient, "RegistrationId").equals(registrationId) && patient.has("Picture")) {
                JsonObject image = new JsonObject();
                image.add("RegistrationId", patient.get("RegistrationId"));
                image.add("RegistrationNo", patient.get("RegistrationNo"));
                image.add("PatientImage", patient.get("Picture"));
                image.addProperty("ImageName", patient.get("RegistrationNo").getAsString() + ".png");
                images.add(image);
            }
        }
        response.addProperty("Status", "success");
        response.addProperty("Msg", images.size() == 0 ? "No image" : "Success");
        response.add("PatientImageList", images);
        return Response.json(response);
    }

    private Response notificationHistory(String registrationNo) {
        JsonArray history = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("notifications")) {
            JsonObject notification = element.getAsJsonObject();
            if (string(notification, "RegNo").equals(registrationNo)) {
                JsonObject item = new JsonObject();
                item.add("RegNo", notification.get("RegNo"));
                item.add("NotificationText", notification.get("NotificationText"));
                item.addProperty("NotificationDate", LocalDate.now().plusDays(notification.get("DayOffset").getAsInt()).format(DAY_MONTH_YEAR));
                history.add(item);
            }
        }
        return Response.json(history);
    }

    private Response doctorSlots(int doctorId, int facilityId, LocalDate day) {
        JsonObject doctor = doctor(doctorId);
        JsonObject schedule = doctor == null ? null : doctor.getAsJsonObject("Schedule");
        JsonArray slots = new JsonArray();
        JsonObject response = new JsonObject();
        boolean works = schedule != null && worksOn(schedule, day) && hasFacility(doctor, facilityId);
        if (works) {
            int interval = schedule.get("interval").getAsInt();
            LocalTime end = LocalTime.parse(schedule.get("to").getAsString());
            int row = 1;
            for (LocalTime time = LocalTime.parse(schedule.get("from").getAsString()); time.isBefore(end); time = time.plusMinutes(interval)) {
                boolean free = LocalDateTime.of(day, time).isAfter(LocalDateTime.now()) && bookingAt(doctorId, day, time) == null;
                JsonObject slot = new JsonObject();
                slot.addProperty("RowId", row++);
                slot.addProperty("IsAvailable", free);
                slot.addProperty("SlotInterval", interval);
                slot.addProperty("StatusColor", free ? "#00796B" : "#BDBDBD");
                slot.addProperty("TimeSlot", time.toString());
                slots.add(slot);
            }
        }
        response.addProperty("Status", works);
        response.addProperty("StatusMessage", works ? "Success" : "The doctor is not available on this day");
        response.addProperty("DoctorDays", schedule == null ? "" : schedule.get("days").toString());
        response.addProperty("GenricStatusCode", works ? 200 : 404);
        response.add("AppointmentSlote", slots);
        return Response.json(response);
    }

    private Response book(JsonObject request) {
        int doctorId = request.get("DoctorId").getAsInt();
        int facilityId = request.get("FacilityId").getAsInt();
        LocalDate day = LocalDate.parse(string(request, "AppointmentDate"), ISO_DAY);
        LocalTime time = LocalTime.parse(string(request, "FromTime"));
        String registrationId = string(request, "RegistrationId");
        boolean reschedule = "Reschedule".equals(string(request, "UserAction"));
        JsonObject doctor = doctor(doctorId);
        JsonObject taken = bookingAt(doctorId, day, time);
        JsonObject appointment = reschedule ? findAppointment(string(request, "AppointmentId")) : null;
        if (taken != null && (taken == appointment || isSameGuestOrPatient(taken, request))) {
            // The same request a second time (Volley retries a POST): answer as the first time.
            return Response.json(bookingAnswer(taken, reschedule, true, "Your appointment with " + string(doctor, "DoctorName") + " is booked"));
        }
        if (doctor == null || !hasFacility(doctor, facilityId) || !worksOn(doctor.getAsJsonObject("Schedule"), day)
                || taken != null || !LocalDateTime.of(day, time).isAfter(LocalDateTime.now())) {
            return Response.json(bookingAnswer(null, reschedule, false, "This slot is not available, please choose another one"));
        }
        if (reschedule) {
            if (appointment == null || !string(appointment, "RegistrationId").equals(registrationId)) {
                return Response.json(bookingAnswer(null, true, false, "Appointment not found"));
            }
        } else {
            appointment = new JsonObject();
            appointment.addProperty("AppointmentId", String.valueOf(nextAppointmentId++));
            appointment.addProperty("RegistrationId", registrationId);
            appointment.addProperty("EncounterId", "0");
            appointment.addProperty("TeleHealthAppointment", "0");
            appointment.addProperty("PaymentType", "Cash");
            appointment.addProperty("AppointmentSource", string(request, "AppointmentSource"));
            appointment.addProperty("PatientName", string(request, "PatientName"));
            appointment.addProperty("PatientMobileNumber", string(request, "PatientMobileNumber"));
            data.getAsJsonArray("appointments").add(appointment);
        }
        appointment.addProperty("DoctorId", doctorId);
        appointment.addProperty("FacilityID", facilityId);
        appointment.addProperty("Status", "Booked");
        setAppointmentTime(appointment, day, time);
        String message = "Your appointment with " + string(doctor, "DoctorName") + " on "
                + day.format(DAY_MONTH_YEAR) + " at " + time + " is " + (reschedule ? "rescheduled" : "booked");
        return Response.json(bookingAnswer(appointment, reschedule, true, message));
    }

    private JsonObject bookingAnswer(JsonObject appointment, boolean reschedule, boolean success, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("AppointmentId", appointment == null ? "0" : string(appointment, "AppointmentId"));
        answer.addProperty("Status", success ? (reschedule ? "Rescheduled" : "Booked") : "Failed");
        answer.addProperty("Message", message);
        JsonArray statusList = new JsonArray();
        JsonObject detail = new JsonObject();
        detail.addProperty("Status", success ? "Success" : "Failed");
        detail.addProperty("Message", message);
        statusList.add(detail);
        answer.add("StatusList", statusList);
        return answer;
    }

    private boolean isSameGuestOrPatient(JsonObject appointment, JsonObject request) {
        String registrationId = string(request, "RegistrationId");
        // Guests all book as "0": their mobile number tells them apart.
        return registrationId.equals(string(appointment, "RegistrationId"))
                && (!"0".equals(registrationId) || string(request, "PatientMobileNumber").equals(string(appointment, "PatientMobileNumber")));
    }

    private Response encounterDetails(String encounterId) {
        JsonObject visits = data.getAsJsonObject("visits");
        if (!visits.has(encounterId)) {
            JsonObject response = new JsonObject();
            response.addProperty("Status", "False");
            response.addProperty("Msg", "No details for this visit");
            return Response.json(response);
        }
        JsonObject response = visits.getAsJsonObject(encounterId).deepCopy();
        response.addProperty("Status", "True");
        response.addProperty("Msg", "Success");
        return Response.json(response);
    }

    private Response internalLabReport(String labNo, String diagSampleId) {
        for (JsonElement element : data.getAsJsonArray("labReports")) {
            JsonObject report = element.getAsJsonObject();
            if (string(report, "LabNo").equals(labNo) && string(report, "DiagSampleId").equals(diagSampleId)) {
                JsonObject response = new JsonObject();
                response.addProperty("Status", "Success");
                response.addProperty("Msg", "Success");
                response.add("DocName", report.get("DocName"));
                response.add("Labreport", report.get("Pdf"));
                return Response.json(response);
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("Status", "Failed");
        response.addProperty("Msg", "The report is not available yet");
        return Response.json(response);
    }

    private Response externalLabReport(String diagSampleId) {
        JsonArray reports = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("Status", "Failed");
        item.addProperty("Msg", "The report is not available yet");
        for (JsonElement element : data.getAsJsonArray("labReports")) {
            JsonObject report = element.getAsJsonObject();
            if (string(report, "DiagSampleId").equals(diagSampleId)) {
                item.addProperty("Status", "Success");
                item.addProperty("Msg", "Success");
                item.add("DocName", report.get("DocName"));
                item.add("ImageByte", report.get("Pdf"));
            }
        }
        reports.add(item);
        return Response.json(reports);
    }

    // OTP service

    private Response otpService(String endpoint, Map<String, String> headers, String body) {
        if (endpoint.equals("oauth/token")) {
            Map<String, String> form = form(body);
            JsonObject client = data.getAsJsonObject("oauthClient");
            if (!string(client, "client_id").equals(form.get("client_id")) || !string(client, "client_secret").equals(form.get("client_secret"))) {
                return Response.text(401, "{\"error\":\"invalid_client\"}");
            }
            String token = UUID.randomUUID().toString();
            accessTokens.add(token);
            JsonObject response = new JsonObject();
            response.addProperty("access_token", token);
            response.addProperty("token_type", "Bearer");
            response.addProperty("expires_in", 3600);
            return Response.json(response);
        }
        String authorization = headers.getOrDefault("authorization", "");
        if (!authorization.startsWith("Bearer ") || !accessTokens.contains(authorization.substring("Bearer ".length()))) {
            return Response.text(401, "{\"error\":\"invalid_token\"}");
        }
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        if (endpoint.equals("otp/generate")) {
            JsonObject otp = request.getAsJsonObject("otp");
            String mobile = string(otp, "mobileNumber");
            guestOtps.put(mobile, digits(Integer.parseInt(string(otp, "length"))));
            return Response.json(otpAnswer(null, true, "An OTP has been sent to " + mobile));
        }
        if (endpoint.equals("otp/validate")) {
            String mobile = string(request, "mobileNumber");
            boolean valid = guestOtps.containsKey(mobile) && guestOtps.get(mobile).equals(string(request, "otp"));
            if (valid) {
                guestOtps.remove(mobile);
            }
            return Response.json(otpAnswer(valid, valid, valid ? "OTP verified" : "Invalid OTP"));
        }
        return Response.text(404, "Unknown endpoint " + endpoint);
    }

    private static JsonObject otpAnswer(Boolean validOtp, boolean status, String message) {
        JsonObject answer = new JsonObject();
        if (validOtp != null) {
            answer.addProperty("isValidOtp", validOtp);
        }
        JsonArray messages = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("status", status);
        item.addProperty("message", message);
        messages.add(item);
        answer.add("messages", messages);
        return answer;
    }

    // Data helpers

    private void setAppointmentTime(JsonObject appointment, LocalDate day, LocalTime time) {
        JsonObject doctor = doctor(appointment.get("DoctorId").getAsInt());
        JsonObject clinic = clinic(appointment.get("FacilityID").getAsInt());
        JsonObject patient = null;
        for (JsonElement element : data.getAsJsonArray("patients")) {
            if (string(element.getAsJsonObject(), "RegistrationId").equals(string(appointment, "RegistrationId"))) {
                patient = element.getAsJsonObject();
            }
        }
        appointment.addProperty("AppDate", day.format(DAY_MONTH_YEAR));
        appointment.addProperty("AppTime", time.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
        appointment.addProperty("AppointmentDate", day.format(DAY_MONTH_YEAR));
        appointment.addProperty("FromTime", time.toString());
        appointment.add("DoctorName", doctor.get("DoctorName"));
        appointment.add("Facilityname", clinic.get("name"));
        appointment.addProperty("RegistrationNo", patient == null ? "" : string(patient, "RegistrationNo"));
        appointment.addProperty("name", patient == null ? string(appointment, "PatientName") : string(patient, "FirstName") + " " + string(patient, "LastName"));
        appointment.addProperty("StatusColor", "#00796B");
        appointment.addProperty("MinuteDiff", String.valueOf(java.time.Duration.between(LocalDateTime.now(), LocalDateTime.of(day, time)).toMinutes()));
        appointment.addProperty("OnlineAppointment", "1");
    }

    private JsonObject bookingAt(int doctorId, LocalDate day, LocalTime time) {
        for (JsonElement element : data.getAsJsonArray("appointments")) {
            JsonObject appointment = element.getAsJsonObject();
            if (appointment.get("DoctorId").getAsInt() == doctorId && !"Cancel".equals(string(appointment, "Status"))
                    && day.format(DAY_MONTH_YEAR).equals(string(appointment, "AppDate")) && time.toString().equals(string(appointment, "FromTime"))) {
                return appointment;
            }
        }
        return null;
    }

    private static boolean worksOn(JsonObject schedule, LocalDate day) {
        for (JsonElement workDay : schedule.getAsJsonArray("days")) {
            if (DayOfWeek.of(workDay.getAsInt()) == day.getDayOfWeek()) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasFacility(JsonObject doctor, int facilityId) {
        for (JsonElement facility : doctor.getAsJsonArray("Facilities")) {
            if (facility.getAsJsonObject().get("FacilityId").getAsInt() == facilityId) {
                return true;
            }
        }
        return false;
    }

    private JsonObject findAppointment(String appointmentId) {
        for (JsonElement element : data.getAsJsonArray("appointments")) {
            if (string(element.getAsJsonObject(), "AppointmentId").equals(appointmentId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject patientByRegistrationNo(String registrationNo) {
        for (JsonElement element : data.getAsJsonArray("patients")) {
            if (string(element.getAsJsonObject(), "RegistrationNo").equalsIgnoreCase(registrationNo == null ? "" : registrationNo)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject doctor(int doctorId) {
        for (JsonElement element : data.getAsJsonArray("doctors")) {
            if (element.getAsJsonObject().get("DoctorId").getAsInt() == doctorId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject clinic(int facilityId) {
        for (JsonElement element : data.getAsJsonArray("clinics")) {
            if (element.getAsJsonObject().get("facilityId").getAsInt() == facilityId) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("Unknown clinic " + facilityId);
    }

    private static JsonObject status(boolean status, String message) {
        JsonObject response = new JsonObject();
        response.addProperty("Status", status);
        response.addProperty("Message", message);
        return response;
    }

    private static String string(JsonObject object, String key) {
        return object == null || !object.has(key) || object.get(key).isJsonNull() ? "" : object.get(key).getAsString();
    }

    private static String digits(int length) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < length; i++) {
            digits.append(RANDOM.nextInt(10));
        }
        return digits.toString();
    }

    private static final class Response {
        final int status;
        final String contentType;
        final byte[] body;

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Response json(JsonElement json) {
            return new Response(200, "application/json; charset=utf-8", new Gson().toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Response text(int status, String text) {
            return new Response(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
