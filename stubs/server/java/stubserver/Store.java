// Stands in for the backend's storage: seed data loaded from stubserver/*.json, kept and changed in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

/**
 * What the server holds. Each seed file {@code stubserver/NAME.json} (test classpath, or
 * stubs/server/resources when run from the project folder, or the folder named by the system
 * property {@code stubserver.data}) is one JSON object whose members are tables (arrays of rows)
 * or settings. Saves change the copy in memory only; every start begins from the seed.
 */
public final class Store {
    static final String[] FILES = {"users", "companies", "content", "trips", "messages", "mine"};

    private final Map<String, JsonObject> files = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(100000);

    Store() {
        for (String name : FILES) files.put(name, load(name));
    }

    private static JsonObject load(String name) {
        String resource = "stubserver/" + name + ".json";
        try {
            String dir = System.getProperty("stubserver.data");
            File file = dir != null ? new File(dir, name + ".json") : new File("stubs/server/resources/" + resource);
            if (file.isFile()) {
                return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            }
            InputStream in = Store.class.getClassLoader().getResourceAsStream(resource);
            if (in == null) return new JsonObject();
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed file " + resource + " unreadable", e);
        }
    }

    /** Back to the seed: what saves changed is forgotten (each test class begins from the seed). */
    public synchronized void reset() {
        files.clear();
        for (String name : FILES) files.put(name, load(name));
    }

    /** One seed file's object (settings live here); an area's own seed file is loaded on first use. */
    public synchronized JsonObject file(String name) {
        return files.computeIfAbsent(name, Store::load);
    }

    /** A table: the array {@code table} of seed file {@code file}; made empty if absent. */
    public synchronized JsonArray table(String file, String table) {
        JsonObject f = file(file);
        JsonElement t = f.get(table);
        if (t == null || !t.isJsonArray()) {
            t = new JsonArray();
            f.add(table, t);
        }
        return t.getAsJsonArray();
    }

    public synchronized JsonArray select(String file, String table, Predicate<JsonObject> where) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table(file, table)) {
            if (e.isJsonObject() && where.test(e.getAsJsonObject())) out.add(e);
        }
        return out;
    }

    public synchronized JsonObject first(String file, String table, Predicate<JsonObject> where) {
        for (JsonElement e : table(file, table)) {
            if (e.isJsonObject() && where.test(e.getAsJsonObject())) return e.getAsJsonObject();
        }
        return null;
    }

    public synchronized int remove(String file, String table, Predicate<JsonObject> where) {
        JsonArray t = table(file, table);
        int removed = 0;
        for (int i = t.size() - 1; i >= 0; i--) {
            if (t.get(i).isJsonObject() && where.test(t.get(i).getAsJsonObject())) {
                t.remove(i);
                removed++;
            }
        }
        return removed;
    }

    public synchronized JsonObject insert(String file, String table, JsonObject row) {
        table(file, table).add(row);
        return row;
    }

    public int nextId() {
        return ids.incrementAndGet();
    }

    // --- users and companies -------------------------------------------------

    public JsonObject userById(int userId) {
        return first("users", "users", u -> u.get("userId").getAsInt() == userId);
    }

    public JsonObject userByMobile(String mobile) {
        return first("users", "users", u -> mobile != null && mobile.equals(text(u, "mobile")));
    }

    public JsonObject company(int orgId) {
        return first("companies", "companies", c -> c.get("orgId").getAsInt() == orgId);
    }

    /** SMS codes sent, by mobile. */
    public synchronized JsonObject smsCodes() {
        JsonObject f = file("users");
        if (!f.has("smsSent")) f.add("smsSent", new JsonObject());
        return f.getAsJsonObject("smsSent");
    }

    private static final java.time.ZoneId ZONE = java.time.ZoneId.of("Asia/Shanghai");

    /** Epoch milliseconds of "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss" (China time); 0 if neither. */
    public static long millis(String text) {
        try {
            if (text.length() == 10) return java.time.LocalDate.parse(text).atStartOfDay(ZONE).toInstant().toEpochMilli();
            return java.time.LocalDateTime.parse(text.replace(' ', 'T')).atZone(ZONE).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    public static String today() {
        return java.time.LocalDate.now(ZONE).toString();
    }

    public static String now() {
        return java.time.LocalDateTime.now(ZONE).withNano(0).toString().replace('T', ' ');
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }
}
