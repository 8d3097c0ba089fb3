// Stand-in for the cashier SDK's request parameters: headers, body fields, server address and path.
package com.evdara.sop.http.httpImp;

import java.util.LinkedHashMap;
import java.util.Map;

public class ApiRequestParam {
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, Object> body = new LinkedHashMap<>();
    private String address;
    private String path;

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void addBody(String name, Object value) {
        body.put(name, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, Object> getBody() {
        return body;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
