package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SecureBean extends BaseBean {
    private String value;
    private DataBean data;
    private String required;
    private String placeholder;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getRequired() {
        return required;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public static class DataBean implements Serializable {
        private String dictCode;
        private String dictValue;
        private String flagStr;
        private String label;
        private String placeholder;
        private FromBodyBean fromBody;

        public String getDictCode() {
            return dictCode;
        }

        public String getDictValue() {
            return dictValue;
        }

        public String getFlagStr() {
            return flagStr;
        }

        public String getLabel() {
            return label;
        }

        public String getPlaceholder() {
            return placeholder;
        }

        public FromBodyBean getFromBody() {
            return fromBody;
        }

        public static class FromBodyBean implements Serializable {
            private String value;
            private String valueData;

            public String getValue() {
                return value;
            }

            public String getValueData() {
                return valueData;
            }

        }
    }
}
