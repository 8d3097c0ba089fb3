/*
 * Models the response to a picture upload. The envelope from BaseBean carries a data object, which
 * holds a message, a status flag and a result. The result holds the stored file's id, path, HTTP
 * address and a success flag. Callers read data, then result; each is null when absent from the
 * response.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

public class PictureUploadBean extends BaseBean{

    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Gson maps the JSON key msg onto this field, so renaming the Java field does not change
         * the wire name.
         */
        @SerializedName("msg")
        private String msgX;
        private ResultBean result;
        /**
         * status here and success in ResultBean are separate flags read from different levels of
         * the response.
         */
        private boolean status;

        public String getMsgX() {
            return msgX;
        }

        public void setMsgX(String msgX) {
            this.msgX = msgX;
        }

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public static class ResultBean {

            private String fileInfoId;
            private String filePath;
            private String httpUrl;
            private boolean success;

            public String getFileInfoId() {
                return fileInfoId;
            }

            public void setFileInfoId(String fileInfoId) {
                this.fileInfoId = fileInfoId;
            }

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            public String getHttpUrl() {
                return httpUrl;
            }

            public void setHttpUrl(String httpUrl) {
                this.httpUrl = httpUrl;
            }

            public boolean isSuccess() {
                return success;
            }

            public void setSuccess(boolean success) {
                this.success = success;
            }
        }
    }
}
