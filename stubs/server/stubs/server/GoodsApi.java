// Stand-in for the app's backend, goods area: product categories, products with stock, the central
// barcode catalogue and the picture library. Tables: category, product (GoodsListBean fields),
// centerProduct, productImg.
package stubs.server;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static stubs.server.J.obj;
import static stubs.server.J.s;

public final class GoodsApi {
    private GoodsApi() {
    }

    static List<JsonObject> categories(Db db, String merchantCode) {
        List<JsonObject> rows = db.where("category", "merchantCode", merchantCode == null ? "-" : merchantCode);
        rows.sort(Comparator.comparingInt(r -> J.i(r, "seq")));
        return rows;
    }

    static JsonObject product(Db db, JsonObject req) {
        JsonObject p = db.one("product", "merchantCode", s(req, "merchantCode"), "productCode", s(req, "productCode"));
        if (p == null) {
            throw new StubServer.Fail("没有此商品");
        }
        return p;
    }

    /** Inserts or updates (by id, else by merchantCode + productCode) with every field sent. */
    static void saveProduct(Db db, JsonObject req) {
        if (J.empty(s(req, "productName"))) {
            throw new StubServer.Fail("商品名称不能为空");
        }
        JsonObject p = J.i(req, "id") > 0 ? db.one("product", "id", s(req, "id")) : null;
        if (p == null && !J.empty(s(req, "productCode"))) {
            p = db.one("product", "merchantCode", s(req, "merchantCode"), "productCode", s(req, "productCode"));
        }
        if (p == null) {
            p = db.add("product", obj("isVisible", 1, "stock", 0));
        }
        for (String k : req.keySet()) {
            if (!k.equals("id")) {
                // An empty field clears the value (the app's number fields can't read "").
                p.add(k, "".equals(s(req, k)) ? JsonNull.INSTANCE : req.get(k).deepCopy());
            }
        }
        if (J.empty(s(p, "productCode"))) {
            p.addProperty("productCode", db.code("P"));
        }
        p.addProperty("updateTime", System.currentTimeMillis());
    }

    public static void register(StubServer s) {
        Db db = s.db();
        StubServer.Handler cats = req -> J.arr(categories(db, s(req, "merchantCode")));
        s.on("queryMerchantProductCategory", cats);
        s.on("queryProductCategory", cats);
        s.on("saveMerchantProductCategory", req -> {
            if (J.empty(s(req, "categoryName"))) {
                throw new StubServer.Fail("分类名称不能为空");
            }
            JsonObject c = J.i(req, "id") > 0 ? db.one("category", "id", s(req, "id")) : null;
            if (c == null) {
                c = db.add("category", obj("categoryCode", J.empty(s(req, "categoryCode")) ? db.code("C") : s(req, "categoryCode")));
            }
            J.put(c, req, "merchantCode", "merchantName", "categoryName", "seq");
            for (JsonObject p : db.where("product", "merchantCode", s(c, "merchantCode"), "categoryCode", s(c, "categoryCode"))) {
                p.addProperty("categoryName", s(c, "categoryName"));
            }
            return StubServer.msg("保存成功");
        });
        s.on("deleteMerchantProductCategory", req -> {
            if (!db.where("product", "merchantCode", s(req, "merchantCode"), "categoryCode", s(req, "categoryCode")).isEmpty()) {
                throw new StubServer.Fail("该分类下还有商品，不能删除");
            }
            return StubServer.msg(db.remove("category", "merchantCode", s(req, "merchantCode"), "categoryCode", s(req, "categoryCode")) ? "删除成功" : "分类不存在");
        });
        StubServer.Handler byCategory = req -> J.arr(db.where("product", "merchantCode", J.key(req, "merchantCode"), "categoryCode", s(req, "categoryCode")));
        s.on("queryProductList", byCategory);
        s.on("queryMerchantProduct", byCategory);
        s.on("merchantProduct/queryList", req -> {
            String name = s(req, "productName");
            List<JsonObject> rows = db.where("product", "merchantCode", J.key(req, "merchantCode"));
            rows.removeIf(p -> !J.like(p, "productName", name) && !J.like(p, "pinyin", name) && !J.like(p, "productCode", name));
            return J.arr(rows);
        });
        // executeBean(GoodsListBean): the product is the whole body as well as data.
        s.on("queryProductInfo", req -> {
            JsonObject p = product(db, req);
            return new StubServer.Reply("查询成功", p, p);
        });
        s.on("merchantProduct/queryScanProduct", req -> {
            JsonObject p = product(db, req);
            return J.merge(p, obj("salePrice", J.d(p, "normalPrice")));
        });
        s.on("centerProduct/queryProductByProductCode", req -> {
            JsonObject p = db.one("centerProduct", "productCode", s(req, "productCode"));
            if (p == null) {
                throw new StubServer.Fail("商品库中没有此商品");
            }
            return p;
        });
        s.on("merchantProduct/saveMerchantProduct", req -> {
            saveProduct(db, req);
            return new StubServer.Reply("保存成功", obj(), null);
        });
        s.on("saveMerchantProduct", req -> {
            saveProduct(db, req);
            return StubServer.msg("保存成功");
        });
        s.on("deleteMerchantProduct", req -> StubServer.msg(
                db.remove("product", "merchantCode", s(req, "merchantCode"), "productCode", s(req, "productCode")) ? "删除成功" : "没有此商品"));
        s.on("merchantProduct/updateStock", req -> {
            JsonObject p = product(db, req);
            req.keySet().removeIf(k -> "".equals(s(req, k)));
            J.put(p, req, "stock", "purchasePrice", "isVisible");
            return new StubServer.Reply("修改成功", new com.google.gson.JsonPrimitive("修改成功"), null);
        });
        s.on("queryMerchantProductImg", req -> {
            List<JsonObject> rows = db.where("productImg", "imgType", s(req, "imgType"));
            rows.removeIf(r -> !J.like(r, "objectName", s(req, "objectName")));
            return J.arr(rows);
        });
    }
}
