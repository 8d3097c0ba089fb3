/*
 * Holds the parsed reply describing an uploaded file: a DataBean with a message, a status flag and
 * a ResultBean carrying the stored file's id, path, http URL and its own success flag. Fields are
 * filled by name from JSON, except msgX, which the Gson SerializedName annotation binds to the key
 * msg. The outer status and the inner success are separate booleans, and each reads false when its
 * key is absent.
 */
package com.evtevia.tmc.flight.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

public class PrivateFlightPictureUploadBean extends BaseBean {


    private static final long serialVersionUID = 8506467453199824886L;

    /**
     * Null until set or deserialized; callers must check it before reaching getResult.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * msg : 成功
         * status : true
         */

        @SerializedName("msg")
        private String msgX;
        /**
         * Null when the reply carries no result object, which can happen even when the rest of the
         * reply parsed.
         */
        private ResultBean result;
        /**
         * A primitive boolean, so a reply without this key leaves it false and reads the same as
         * an explicit false.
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
            /**
             * fileInfoId : da582385d56645e59206a3f29582f2a8
             * filePath : 2021-01-21\s\#pca7e-h9jok-0juaf-nq05o-2zsno\no-budget-office\1611205053573\1611205053-9637204.png
             * success : true
             */

            private String fileInfoId;
            private String filePath;
            /**
             * Null when the reply omits this key; nothing here builds it from filePath.
             */
            private String httpUrl;
            /**
             * Defaults to false when absent and is independent of the outer status, so a caller
             * that needs both flags must read both.
             */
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
