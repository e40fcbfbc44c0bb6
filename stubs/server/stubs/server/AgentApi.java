// Stand-in for the app's backend, agent (supplier) area: the store's agent (table "agent"; a
// merchant row names its agentCode), the agent's categories and products (agentCategory,
// agentProduct) and purchase orders placed with it (agentOrder: orderStatus "0" new, "1" reviewed).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static stubs.server.J.d;
import static stubs.server.J.obj;
import static stubs.server.J.s;

public final class AgentApi {
    private AgentApi() {
    }

    /** PurchaseOrderBean: times as millis text, items as OrderItem rows. */
    static JsonObject view(JsonObject o) {
        return J.merge(o, obj("orderDt", String.valueOf(J.l(o, "ts"))));
    }

    static JsonObject order(Db db, JsonObject req) {
        JsonObject o = db.one("agentOrder", "agentCode", s(req, "agentCode"), "orderNumber", s(req, "orderNumber"));
        if (o == null) {
            throw new StubServer.Fail("订单不存在");
        }
        return o;
    }

    public static void register(StubServer s) {
        Db db = s.db();
        s.on("queryAgentByMerchantCode", req -> {
            JsonObject m = db.one("merchant", "merchantCode", s(req, "merchantCode"));
            JsonObject a = m == null ? null : db.one("agent", "agentCode", s(m, "agentCode"));
            if (a == null) {
                throw new StubServer.Fail("该门店未绑定代理商");
            }
            return a;
        });
        s.on("queryAgentPlaceOrderNumber", req -> {
            if (db.one("agent", "agentCode", s(req, "agentCode")) == null) {
                throw new StubServer.Fail("代理商不存在");
            }
            return obj("agentCode", s(req, "agentCode"), "orderNumber", "CG" + J.fmt(System.currentTimeMillis(), "yyyyMMdd") + db.next());
        });
        s.on("queryAgentProductCategory", req -> J.arr(db.where("agentCategory", "agentCode", J.key(req, "agentCode"))));
        s.on("queryAgentProduct", req -> {
            List<JsonObject> rows = db.where("agentProduct", "agentCode", J.key(req, "agentCode"),
                    "categoryCode", s(req, "categoryCode"));
            rows.removeIf(p -> !J.like(p, "productName", s(req, "keyWord")) && !J.like(p, "productCode", s(req, "keyWord")));
            return J.arr(rows);
        });
        s.on("saveAgentPlaceOrder", req -> {
            List<JsonObject> goods = J.list(req, "orderItemList");
            if (goods.isEmpty() || J.empty(s(req, "orderNumber"))) {
                throw new StubServer.Fail("请选择商品");
            }
            if (db.one("agentOrder", "orderNumber", s(req, "orderNumber")) != null) {
                throw new StubServer.Fail("订单号已存在");
            }
            JsonArray items = new JsonArray();
            double sum = 0;
            double count = 0;
            for (JsonObject g : goods) {
                double num = d(g, "num") > 0 ? d(g, "num") : d(g, "alreadyChooseNumber");
                JsonObject it = J.put(obj("num", num, "sumPrice", J.round2(num * d(g, "normalPrice"))), g,
                        "productCode", "productName", "unit", "normalPrice", "categoryCode", "categoryName");
                J.put(it, req, "orderNumber", "merchantCode", "merchantName", "agentCode", "agentName");
                items.add(it);
                sum += d(it, "sumPrice");
                count += num;
            }
            long ts = J.time(s(req, "orderDt"), false);
            JsonObject o = db.add("agentOrder", J.merge(req, obj("orderItemList", items, "orderCount", count,
                    "sumToPay", J.round2(d(req, "sumToPay") > 0 ? d(req, "sumToPay") : sum + d(req, "otherConsume")),
                    "orderStatus", "0", "ts", ts < 0 ? System.currentTimeMillis() : ts)));
            return new StubServer.Reply("下单成功", view(o), null);
        });
        s.on("queryAgentPlaceOrder", req -> {
            List<JsonObject> rows = db.where("agentOrder", "agentCode", J.key(req, "agentCode"),
                    "orderStatus", s(req, "orderStatus"));
            rows.removeIf(o -> !J.within(J.l(o, "ts"), s(req, "startDt"), s(req, "endDt")) || !J.like(o, "orderNumber", s(req, "orderNumber")));
            String by = String.valueOf(s(req, "orderByType"));
            rows.sort(by.equals("orderNumber") ? Comparator.comparing((JsonObject o) -> s(o, "orderNumber")).reversed()
                    : by.equals("price") ? Comparator.comparingDouble((JsonObject o) -> d(o, "sumToPay")).reversed()
                    : Comparator.comparingLong((JsonObject o) -> J.l(o, "ts")).reversed());
            JsonArray a = new JsonArray();
            for (JsonObject o : J.page(rows, req)) {
                a.add(view(o));
            }
            return obj("currPage", String.valueOf(Math.max(J.i(req, "currPage"), 1)), "totalPage", String.valueOf(J.pageCount(rows.size(), req)), "dataList", a);
        });
        s.on("updateAgentPlaceOrder", req -> {
            JsonObject o = order(db, req);
            if ("1".equals(s(o, "orderStatus"))) {
                throw new StubServer.Fail("订单已审核");
            }
            o.addProperty("orderStatus", "1");
            return new StubServer.Reply("审核成功", view(o), null);
        });
    }
}
