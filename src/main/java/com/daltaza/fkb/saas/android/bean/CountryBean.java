package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CountryBean implements Serializable {
    private String name;
    private int code;
    private SpellHeadBean spellHead;

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public SpellHeadBean getSpellHead() {
        return spellHead;
    }

    public static class SpellHeadBean implements Serializable {

        public void compareTo(SpellHeadBean arg0) { /*TODO*/  }

    }
}
