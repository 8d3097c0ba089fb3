/*
 * Holds one string in a lazily created shared instance; the constructor is public, so other
 * instances can also be made, each with its own value.
 */
package app.user;

public class SingleStringHolder {
    private static SingleStringHolder instance;
    private String value;
    public SingleStringHolder() {
    }

    public static SingleStringHolder getInstance() {
        if (instance == null) {
            instance = new SingleStringHolder();
        }
        return instance;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
