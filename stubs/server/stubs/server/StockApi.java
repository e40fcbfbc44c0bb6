// Stand-in for the app's backend, stock area: stock-in bills (table "enterBill": enterBillCode,
// companyCode = merchantCode, contactOrganName, hander, status "0" draft / "1" audited, lines in
// purchaseEnterBillDetailList); auditing adds the line counts to product stock once. Stock movement
// lists are computed from the sold order items.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.server.J.d;
import static stubs.server.J.obj;
import static stubs.server.J.s;

public final class StockApi {
    private StockApi() {
    }

    /** Totals of a bill from its lines; billTime from "ts". */
    static void fill(JsonObject b) {
        double num = 0;
        double sum = 0;
        for (JsonObject l : J.list(b, "purchaseEnterBillDetailList")) {
            l.addProperty("subtotal", J.round2(d(l, "num") * d(l, "purchasePrice")));
            J.put(l, b, "enterBillCode", "status");
            num += d(l, "num");
            sum += d(l, "subtotal");
        }
        b.addProperty("productNum", num);
        b.addProperty("productSumPrice", J.round2(sum));
        b.addProperty("dealFee", J.round2(sum));
        b.addProperty("billPayFee", J.round2(sum));
        b.addProperty("billTime", J.l(b, "ts"));
    }

    static JsonObject bill(Db db, JsonObject req) {
        JsonObject b = db.one("enterBill", "enterBillCode", s(req, "enterBillCode"));
        if (b == null) {
            throw new StubServer.Fail("入库单不存在");
        }
        return b;
    }

    /** A PurchaseQueryBean page: {count, currPage, pageSize, pageCount, data}. */
    static JsonObject page(List<JsonObject> rows, JsonObject req) {
        return J.paged(rows, req);
    }

    /** The merchant's bills in the request's range, newest first. */
    static List<JsonObject> bills(Db db, JsonObject req) {
        String company = J.first(req, "merchantCode", "companyCode");
        List<JsonObject> rows = db.where("enterBill", "companyCode", company == null ? "-" : company);
        rows.removeIf(b -> !J.within(J.l(b, "ts"), OrderApi.start(req), OrderApi.end(req))
                || !J.like(b, "contactOrganName", s(req, "contactOrganName")) || !J.like(b, "hander", s(req, "hander")));
        rows.sort(Comparator.comparingLong((JsonObject b) -> J.l(b, "ts")).reversed());
        rows.forEach(StockApi::fill);
        return rows;
    }

    /** StockDetailsBean rows of sold items: type "1" sale, "2" refunded; stock left after each. */
    static JsonObject movements(Db db, JsonObject req) {
        String mc = J.first(req, "merchantCode");
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> all = OrderApi.soldItems(db, mc, null, null);
        for (int n = 0; n < all.size(); n++) {
            JsonObject it = all.get(n);
            JsonObject o = it.getAsJsonObject("order");
            if (!J.within(J.l(o, "ts"), OrderApi.start(req), OrderApi.end(req)) || !J.like(it, "productName", s(req, "productName"))) {
                continue;
            }
            JsonObject p = db.one("product", "merchantCode", mc, "productCode", s(it, "productCode"));
            double left = d(p, "stock");
            for (int m = 0; m < n; m++) {
                left += s(it, "productCode").equals(s(all.get(m), "productCode")) ? d(all.get(m), "num") : 0;
            }
            JsonObject r = J.merge(it, obj("createDt", J.l(o, "ts"), "type", J.i(o, "isCheckOut") == 2 ? "2" : "1",
                    "reaminingStock", p == null ? "" : String.valueOf(left), "tableName", J.first(o, "tableName")));
            r.remove("order");
            rows.add(r);
        }
        return J.paged(rows, req);
    }

    public static void register(StubServer s) {
        Db db = s.db();
        for (JsonObject b : db.table("enterBill")) {
            fill(b);
        }
        s.on("purchaseEnterBill/purchaseEnterBillSave", req -> {
            List<JsonObject> lines = J.list(req, "purchaseEnterBillDetailList");
            if (lines.isEmpty()) {
                throw new StubServer.Fail("请添加入库商品");
            }
            JsonObject b = J.empty(s(req, "enterBillCode")) ? null : bill(db, req);
            if (b != null && "1".equals(s(b, "status"))) {
                throw new StubServer.Fail("入库单已审核，不能修改");
            }
            if (b == null) {
                b = db.add("enterBill", obj("enterBillCode", db.code("RK"), "status", "0", "ts", System.currentTimeMillis()));
            }
            J.put(b, req, "companyCode", "companyName", "contactOrganName", "hander");
            JsonArray a = new JsonArray();
            for (JsonObject l : lines) {
                a.add(J.put(new JsonObject(), l, "productCode", "productName", "num", "purchasePrice", "salePrice", "unit", "barCode"));
            }
            b.add("purchaseEnterBillDetailList", a);
            fill(b);
            return new StubServer.Reply("保存成功", b, null);
        });
        s.on("purchaseEnterBill/purchaseEnterBillAudit", req -> {
            JsonObject b = bill(db, req);
            if ("1".equals(s(b, "status"))) {
                throw new StubServer.Fail("入库单已审核");
            }
            for (JsonObject l : J.list(b, "purchaseEnterBillDetailList")) {
                JsonObject p = db.one("product", "merchantCode", s(b, "companyCode"), "productCode", s(l, "productCode"));
                if (p != null) {
                    p.addProperty("stock", J.round2(d(p, "stock") + d(l, "num")));
                    p.addProperty("purchasePrice", d(l, "purchasePrice"));
                    l.addProperty("remainStockNum", String.valueOf(d(p, "stock")));
                }
            }
            b.addProperty("status", "1");
            b.addProperty("sureTime", System.currentTimeMillis());
            fill(b);
            return new StubServer.Reply("审核成功", b, null);
        });
        s.on("purchaseEnterBill/loadLastBill", req -> {
            List<JsonObject> rows = bills(db, obj("companyCode", s(req, "companyCode")));
            // Draft lines show the products' current stock.
            for (JsonObject l : rows.isEmpty() ? new ArrayList<JsonObject>() : J.list(rows.get(0), "purchaseEnterBillDetailList")) {
                l.addProperty("stock", d(db.one("product", "merchantCode", s(req, "companyCode"), "productCode", s(l, "productCode")), "stock"));
            }
            return !rows.isEmpty() && "0".equals(s(rows.get(0), "status")) ? rows.get(0)
                    : obj("companyCode", s(req, "companyCode"), "purchaseEnterBillDetailList", new JsonArray());
        });
        s.on("purchaseEnterBill/list", req -> page(bills(db, req), req));
        s.on("purchaseEnterBillDetail/list", req -> {
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject b : bills(db, obj("merchantCode", s(req, "merchantCode"), "startDt", s(req, "startDt"), "endDt", s(req, "endDt")))) {
                for (JsonObject l : J.list(b, "purchaseEnterBillDetailList")) {
                    if (J.like(l, "productName", s(req, "productName"))) {
                        lines.add(J.merge(l, J.put(new JsonObject(), b, "billTime", "contactOrganName", "hander", "companyCode")));
                    }
                }
            }
            return page(lines, req);
        });
        s.on("purchaseEnterBillDetail/queryListByenterBillCode", req -> J.arr(J.list(bill(db, req), "purchaseEnterBillDetailList")));
        s.on("merchantProductStock/list", req -> movements(db, req));
        s.on("merchantOrderItemHistory/list", req -> movements(db, req));
    }
}
