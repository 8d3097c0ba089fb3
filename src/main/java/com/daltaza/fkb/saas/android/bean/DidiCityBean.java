/*
 * One city choice: a name, a code and a select flag that a list can toggle in place through
 * setSelect.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DidiCityBean implements Serializable {
    private boolean select;
    private String cityName;
    private String cityCode;

    public boolean isSelect() {
        return select;
    }

    /**
     * Only this flag can change; the name and code stay as built.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

}
