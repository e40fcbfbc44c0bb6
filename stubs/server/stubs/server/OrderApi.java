// Stand-in for the app's backend, order area: cashier orders with items (table "order", items in
// "items"), their lists and details, refunds, remote discounts (table "orderDiscount"), on-account
// charges (table "charge"), and the statistics, rankings and profit lists computed from the orders.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.J.d;
import static stubs.server.J.obj;
import static stubs.server.J.s;

public final class OrderApi {
    private OrderApi() {
    }

    static final String[][] PAY = {{"cashier", "cashPaid", "现金"}, {"alipay", "aliPaid", "支付宝"},
            {"wechat", "wechatPaid", "微信"}, {"memberCard", "memberCardPaid", "会员卡"}, {"charge", "otherPaid", "挂账"}};
    static final String TEXT = "yyyy-MM-dd'T'HH:mm:ss";

    static String start(JsonObject req) {
        return J.first(req, "startDt", "startTime", "startDate", "queryStartDt", "start", "beginTime", "beginDate");
    }

    static String end(JsonObject req) {
        return J.first(req, "endDt", "endTime", "endDate", "queryEndDt", "end", "endDate");
    }

    /** Derives sums, pay split, counts and times of an order from its items and "ts". */
    public static void fill(JsonObject o) {
        double consume = 0;
        double count = 0;
        for (JsonObject it : J.list(o, "items")) {
            if (!it.has("payPrice")) {
                it.addProperty("payPrice", d(it, "productPrice"));
            }
            if (!it.has("practicesJson")) {
                it.addProperty("practicesJson", "");
            }
            it.addProperty("sumPrice", J.round2(d(it, "payPrice") * d(it, "num")));
            J.put(it, o, "orderNumber", "merchantCode", "merchantName", "transNo", "tableCode", "tableName");
            it.addProperty("orderTime", J.l(o, "ts"));
            consume += d(it, "sumPrice");
            count += d(it, "num");
        }
        o.addProperty("sumConsume", J.round2(consume));
        if (!o.has("sumToPay")) {
            o.addProperty("sumToPay", J.round2(consume));
        }
        o.addProperty("orderMenuCount", count);
        o.addProperty("presentMoney", J.round2(d(o, "sumConsume") - d(o, "sumToPay")));
        if (!o.has("isCheckOut")) {
            o.addProperty("isCheckOut", 0);
        }
        if (J.i(o, "isCheckOut") == 0) {
            o.addProperty("payType", "");
            o.addProperty("sumPaid", 0);
        } else {
            if (!o.has("sumPaid")) {
                o.addProperty("sumPaid", d(o, "sumToPay"));
            }
            o.addProperty("checkOutTime", J.l(o, "ts"));
            for (String[] p : PAY) {
                if (p[0].equals(s(o, "payType"))) {
                    o.addProperty(p[1], d(o, "sumPaid"));
                    o.addProperty("payTypeName", p[2]);
                }
            }
        }
        if (!o.has("beginTime")) {
            o.addProperty("beginTime", J.l(o, "ts") - 1800000L);
        }
        o.addProperty("orderDt", J.l(o, "ts"));
        o.addProperty("businessDate", J.fmt(J.l(o, "ts"), "yyyy-MM-dd"));
        if (!o.has("refundAmount")) {
            o.addProperty("refundAmount", 0);
        }
    }

    /** The order as the app reads it; HttpRequest names get text dates in orderDt/checkOutTime. */
    static JsonObject view(Db db, JsonObject o, boolean textDates) {
        JsonObject v = J.merge(o);
        JsonArray items = new JsonArray();
        for (JsonObject it : J.list(o, "items")) {
            JsonObject p = db.one("product", "merchantCode", s(o, "merchantCode"), "productCode", s(it, "productCode"));
            items.add(J.merge(it, obj("listImg", p == null ? "" : J.first(p, "smallImg", "listImg"))));
        }
        v.remove("items");
        v.add("merchantOrderItemList", items);
        v.add("merchantOrderItemHistoryList", items);
        if (textDates) {
            v.addProperty("orderDt", J.fmt(J.l(o, "ts"), TEXT));
            if (o.has("checkOutTime")) {
                v.addProperty("checkOutTime", J.fmt(J.l(o, "checkOutTime"), TEXT));
            }
        }
        return v;
    }

    static JsonArray views(Db db, List<JsonObject> rows, boolean textDates) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            a.add(view(db, o, textDates));
        }
        return a;
    }

    /** The merchant's orders in [start, end] (any time when both are empty), newest first. */
    static List<JsonObject> orders(Db db, String merchantCode, String start, String end) {
        List<JsonObject> rows = db.where("order", "merchantCode", merchantCode == null ? "-" : merchantCode);
        rows.removeIf(o -> !J.within(J.l(o, "ts"), start, end));
        rows.sort(Comparator.comparingLong((JsonObject o) -> J.l(o, "ts")).reversed());
        return rows;
    }

    static List<JsonObject> paid(Db db, String merchantCode, long from, long to) {
        List<JsonObject> rows = orders(db, merchantCode, String.valueOf(from), String.valueOf(to));
        rows.removeIf(o -> J.i(o, "isCheckOut") < 1);
        return rows;
    }

    static JsonObject order(Db db, JsonObject req) {
        JsonObject o = J.empty(s(req, "merchantCode")) ? db.one("order", "orderNumber", s(req, "orderNumber"))
                : db.one("order", "merchantCode", s(req, "merchantCode"), "orderNumber", s(req, "orderNumber"));
        if (o == null) {
            throw new StubServer.Fail("订单不存在");
        }
        return o;
    }

    /** Takings of paid orders and member figures in [from, to] (both spellings the beans use). */
    static JsonObject stats(Db db, String merchantCode, long from, long to) {
        JsonObject t = obj("cashier", 0, "alipay", 0, "wechat", 0, "memberCard", 0, "sumPaid", 0);
        double products = 0;
        List<JsonObject> rows = paid(db, merchantCode, from, to);
        for (JsonObject o : rows) {
            add(t, "cashier", d(o, "cashPaid"));
            add(t, "alipay", d(o, "aliPaid"));
            add(t, "wechat", d(o, "wechatPaid"));
            add(t, "memberCard", d(o, "memberCardPaid"));
            add(t, "sumPaid", d(o, "sumPaid") - d(o, "refundAmount"));
            products += d(o, "orderMenuCount");
        }
        t.addProperty("transNum", rows.size());
        t.addProperty("num", rows.size());
        t.addProperty("productNum", products);
        t.addProperty("single", rows.isEmpty() ? 0 : J.round2(d(t, "sumPaid") / rows.size()));
        double stored = 0;
        double present = 0;
        double consumed = 0;
        for (JsonObject r : db.where("storedRecord", "merchantCode", merchantCode)) {
            if (J.within(J.l(r, "ts"), String.valueOf(from), String.valueOf(to))) {
                stored += d(r, "amount");
                present += d(r, "present");
            }
        }
        for (JsonObject r : db.where("consumeRecord", "merchantCode", merchantCode)) {
            if (J.within(J.l(r, "ts"), String.valueOf(from), String.valueOf(to))) {
                consumed += d(r, "amount");
            }
        }
        t.addProperty("memberPresentSum", J.round2(present));
        t.addProperty("memeberStoredNum", J.round2(stored));
        t.addProperty("memberStoredNum", J.round2(stored));
        t.addProperty("memeberCoumsumeNum", J.round2(consumed));
        t.addProperty("memberCoumsumeNum", J.round2(consumed));
        return t;
    }

    private static void add(JsonObject t, String k, double v) {
        t.addProperty(k, J.round2(d(t, k) + v));
    }

    /**
     * StatisticsListBean rows from "from" up to "to", oldest first: one per day (Calendar.DATE),
     * per month (Calendar.MONTH), or per hour with sales (Calendar.HOUR_OF_DAY).
     */
    static JsonArray series(Db db, String merchantCode, long from, long to, int unit) {
        JsonArray a = new JsonArray();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(from);
        String pattern = unit == Calendar.MONTH ? "yyyy-MM" : unit == Calendar.DATE ? "yyyy-MM-dd" : "yyyy-MM-dd HH:00";
        for (int n = 0; c.getTimeInMillis() <= to && n < 400; n++) {
            long a0 = c.getTimeInMillis();
            c.add(unit, 1);
            JsonObject row = stats(db, merchantCode, a0, Math.min(to, c.getTimeInMillis() - 1));
            row.addProperty("checkOutDt", J.fmt(a0, pattern));
            if (unit != Calendar.HOUR_OF_DAY || J.i(row, "num") > 0) {
                a.add(row);
            }
        }
        return a;
    }

    /** Series for a period key (today, week, month, year) ending on the day of "end". */
    static JsonArray period(Db db, String merchantCode, String key, long end) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(J.time(J.fmt(end, "yyyyMMdd"), false));
        long dayEnd = c.getTimeInMillis() + J.DAY - 1;
        if ("week".equals(key)) {
            return series(db, merchantCode, c.getTimeInMillis() - 6 * J.DAY, dayEnd, Calendar.DATE);
        } else if ("month".equals(key)) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            return series(db, merchantCode, c.getTimeInMillis(), dayEnd, Calendar.DATE);
        } else if ("year".equals(key)) {
            c.set(Calendar.DAY_OF_YEAR, 1);
            return series(db, merchantCode, c.getTimeInMillis(), dayEnd, Calendar.MONTH);
        }
        return series(db, merchantCode, c.getTimeInMillis(), dayEnd, Calendar.HOUR_OF_DAY);
    }

    /** Items of the merchant's paid orders in the range, each with its order as "order". */
    static List<JsonObject> soldItems(Db db, String merchantCode, String start, String end) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders(db, merchantCode, start, end)) {
            if (J.i(o, "isCheckOut") >= 1) {
                for (JsonObject it : J.list(o, "items")) {
                    JsonObject x = J.merge(it);
                    x.add("order", o);
                    out.add(x);
                }
            }
        }
        return out;
    }

    /** Per-product sums of the sold items (refunded orders left out): num (total), sales and cost. */
    static List<JsonObject> byProduct(Db db, JsonObject req, String start, String end) {
        Map<String, JsonObject> m = new LinkedHashMap<>();
        for (JsonObject it : soldItems(db, s(req, "merchantCode"), start, end)) {
            if (J.i(it.getAsJsonObject("order"), "isCheckOut") == 2
                    || !J.like(it, "productName", s(req, "productName")) || !J.like(it, "categoryName", s(req, "categoryName"))) {
                continue;
            }
            JsonObject r = m.computeIfAbsent(s(it, "productCode"), k -> obj("productCode", k, "productName", s(it, "productName"),
                    "categoryName", J.first(it, "categoryName"), "unit", s(it, "unit"), "num", 0, "sumPrice", 0, "cost", 0));
            add(r, "num", d(it, "num"));
            add(r, "sumPrice", d(it, "sumPrice"));
            JsonObject p = db.one("product", "merchantCode", s(req, "merchantCode"), "productCode", s(it, "productCode"));
            double cost = it.has("costAvgPrice") ? d(it, "costAvgPrice") : d(p, "purchasePrice");
            add(r, "cost", cost * d(it, "num"));
        }
        List<JsonObject> rows = new ArrayList<>(m.values());
        for (JsonObject r : rows) {
            r.addProperty("total", d(r, "num"));
            r.addProperty("totalFee", d(r, "sumPrice"));
            r.addProperty("productPrice", d(r, "num") == 0 ? 0 : J.round2(d(r, "sumPrice") / d(r, "num")));
            r.addProperty("costAvgPrice", d(r, "num") == 0 ? 0 : J.round2(d(r, "cost") / d(r, "num")));
            r.addProperty("grossProfit", J.round2(d(r, "sumPrice") - d(r, "cost")));
            r.addProperty("grossProfitRate", d(r, "sumPrice") == 0 ? 0 : J.round2(d(r, "grossProfit") / d(r, "sumPrice") * 100));
        }
        return rows;
    }

    static Object rankings(Db db, JsonObject req) {
        List<JsonObject> rows = byProduct(db, req, start(req), end(req));
        rows.sort(Comparator.comparingDouble((JsonObject r) -> d(r, "total")).reversed());
        return J.arr(J.page(rows, req));
    }

    /** SecondDataBean of ProfitAnalysisBean rows; totalAmount is the sales of all rows. */
    static Object profit(Db db, JsonObject req, String start, String end) {
        List<JsonObject> rows = byProduct(db, req, start, end);
        rows.sort(Comparator.comparingDouble((JsonObject r) -> d(r, "grossProfit")).reversed());
        double total = 0;
        for (JsonObject r : rows) {
            total += d(r, "sumPrice");
        }
        return obj("data", J.arr(J.page(rows, req)), "totalAmount", J.round2(total), "pageCount", J.pageCount(rows.size(), req));
    }

    /** Orders of the request's merchant, range and orderType/sourceCode; today when no range. */
    static List<JsonObject> listed(Db db, JsonObject req, boolean todayByDefault) {
        String a = start(req);
        String b = end(req);
        if (todayByDefault && J.empty(a) && J.empty(b)) {
            a = String.valueOf(J.today0());
        }
        List<JsonObject> rows = orders(db, s(req, "merchantCode"), a, b);
        rows.removeIf(o -> !J.matches(o, false, "orderType", s(req, "orderType"), "sourceCode", s(req, "sourceCode")));
        return rows;
    }

    public static void register(StubServer s) {
        Db db = s.db();
        for (JsonObject o : db.table("order")) {
            fill(o);
        }
        s.on("merchantOrder/list/orderItem", req -> {
            List<JsonObject> rows = listed(db, req, true);
            double total = 0;
            for (JsonObject o : rows) {
                total += d(o, "sumPaid");
            }
            return obj("data", views(db, J.page(rows, req), false), "totalAmount", J.round2(total), "pageCount", J.pageCount(rows.size(), req));
        });
        s.on("merchantOrderHistory/list", req -> obj("data", views(db, J.page(listed(db, req, false), req), false)));
        s.on("queryMerchantOrderList", req -> new StubServer.Reply("查询成功", views(db, J.page(listed(db, req, true), req), true), null));
        s.on("merchantOrder/queryMerchantOrderDetails", req -> view(db, order(db, req), false));
        s.on("merchantOrderItemHistory/queryOrderDetail", req -> view(db, order(db, req), false));
        s.on("queryMerchantOrderDetails", req -> view(db, order(db, req), true));
        // Order history as OrderChargeListBean rows (amount, time, pay type, member).
        s.on("queryMerchantOrderHistory", req -> {
            JsonArray a = new JsonArray();
            for (JsonObject o : J.page(listed(db, req, false), req)) {
                a.add(J.merge(J.put(new JsonObject(), o, "id", "merchantCode", "merchantName", "payTypeName", "transNo", "orderNumber"),
                        obj("amount", d(o, "sumPaid"), "storedDt", J.l(o, "ts"), "userName", J.first(o, "memberName", "tableName"),
                                "userCode", J.first(o, "memberCode"), "status", J.i(o, "isCheckOut"), "payTypeCode", s(o, "payType"))));
            }
            return new StubServer.Reply("查询成功", a, null);
        });
        s.on("saveMerchantOrder", req -> {
            String mc = s(req, "merchantCode");
            List<JsonObject> items = J.list(req, "merchantOrderItemList");
            items.addAll(J.list(req, "orderItemList"));
            JsonObject m = db.one("merchant", "merchantCode", mc);
            if (m == null || items.isEmpty()) {
                throw new StubServer.Fail(m == null ? "门店不存在" : "请选择商品");
            }
            JsonObject table = db.one("table", "merchantCode", mc, "tableCode", s(req, "tableCode"));
            String number = table != null && "open".equals(s(table, "tableStatus")) ? s(table, "currOrderNumber") : s(req, "orderNumber");
            JsonObject o = db.one("order", "merchantCode", mc, "orderNumber", number);
            if (o != null && J.i(o, "isCheckOut") != 0) {
                throw new StubServer.Fail("订单已结账");
            }
            if (o == null) {
                long now = System.currentTimeMillis();
                o = db.add("order", J.put(obj("orderNumber", J.empty(number) ? db.code("O") : number, "ts", now, "beginTime", now,
                                "merchantName", s(m, "merchantName"), "sourceCode", "app", "sourceName", "App下单", "items", new JsonArray()),
                        req, "merchantCode", "transNo", "orderType", "tableCode", "tableName", "tableAreaCode", "tableAreaName",
                        "peopleCount", "waiterCode", "waiterName", "memberCode", "memberName", "memberCardID", "remark"));
            }
            for (JsonObject it : items) {
                o.getAsJsonArray("items").add(J.put(new JsonObject(), it, "productCode", "productName", "categoryCode", "categoryName",
                        "unit", "num", "productPrice", "normalPrice", "payPrice", "isPresent", "isDiscount", "itemCode"));
                JsonObject p = db.one("product", "merchantCode", mc, "productCode", s(it, "productCode"));
                if (p != null) {
                    p.addProperty("stock", d(p, "stock") - d(it, "num"));
                }
            }
            o.remove("sumToPay");
            fill(o);
            if (table != null) {
                table.addProperty("tableStatus", "open");
                table.addProperty("currOrderNumber", s(o, "orderNumber"));
                table.addProperty("currSumToPay", String.valueOf(d(o, "sumToPay")));
                table.addProperty("orderPeopleCount", J.first(o, "peopleCount"));
                if (!table.has("openDt")) {
                    table.addProperty("openDt", J.l(o, "beginTime"));
                }
                table.addProperty("time", J.fmt(J.l(table, "openDt"), "HH:mm"));
            }
            return StubServer.msg("下单成功");
        });
        s.on("pay/refundOrderApp", req -> {
            JsonObject o = order(db, req);
            double amount = d(req, "refundAmount");
            if (J.i(o, "isCheckOut") != 1) {
                throw new StubServer.Fail(J.i(o, "isCheckOut") == 0 ? "订单未结账，不能退款" : "订单已退款");
            }
            if (amount <= 0 || amount > J.round2(d(o, "sumPaid") - d(o, "refundAmount"))) {
                throw new StubServer.Fail("退款金额不能大于可退金额");
            }
            o.addProperty("refundAmount", J.round2(d(o, "refundAmount") + amount));
            if (d(o, "refundAmount") >= d(o, "sumPaid")) {
                o.addProperty("isCheckOut", 2);
            }
            return new StubServer.Reply("退款成功", obj(), null);
        });
        s.on("merchantOrderDiscount/add", req -> {
            JsonObject o = order(db, req);
            if (J.i(o, "isCheckOut") != 0) {
                throw new StubServer.Fail("订单已结账，不能优惠");
            }
            if (d(req, "sumToPay") < 0 || d(req, "sumToPay") > d(o, "sumConsume")) {
                throw new StubServer.Fail("优惠后金额不正确");
            }
            db.remove("orderDiscount", "merchantCode", s(o, "merchantCode"), "orderNumber", s(o, "orderNumber"), "status", "0");
            JsonObject dsc = db.add("orderDiscount", J.merge(req, obj("merchantCode", s(o, "merchantCode"), "status", "0",
                    "createTime", System.currentTimeMillis(), "sumConsume", d(o, "sumConsume"))));
            o.addProperty("sumToPay", d(dsc, "sumToPay"));
            J.put(o, dsc, "discountName", "discountUserName");
            fill(o);
            return new StubServer.Reply("提交成功", obj(), null);
        });
        s.on("merchantOrderDiscount/queryOne", req -> {
            List<JsonObject> rows = db.where("orderDiscount", "merchantCode", s(req, "merchantCode"), "orderNumber", s(req, "orderNumber"));
            if (rows.isEmpty() || J.empty(s(req, "orderNumber"))) {
                throw new StubServer.Fail("暂无优惠信息");
            }
            return rows.get(rows.size() - 1);
        });
        StubServer.Handler charge = req -> {
            List<JsonObject> rows = db.where("charge", "merchantCode", s(req, "merchantCode"), "orderNumber", s(req, "orderNumber"),
                    "chargeMemberCode", s(req, "chargeMemberCode"), "id", s(req, "id"));
            if (rows.isEmpty() || J.empty(J.first(req, "orderNumber", "chargeMemberCode", "id"))) {
                throw new StubServer.Fail("暂无挂账信息");
            }
            JsonObject c = rows.get(rows.size() - 1);
            return J.merge(c, obj("transDt", J.l(c, "ts")));
        };
        s.on("merchantChargeDetails/queryOne", charge);
        s.on("merchantChargeMember/queryOneByDetail", charge);
        // On-account totals: charged (transType "charge") and repaid ("repay") in the range.
        s.on("merchantChargeMember/queryMerchantTotalByTime", req -> {
            double charged = 0;
            double repaid = 0;
            for (JsonObject c : db.where("charge", "merchantCode", J.key(req, "merchantCode"))) {
                if (J.within(J.l(c, "ts"), start(req), end(req))) {
                    charged += "repay".equals(s(c, "transType")) ? 0 : d(c, "transAmount");
                    repaid += "repay".equals(s(c, "transType")) ? d(c, "transAmount") : 0;
                }
            }
            return obj("chargeAmount", J.round2(charged), "repayAmount", J.round2(repaid));
        });
        // HomeDataBean: totals over the range plus the period's series; its alipay and productNum are ints.
        s.on("queryMerchantStatistic", req -> {
            long a = J.time(s(req, "queryStartDt"), false);
            long b = J.time(s(req, "queryEndDt"), true);
            long to = b < 0 ? System.currentTimeMillis() : b;
            JsonObject t = stats(db, s(req, "merchantCode"), a < 0 ? J.time(J.fmt(to, "yyyyMMdd"), false) : a, to);
            t.addProperty("alipay", Math.round(d(t, "alipay")));
            t.addProperty("productNum", Math.round(d(t, "productNum")));
            J.put(t, req, "merchantCode", "queryStartDt", "transQueryCondition");
            JsonArray list = period(db, s(req, "merchantCode"), s(req, "transQueryCondition"), to);
            t.add("statisticsList", list);
            return t;
        });
        s.on("merchantOrder/queryTotalByTime", req -> {
            long a = J.time(s(req, "time"), false);
            a = a < 0 ? J.today0() : J.time(J.fmt(a, "yyyyMMdd"), false);
            return stats(db, s(req, "merchantCode"), a, a + J.DAY - 1);
        });
        s.on("merchantOrder/queryOrderTodayList", req -> period(db, s(req, "merchantCode"), "today", System.currentTimeMillis()));
        s.on("merchantOrderHistory/queryOrderHistoryDayList", req -> period(db, s(req, "merchantCode"), s(req, "queryType"), System.currentTimeMillis()));
        s.on("merchantOrderHistory/queryOrderHistoryDayListForIos", req -> {
            long a = J.time(s(req, "startDate"), false);
            long b = J.time(s(req, "endDate"), true);
            return series(db, s(req, "merchantCode"), J.time(J.fmt(a < 0 ? J.today0() : a, "yyyyMMdd"), false), b < 0 ? System.currentTimeMillis() : b, Calendar.DATE);
        });
        s.on("merchantOrderItem/queryMerchantProductSalesRankings", req -> rankings(db, req));
        s.on("merchantOrderItemHistory/queryMerchantProductSalesRankings", req -> rankings(db, req));
        s.on("merchantOrder/merchantProfitList", req -> profit(db, req, String.valueOf(J.today0()), null));
        s.on("merchantOrderHistory/historyMerchantProfitList", req -> profit(db, req, start(req), end(req)));
    }
}
