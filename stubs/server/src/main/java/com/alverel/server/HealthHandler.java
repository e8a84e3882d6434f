package com.alverel.server;

import com.google.gson.JsonObject;

import java.util.List;

/** Health records, on AI_URL (/ai/v1/): the latest detection of a member. */
final class HealthHandler implements StandInServer.Area {

    private final Data data;

    HealthHandler(Data data) {
        this.data = data;
    }

    @Override
    public void register(StandInServer s) {
        s.ai("POST", "healthRecords/details", this::details);
    }

    /**
     * {mobile} -> the member's latest record: {healthIndex, height, weight, heartRate, basalMetaRate,
     * physical, bloodPressure {date: "118/76"}, bloodSugarMap {date: "5.2"}, bmi {date: "23.2"}};
     * numbers as text, "0" and empty maps when the member has no record.
     */
    private Object details(Request r) {
        JsonObject member = data.find("members", "phone", r.require("mobile"));
        if (member == null) throw ApiException.notFound("未找到该手机号的会员");
        String id = Data.str(member, "id");
        List<JsonObject> records = data.rows("healthRecords", h -> id.equals(Data.str(h, "memberId")));
        records.sort(Data.byStr("time").reversed());
        String physique = Data.str(member, "physiqueName");
        JsonObject out = Data.obj("healthIndex", 0, "height", "0", "weight", "0", "heartRate", "0",
                "basalMetaRate", "0", "physical", physique == null ? "" : physique,
                "bloodPressure", new JsonObject(), "bloodSugarMap", new JsonObject(), "bmi", new JsonObject());
        if (records.isEmpty()) return out;
        JsonObject h = records.get(0);
        String date = Data.str(h, "time").substring(0, 10);
        double height = Data.num(h, "height").doubleValue();
        double weight = Data.num(h, "weight").doubleValue();
        int systolic = Data.num(h, "systolic").intValue();
        double sugar = Data.num(h, "bloodSugar").doubleValue();
        double bmi = height > 0 ? weight / Math.pow(height / 100, 2) : 0;
        double index = 100 - Math.min(30, Math.abs(bmi - 22) * 4) - Math.max(0, systolic - 120) / 2.0
                - Math.max(0, sugar - 6.1) * 5;
        out.addProperty("healthIndex", Math.round(Math.max(0, index) * 10) / 10.0);
        out.addProperty("height", Data.str(h, "height"));
        out.addProperty("weight", Data.str(h, "weight"));
        out.addProperty("heartRate", Data.str(h, "heartRate"));
        out.addProperty("basalMetaRate", Data.str(h, "basalMetaRate"));
        out.getAsJsonObject("bloodPressure").addProperty(date, systolic + "/" + Data.str(h, "diastolic"));
        out.getAsJsonObject("bloodSugarMap").addProperty(date, Data.str(h, "bloodSugar"));
        out.getAsJsonObject("bmi").addProperty(date, Data.fmt(bmi, 1));
        return out;
    }
}
