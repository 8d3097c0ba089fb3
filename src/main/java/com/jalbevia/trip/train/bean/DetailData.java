/*
 * Read-only name and value pair with a boolean type flag, which is false when absent.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DetailData implements Serializable {
    private String name;
    private String value;
    private boolean type;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isType() {
        return type;
    }

}
