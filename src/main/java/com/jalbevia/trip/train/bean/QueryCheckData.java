/*
 * Business code and message of a check result, both strings. No setter or constructor takes them,
 * so they are set only through reflection or deserialization.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class QueryCheckData implements Serializable {
    private String bizCode;
    private String message;

    public String getBizCode() {
        return bizCode;
    }

    public String getMessage() {
        return message;
    }

}
