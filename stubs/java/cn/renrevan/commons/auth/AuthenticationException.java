// Stand-in for the map/location SDK's authentication failure: an error code and a message.
package cn.renrevan.commons.auth;

public class AuthenticationException extends Exception {
    private String errorCode;

    public AuthenticationException(String message) {
        super(message);
    }
    public AuthenticationException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
    public String getErrorCode() { return errorCode; }
}
