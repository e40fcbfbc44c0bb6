// Stand-in for the backend's database: named tables of JSON rows, held in memory and loaded from a
// seed file. A seed row with "daysAgo" (and optional "at": "HH:mm") gets "ts", epoch millis
// relative to today, so seeded orders and bills are always dated today and earlier.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Db {
    public final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private long seq = 100000;

    public static Db load(File seed) throws IOException {
        Db db = new Db();
        JsonObject root = new JsonParser().parse(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> t : root.entrySet()) {
            for (JsonElement e : t.getValue().getAsJsonArray()) {
                db.table(t.getKey()).add(db.dated(e.getAsJsonObject()));
            }
        }
        return db;
    }

    private JsonObject dated(JsonObject row) {
        if (row.has("daysAgo")) {
            String at = row.has("at") ? row.get("at").getAsString() : "12:00";
            row.addProperty("ts", J.today0() - row.get("daysAgo").getAsLong() * J.DAY
                    + Long.parseLong(at.substring(0, 2)) * 3600000L + Long.parseLong(at.substring(3, 5)) * 60000L);
        }
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement c : e.getValue().getAsJsonArray()) {
                    if (c.isJsonObject()) {
                        dated(c.getAsJsonObject());
                    }
                }
            }
        }
        return row;
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Rows whose fields equal the given key/value pairs; a null or empty value is no filter. */
    public List<JsonObject> where(String table, String... kv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (J.matches(row, false, kv)) {
                out.add(row);
            }
        }
        return out;
    }

    /** The first row whose fields all equal the pairs (strictly: a null value matches nothing). */
    public JsonObject one(String table, String... kv) {
        for (JsonObject row : table(table)) {
            if (J.matches(row, true, kv)) {
                return row;
            }
        }
        return null;
    }

    public JsonObject add(String table, JsonObject row) {
        if (!row.has("id") || J.i(row, "id") == 0) {
            row.addProperty("id", next());
        }
        table(table).add(row);
        return row;
    }

    public boolean remove(String table, String... kv) {
        return table(table).removeIf(r -> J.matches(r, true, kv));
    }

    /** A new unique number, for ids and generated codes. */
    public synchronized long next() {
        return ++seq;
    }

    public String code(String prefix) {
        return prefix + next();
    }
}
