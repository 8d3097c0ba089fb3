// Stand-in for the map/location SDK's service error: a code and a message.
package cn.renrevan.api.services;

public class ServiceException extends Exception {
    private final int errorCode;

    public ServiceException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
