package app.quanotec.net.basemoudel.remote.bean;

import java.io.Serializable;

/**
 * Common head of every server answer: {"statusCode":200,"msg":"...","data":...}. Subclasses add
 * their own data field; 200 is success, other codes carry the reason in msg.
 */
public class BaseBean implements Serializable {
    private int statusCode;
    private String msg;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "BaseBean{statusCode=" + statusCode + ", msg='" + msg + "'}";
    }
}
