/*
 * A smaller points response. DataBean holds an NftResult with content text and an isPopUp int, and
 * a PointsResult with a single pointTrends int. Its nested classes share names with those in
 * MineIntegralBean, but they are separate types with different fields.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class MyIntegralBean  extends BaseBean {
    /**
     * data : {"nftResult":{"content":"","isPopUp":0},"pointsResult":{"pointTrends":0}}
     */

    private DataBean data;

    /**
     * Null until set; getNftResult and getPointsResult likewise return null when those parts were
     * never set.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * nftResult : {"content":"","isPopUp":0}
         * pointsResult : {"pointTrends":0}
         */

        private NftResult nftResult;
        private PointsResult pointsResult;

        public NftResult getNftResult() {
            return nftResult;
        }

        public PointsResult getPointsResult() {
            return pointsResult;
        }

        public void setNftResult(NftResult nftResult) {
            this.nftResult = nftResult;
        }

        public void setPointsResult(PointsResult pointsResult) {
            this.pointsResult = pointsResult;
        }

        public static class NftResult {
            /**
             * content :
             * isPopUp : 0
             */

            private String content;
            private int isPopUp;

            /**
             * content may be null or empty, and the sample shows it empty, so callers must handle
             * both.
             */
            public String getContent() {
                return content;
            }

            public int getIsPopUp() {
                return isPopUp;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setIsPopUp(int isPopUp) {
                this.isPopUp = isPopUp;
            }
        }

        public static class PointsResult {
            /**
             * pointTrends : 0
             */

            private int pointTrends;

            /**
             * A primitive int, so it reads 0 when never set, the same as the sample value.
             */
            public int getPointTrends() {
                return pointTrends;
            }

            public void setPointTrends(int pointTrends) {
                this.pointTrends = pointTrends;
            }
        }
    }
}
