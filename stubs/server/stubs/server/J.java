// Stand-in for the app's backend, helpers: reading and building JSON rows, filtering, paging and
// dates.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class J {
    public static final long DAY = 86400000L;
    static final Gson GSON = new Gson();

    private J() {
    }

    static JsonElement tree(Object o) {
        return o == null ? JsonNull.INSTANCE : o instanceof JsonElement ? (JsonElement) o : GSON.toJsonTree(o);
    }

    public static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static double d(JsonObject o, String k) {
        String v = s(o, k);
        try {
            return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    public static long l(JsonObject o, String k) {
        return (long) d(o, k);
    }

    static boolean empty(String v) {
        return v == null || v.isEmpty();
    }

    /** Field equality on each key/value pair; unless strict, an empty value matches any row. */
    static boolean matches(JsonObject row, boolean strict, String... kv) {
        for (int n = 0; n < kv.length; n += 2) {
            if (empty(kv[n + 1])) {
                if (strict) {
                    return false;
                }
            } else if (!kv[n + 1].equals(s(row, kv[n]))) {
                return false;
            }
        }
        return true;
    }

    /** True when needle is empty or found in the field's text. */
    public static boolean like(JsonObject row, String k, String needle) {
        return empty(needle) || (s(row, k) != null && s(row, k).contains(needle));
    }

    /** An object from key/value pairs (values: String, Number, Boolean, JsonElement, beans). */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) {
            Object v = kv[n + 1];
            o.add((String) kv[n], v instanceof String ? new JsonPrimitive((String) v)
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : tree(v));
        }
        return o;
    }

    /** A copy of src with the other objects' fields laid over it. */
    public static JsonObject merge(JsonObject src, JsonObject... over) {
        JsonObject o = src == null ? new JsonObject() : src.deepCopy();
        for (JsonObject x : over) {
            for (Map.Entry<String, JsonElement> e : x.entrySet()) {
                o.add(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    /** Copies the given fields of a request or row into dst (only those present). */
    public static JsonObject put(JsonObject dst, JsonObject src, String... keys) {
        for (String k : keys) {
            if (src.has(k) && !src.get(k).isJsonNull()) {
                dst.add(k, src.get(k).deepCopy());
            }
        }
        return dst;
    }

    public static JsonArray arr(Collection<? extends JsonElement> rows) {
        JsonArray a = new JsonArray();
        for (JsonElement e : rows) {
            a.add(e);
        }
        return a;
    }

    public static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has(k) && o.get(k).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(k)) {
                if (e.isJsonObject()) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    static int pageSize(JsonObject req, int all) {
        int size = i(req, "pageSize");
        return size > 0 ? size : Math.max(all, 1);
    }

    /** The rows of page currPage (from 1) of size pageSize; without pageSize, all rows. */
    public static List<JsonObject> page(List<JsonObject> rows, JsonObject req) {
        int size = pageSize(req, rows.size());
        int from = (Math.max(i(req, "currPage"), 1) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    public static int pageCount(int count, JsonObject req) {
        int size = pageSize(req, count);
        return (count + size - 1) / size;
    }

    /** A Retrofit ResponsePage payload: {data: rows of the page, pageCount, count, currPage, pageSize}. */
    public static JsonObject paged(List<JsonObject> rows, JsonObject req) {
        return obj("data", arr(page(rows, req)), "pageCount", pageCount(rows.size(), req), "count", rows.size(),
                "currPage", Math.max(i(req, "currPage"), 1), "pageSize", pageSize(req, rows.size()));
    }

    /** An HttpRequest executePage payload: {list, totalPage}. */
    public static JsonObject pageList(List<JsonObject> rows, JsonObject req) {
        return obj("list", arr(page(rows, req)), "totalPage", pageCount(rows.size(), req), "currPage", Math.max(i(req, "currPage"), 1));
    }

    public static long today0() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static String fmt(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    /**
     * Any date text the app sends (yyyyMMdd, yyyyMMddHHmmss, yyyy-MM-dd[ HH:mm[:ss]], yyyy-MM,
     * yyyy, or epoch millis) as millis; an end bound covers the whole day/month/year it names.
     * -1 when empty.
     */
    public static long time(String v, boolean end) {
        if (empty(v)) {
            return -1;
        }
        String d = v.replaceAll("[^0-9]", "");
        if (d.length() == 13 && d.equals(v.trim())) {
            return Long.parseLong(d);
        }
        try {
            Calendar c = Calendar.getInstance();
            c.clear();
            int field = Calendar.YEAR;
            c.set(Calendar.YEAR, Integer.parseInt(d.substring(0, 4)));
            if (d.length() >= 6) {
                c.set(Calendar.MONTH, Integer.parseInt(d.substring(4, 6)) - 1);
                field = Calendar.MONTH;
            }
            if (d.length() >= 8) {
                c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(d.substring(6, 8)));
                field = Calendar.DAY_OF_MONTH;
            }
            if (d.length() >= 12) {
                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(d.substring(8, 10)));
                c.set(Calendar.MINUTE, Integer.parseInt(d.substring(10, 12)));
                field = Calendar.MINUTE;
            }
            if (d.length() >= 14) {
                c.set(Calendar.SECOND, Integer.parseInt(d.substring(12, 14)));
                field = Calendar.SECOND;
            }
            if (end) {
                c.add(field, 1);
                c.add(Calendar.MILLISECOND, -1);
            }
            return c.getTimeInMillis();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Whether ts lies in [start, end]; a missing bound is open. */
    public static boolean within(long ts, String start, String end) {
        long a = time(start, false);
        long b = time(end, true);
        return (a < 0 || ts >= a) && (b < 0 || ts <= b);
    }

    public static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A request value to select rows by: "-" (matching no row) when it is missing. */
    public static String key(JsonObject req, String k) {
        return empty(s(req, k)) ? "-" : s(req, k);
    }

    /** The first non-empty field value among the keys. */
    public static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            if (!empty(s(o, k))) {
                return s(o, k);
            }
        }
        return null;
    }
}
