/*
 * Holds a plain list of strings as its only data. getList returns the stored list itself, or null
 * when none was set.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SilentCoachData implements Serializable {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public static class Reimb implements Serializable {

    }
}
