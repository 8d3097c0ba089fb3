package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CountryBean implements Serializable {
    private String name;
    private SpellHeadBean spellHead;
    private String code;

    public String getName() {
        return name;
    }

    public SpellHeadBean getSpellHead() {
        return spellHead;
    }

    public String getCode() {
        return code;
    }

    public static class SpellHeadBean implements Serializable {

    }
}
