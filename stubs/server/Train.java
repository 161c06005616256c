package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * The start-up training: periods (open while they have not ended; enrolment open until the
 * period's enroll_time while places are left), a member's enrolment form (state 2 submitted,
 * 3 approved, 4 returned for changes with a reason), and the training dashboard computed from the
 * enrolment, the period's courses (state 2 given) and the member's two documents (style 1 the GYB
 * idea analysis, style 2 the SYB business plan, with their exam, evaluation and certificate).
 */
class Train {
    /** AddEntrance's keys and the enrolment row's (EntranceQuery's) keys, pair by pair. */
    private static final String[] FORM = {"TrueName", "true_name", "Sex", "sex", "Age", "age", "Edu", "edu",
            "Telphone", "telphone", "IdCard", "id_card", "IdCardFontUrl", "id_card_font_url",
            "IdCardBackUrl", "id_card_back_url", "Avatar", "avatar", "Motivation", "motivation",
            "IsCreate", "is_create", "JobState", "job_state", "JobYears", "job_years",
            "OccupationLevel", "occupation_level", "JobName", "job_name", "JobDesc", "job_desc",
            "Purpose", "purpose", "StudyContent", "study_content", "EnterpriseName", "enterprise_name",
            "MainArea", "main_area", "OpenTime", "open_time", "Hiring", "hiring", "Address", "address",
            "Type", "type", "Style", "style"};

    static void register() {
        // style 1: periods not yet ended; style 2: the member's. IsApply "1": enrolled;
        // AuthState: the member's real-name state (with both "1" the app opens the dashboard)
        Server.route("Syb/GetPeriodList", r -> {
            JsonObject member = r.member();
            JsonArray list = new JsonArray();
            for (JsonElement e : Server.table("periods")) {
                JsonObject period = e.getAsJsonObject();
                JsonObject enrollment = enrollment(member, str(period, "period_id"));
                if (r.num("style") == 2 ? enrollment == null : !now().isBefore(time(period, "end_time"))) {
                    continue;
                }
                JsonObject item = new JsonObject();
                for (String field : new String[]{"period_id", "period_name", "period_url"}) {
                    item.add(field, period.get(field));
                }
                item.addProperty("beginTime", str(period, "begin_time").substring(0, 10).replace("-", "."));
                item.addProperty("endTime", str(period, "end_time").substring(0, 10).replace("-", "."));
                item.addProperty("IsApply", enrollment == null ? "0" : "1");
                JsonObject auth = Home.realName(member);
                item.addProperty("AuthState", auth == null ? "0" : str(auth, "state"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Server.ok(data);
        });
        Server.route("Syb/GetPeriodInfo", r -> {
            JsonObject member = r.member();
            JsonObject period = Server.find("periods", "period_id", r.str("PeriodId"));
            if (period == null) {
                return Server.fail("该期培训不存在");
            }
            JsonObject info = period.deepCopy();
            info.addProperty("enroll_nums", String.valueOf(enrolled(period)));
            info.add("enrollTime", period.get("enroll_time"));
            JsonObject data = new JsonObject();
            data.add("SybInfo", info);
            JsonObject enrollment = enrollment(member, r.str("PeriodId"));
            data.add("Enrollment", enrollment == null ? JsonNull.INSTANCE : new JsonObject());
            JsonObject auth = Home.realName(member);
            data.add("Auth", auth == null ? JsonNull.INSTANCE : auth);
            return Server.ok(data);
        });
        Server.route("Syb/EnrolmentTime", r -> {
            r.member();
            JsonObject period = Server.find("periods", "period_id", r.str("PeriodId"));
            if (period == null || now().isAfter(time(period, "enroll_time"))) {
                return Server.fail("报名已结束");
            }
            if (enrolled(period) >= period.get("enroll_limit").getAsInt()) {
                return Server.fail("报名人数已满");
            }
            return Server.ok("可以报名");
        });
        Server.route("Syb/AddEntranceV3", r -> {
            JsonObject member = r.member();
            if (Server.find("periods", "period_id", r.str("PeriodId")) == null) {
                return Server.fail("该期培训不存在");
            }
            if (enrollment(member, r.str("PeriodId")) != null) {
                return Server.fail("您已报名该期培训");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Server.nextId("enrollments"));
            row.add("member_id", member.get("id"));
            row.addProperty("period_id", r.str("PeriodId"));
            fill(row, r);
            Server.table("enrollments").add(row);
            return Server.ok("报名成功");
        });
        // enrols with the member's last form; "5" when already enrolled
        Server.route("Syb/Enrolment", r -> {
            JsonObject member = r.member();
            if (enrollment(member, r.str("PeriodId")) != null) {
                return Server.answer("5", "您已报名该期培训");
            }
            JsonObject last = lastForm(member);
            if (last == null) {
                return Server.fail("请先填写入学登记表");
            }
            JsonObject row = last.deepCopy();
            row.addProperty("id", Server.nextId("enrollments"));
            row.addProperty("period_id", r.str("PeriodId"));
            row.addProperty("state", 2);
            row.addProperty("reason", "");
            row.remove("class_number");
            Server.table("enrollments").add(row);
            return Server.ok("报名成功");
        });
        Server.route("Syb/entranceQuery", r -> {
            JsonObject last = lastForm(r.member());
            return last == null ? Server.fail("未找到入学登记表") : Server.ok(last);
        });
        Server.route("Syb/AddOrEnditSybEnroll", r -> {
            JsonObject row = enrollment(r.member(), r.str("PeriodId"));
            if (row == null) {
                return Server.fail("未找到入学登记表");
            }
            fill(row, r);
            return Server.ok("修改成功");
        });
        Server.route("Syb/SybIndexV1_5", r -> {
            JsonObject member = r.member();
            JsonObject period = Server.find("periods", "period_id", r.str("periodId"));
            if (period == null) {
                return Server.fail("该期培训不存在");
            }
            String periodId = str(period, "period_id");
            JsonObject enrollment = enrollment(member, periodId);
            List<JsonObject> courses = courses(periodId);
            int given = 0;
            for (JsonObject course : courses) {
                given += course.get("state").getAsInt() == 2 ? 1 : 0;
            }
            JsonObject course = new JsonObject();
            course.addProperty("PeriodId", periodId);
            course.add("PeriodName", period.get("period_name"));
            course.add("BeginTime", period.get("begin_time"));
            course.add("EndTime", period.get("end_time"));
            course.add("HourTime", period.get("hour_time"));
            course.addProperty("NeedTime", courses.size());
            course.addProperty("AllTimes", given);
            course.add("GybData", period.get("gyb_data"));
            course.add("SybData", period.get("syb_data"));
            JsonObject enrollMent = new JsonObject();
            enrollMent.add("Phone", period.get("customer_tel"));
            enrollMent.addProperty("Reason", enrollment == null ? "" : str(enrollment, "reason"));
            enrollMent.addProperty("EnrollMentState", enrollment == null ? 0 : enrollment.get("state").getAsInt());
            JsonObject gyb = document(member, periodId, 1);
            JsonObject syb = document(member, periodId, 2);
            JsonObject task = new JsonObject();
            int done = (gyb.get("state").getAsInt() == 4 ? 1 : 0) + (syb.get("state").getAsInt() == 3 ? 1 : 0);
            task.addProperty("Progress", done * 50 + "%");
            task.add("DreamState", gyb.get("state"));
            task.add("PlanState", syb.get("state"));
            JsonObject sybClass = new JsonObject();
            sybClass.addProperty("ClassNumber", enrollment == null || !enrollment.has("class_number")
                    ? 0 : enrollment.get("class_number").getAsInt());
            JsonObject certificate = new JsonObject();
            certificate.add("GYB", certificate(gyb, 4));
            certificate.add("SYB", certificate(syb, 3));
            JsonObject exams = new JsonObject();
            exams.add("gybState", gyb.get("exam_state"));
            exams.add("sybState", syb.get("exam_state"));
            JsonObject estimates = new JsonObject();
            estimates.add("estimateGybState", gyb.get("estimate_state"));
            estimates.add("estimateSybState", syb.get("estimate_state"));
            JsonObject data = new JsonObject();
            data.add("Course", course);
            data.add("EnrollMent", enrollMent);
            data.add("Task", task);
            data.add("SybClass", sybClass);
            data.add("Certificate", certificate);
            data.add("ExaminationPaperInfo", exams);
            data.add("EstimateInfo", estimates);
            return Server.ok(data);
        });
        // the next two know the member by memberId alone: the app sends no token with them
        Server.route("Member/authIdCardUrl", r -> {
            JsonObject member = Server.find("members", "member_id", r.str("memberId"));
            JsonObject auth = member == null ? null : Home.realName(member);
            if (auth == null) {
                return Server.fail("请先实名认证");
            }
            auth.addProperty(r.num("type") == 1 ? "id_card_font_url" : "id_card_back_url", r.str("IdCardUrl"));
            return Server.ok("上传成功");
        });
        Server.route("Member/updateAvatar", r -> {
            JsonObject member = Server.find("members", "member_id", r.str("memberId"));
            if (member == null) {
                return Server.fail("用户不存在");
            }
            member.addProperty("avatar", r.str("avatarUrl"));
            return Server.ok("修改成功");
        });
    }

    /** The member's enrolment in a period, or null. */
    private static JsonObject enrollment(JsonObject member, String periodId) {
        for (JsonElement e : Server.table("enrollments")) {
            JsonObject row = e.getAsJsonObject();
            if (str(row, "member_id").equals(str(member, "id")) && str(row, "period_id").equals(periodId)) {
                return row;
            }
        }
        return null;
    }

    /** The member's form returned for changes, else their latest, or null if they never filled one. */
    private static JsonObject lastForm(JsonObject member) {
        JsonObject last = null;
        for (JsonElement e : Server.table("enrollments")) {
            JsonObject row = e.getAsJsonObject();
            if (str(row, "member_id").equals(str(member, "id")) && row.has("motivation")
                    && (last == null || last.get("state").getAsInt() != 4)) {
                last = row;
            }
        }
        return last;
    }

    private static int enrolled(JsonObject period) {
        int count = 0;
        for (JsonElement e : Server.table("enrollments")) {
            count += str(e.getAsJsonObject(), "period_id").equals(str(period, "period_id")) ? 1 : 0;
        }
        return count;
    }

    /** Writes the form's answers into an enrolment row and hands it in again (state 2). */
    private static void fill(JsonObject row, Server.Request r) {
        for (int i = 0; i < FORM.length; i += 2) {
            JsonElement value = r.params.get(FORM[i]);
            row.add(FORM[i + 1], value == null ? JsonNull.INSTANCE : value);
        }
        row.addProperty("PeriodId", str(row, "period_id"));
        row.addProperty("state", 2);
        row.addProperty("reason", "");
    }

    /** The period's courses by start time. */
    private static List<JsonObject> courses(String periodId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : Server.table("courses")) {
            if (str(e.getAsJsonObject(), "period_id").equals(periodId)) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort((a, b) -> str(a, "begin_time").compareTo(str(b, "begin_time")));
        return rows;
    }

    /** The member's document of a style in a period; one not begun is state 1 with nothing done. */
    private static JsonObject document(JsonObject member, String periodId, int style) {
        for (JsonElement e : Server.table("syb_documents")) {
            JsonObject row = e.getAsJsonObject();
            if (str(row, "member_id").equals(str(member, "id")) && str(row, "period_id").equals(periodId)
                    && row.get("style").getAsInt() == style) {
                return row;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("state", 1);
        row.addProperty("exam_state", 0);
        row.addProperty("estimate_state", 0);
        row.addProperty("certificate_url", "");
        return row;
    }

    /** A document's certificate, written once the document reaches the certified state. */
    private static JsonObject certificate(JsonObject document, int certified) {
        JsonObject certificate = new JsonObject();
        certificate.add("state", document.get("state"));
        certificate.add("certificate_url", document.get("certificate_url"));
        certificate.addProperty("IsWrite", document.get("state").getAsInt() == certified);
        return certificate;
    }

    private static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static LocalDateTime time(JsonObject row, String field) {
        return LocalDateTime.parse(str(row, field));
    }

    private static LocalDateTime now() {
        return LocalDateTime.now();
    }
}
