package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CodeBean extends BaseBean {
    private String name;
    private int code;
    private String monomerWbsCode;
    private String monomerWbsDesc;
    private DataBean data;

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMonomerWbsCode() {
        return monomerWbsCode;
    }

    public String getMonomerWbsDesc() {
        return monomerWbsDesc;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean implements Serializable {

        }
    }
}
