package app.flight2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the headers of the private-flight requests, the login token among them.
 */
public class FlightSession {

    private static final FlightSession INSTANCE = new FlightSession();

    private final Map<String, String> headers = new LinkedHashMap<>();

    public static FlightSession getInstance() {
        return INSTANCE;
    }

    public synchronized void setToken(String token) {
        headers.put("token", token == null ? "" : token);
    }

    public synchronized Map<String, String> getHeaders() {
        return new LinkedHashMap<>(headers);
    }
}
