package app.flight.manager;

/**
 * What the private (own-expense) flight module is entered with: the login token and the user's
 * and company's codes. The main screen fills it.
 */
public class AppConfig {

    private static AppConfig instance;

    private String token;
    private String userCode;
    private String companyCode;

    private AppConfig() {
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }
}
