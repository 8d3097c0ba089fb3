/*
 * Holds the image-upload response. The root wraps one DataBean with a message, an overall status
 * flag and a ResultBean describing the stored file: its own success flag, an HTTP URL, a file path
 * and a file id. All types are plain holders, so fields stay null or false until set.
 */
package com.android.sgcc.flightlib.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * 上传图片成功时候解析返回的图片信息bean
 */
public class PictureUploadBean extends BaseBean {

    private static final long serialVersionUID = -1099295399931036951L;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Gson maps the JSON key "msg" onto this field through the annotation, so the Java field
         * can be renamed freely but the annotation value must stay as it is.
         */
        @SerializedName("msg")
        private String msgX;
        private ResultBean result;
        /**
         * Separate from ResultBean.success. The two flags are read independently, and neither is
         * derived from the other.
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

        /**
         * Describes the uploaded file. httpUrl, filePath and fileInfoId are kept as strings with
         * no checks, and result itself may be null.
         */
        public static class ResultBean {

            private boolean success;
            private String httpUrl;
            private String filePath;
            private String fileInfoId;

            public boolean isSuccess() {
                return success;
            }

            public void setSuccess(boolean success) {
                this.success = success;
            }

            public String getHttpUrl() {
                return httpUrl;
            }

            public void setHttpUrl(String httpUrl) {
                this.httpUrl = httpUrl;
            }

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            public String getFileInfoId() {
                return fileInfoId;
            }

            public void setFileInfoId(String fileInfoId) {
                this.fileInfoId = fileInfoId;
            }
        }
    }
}
