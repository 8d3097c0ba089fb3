// Stands in for the backend's reply envelope: {statusCode, code, msg, success, data}.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The envelope the app's BaseBean / KBaseBean read: statusCode 200 (or 201) is success
 * (ResponseHandler, LoginApiManager.wrapResult); 90001 makes the app sign in again
 * (FailureStatusInterceptor); msg is what the app toasts on failure.
 */
public final class Reply {
    public static final int OK = 200;
    public static final int RELOGIN = 90001;
    public static final int FAILED = 500;

    private Reply() {
    }

    public static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", OK);
        o.addProperty("code", String.valueOf(OK));
        o.addProperty("msg", "操作成功");
        o.addProperty("message", "操作成功");
        o.addProperty("success", true);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    public static JsonObject ok(String data) {
        return ok(data == null ? JsonNull.INSTANCE : new JsonPrimitive(data));
    }

    public static JsonObject ok(Number data) {
        return ok(new JsonPrimitive(data));
    }

    public static JsonObject ok() {
        return ok((JsonElement) null);
    }

    /** Sets the reply's message (msg and message). */
    public static JsonObject say(JsonObject reply, String msg) {
        reply.addProperty("msg", msg);
        reply.addProperty("message", msg);
        return reply;
    }

    public static JsonObject fail(int statusCode, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", statusCode);
        o.addProperty("code", String.valueOf(statusCode));
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        o.addProperty("success", false);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    public static JsonObject fail(String msg) {
        return fail(FAILED, msg);
    }

    /** A page of {@code rows}: {list, total, pageNum, pageSize, pages, hasNextPage}. */
    public static JsonObject page(JsonArray rows, Call call) {
        int page = call.page();
        int size = call.pageSize();
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) slice.add(rows.get(i));
        JsonObject o = new JsonObject();
        o.add("list", slice);
        o.addProperty("total", rows.size());
        o.addProperty("pageNum", page);
        o.addProperty("pageSize", size);
        o.addProperty("pages", (rows.size() + size - 1) / size);
        o.addProperty("hasNextPage", page * size < rows.size());
        return o;
    }

    /** A page in the trip lists' form: {list, pageIndex, pageSize, start, totalPage, totalSize, usePage}. */
    public static JsonObject tripPage(JsonArray rows, Call call) {
        JsonObject p = page(rows, call);
        return obj("list", p.get("list"), "pageIndex", call.page(), "pageSize", call.pageSize(),
                "start", (call.page() - 1) * call.pageSize(), "totalPage", p.get("pages"), "totalSize", rows.size(),
                "usePage", call.page());
    }

    /** A shallow copy of {@code o}, keeping only the named members that exist. */
    public static JsonObject pick(JsonObject o, String... names) {
        JsonObject out = new JsonObject();
        for (String n : names) if (o.has(n)) out.add(n, o.get(n));
        return out;
    }

    public static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            String k = String.valueOf(pairs[i]);
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, String.valueOf(v));
        }
        return o;
    }
}
