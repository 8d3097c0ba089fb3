package network;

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
}
