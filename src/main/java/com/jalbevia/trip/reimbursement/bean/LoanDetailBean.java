/*
 * Models a loan detail response as a BaseBean subclass holding a DataDTO whose detail list is a
 * series of rows, each pairing a label with its content text.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class LoanDetailBean extends BaseBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Rows keep the order of the list passed to setDetailList, and the list is null until
         * then.
         */
        private List<DetailListDTO> detailList;

        public List<DetailListDTO> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DetailListDTO> detailList) {
            this.detailList = detailList;
        }

        public static class DetailListDTO {
            /**
             * label : 状 态
             * content : 待提交
             */

            private String label;
            /**
             * Both fields start null, so a row may have a label and no content.
             */
            private String content;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
