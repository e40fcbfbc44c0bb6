// Stand-in for the app's backend, member area: member cards (table memberCard: userCode, userName,
// phone, remaining, usableScore, levelCode), member levels (memberLevel), and their consume,
// stored-value and points records (consumeRecord, storedRecord, scoreRecord; dated by "ts").
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static stubs.server.J.obj;
import static stubs.server.J.s;

public final class MemberApi {
    private MemberApi() {
    }

    /** MerchantMemberCardBean: the card with its level's name and discount, createDt as text. */
    static JsonObject card(Db db, JsonObject c) {
        JsonObject lv = db.one("memberLevel", "merchantCode", s(c, "merchantCode"), "levelCode", s(c, "levelCode"));
        return J.merge(c, obj("levelName", lv == null ? "" : s(lv, "levelName"), "discount", lv == null ? 10 : J.d(lv, "discounts"),
                "createDt", J.fmt(J.l(c, "ts"), OrderApi.TEXT)));
    }

    static JsonArray cards(Db db, List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject c : rows) {
            a.add(card(db, c));
        }
        return a;
    }

    static JsonObject find(Db db, JsonObject req) {
        JsonObject c = db.one("memberCard", "merchantCode", s(req, "merchantCode"), "userCode", s(req, "userCode"));
        if (c == null) {
            throw new StubServer.Fail("会员不存在");
        }
        return c;
    }

    /** Records of a table for the request's merchant (and member), in range, newest first, with the date field. */
    static List<JsonObject> records(Db db, String table, JsonObject req, String dateField) {
        List<JsonObject> rows = db.where(table, "merchantCode", J.key(req, "merchantCode"), "userCode", s(req, "userCode"));
        rows.removeIf(r -> !J.within(J.l(r, "ts"), OrderApi.start(req), OrderApi.end(req)));
        rows.sort(Comparator.comparingLong((JsonObject r) -> J.l(r, "ts")).reversed());
        rows.replaceAll(r -> J.merge(r, obj(dateField, dateField.equals("createTime") ? J.fmt(J.l(r, "ts"), OrderApi.TEXT) : J.l(r, "ts"))));
        return rows;
    }

    public static void register(StubServer s) {
        Db db = s.db();
        s.on("merchantMemberCard/list", req -> {
            List<JsonObject> rows = db.where("memberCard", "merchantCode", J.key(req, "merchantCode"));
            JsonObject page = J.paged(rows, req);
            page.add("data", cards(db, J.page(rows, req)));
            return page;
        });
        s.on("merchantMemberCard/queryOne", req -> card(db, find(db, req)));
        s.on("queryMerchantMemberList", req -> {
            List<JsonObject> rows = db.where("memberCard", "merchantCode", J.key(req, "merchantCode"));
            JsonObject page = J.pageList(rows, req);
            page.add("list", cards(db, J.page(rows, req)));
            return page;
        });
        s.on("queryMerchantMemberDetails", req -> {
            JsonObject c = card(db, find(db, req));
            JsonObject q = obj("merchantCode", s(req, "merchantCode"), "userCode", s(c, "userCode"));
            c.add("merchantMemberConsumeRecordsList", J.arr(records(db, "consumeRecord", q, "createTime")));
            c.add("merchantMemberStoredRecordsList", J.arr(records(db, "storedRecord", q, "createTime")));
            c.add("merchantMemberScoreRecordsList", J.arr(records(db, "scoreRecord", q, "createTime")));
            return c;
        });
        s.on("queryMerchantMemberStoredRecords", req -> new StubServer.Reply("查询成功", J.arr(J.page(records(db, "storedRecord", req, "storedDt"), req)), null));
        s.on("queryMerchantMemberConsumeRecords", req -> new StubServer.Reply("查询成功", J.arr(J.page(records(db, "consumeRecord", req, "consumeDt"), req)), null));
        s.on("merchantMemberConsumeRecords/queryOne", req -> {
            JsonObject r = db.one("consumeRecord", "orderNumber", s(req, "orderNumber"));
            if (r == null || (!J.empty(s(req, "userCode")) && !s(req, "userCode").equals(s(r, "userCode")))) {
                throw new StubServer.Fail("暂无会员消费记录");
            }
            return J.merge(r, obj("consumeDt", J.l(r, "ts")));
        });
        s.on("queryMerchantMemberConfiguration", req -> {
            List<JsonObject> rows = db.where("memberLevel", "merchantCode", J.key(req, "merchantCode"));
            rows.sort(Comparator.comparingInt(r -> J.i(r, "seq")));
            return J.arr(rows);
        });
        s.on("saveMerchantMemberConfiguration", req -> {
            if (J.empty(s(req, "levelName"))) {
                throw new StubServer.Fail("等级名称不能为空");
            }
            JsonObject lv = db.one("memberLevel", "merchantCode", s(req, "merchantCode"), "levelCode", s(req, "levelCode"));
            if (lv == null) {
                lv = db.add("memberLevel", obj("levelCode", J.empty(s(req, "levelCode")) ? db.code("L") : s(req, "levelCode")));
            }
            J.put(lv, req, "merchantCode", "merchantName", "levelName", "discounts", "groupName", "groupCode", "seq");
            lv.addProperty("level", s(lv, "levelCode"));
            return StubServer.msg("保存成功");
        });
    }
}
