/*
 * Response whose data holds a list of provinces, each a code and a name.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TravelProvinceBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Implementing IPickerViewData lets these entries go straight into a picker from that
         * library, which takes each row's label from getPickerViewText.
         */
        public static class ListBean implements Serializable, IPickerViewData {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            @Override
            public String getPickerViewText() {
                // the province picker shows the province's name
                return name;
            }

        }
    }
}
