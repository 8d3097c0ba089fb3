// Stands in for the backend's web (H5) pages: agreements, news, points mall, reports, channel and product pages, as small HTML pages.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A GET that is no API path gets a page from content.json "pages" (matched on the end of the
 * path), the flights' refund and change rules (computed from the flight and cabin the query names),
 * else the web app's shell page for paths under its base (gwtmch5), else 404.
 * Pages that need a user (points mall, reports) show the token's user, or ask to sign in.
 */
final class WebPages {
    private WebPages() {
    }

    /** The seed files whose "pages" this serves: the app's own pages, and the channels' and products' H5 pages (sso.json). */
    private static final String[] PAGE_FILES = {"content", "sso"};

    static boolean serve(StubServer s, HttpExchange ex, String path, JsonObject user) throws IOException {
        String p = path.replaceAll("/+$", "");
        JsonObject page = null;
        for (String file : PAGE_FILES) {
            for (JsonElement e : s.store.table(file, "pages")) {
                JsonObject candidate = e.getAsJsonObject();
                if (p.endsWith("/" + Store.text(candidate, "path"))) page = candidate;
            }
        }
        String rule = page == null ? FlightApi.rulePage(s.store, p, ex.getRequestURI().getRawQuery()) : null;
        String title;
        String body;
        if (rule != null) {
            title = "退改签规则";
            body = rule;
        } else if (page != null) {
            // the tour products' order page names its user by the identification businessctrip/travel/getUrl gave
            String query = String.valueOf(ex.getRequestURI().getQuery());
            if (user == null && query.matches("(.*&)?userIdentification=\\d+(&.*)?")) user = s.store.userById(Integer.parseInt(query.replaceAll(".*userIdentification=(\\d+).*", "$1")));
            boolean signedIn = page.has("signedIn") && page.get("signedIn").getAsBoolean();
            title = Store.text(page, "title");
            body = signedIn && user == null ? "请先登录" : Store.text(page, "body").replace("{userName}", user == null ? "" : Store.text(user, "userName"))
                    .replace("{points}", user == null ? "" : Store.text(user, "points"));
        } else if (p.contains("gwtmch5") || p.isEmpty()) {
            title = "差旅服务";
            body = "差旅服务";
        } else {
            return false;
        }
        byte[] bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1><p>" + esc(body) + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        return true;
    }

    private static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
