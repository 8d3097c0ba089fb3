/*
 * Holds the answer as nested read-only data: data wraps a list of entries, and each entry pairs a
 * numeric type code with its display name. The fields have getters only, so nothing in these
 * classes sets them. Any level can be null when the answer lacks it.
 */
package com.android.sgcc.flightlib.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * reserve/queryCertificatesList: the certificate types a passenger may book with (type code and its name).
 */
public class CertificatesBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int type;
            private String typeName;

            public int getType() {
                return type;
            }

            public String getTypeName() {
                return typeName;
            }
        }
    }
}
