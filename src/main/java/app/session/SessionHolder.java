/*
 * Creates one shared instance lazily on the first getInstance call. It holds a single string that
 * stays null until setValue is called.
 */
package app.session;

public class SessionHolder {

    private static SessionHolder sessionHolder;
    private String value;

    public static SessionHolder getInstance(){
        if(sessionHolder==null){
            sessionHolder=new SessionHolder();
        }
        return sessionHolder;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
