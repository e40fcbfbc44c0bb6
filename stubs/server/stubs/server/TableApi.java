// Stand-in for the app's backend, table area: table areas (table "tableArea", TableCategoryBean
// fields) and tables (table "table", TableListBean fields; tableStatus "free" or "open").
package stubs.server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static stubs.server.J.obj;
import static stubs.server.J.s;

public final class TableApi {
    private TableApi() {
    }

    public static void register(StubServer s) {
        Db db = s.db();
        s.on("queryMerchantAreaClass", req -> {
            List<JsonObject> rows = db.where("tableArea", "merchantCode", J.key(req, "merchantCode"));
            rows.sort(Comparator.comparingInt(r -> J.i(r, "seq")));
            return J.arr(rows);
        });
        s.on("saveMerchantAreaClass", req -> {
            if (J.empty(s(req, "tableAreaName"))) {
                throw new StubServer.Fail("区域名称不能为空");
            }
            JsonObject a = J.i(req, "id") > 0 ? db.one("tableArea", "id", s(req, "id")) : null;
            if (a == null) {
                a = db.add("tableArea", obj("tableAreaCode", J.empty(s(req, "tableAreaCode")) ? db.code("A") : s(req, "tableAreaCode")));
            }
            J.put(a, req, "merchantCode", "merchantName", "tableAreaName", "isVisible", "leaseCost", "isService", "isLeaseCost", "seq");
            for (JsonObject t : db.where("table", "merchantCode", s(a, "merchantCode"), "tableAreaCode", s(a, "tableAreaCode"))) {
                t.addProperty("tableAreaName", s(a, "tableAreaName"));
            }
            return StubServer.msg("保存成功");
        });
        s.on("deleteMerchantAreaClass", req -> {
            if (!db.where("table", "merchantCode", s(req, "merchantCode"), "tableAreaCode", s(req, "tableAreaCode")).isEmpty()) {
                throw new StubServer.Fail("该区域下还有桌台，不能删除");
            }
            return StubServer.msg(db.remove("tableArea", "merchantCode", s(req, "merchantCode"), "tableAreaCode", s(req, "tableAreaCode")) ? "删除成功" : "区域不存在");
        });
        s.on("queryMerchantArea", req -> J.arr(db.where("table", "merchantCode", J.key(req, "merchantCode"),
                "tableAreaCode", s(req, "tableAreaCode"))));
        s.on("saveMerchantArea", req -> {
            if (J.empty(s(req, "tableName")) || J.empty(s(req, "tableAreaCode"))) {
                throw new StubServer.Fail("请填写桌台名称和区域");
            }
            JsonObject t = J.i(req, "id") > 0 ? db.one("table", "id", s(req, "id")) : null;
            if (t == null) {
                t = db.one("table", "merchantCode", s(req, "merchantCode"), "tableCode", s(req, "tableCode"));
            }
            if (t == null) {
                t = db.add("table", obj("tableStatus", "free", "isVisible", 1, "orderPeopleCount", "0",
                        "tableCode", J.empty(s(req, "tableCode")) ? db.code("T") : s(req, "tableCode")));
            }
            J.put(t, req, "merchantCode", "merchantName", "tableAreaName", "tableAreaCode", "tableName", "allowPeople");
            return StubServer.msg("保存成功");
        });
        s.on("deleteMerchantArea", req -> {
            JsonObject t = db.one("table", "merchantCode", s(req, "merchantCode"), "tableCode", s(req, "tableCode"));
            if (t == null) {
                throw new StubServer.Fail("桌台不存在");
            }
            if ("open".equals(s(t, "tableStatus"))) {
                throw new StubServer.Fail("桌台使用中，不能删除");
            }
            db.table("table").remove(t);
            return StubServer.msg("删除成功");
        });
    }
}
