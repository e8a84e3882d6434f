package com.alverel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

/**
 * Constitution detection (custom tab): face and tongue photos, the questionnaire by gender, the
 * report that scores the answers into the nine constitutions' proportions, and the main
 * physique; the detection calls under /ai/v1/ ({success, code, message, data}). Hot-crowd
 * solutions under /api/v1/ in the mall envelope {rspCd "00000", rspInf, data}: the conditions of
 * standin-exclusive.json and the members' follows of them ("conditions", "conditionFollows",
 * "physiques" of the shared data). Questions are seeded from standin-custom.json.
 */
final class CustomHandler implements StandInServer.Area {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E"};

    private final Data data;

    CustomHandler(Data data) {
        this.data = data;
        data.seed("standin-custom.json");
    }

    @Override
    public void register(StandInServer s) {
        s.ai("POST", "face/detect", r -> photo(r, "customFaceResults"));
        s.ai("POST", "tongue/detect", r -> photo(r, "customTongueResults"));
        s.ai("GET", "question/list", this::questions);
        s.ai("POST", "question/answer", this::answers);
        s.ai("POST", "report", this::report);
        s.ali("POST", "physique/id", this::physiqueId);
        s.ali("GET", "solution/list", this::solutions);
        s.ali("POST", "solution/subscribe", this::subscribe);
    }

    // ── detection ───────────────────────────────────────────────────────

    /** {model, image (base64)} -> {id} of the stored photo (its size and CRC-32 kept). */
    private Object photo(Request r, String table) {
        String image = r.require("image");
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            throw ApiException.badRequest("照片不是base64");
        }
        if (bytes.length == 0) throw ApiException.badRequest("照片为空");
        long id = data.nextId(table);
        data.add(table, Data.obj("id", id, "model", r.first("model"), "size", bytes.length, "crc32", crc32(bytes),
                "time", now()));
        return Data.obj("id", id);
    }

    /** The questions for gender 1 (male) or 2 (female): the common ones and that gender's. */
    private List<JsonObject> questionsFor(int gender) {
        if (gender != 1 && gender != 2) throw ApiException.badRequest("性别只能是1或2");
        return data.rows("customQuestions", q -> {
            int g = Data.num(q, "gender").intValue();
            return g == 0 || g == gender;
        });
    }

    /** gender -> [{id, label, options, multiple}] */
    private Object questions(Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : questionsFor(r.intParam(0, "gender"))) {
            out.add(Data.obj("id", Data.num(q, "id"), "label", Data.str(q, "label"), "options", q.get("options"),
                    "multiple", Data.bool(q, "multiple")));
        }
        return out;
    }

    /**
     * {gender, answers [{id, answer ["A"]}]}: every question of the gender answered with one of
     * its options -> {id} of the stored answers.
     */
    private Object answers(Request r) {
        int gender = r.intParam(0, "gender");
        List<JsonObject> questions = questionsFor(gender);
        JsonArray given = new JsonArray();
        String raw = r.param("answers");
        if (raw != null) given = Data.GSON.fromJson(raw, JsonArray.class);
        Map<String, Integer> chosen = new LinkedHashMap<>();
        for (JsonElement e : given) {
            JsonObject a = e.getAsJsonObject();
            JsonArray letters = a.getAsJsonArray("answer");
            if (letters == null || letters.size() != 1) throw ApiException.badRequest("第" + Data.str(a, "id") + "题请选择一个答案");
            int option = List.of(LETTERS).indexOf(letters.get(0).getAsString());
            if (option < 0) throw ApiException.badRequest("答案只能是A到E");
            chosen.put(Data.str(a, "id"), option);
        }
        JsonObject scores = new JsonObject();
        for (JsonObject q : questions) {
            Integer option = chosen.get(Data.str(q, "id"));
            if (option == null) throw ApiException.badRequest("请回答全部题目");
            if (option >= q.getAsJsonArray("options").size()) throw ApiException.badRequest("答案超出选项");
            scores.addProperty(Data.str(q, "id"), option + 1);
        }
        if (chosen.size() != questions.size()) throw ApiException.badRequest("答案与题目不符");
        long id = data.nextId("customQuestionResults");
        data.add("customQuestionResults", Data.obj("id", id, "gender", gender, "scores", scores, "time", now()));
        return Data.obj("id", id);
    }

    /**
     * {face_result_id, tongue_result_id, question_result_id} -> the report: each constitution's
     * share in percent of the whole (symptom_status [{name, score}]), from the questionnaire:
     * per constitution its questions' scores (1 to 5) summed and scaled to 0..100
     * ((sum - n) / 4n), then each as a share of all nine.
     */
    private Object report(Request r) {
        JsonObject face = find("customFaceResults", r.param("face_result_id"), "面诊结果");
        JsonObject tongue = find("customTongueResults", r.param("tongue_result_id"), "舌诊结果");
        JsonObject answers = find("customQuestionResults", r.param("question_result_id"), "问卷结果");
        JsonObject scores = answers.getAsJsonObject("scores");
        Map<String, double[]> sums = new LinkedHashMap<>();
        for (JsonObject p : data.table("physiques")) sums.put(Data.str(p, "name"), new double[2]);
        for (Map.Entry<String, JsonElement> e : scores.entrySet()) {
            JsonObject q = data.find("customQuestions", "id", e.getKey());
            double[] sum = sums.get(Data.str(q, "physique"));
            if (sum == null) continue;
            sum[0] += e.getValue().getAsInt();
            sum[1]++;
        }
        Map<String, Double> scaled = new LinkedHashMap<>();
        double total = 0;
        for (Map.Entry<String, double[]> e : sums.entrySet()) {
            double[] s = e.getValue();
            double v = s[1] == 0 ? 0 : (s[0] - s[1]) / (4 * s[1]) * 100;
            scaled.put(e.getKey(), v);
            total += v;
        }
        JsonArray status = new JsonArray();
        String main = null;
        double best = -1;
        for (Map.Entry<String, Double> e : scaled.entrySet()) {
            double share = total == 0 ? 0 : Math.round(e.getValue() / total * 1000) / 10.0;
            status.add(Data.obj("name", e.getKey(), "score", share));
            if (share > best) {
                best = share;
                main = e.getKey();
            }
        }
        long id = data.nextId("customReports");
        String time = now();
        data.add("customReports", Data.obj("id", id, "faceResultId", Data.num(face, "id"),
                "tongueResultId", Data.num(tongue, "id"), "questionResultId", Data.num(answers, "id"),
                "symptomStatus", status, "time", time));
        JsonObject o = Data.obj("id", id, "display_id", String.format("R%06d", id), "time", time,
                "result", "主要体质：" + main, "face_result", Data.obj("id", Data.num(face, "id")),
                "tongue_result", Data.obj("id", Data.num(tongue, "id")));
        o.add("symptom_status", status);
        o.add("symptoms", new JsonArray());
        return o;
    }

    /**
     * {physiqueProportionList [{zyPhysiqueName, proportion}]}, memberId (optional) -> {physiqueId}
     * of the largest proportion (the first of equals); the member's main physique is set to it.
     */
    private Object physiqueId(Request r) {
        String raw = r.param("physiqueProportionList");
        JsonArray list = raw == null ? new JsonArray() : Data.GSON.fromJson(raw, JsonArray.class);
        JsonObject best = null;
        double bestShare = -1;
        for (JsonElement e : list) {
            JsonObject p = e.getAsJsonObject();
            JsonObject physique = data.find("physiques", "name", Data.str(p, "zyPhysiqueName"));
            if (physique == null) throw ApiException.badRequest("未知体质: " + Data.str(p, "zyPhysiqueName"));
            double share = Data.num(p, "proportion").doubleValue();
            if (share > bestShare) {
                bestShare = share;
                best = physique;
            }
        }
        if (best == null) throw ApiException.badRequest("缺少体质比例");
        JsonObject member = data.find("members", "id", r.first("memberId"));
        if (member != null) {
            member.addProperty("physiqueId", Data.num(best, "id"));
            member.addProperty("physiqueName", Data.str(best, "name"));
        }
        return Data.obj("physiqueId", Data.num(best, "id"));
    }

    // ── hot-crowd solutions (the conditions a member may follow) ────────

    /** memberId (optional) -> [{id, name, description, icon, subscribeStatus "YES"/"NO", subscribeNum}] */
    private Object solutions(Request r) {
        String memberId = r.first("memberId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : data.table("conditions")) {
            String id = Data.str(c, "id");
            out.add(Data.obj("id", Data.num(c, "id"), "name", Data.str(c, "name"),
                    "description", Data.str(c, "description"), "icon", r.url(Data.str(c, "icon")),
                    "subscribeStatus", follow(memberId, id) != null ? "YES" : "NO",
                    "subscribeNum", data.rows("conditionFollows", f -> id.equals(Data.str(f, "conditionId"))).size()));
        }
        return out;
    }

    /**
     * {memberId, id, status "YES" (follow) or "NO" (stop)} -> {id, subscribeStatus} as stored now.
     * A follow is a row {memberId, conditionId} of "conditionFollows", added last; stopping empties
     * the member's row (an emptied row is no follow).
     */
    private Object subscribe(Request r) {
        JsonObject member = data.find("members", "id", r.first("memberId"));
        if (member == null) throw new ApiException(401, "请先登录");
        JsonObject condition = find("conditions", r.param("id"), "方案");
        String memberId = Data.str(member, "id");
        String id = Data.str(condition, "id");
        String status = r.require("status");
        JsonObject row = follow(memberId, id);
        if ("YES".equals(status)) {
            if (row == null) {
                data.add("conditionFollows", Data.obj("memberId", Data.num(member, "id"), "conditionId", Data.num(condition, "id")));
            }
        } else if ("NO".equals(status)) {
            if (row != null) {
                row.remove("memberId");
                row.remove("conditionId");
            }
        } else {
            throw ApiException.badRequest("status只能是YES或NO");
        }
        return Data.obj("id", Data.num(condition, "id"), "subscribeStatus", follow(memberId, id) != null ? "YES" : "NO");
    }

    private JsonObject follow(String memberId, String conditionId) {
        if (memberId == null) return null;
        return data.rows("conditionFollows", f -> memberId.equals(Data.str(f, "memberId"))
                && conditionId.equals(Data.str(f, "conditionId"))).stream().findFirst().orElse(null);
    }

    // ── helpers ─────────────────────────────────────────────────────────

    private JsonObject find(String table, String id, String what) {
        JsonObject o = data.find(table, "id", id);
        if (o == null) throw ApiException.notFound(what + "不存在");
        return o;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String crc32(byte[] bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return String.format("%08x", crc.getValue());
    }
}
