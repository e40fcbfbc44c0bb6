// Stand-in for the app's backend, call-number queue: queue areas (table "lineArea": areaCode,
// areaName), the queue config (lineConfig, CallNumberConfigBean fields) and line records
// (lineRecord: orderNumber, areaCode, daySeqStr, dinnersNum, status "0" waiting, "1" called, "2"
// seated, "3" cancelled, "4" passed; taken at "ts").
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static stubs.server.J.obj;
import static stubs.server.J.s;

public final class QueueApi {
    private QueueApi() {
    }

    static boolean waiting(JsonObject r) {
        return "0".equals(s(r, "status")) || "1".equals(s(r, "status"));
    }

    /** CallNumberBean: times as millis, latency in whole minutes waited so far. */
    static JsonObject view(JsonObject r) {
        long end = waiting(r) ? System.currentTimeMillis() : J.l(r, "updateDt");
        return J.merge(r, obj("createDt", J.l(r, "ts"), "takeTime", J.l(r, "ts"), "latency", String.valueOf(Math.max(0, (end - J.l(r, "ts")) / 60000))));
    }

    static JsonObject page(List<JsonObject> rows, JsonObject req) {
        if (J.i(req, "pageSize") <= 0) {
            req.addProperty("pageSize", 10);
        }
        JsonObject p = J.paged(rows, req);
        JsonArray a = new JsonArray();
        for (JsonObject r : J.page(rows, req)) {
            a.add(view(r));
        }
        p.add("data", a);
        return p;
    }

    public static void register(StubServer s) {
        Db db = s.db();
        for (JsonObject r : db.table("lineRecord")) {
            if (!waiting(r) && !r.has("updateDt")) {
                r.addProperty("updateDt", J.l(r, "ts") + 900000L);
            }
        }
        s.on("merchantLineCondition/queryList", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : db.where("lineArea", "merchantCode", J.key(req, "merchantCode"))) {
                int n = 0;
                for (JsonObject r : db.where("lineRecord", "merchantCode", s(req, "merchantCode"), "areaCode", s(a, "areaCode"))) {
                    n += waiting(r) ? 1 : 0;
                }
                out.add(J.merge(a, obj("queueNum", n)));
            }
            return out;
        });
        s.on("merchantLineConfig/queryOne", req -> {
            JsonObject c = db.one("lineConfig", "merchantCode", s(req, "merchantCode"));
            if (c == null) {
                throw new StubServer.Fail("未配置叫号");
            }
            return c;
        });
        s.on("merchantLineRecord/queryCallNumberList", req -> {
            List<JsonObject> rows = db.where("lineRecord", "merchantCode", J.key(req, "merchantCode"), "areaCode", s(req, "areaCode"));
            rows.removeIf(r -> !waiting(r));
            rows.sort(Comparator.comparingLong(r -> J.l(r, "ts")));
            return page(rows, req);
        });
        s.on("merchantLineRecord/queryMerchantLineHistoryRecord", req -> {
            List<JsonObject> rows = db.where("lineRecord", "merchantCode", J.key(req, "merchantCode"), "areaCode", s(req, "areaCode"));
            rows.removeIf(QueueApi::waiting);
            rows.sort(Comparator.comparingLong((JsonObject r) -> J.l(r, "updateDt")).reversed());
            return page(rows, req);
        });
        s.on("merchantLineRecord/updateStatus", req -> {
            JsonObject r = db.one("lineRecord", "merchantCode", s(req, "merchantCode"), "orderNumber", s(req, "orderNumber"));
            if (r == null) {
                throw new StubServer.Fail("排队号不存在");
            }
            if (!waiting(r)) {
                throw new StubServer.Fail("该号已处理");
            }
            String status = String.valueOf(s(req, "status"));
            if (!status.matches("[1-4]")) {
                throw new StubServer.Fail("状态不正确");
            }
            r.addProperty("status", status);
            r.addProperty("updateDt", System.currentTimeMillis());
            if (status.equals("1")) {
                r.addProperty("callCount", J.i(r, "callCount") + 1);
            }
            return new StubServer.Reply("操作成功", obj(), null);
        });
    }
}
