package com.alverel.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

/** The physicians (cloud doctors). */
final class DoctorHandler implements StandInServer.Area {

    private final Data data;

    DoctorHandler(Data data) {
        this.data = data;
    }

    @Override
    public void register(StandInServer s) {
        s.api("POST", "api/physician/list", this::list);
    }

    /** currentPage, pageSize, department (optional). */
    private Object list(Request r) {
        String department = r.first("department");
        List<JsonObject> rows = data.rows("doctors", d -> department == null || department.equals(Data.str(d, "department")));
        rows.sort(Data.byNum("sort"));
        return Data.page(rows, r).stream().map(d -> doctor(d, r)).collect(Collectors.toList());
    }

    /** {id, name, avatar, jobTitle, department, hospital, introduction, homePageDisplay (1 = on the home page)} */
    static JsonObject doctor(JsonObject d, Request r) {
        return Data.obj("id", Data.num(d, "id"), "name", Data.str(d, "name"), "avatar", r.url(Data.str(d, "avatar")),
                "jobTitle", Data.str(d, "jobTitle"), "department", Data.str(d, "department"),
                "hospital", Data.str(d, "hospital"), "introduction", Data.str(d, "introduction"),
                "homePageDisplay", Data.num(d, "homePageDisplay"));
    }
}
