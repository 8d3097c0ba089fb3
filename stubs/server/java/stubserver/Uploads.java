// Stands in for the backend's file store (fastdfs upload paths): keeps uploaded files in memory and serves them back.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import static stubserver.Reply.fail;
import static stubserver.Reply.obj;
import static stubserver.Reply.ok;

/**
 * Multipart uploads (part "file") are kept with their owner; the reply is what UploadApi reads
 * (KUploadResultBean: {status, msg, result {success, filePath, httpUrl, fileInfoId}}); the file
 * is then served at GET {base}files/{id}.
 */
final class Uploads {
    private Uploads() {
    }

    static void register(StubServer s) {
        StubServer.Handler upload = c -> {
            JsonObject part = c.params.has("file") && c.params.get("file").isJsonObject() ? c.params.getAsJsonObject("file") : null;
            if (part == null) return fail("未收到文件");
            int id = s.store.nextId();
            JsonObject row = obj("id", id, "ownerId", c.userId(), "fileName", Store.text(part, "filename"),
                    "contentType", Store.text(part, "contentType"), "data", Store.text(part, "data"), "path", c.path, "time", Store.now());
            s.store.insert("mine", "files", row);
            String url = fileUrl(s, id);
            return ok(obj("status", true, "msg", "上传成功",
                    "result", obj("success", true, "filePath", "files/" + id, "httpUrl", url, "fileInfoId", String.valueOf(id))));
        };
        s.route("fastdfs/upload/image/sample", upload);
        s.route("fastdfs/upload/image/sample/v2", upload);
        s.route("fastdfs/upload/doc/business", upload);
        s.route("fastdfs/upload/doc/business/v2", upload);
    }

    static String fileUrl(StubServer s, int id) {
        return s.baseUrl() + "files/" + id;
    }

    static void serveFile(StubServer s, HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String id = path.substring(path.lastIndexOf('/') + 1);
        JsonObject row = s.store.first("mine", "files", f -> Store.text(f, "id").equals(id));
        byte[] body = row == null ? "not found".getBytes(StandardCharsets.UTF_8) : Base64.getDecoder().decode(Store.text(row, "data"));
        ex.getResponseHeaders().set("Content-Type", row == null ? "text/plain" : Store.text(row, "contentType"));
        ex.sendResponseHeaders(row == null ? 404 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Fields of a multipart body: text parts as strings, file parts as {filename, contentType, data (Base64)}. */
    static JsonObject fields(String contentType, byte[] body) {
        JsonObject out = new JsonObject();
        int b = contentType.indexOf("boundary=");
        if (b < 0) return out;
        String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (name != null) {
                if (filename != null) {
                    String type = "application/octet-stream";
                    for (String line : head.split("\r\n")) if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                    out.add(name, obj("filename", filename, "contentType", type, "data", Base64.getEncoder().encodeToString(data)));
                } else {
                    out.addProperty(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
        return out;
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
