// Stands in for the backend: one request as the handlers see it (path, headers, JSON parameters, caller).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/** A request: its path, headers, parameters (JSON body, form fields and query merged) and the signed-in user. */
public final class Call {
    public final String path;
    public final String method;
    public final Map<String, String> headers;
    public final JsonObject params;
    public final String rawBody;
    /** The signed-in user (from the token header), or null. */
    public final JsonObject user;
    public final String token;
    /** The body's bytes as received (multipart uploads). */
    public final byte[] bytes;

    Call(String path, String method, Map<String, String> headers, JsonObject params, String rawBody, byte[] bytes, JsonObject user, String token) {
        this.bytes = bytes;
        this.path = path;
        this.method = method;
        this.headers = headers;
        this.params = params;
        this.rawBody = rawBody;
        this.user = user;
        this.token = token;
    }

    public boolean has(String name) {
        JsonElement e = params.get(name);
        return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
    }

    public String str(String name) {
        return str(name, "");
    }

    public String str(String name, String fallback) {
        JsonElement e = params.get(name);
        if (e == null || e.isJsonNull()) return fallback;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public int integer(String name, int fallback) {
        try {
            String s = str(name, "");
            return s.isEmpty() ? fallback : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public boolean bool(String name) {
        String s = str(name, "");
        return "true".equalsIgnoreCase(s) || "1".equals(s) || "Y".equalsIgnoreCase(s);
    }

    public JsonArray array(String name) {
        JsonElement e = params.get(name);
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        JsonArray a = new JsonArray();
        if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) {
            for (String part : e.getAsString().split(",")) a.add(new JsonPrimitive(part.trim()));
        }
        return a;
    }

    public int userId() {
        return user == null ? 0 : user.get("userId").getAsInt();
    }

    public int orgId() {
        return user == null ? 0 : user.get("orgId").getAsInt();
    }

    /** Page number (1-based) and size from the usual paging fields. */
    public int page() {
        return Math.max(1, integer("pageIndex", integer("pageNum", integer("pageNo", integer("page", integer("currentPage", 1))))));
    }

    public int pageSize() {
        return Math.max(1, integer("pageSize", integer("size", integer("rows", 20))));
    }
}
