/*
 * Lazily created single holder of the current UserInfo, which stays null until setUser is called;
 * the instance is made on the first getInstance.
 */
package hotel.common;

import user.UserInfo;

public class UserSession {
    private static UserSession instance;

    private UserSession() {

    }

    public static UserSession getInstance() {
        if (instance == null) instance = new UserSession();
        return instance;
    }

    private UserInfo user;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

}
