// Stand-in for the app's backend, reservation area: reservations (table "reserve", MerchantReserve
// fields; state 0 booked, 1 arrived, 2 cancelled) with dishes and a deposit, and day counts with
// the holiday names of table "holiday" (date, holidayName).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import static stubs.server.J.obj;
import static stubs.server.J.s;

public final class ReserveApi {
    private ReserveApi() {
    }

    static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    static String day(String text) {
        long t = J.time(text, false);
        return t < 0 ? text : J.fmt(t, "yyyy-MM-dd");
    }

    /** Seeded rows carry "ts": the day, time and week fields are taken from it. */
    static void fill(JsonObject r) {
        if (r.has("ts") && !r.has("reserveDay")) {
            long ts = J.l(r, "ts");
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(ts);
            r.addProperty("reserveDay", J.fmt(ts, "yyyy-MM-dd"));
            r.addProperty("reserveHourMinute", J.fmt(ts, "HH:mm"));
            r.addProperty("reserveTime", J.fmt(ts, "yyyy-MM-dd HH:mm"));
            r.addProperty("reserveWeek", WEEK[c.get(Calendar.DAY_OF_WEEK) - 1]);
        }
        if (!r.has("createDt")) {
            r.addProperty("createDt", System.currentTimeMillis());
        }
        JsonObject dep = r.has("merchantReserveDeposit") && r.get("merchantReserveDeposit").isJsonObject() ? r.getAsJsonObject("merchantReserveDeposit") : null;
        if (dep == null && J.i(r, "isDeposit") == 1 && J.d(r, "depositAmount") > 0) {
            dep = obj("amount", J.d(r, "depositAmount"), "payType", "cash", "payTypeName", "现金");
            r.add("merchantReserveDeposit", dep);
        }
        if (dep != null) {
            J.put(dep, r, "merchantCode", "merchantName");
            if (!dep.has("createDt")) {
                dep.addProperty("createDt", System.currentTimeMillis());
            }
            r.addProperty("isDeposit", 1);
            r.addProperty("depositAmount", J.d(dep, "amount"));
        }
    }

    static JsonObject find(Db db, JsonObject req) {
        JsonObject r = db.one("reserve", "id", s(req, "id"));
        if (r == null) {
            throw new StubServer.Fail("预订单不存在");
        }
        return r;
    }

    public static void register(StubServer s) {
        Db db = s.db();
        for (JsonObject r : db.table("reserve")) {
            fill(r);
        }
        for (JsonObject h : db.table("holiday")) {
            if (h.has("ts")) {
                h.addProperty("date", J.fmt(J.l(h, "ts"), "yyyy-MM-dd"));
            }
        }
        s.on("merchantReserve/save", req -> {
            if (J.empty(s(req, "reserveDay")) || J.empty(s(req, "phone"))) {
                throw new StubServer.Fail("请填写预订时间和电话");
            }
            JsonObject r = J.i(req, "id") > 0 ? find(db, req) : db.add("reserve", obj("reserveNo", db.code("R"), "state", 0));
            for (String k : req.keySet()) {
                if (!k.equals("id") && !k.equals("state") && !k.equals("reserveNo") && !req.get(k).isJsonNull()) {
                    r.add(k, req.get(k).deepCopy());
                }
            }
            r.addProperty("reserveDay", day(s(r, "reserveDay")));
            fill(r);
            return new StubServer.Reply(J.i(req, "id") > 0 ? "编辑成功" : "添加成功", obj("id", J.i(r, "id")), null);
        });
        // One DateBean per day from startTime to endTime: booked (not cancelled) count and holiday.
        s.on("merchantReserve/queryReserveCount", req -> {
            long a = J.time(s(req, "startTime"), false);
            long b = J.time(s(req, "endTime"), true);
            JsonArray out = new JsonArray();
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(a);
            for (int n = 0; a >= 0 && c.getTimeInMillis() <= b && n < 366; n++, c.add(Calendar.DATE, 1)) {
                String day = J.fmt(c.getTimeInMillis(), "yyyy-MM-dd");
                int count = 0;
                for (JsonObject r : db.where("reserve", "merchantCode", J.key(req, "merchantCode"), "reserveDay", day)) {
                    count += J.i(r, "state") == 2 ? 0 : 1;
                }
                JsonObject h = db.one("holiday", "date", day);
                out.add(obj("reserveDay", day, "date", day, "dayNum", count, "holidayName", h == null ? "" : s(h, "holidayName"),
                        "year", day.substring(0, 4), "month", day.substring(5, 7), "day", day.substring(8), "week", WEEK[c.get(Calendar.DAY_OF_WEEK) - 1]));
            }
            return out;
        });
        s.on("merchantReserve/queryListByDay", req -> {
            if (J.empty(s(req, "reserveDay"))) {
                return new JsonArray();
            }
            List<JsonObject> rows = db.where("reserve", "merchantCode", J.key(req, "merchantCode"), "reserveDay", day(s(req, "reserveDay")));
            rows.sort(Comparator.comparing((JsonObject r) -> String.valueOf(s(r, "reserveHourMinute"))));
            return J.arr(rows);
        });
        s.on("merchantReserve/queryReserveDetail", req -> find(db, req));
        s.on("merchantReserve/cancelReserve", req -> {
            JsonObject r = find(db, req);
            if (J.i(r, "state") != 0) {
                throw new StubServer.Fail(J.i(r, "state") == 1 ? "客人已到店，不能取消" : "预订已取消");
            }
            r.addProperty("state", 2);
            r.addProperty("cancelReason", s(req, "reason"));
            return new StubServer.Reply("取消预订成功", obj(), null);
        });
        s.on("merchantReserve/saveDeposit", req -> {
            JsonObject r = find(db, req);
            if (J.i(r, "state") == 2) {
                throw new StubServer.Fail("预订已取消");
            }
            JsonObject dep = req.has("merchantReserveDeposit") && req.get("merchantReserveDeposit").isJsonObject()
                    ? req.getAsJsonObject("merchantReserveDeposit").deepCopy() : null;
            if (dep == null || J.d(dep, "amount") <= 0) {
                throw new StubServer.Fail("请输入定金金额");
            }
            dep.addProperty("createDt", System.currentTimeMillis());
            r.add("merchantReserveDeposit", dep);
            fill(r);
            return new StubServer.Reply("保存成功", obj(), null);
        });
        s.on("merchantReserve/updateArrivalStore", req -> {
            JsonObject r = find(db, req);
            if (J.i(r, "state") != 0) {
                throw new StubServer.Fail("预订状态不能到店");
            }
            r.addProperty("state", 1);
            r.addProperty("arrivalDt", J.fmt(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            return new StubServer.Reply("操作成功", obj(), null);
        });
    }
}
