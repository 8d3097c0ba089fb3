package network;

import java.util.HashMap;
import java.util.Map;

import app.headers.RequestHeaders;

/**
 * The token the private (own-expense) hotel screens send with their requests. The main screen
 * stores it after the ticket login; the private hotel home screen stores the one it fetches.
 */
public class HeaderProvider {

    private static HeaderProvider instance;

    private String token;

    private HeaderProvider() {
    }

    public static synchronized HeaderProvider getInstance() {
        if (instance == null) {
            instance = new HeaderProvider();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The app's common request headers with this token added, as the private hotel requests send
     * them.
     */
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>(RequestHeaders.getInstance().getHeaders());
        headers.put("token", token == null ? "" : token);
        return headers;
    }
}
