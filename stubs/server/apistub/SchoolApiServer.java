/*
 * Stand-in for the school's API server. This is not the school's real server: it is a small
 * working replacement of its PHP JSON API (<base>/v1/<name>.php) for development and tests. It
 * serves only the endpoints the parent app calls through Retrofit/GET_POST_SCHOOL, and answers
 * with the JSON keys of the app's model classes (com.cynonia.schools.Classes).
 *
 * Data: the class-path resource /apistub/seed.json holds normalized tables (parents, users,
 * classes, students, subjects, ...). Every start() loads it afresh into memory; each answer is
 * computed from those tables (filtered by the request's parameters, joined as the models need).
 * Writes (NewUser, UpdateToken, insertDeviceId, sendSuggestion, getOnlineResult,
 * checkIfLessonComplete) change only that in-memory copy.
 *
 * Standalone: java -cp <classes>:<gson-2.8.5.jar> apistub.SchoolApiServer [port]  (default 8080)
 * In tests:   SchoolApiServer s = SchoolApiServer.start(0); ... s.baseUrl() ...; s.stop();
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class SchoolApiServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Computes one endpoint's answer from the request's parameters. */
    private interface Handler {
        JsonElement answer(Params p);
    }

    private static final class Route {
        final String method;
        final Handler handler;

        Route(String method, Handler handler) {
            this.method = method;
            this.handler = handler;
        }
    }

    /** GET query parameters and POST form fields, URL-decoded as UTF-8. */
    private static final class Params {
        final Map<String, String> values = new HashMap<>();

        void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) return;
            for (String pair : encoded.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
                values.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }

        String s(String key) {
            return values.get(key);
        }

        /** The parameter as an int; 0 when absent or not a number. */
        int i(String key) {
            try {
                return Integer.parseInt(values.get(key).trim());
            } catch (RuntimeException e) {
                return 0;
            }
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    private final JsonObject db = loadSeed();
    private final Random random = new Random(2024); // passcodes: generated, yet the same on each start
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final HttpServer http;

    private SchoolApiServer(int port) throws IOException {
        defineRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) with the seed data loaded afresh. */
    public static SchoolApiServer start(int port) {
        try {
            return new SchoolApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot start the API stand-in on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/", the base URL for Retrofit. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** From now on the named endpoints answer 500, as a server with an internal error does. */
    public void fail(String... names) {
        failing.addAll(Arrays.asList(names));
    }

    /** A copy of one seed table as it is now (after the writes so far), for checks in tests. */
    public JsonArray table(String name) {
        synchronized (db) {
            JsonArray rows = db.getAsJsonArray(name);
            return rows == null ? new JsonArray() : rows.deepCopy();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        SchoolApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
        new CountDownLatch(1).await(); // runs until killed
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.startsWith("/v1/") && path.endsWith(".php") ? path.substring(4, path.length() - 4) : "";
            Route route = routes.get(name);
            if (route == null) {
                status = 404;
                body = errorBody("no such endpoint: " + path);
            } else if (!route.method.equals(ex.getRequestMethod())) {
                status = 405;
                body = errorBody(path + " takes " + route.method);
            } else if (failing.contains(name)) {
                status = 500;
                body = errorBody("internal error");
            } else {
                Params p = new Params();
                p.parse(ex.getRequestURI().getRawQuery());
                if ("POST".equals(ex.getRequestMethod())) {
                    p.parse(new String(ex.getRequestBody().readAllBytes(), UTF_8));
                }
                synchronized (db) {
                    body = route.handler.answer(p);
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            body = errorBody(String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(body).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        ex.close();
    }

    private static JsonObject errorBody(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("error", text);
        return o;
    }

    private void get(String name, Handler h) {
        routes.put(name, new Route("GET", h));
    }

    private void post(String name, Handler h) {
        routes.put(name, new Route("POST", h));
    }

    /** Path names (v1/<name>.php) and methods as GET_POST_SCHOOL declares them. */
    private void defineRoutes() {
        // accounts
        post("Login", this::login);
        post("NewUser", this::newUser);
        post("UpdateToken", p -> updateUser(p, false));
        post("insertDeviceId", p -> updateUser(p, true));
        // school
        post("getSchoolInfo", p -> pick(first("schools", "school_id", p.i("school_id")),
                "name_ar", "name_en", "about", "mission", "vision", "address", "phone", "email", "logo"));
        get("getBranches", p -> map(where("branches", "school_id", p.i("school_id")), r -> pick(r,
                "branch_id", "branch_name", "branch_phone", "latitude", "longitude", "school_id", "branch_address")));
        get("getEvent", p -> map(where("events", "school_id", p.i("school_id")), r -> pick(r, "event_Id",
                "title", "details", "place", "date_time", "organisers", "phone", "phone_2", "image_url", "school_id")));
        get("getCalendar", p -> map(sorted(rows("calendar"), "calendar_date", false),
                r -> pick(r, "calendar_id", "calendar_date", "title", "calendar_desc")));
        get("getGalleryCat", p -> map(rows("gallery_cats"),
                r -> pick(r, "gallery_cat_id", "school_id", "title", "cover")));
        get("getGalleryList", p -> map(where("gallery_images", "school_id", p.i("school_id"),
                "gallery_cat_id", p.i("gallery_cat_id")),
                r -> pick(r, "gallery_list_id", "gallery_cat_id", "image_url", "school_id")));
        get("sendSuggestion", this::sendSuggestion);
        get("getPublicMessage", p -> map(sorted(rows("public_messages"), "date", true),
                r -> pick(r, "message_id", "title", "date", "body")));
        get("getPrivateMessage", p -> map(sorted(where("private_messages", "school_id", p.i("school_id"),
                "user_id", p.i("user_id")), "date", true), this::privateMessage));
        get("getVideo", p -> map(sorted(rows("videos"), "created", true),
                r -> pick(r, "video_url", "message", "created", "title", "video_id")));
        get("getDays", p -> map(where("days", "school_id", p.i("school_id")), r -> pick(r, "day_id", "day_name")));
        // parents' children
        get("getStudentList", p -> map(where("students", "parent_id", p.i("parent_id")), this::studentRow));
        post("getSingleStudentInfo", this::singleStudent);
        get("getStudyFees", this::studyFees);
        get("getFeesDetails", this::feesDetails);
        // a class's week
        get("getDaySchedule", p -> map(sorted(where("schedule", "class_id", p.i("class_id"),
                "day_id", p.i("day_id")), "arrange_id", false), this::scheduleRow));
        get("getDayExperience", p -> map(sorted(where("experience_schedule", "class_id", p.i("class_id"),
                "day_id", p.i("day_id")), "arrange_id", false), this::experienceRow));
        get("getTaskes", p -> map(where("tasks", "day_id", p.i("day_id"), "class_id", p.i("class_id")), r -> {
            JsonObject o = pick(r, "task_id", "title", "body", "created");
            o.add("subject_name", val(subject(num(r, "subject_id")), "subject_name"));
            return o;
        }));
        get("getHomework", p -> map(where("homework", "day_id", p.i("day_id"), "class_id", p.i("class_id")),
                r -> pick(r, "homework_id", "title", "body", "created")));
        // results
        get("getReports", this::reports);
        get("getReportDetails", this::reportDetails);
        get("getReportsKgs", p -> map(where("kg_reports", "class_id", p.i("class_id")), r -> {
            JsonObject o = pick(r, "report_id", "name", "created", "message");
            o.addProperty("degree", 0f); // KG reports carry feedback words, not marks
            o.addProperty("fullmark", 0);
            return o;
        }));
        get("getReportKgsDetails", p -> map(where("kg_feedback", "report_id", p.i("report_id"),
                "student_id", p.i("student_id")), r -> {
            JsonObject o = pick(first("experiences", "experience_id", num(r, "experience_id")), "name_ar", "image_url");
            o.add("feed", val(r, "feed"));
            o.add("feedback_id", val(r, "feedback_id"));
            return o;
        }));
        get("getAttendance", p -> map(sorted(where("absences", "student_id", p.i("student_id")),
                "attend_date", true), this::absenceRow));
        get("getExamSchedule", p -> map(sorted(where("exams", "branch_id", p.i("branch_id"),
                "grade_id", p.i("grade_id")), "exam_day", false), r -> {
            JsonObject o = pick(r, "exam_day", "start", "end");
            o.add("subject_name", val(subject(num(r, "subject_id")), "subject_name"));
            return o;
        }));
        get("getSubjectRate", this::taskRates);
        get("getStar", this::stars);
        // documents
        get("getSubjectDoc", this::subjectDocs);
        get("getDownloadDoc", p -> map(where("documents", "class_id", p.i("class_id"), "subject_id", p.i("subject_id")),
                r -> pick(r, "document_id", "document_name", "document_url", "subject_id", "class_id", "created")));
        get("getKgsDoc", p -> map(where("kg_documents", "class_id", p.i("class_id")),
                r -> pick(r, "document_id", "document_name", "document_url", "class_id", "created")));
        // online lessons
        get("selectSubject", this::lessonSubjects);
        get("getOnlineLessons", this::onlineLessons);
        get("getPreviousOnlineLessons", this::previousLessons);
        get("getOnlineTask", p -> map(where("questions", "quiz_id", p.i("id")),
                r -> pick(r, "question_id", "question", "image")));
        get("getOnlineAnswer", p -> map(where("answers", "question_id", p.i("question_id")),
                r -> { // OnlineAnswerCLS reads the answer's id under "id"
                    JsonObject o = pick(r, "question_id", "answer");
                    o.add("id", val(r, "answer_id"));
                    return o;
                }));
        get("getOnlineResult", this::onlineResult);
        get("checkIfLessonComplete", this::checkLessonComplete);
        get("getBestPupilsList", this::bestPupils);
        get("selectLessonkgs", p -> map(where("kg_lessons", "grade_id", p.i("grade_id")), r -> {
            JsonObject o = pick(r, "lesson_id", "experience_id", "lesson_url", "title", "created");
            JsonObject e = first("experiences", "experience_id", num(r, "experience_id"));
            o.add("name_ar", val(e, "name_ar"));
            o.add("name_en", val(e, "name_en"));
            return o;
        }));
    }

    // ---------------------------------------------------------------- accounts

    /** Phone and passcode match an app user: "OK" with its fields; else "ON". */
    private JsonElement login(Params p) {
        JsonObject parent = first("parents", "phone", trim(p.s("phone")));
        JsonObject user = parent == null ? null : first("users", "parent_id", num(parent, "parent_id"));
        if (user == null || p.s("passcode") == null || !p.s("passcode").equals(str(user, "passcode"))) {
            return errorBody("ON");
        }
        return userAnswer(user);
    }

    /** A parent's phone gets an app user (or keeps its existing one): "OK" with its fields; else "ON". */
    private JsonElement newUser(Params p) {
        JsonObject parent = first("parents", "phone", trim(p.s("phone")));
        if (parent == null) return errorBody("ON");
        JsonObject user = first("users", "parent_id", num(parent, "parent_id"));
        if (user == null) {
            user = new JsonObject();
            user.addProperty("user_id", nextId("users", "user_id"));
            user.add("parent_id", val(parent, "parent_id"));
            user.addProperty("passcode", String.valueOf(100000 + random.nextInt(900000)));
            user.add("name", val(parent, "name"));
            user.add("token", JsonNull.INSTANCE); // set by UpdateToken / insertDeviceId
            user.add("device_id", JsonNull.INSTANCE); // none yet: the first login verifies the phone
            insert("users", user);
        }
        return userAnswer(user);
    }

    /** The UserLogin answer; status is the school id of the user's parent. */
    private JsonObject userAnswer(JsonObject user) {
        JsonObject parent = first("parents", "parent_id", num(user, "parent_id"));
        JsonObject o = new JsonObject();
        o.addProperty("error", "OK");
        o.add("user_id", val(user, "user_id"));
        o.add("name", val(user, "name"));
        o.add("phone", val(parent, "phone"));
        o.add("passcode", val(user, "passcode"));
        o.add("token", val(user, "token"));
        o.add("device_id", val(user, "device_id"));
        o.add("status", val(parent, "school_id"));
        o.add("parent_id", val(user, "parent_id"));
        return o;
    }

    /** UpdateToken / insertDeviceId: user_id and passcode must match; stores what was sent. */
    private JsonElement updateUser(Params p, boolean withDevice) {
        JsonObject user = first("users", "user_id", p.i("user_id"));
        JsonObject o = new JsonObject();
        if (user == null || !Objects.equals(str(user, "passcode"), p.s("passcode"))) {
            o.addProperty("check", "0");
            o.addProperty("error_msg", user == null ? "user not found" : "wrong passcode");
            return o;
        }
        if (!isBlank(p.s("token"))) user.addProperty("token", p.s("token"));
        if (!isBlank(p.s("name"))) user.addProperty("name", p.s("name").trim());
        if (withDevice && !isBlank(p.s("device_id"))) user.addProperty("device_id", p.s("device_id"));
        o.addProperty("check", "1");
        for (String key : new String[]{"user_id", "passcode", "name", "device_id", "token"}) o.add(key, val(user, key));
        o.addProperty("error_msg", "OK");
        return o;
    }

    private JsonElement sendSuggestion(Params p) {
        JsonObject o = new JsonObject();
        if (isBlank(p.s("title")) || isBlank(p.s("body"))) {
            o.addProperty("error", true);
            o.addProperty("message", "title and body are required");
            return o;
        }
        JsonObject row = new JsonObject();
        row.addProperty("suggestion_id", nextId("suggestions", "suggestion_id"));
        row.addProperty("school_id", p.i("school_id"));
        row.addProperty("parent_id", num(first("users", "user_id", p.i("user_id")), "parent_id"));
        row.addProperty("user_id", p.i("user_id"));
        row.addProperty("title", p.s("title").trim());
        row.addProperty("details", p.s("body").trim());
        row.addProperty("created", now());
        insert("suggestions", row);
        o = pick(row, "suggestion_id", "school_id", "parent_id", "title", "details", "created");
        o.addProperty("error", false);
        o.addProperty("message", "OK");
        return o;
    }

    private JsonObject privateMessage(JsonObject r) {
        JsonObject o = pick(r, "message_id", "title", "date", "body", "class_id", "school_id");
        o.add("app_user_id", val(r, "user_id"));
        return o;
    }

    // ---------------------------------------------------------------- students

    /** A Student row: the student joined with its class (name, level, branch) and its results. */
    private JsonObject studentRow(JsonObject s) {
        JsonObject c = classOf(s);
        JsonObject o = pick(s, "student_id", "student_name", "gender", "birthday", "rate", "health_status",
                "image_url", "class_id", "parent_id");
        o.addProperty("percentage", percentage(num(s, "student_id")));
        o.add("name", val(c, "name"));
        o.add("level", val(c, "level"));
        o.add("branch_id", val(c, "branch_id"));
        JsonObject best = bestSubject(s);
        o.add("subject_id", val(best, "subject_id"));
        o.add("subject_name", val(best, "subject_name"));
        return o;
    }

    private JsonElement singleStudent(Params p) {
        JsonObject s = first("students", "student_id", p.i("student_id"));
        if (s == null) {
            JsonObject o = new JsonObject();
            o.addProperty("error_msg", "student not found");
            return o;
        }
        JsonObject row = studentRow(s);
        JsonObject o = new JsonObject();
        o.addProperty("error_msg", "OK");
        for (String key : new String[]{"student_id", "student_name", "percentage", "gender", "birthday",
                "health_status", "name", "class_id", "image_url"}) o.add(key, row.get(key));
        o.addProperty("level", String.valueOf(num(row, "level"))); // a String in SingleStudentCLS
        return o;
    }

    /** Total of the student's report marks in percent, e.g. "86.3"; "0" without marks. */
    private String percentage(int studentId) {
        double degree = 0, full = 0;
        for (JsonObject l : where("report_lines", "student_id", studentId)) {
            degree += dbl(l, "degree");
            full += dbl(l, "fullmark");
        }
        return full == 0 ? "0" : String.format(Locale.ROOT, "%.1f", 100 * degree / full);
    }

    /** The subject of the student's best mark ratio; else the first subject of its level; null for KG. */
    private JsonObject bestSubject(JsonObject s) {
        JsonObject best = null;
        double bestRatio = -1;
        for (JsonObject l : where("report_lines", "student_id", num(s, "student_id"))) {
            double ratio = dbl(l, "degree") / Math.max(1, dbl(l, "fullmark"));
            if (ratio > bestRatio) {
                bestRatio = ratio;
                best = subject(num(l, "subject_id"));
            }
        }
        if (best != null) return best;
        List<JsonObject> ofLevel = where("subjects", "level", num(classOf(s), "level"));
        return ofLevel.isEmpty() ? null : ofLevel.get(0);
    }

    private JsonElement studyFees(Params p) {
        JsonArray out = new JsonArray();
        for (JsonObject s : where("students", "parent_id", p.i("parent_id"))) {
            for (JsonObject reg : where("fees", "student_id", num(s, "student_id"))) out.add(feeRow(reg, null));
        }
        return out;
    }

    private JsonElement feesDetails(Params p) {
        JsonObject reg = first("fees", "register_id", p.i("register_id"));
        List<JsonObject> payments = reg == null ? List.of() : sorted(where("payments", "register_id",
                num(reg, "register_id")), "due_date", false);
        return map(payments, pay -> feeRow(reg, pay));
    }

    /**
     * A StudyFeesClass row. Without a payment: the registration's summary (paid so far, the next
     * unpaid due date, status 1 once fully paid). With one: that payment row.
     */
    private JsonObject feeRow(JsonObject reg, JsonObject payment) {
        JsonObject s = first("students", "student_id", num(reg, "student_id"));
        JsonObject c = classOf(s);
        JsonObject o = pick(s, "student_id", "student_name", "image_url", "parent_id");
        o.add("class_name", val(c, "name"));
        o.add("grade_name", val(c, "grade_name"));
        o.add("fees", val(reg, "fees"));
        o.add("discount", val(reg, "discount"));
        o.add("register_id", val(reg, "register_id"));
        if (payment != null) {
            for (String key : new String[]{"payment_amount", "due_date", "status", "details"}) o.add(key, val(payment, key));
            return o;
        }
        int paid = 0;
        String nextDue = null, lastDue = null;
        for (JsonObject pay : sorted(where("payments", "register_id", num(reg, "register_id")), "due_date", false)) {
            if (num(pay, "status") == 1) paid += num(pay, "payment_amount");
            else if (nextDue == null) nextDue = str(pay, "due_date");
            lastDue = str(pay, "due_date");
        }
        o.addProperty("payment_amount", paid);
        o.addProperty("due_date", nextDue != null ? nextDue : lastDue);
        o.addProperty("status", paid >= num(reg, "fees") - num(reg, "discount") ? 1 : 0);
        o.add("details", val(reg, "details"));
        return o;
    }

    // ---------------------------------------------------------------- timetable, results

    private JsonObject scheduleRow(JsonObject r) {
        JsonObject o = pick(r, "schedule_id", "day_id", "arrange_id", "subject_id");
        o.add("subject_name", val(subject(num(r, "subject_id")), "subject_name"));
        o.add("arrange_ar", val(period(num(r, "arrange_id")), "arrange_ar"));
        return o;
    }

    private JsonObject experienceRow(JsonObject r) {
        JsonObject o = pick(first("experiences", "experience_id", num(r, "experience_id")),
                "experience_id", "name_ar", "name_en", "grade_id", "sub_unit_name");
        o.add("arrange_id", val(r, "arrange_id"));
        o.add("arrange_ar", val(period(num(r, "arrange_id")), "arrange_ar"));
        return o;
    }

    /** The class's reports in which the student has marks, with the student's totals. */
    private JsonElement reports(Params p) {
        JsonArray out = new JsonArray();
        for (JsonObject r : where("reports", "class_id", p.i("class_id"))) {
            List<JsonObject> lines = where("report_lines", "report_id", num(r, "report_id"), "student_id", p.i("student_id"));
            if (lines.isEmpty()) continue;
            float degree = 0;
            int full = 0;
            for (JsonObject l : lines) {
                degree += (float) dbl(l, "degree");
                full += num(l, "fullmark");
            }
            JsonObject o = pick(r, "report_id", "name", "created", "message");
            o.addProperty("degree", degree);
            o.addProperty("fullmark", full);
            out.add(o);
        }
        return out;
    }

    private JsonElement reportDetails(Params p) {
        if (first("reports", "report_id", p.i("report_id"), "class_id", p.i("class_id")) == null) return new JsonArray();
        return map(where("report_lines", "report_id", p.i("report_id"), "student_id", p.i("student_id")), l -> {
            JsonObject o = pick(l, "degree_id");
            o.add("subject_name", val(subject(num(l, "subject_id")), "subject_name"));
            o.add("mark", val(l, "fullmark"));
            o.add("degree", val(l, "degree"));
            return o;
        });
    }

    /** An AttendanceCLS row: an absence joined with its timetable slot, subject and student. */
    private JsonObject absenceRow(JsonObject a) {
        JsonObject slot = first("schedule", "schedule_id", num(a, "schedule_id"));
        JsonObject subj = subject(num(slot, "subject_id"));
        JsonObject per = period(num(slot, "arrange_id"));
        JsonObject o = pick(a, "id", "reason", "attend_date", "student_id");
        o.add("subject_id", val(subj, "subject_id"));
        o.add("subject_name", val(subj, "subject_name"));
        o.addProperty("attend", "0"); // these rows are absences
        o.add("start", val(per, "start"));
        o.add("end", val(per, "end"));
        o.add("student_name", val(first("students", "student_id", num(a, "student_id")), "student_name"));
        o.add("teacher_id", val(subj, "teacher_id"));
        o.add("day_name", val(first("days", "day_id", num(slot, "day_id")), "day_name"));
        o.addProperty("schedule_id", String.valueOf(num(a, "schedule_id")));
        o.add("absences_date", val(a, "attend_date"));
        o.addProperty("created", str(a, "attend_date") + " " + str(per, "start") + ":00");
        return o;
    }

    /** Task ratings (getTaskComplet) of one student, joined with the task, subject and class. */
    private JsonElement taskRates(Params p) {
        JsonArray out = new JsonArray();
        for (JsonObject r : where("task_rates", "student_id", p.i("rate_student_id"))) {
            JsonObject task = first("tasks", "task_id", num(r, "task_id"));
            JsonObject c = first("classes", "class_id", num(task, "class_id"));
            if (task == null || num(c, "school_id") != p.i("school_id")) continue;
            JsonObject o = new JsonObject();
            o.addProperty("class_id", String.valueOf(num(task, "class_id"))); // a String in Task
            o.add("title", val(task, "title"));
            o.add("subject_name", val(subject(num(task, "subject_id")), "subject_name"));
            o.add("rate_id", val(r, "rate_id"));
            o.add("subject_id", val(task, "subject_id"));
            o.add("task_id", val(task, "task_id"));
            o.add("student_id", val(r, "student_id"));
            o.add("rate", val(r, "rate"));
            o.addProperty("rated", 1);
            o.add("school_id", val(c, "school_id"));
            o.add("created", val(r, "created"));
            o.add("modify", val(r, "modify"));
            o.add("rate_student_id", val(r, "student_id"));
            o.add("rate_class_id", val(task, "class_id"));
            o.add("rate_subject_id", val(task, "subject_id"));
            out.add(o);
        }
        return out;
    }

    private JsonElement stars(Params p) {
        JsonArray out = new JsonArray();
        for (JsonObject star : rows("stars")) {
            JsonObject s = first("students", "student_id", num(star, "student_id"));
            if (num(s, "class_id") != p.i("class_id")) continue;
            JsonObject o = pick(star, "star_id", "image_url");
            o.add("student_name", val(s, "student_name"));
            out.add(o);
        }
        return out;
    }

    /** The subjects of a class's level; "found" counts the class's documents of each. */
    private JsonElement subjectDocs(Params p) {
        JsonObject c = first("classes", "class_id", p.i("class_id"));
        if (c == null) return new JsonArray();
        return map(where("subjects", "level", num(c, "level")), subj -> {
            List<JsonObject> docs = sorted(where("documents", "class_id", num(c, "class_id"),
                    "subject_id", num(subj, "subject_id")), "created", true);
            JsonObject o = pick(subj, "subject_id", "subject_name");
            o.addProperty("found", docs.size());
            o.add("document_url", docs.isEmpty() ? JsonNull.INSTANCE : val(docs.get(0), "document_url"));
            o.add("class_id", val(c, "class_id"));
            return o;
        });
    }

    // ---------------------------------------------------------------- online lessons

    /** The subjects of a class's level; "found" counts the online lessons of each for that grade. */
    private JsonElement lessonSubjects(Params p) {
        JsonObject c = first("classes", "class_id", p.i("class_id"));
        if (c == null) return new JsonArray();
        return map(where("subjects", "level", num(c, "level")), subj -> {
            List<JsonObject> lessons = where("lessons", "subject_id", num(subj, "subject_id"), "grade_id", num(c, "level"));
            JsonObject o = pick(subj, "subject_id", "subject_name");
            o.addProperty("lesson_id", lessons.isEmpty() ? 0 : num(lessons.get(0), "lesson_id"));
            o.addProperty("found", lessons.size());
            return o;
        });
    }

    /** With a quiz_id: that lesson. With 0: the student's first not completed lesson of the subject and grade. */
    private JsonElement onlineLessons(Params p) {
        List<JsonObject> lessons = new ArrayList<>();
        if (p.i("quiz_id") != 0) {
            lessons = where("lessons", "id", p.i("quiz_id"));
        } else {
            for (JsonObject l : where("lessons", "grade_id", p.i("grade_id"), "subject_id", p.i("subject_id"))) {
                if (first("completed_lessons", "student_id", p.i("student_id"), "quiz_id", num(l, "id")) == null) {
                    lessons.add(l);
                    break;
                }
            }
        }
        return map(lessons, l -> pick(l, "id", "title", "message", "created", "start", "end", "school_id",
                "subject_id", "grade_id", "lesson_id", "lesson_url"));
    }

    /** The student's completed lessons (of the subject; subject_id 0 = all), completion date as created. */
    private JsonElement previousLessons(Params p) {
        JsonArray out = new JsonArray();
        for (JsonObject done : where("completed_lessons", "student_id", p.i("student_id"))) {
            JsonObject l = first("lessons", "id", num(done, "quiz_id"));
            if (l == null || (p.i("subject_id") != 0 && num(l, "subject_id") != p.i("subject_id"))) continue;
            JsonObject o = pick(l, "subject_id", "lesson_id", "lesson_url", "message", "title", "grade_id");
            o.add("student_id", val(done, "student_id"));
            o.add("created", val(done, "created"));
            out.add(o);
        }
        return out;
    }

    /** Records the student's answer to a question (replacing an earlier one): result "OK" if correct, else "NO". */
    private JsonElement onlineResult(Params p) {
        JsonObject q = first("questions", "question_id", p.i("question_id"));
        JsonObject a = first("answers", "answer_id", p.i("answer_id"), "question_id", p.i("question_id"));
        boolean correct = a != null && a.get("correct").getAsBoolean();
        JsonObject lesson = first("lessons", "id", num(q, "quiz_id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", 0);
        if (a != null && first("students", "student_id", p.i("student_id")) != null) {
            JsonObject old = first("student_answers", "student_id", p.i("student_id"), "question_id", p.i("question_id"));
            if (old != null) db.getAsJsonArray("student_answers").remove(old);
            JsonObject row = new JsonObject();
            row.addProperty("id", nextId("student_answers", "id"));
            row.addProperty("student_id", p.i("student_id"));
            row.addProperty("subject_id", p.i("subject_id"));
            row.addProperty("question_id", p.i("question_id"));
            row.addProperty("answer_id", p.i("answer_id"));
            row.addProperty("result", correct ? "OK" : "NO");
            row.addProperty("created", now());
            insert("student_answers", row);
            o.add("id", val(row, "id"));
        }
        o.add("lesson_id", val(lesson, "lesson_id"));
        o.addProperty("question_id", p.i("question_id"));
        o.addProperty("answer_id", p.i("answer_id"));
        o.addProperty("result", correct ? "OK" : "NO");
        o.addProperty("message", a == null ? "no such answer to this question"
                : num(o, "id") == 0 ? "unknown student: answer not recorded" : "answer recorded");
        o.add("title", val(q, "question"));
        return o;
    }

    /** message "OK" once the student answered every question of the quiz; the lesson then counts as completed. */
    private JsonElement checkLessonComplete(Params p) {
        int student = p.i("student_id"), quiz = p.i("quiz_id");
        JsonObject lesson = first("lessons", "id", quiz);
        List<JsonObject> questions = where("questions", "quiz_id", quiz);
        int answered = 0, right = 0;
        for (JsonObject q : questions) {
            JsonObject a = first("student_answers", "student_id", student, "question_id", num(q, "question_id"));
            if (a == null) continue;
            answered++;
            if ("OK".equals(str(a, "result"))) right++;
        }
        boolean complete = lesson != null && !questions.isEmpty() && answered == questions.size();
        if (complete && first("completed_lessons", "student_id", student, "quiz_id", quiz) == null) {
            JsonObject row = new JsonObject();
            row.addProperty("student_id", student);
            row.addProperty("quiz_id", quiz);
            row.addProperty("created", now());
            insert("completed_lessons", row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", quiz);
        o.add("lesson_id", val(lesson, "lesson_id"));
        o.addProperty("question_id", 0);
        o.addProperty("answer_id", 0);
        o.addProperty("result", right + "/" + questions.size());
        o.addProperty("message", complete ? "OK" : "NO");
        o.add("title", lesson != null ? val(lesson, "title") : val(p.s("title")));
        return o;
    }

    /** Students by number of completed lessons of the grade and subject (0 = any), most first. */
    private JsonElement bestPupils(Params p) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (JsonObject done : rows("completed_lessons")) {
            JsonObject l = first("lessons", "id", num(done, "quiz_id"));
            if (l == null || (p.i("grade_id") != 0 && num(l, "grade_id") != p.i("grade_id"))
                    || (p.i("subject_id") != 0 && num(l, "subject_id") != p.i("subject_id"))) continue;
            counts.merge(num(done, "student_id"), 1, Integer::sum);
        }
        List<Map.Entry<Integer, Integer>> ranking = new ArrayList<>(counts.entrySet());
        ranking.sort(Map.Entry.<Integer, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, Integer> e : ranking) {
            JsonObject o = pick(first("students", "student_id", e.getKey()), "student_id", "student_name", "image_url");
            o.addProperty("count", e.getValue());
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- tables

    private static JsonObject loadSeed() {
        try (InputStream in = SchoolApiServer.class.getResourceAsStream("/apistub/seed.json")) {
            if (in == null) throw new IllegalStateException("/apistub/seed.json is not on the class path");
            return new JsonParser().parse(new InputStreamReader(in, UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) out.add(e.getAsJsonObject());
        return out;
    }

    /** Rows whose columns equal the values: where("tasks", "day_id", 1, "class_id", 1). */
    private List<JsonObject> where(String table, Object... columnsAndValues) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            boolean match = true;
            for (int k = 0; k < columnsAndValues.length && match; k += 2) {
                JsonElement v = row.get((String) columnsAndValues[k]);
                match = v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(columnsAndValues[k + 1]));
            }
            if (match) out.add(row);
        }
        return out;
    }

    private JsonObject first(String table, Object... columnsAndValues) {
        List<JsonObject> found = where(table, columnsAndValues);
        return found.isEmpty() ? null : found.get(0);
    }

    private void insert(String table, JsonObject row) {
        db.getAsJsonArray(table).add(row);
    }

    private int nextId(String table, String column) {
        int max = 0;
        for (JsonObject row : rows(table)) max = Math.max(max, num(row, column));
        return max + 1;
    }

    private JsonObject subject(int id) {
        return first("subjects", "subject_id", id);
    }

    private JsonObject period(int id) {
        return first("periods", "arrange_id", id);
    }

    private JsonObject classOf(JsonObject student) {
        return first("classes", "class_id", num(student, "class_id"));
    }

    private static List<JsonObject> sorted(List<JsonObject> rows, String column, boolean newestFirst) {
        Comparator<JsonObject> order = Comparator.comparing(r -> r.get(column).isJsonPrimitive()
                && r.get(column).getAsJsonPrimitive().isNumber()
                ? String.format("%012d", r.get(column).getAsInt()) : r.get(column).getAsString());
        rows.sort(newestFirst ? order.reversed() : order);
        return rows;
    }

    private static JsonArray map(List<JsonObject> rows, Function<JsonObject, JsonObject> f) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(f.apply(row));
        return out;
    }

    /** A new object with these keys copied from src (null where src or the key is missing). */
    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) o.add(key, val(src, key));
        return o;
    }

    private static JsonElement val(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null ? JsonNull.INSTANCE : v.deepCopy();
    }

    private static JsonElement val(String s) {
        return s == null ? JsonNull.INSTANCE : new JsonPrimitive(s);
    }

    private static int num(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }

    private static double dbl(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsDouble();
    }

    private static String str(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static String trim(String s) {
        return s == null ? null : s.trim();
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }
}
