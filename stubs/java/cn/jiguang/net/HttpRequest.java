// Stand-in for JCore's HttpRequest: a URL, headers and a body to post.
package cn.jiguang.net;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    private final String url;
    private final Map<String, String> headers = new HashMap<>();
    private byte[] body;

    public HttpRequest(String url) { this.url = url; }
    public String getUrl() { return url; }
    public Map<String, String> getHeaders() { return headers; }
    public void setHeader(String name, String value) { headers.put(name, value); }
    public byte[] getBody() { return body; }
    public void setBody(byte[] body) { this.body = body; }
}
