/*
 * Response wrapper for a multi-level menu: DataBeanX holds the top-level list of DataBean nodes,
 * and each node can hold a child list of the same type, which gives a tree of any depth. Each node
 * carries a code, a display name, a select flag and several type and form strings. toString on a
 * node also prints its children, so printing the root prints the whole tree.
 */
package com.evtevia.tmc.hotel.bean.multilevel;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class MultipleLevelMenuPositionBean extends BaseBean {

    private static final long serialVersionUID = 4862205573844200650L;

    public DataBeanX data;


    @Override
    public String toString() {
        return "MultipleLevelMenuPositionBean{" +
                ", data=" + data +
                '}';
    }

    /**
     * Top level of the tree; list holds the root nodes.
     */
    public static class DataBeanX {
        public List<DataBean> list;

        public static class DataBean {

            public String code;
            public String all;
            /**
             * Per-node selection state, kept alongside the node's data.
             */
            public boolean select;
            public String selectType;
            public String dataType;
            public String name;
            /**
             * Children of this node; being the same type is what makes the tree recursive.
             */
            public List<DataBean> list;
            public String type;
            public String form;
            public String flag;
            public String parentName;

            /**
             * Recurses through list's toString into every child; flag and parentName are not
             * printed.
             */
            @Override
            public String toString() {
                return "DataBean{" +
                        "code='" + code + '\'' +
                        ", all='" + all + '\'' +
                        ", select=" + select +
                        ", selectType='" + selectType + '\'' +
                        ", dataType='" + dataType + '\'' +
                        ", name='" + name + '\'' +
                        ", list=" + list +
                        ", type=" + type +
                        ", form='" + form + '\'' +
                        '}';
            }
        }
    }
}
