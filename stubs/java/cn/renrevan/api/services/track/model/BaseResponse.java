// Stand-in for the map/location SDK's track service response head.
package cn.renrevan.api.services.track.model;

public class BaseResponse implements java.io.Serializable {
    private String code;
    private String message;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
