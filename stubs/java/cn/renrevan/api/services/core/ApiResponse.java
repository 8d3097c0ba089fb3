// Stand-in for the map/location SDK's service response head: code, message, success.
package cn.renrevan.api.services.core;

public class ApiResponse implements java.io.Serializable {
    private int code;
    private String message;
    private boolean success;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
}
