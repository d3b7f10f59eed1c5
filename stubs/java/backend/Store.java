// Part of the stand-in backend (see BackendServer) that replaces the app's server on this machine.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The backend's in-memory state: named tables of JSON rows plus a flat settings object, seeded at
 * start from the data files backend/&lt;area&gt;.json on the class path. In a data file every array
 * member is a table (rows appended), the member "settings" merges into the settings and a text
 * member such as "comment" is skipped.
 * Rows keep their values as JSON strings, ids included, as the app reads them.
 * Every access happens while holding {@link #LOCK} (the server takes it for each request).
 */
public final class Store {
    public static final Object LOCK = new Object();

    private static final Map<String, List<JsonObject>> TABLES = new HashMap<>();
    private static final JsonObject SETTINGS = new JsonObject();

    private Store() {
    }

    static void reset() {
        TABLES.clear();
        for (String key : new ArrayList<>(SETTINGS.keySet())) {
            SETTINGS.remove(key);
        }
    }

    /**
     * Loads backend/&lt;area&gt;.json into the tables and settings.
     */
    public static void seed(String area) {
        String path = "/backend/" + area + ".json";
        try (InputStream in = Store.class.getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalStateException("missing data file " + path);
            }
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    for (JsonElement row : e.getValue().getAsJsonArray()) {
                        insert(e.getKey(), row.getAsJsonObject());
                    }
                } else if (e.getKey().equals("settings")) {
                    for (Map.Entry<String, JsonElement> s : e.getValue().getAsJsonObject().entrySet()) {
                        SETTINGS.add(s.getKey(), s.getValue());
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The live rows of a table (created empty on first use).
     */
    public static List<JsonObject> table(String name) {
        return TABLES.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /**
     * Appends the row, giving it the next numeric "id" when it has none.
     */
    public static JsonObject insert(String table, JsonObject row) {
        List<JsonObject> rows = table(table);
        if (!row.has("id")) {
            long max = 0;
            for (JsonObject r : rows) {
                try {
                    max = Math.max(max, Long.parseLong(str(r, "id")));
                } catch (NumberFormatException ignored) {
                }
            }
            row.addProperty("id", String.valueOf(max + 1));
        }
        rows.add(row);
        return row;
    }

    public static List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    /**
     * Rows whose key holds the value (compared as strings).
     */
    public static List<JsonObject> where(String table, String key, String value) {
        return where(table, r -> value != null && value.equals(str(r, key)));
    }

    public static JsonObject find(String table, String key, String value) {
        List<JsonObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static String setting(String key) {
        JsonElement e = SETTINGS.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /**
     * A row's value as a string; "" when absent or null.
     */
    public static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /**
     * A new object holding the given keys of the row (absent ones as ""), in the key order given.
     */
    public static JsonObject pick(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            JsonElement e = row.get(k);
            out.add(k, e == null || e.isJsonNull() ? new JsonPrimitive("") : e.deepCopy());
        }
        return out;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
