/*
 * Response for the user's points and pop-up state. DataBean groups four optional results, carbon,
 * NFT, points and subsidy, each as its own nested class. The carbon, NFT and subsidy results each
 * carry an int isPopUp flag, and NFT adds an nftNum string. The points result carries current
 * points, read status, a display-mode int and a showMyPoint boolean. No getter supplies a default,
 * so each result object may be null, while its primitive fields read 0 or false when never set.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class MineIntegralBean extends BaseBean {
    /**
     * data : {"carbonResult":{"isPopUp":0},"nftResult":{"isPopUp":0,"nftNum":null},"pointsResult":{"currentPoints":0,"readStatus":1,"showCommonOrPrivate":0,"showMyPoint":true}}
     */

    private DataBean data;

    /**
     * Null until set, so check it before reaching any of the four results.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * carbonResult : {"isPopUp":0}
         * nftResult : {"isPopUp":0,"nftNum":null}
         * pointsResult : {"currentPoints":0,"readStatus":1,"showCommonOrPrivate":0,"showMyPoint":true}
         */

        private CarbonResult carbonResult;
        private NftResult nftResult;
        private PointsResult pointsResult;
        /**
         * Not part of the sample response above, so it can be null even when the other results are
         * present.
         */
        private SubsidyResult subsidyResult;

        public CarbonResult getCarbonResult() {
            return carbonResult;
        }

        public NftResult getNftResult() {
            return nftResult;
        }

        public PointsResult getPointsResult() {
            return pointsResult;
        }
        public SubsidyResult getSubsidyResult() {
            return subsidyResult;
        }

        public void setCarbonResult(CarbonResult carbonResult) {
            this.carbonResult = carbonResult;
        }

        public void setNftResult(NftResult nftResult) {
            this.nftResult = nftResult;
        }

        public void setPointsResult(PointsResult pointsResult) {
            this.pointsResult = pointsResult;
        }

        public void setSubsidyResult(SubsidyResult subsidyResult) {
            this.subsidyResult = subsidyResult;
        }

        /**
         * Same shape as CarbonResult, a single isPopUp int; the two are separate types, so code
         * written for one does not accept the other.
         */
        public static class SubsidyResult {
            /**
             * isPopUp : 0
             */

            private int isPopUp;

            public int getIsPopUp() {
                return isPopUp;
            }

            public void setIsPopUp(int isPopUp) {
                this.isPopUp = isPopUp;
            }
        }

        public static class CarbonResult {
            /**
             * isPopUp : 0
             */

            private int isPopUp;

            public int getIsPopUp() {
                return isPopUp;
            }

            public void setIsPopUp(int isPopUp) {
                this.isPopUp = isPopUp;
            }
        }

        public static class NftResult {
            /**
             * isPopUp : 0
             * nftNum : null
             */

            private int isPopUp;
            /**
             * A string that may be null, as in the sample, so callers that display it need a null
             * check.
             */
            private String nftNum;

            public int getIsPopUp() {
                return isPopUp;
            }

            public String getNftNum() {
                return nftNum;
            }

            public void setIsPopUp(int isPopUp) {
                this.isPopUp = isPopUp;
            }

            public void setNftNum(String nftNum) {
                this.nftNum = nftNum;
            }
        }

        public static class PointsResult {
            /**
             * currentPoints : 0
             * readStatus : 1
             * showCommonOrPrivate : 0
             * showMyPoint : true
             */

            private int currentPoints;
            /**
             * readStatus and showCommonOrPrivate are plain ints with no fixed set of values here;
             * the sample has 1 and 0.
             */
            private int readStatus;
            private int showCommonOrPrivate;
            /**
             * A primitive boolean, so it reads false when never set.
             */
            private boolean showMyPoint;

            public int getCurrentPoints() {
                return currentPoints;
            }

            public int getReadStatus() {
                return readStatus;
            }

            public int getShowCommonOrPrivate() {
                return showCommonOrPrivate;
            }

            public boolean isShowMyPoint() {
                return showMyPoint;
            }

            public void setCurrentPoints(int currentPoints) {
                this.currentPoints = currentPoints;
            }

            public void setReadStatus(int readStatus) {
                this.readStatus = readStatus;
            }

            public void setShowCommonOrPrivate(int showCommonOrPrivate) {
                this.showCommonOrPrivate = showCommonOrPrivate;
            }

            public void setShowMyPoint(boolean showMyPoint) {
                this.showMyPoint = showMyPoint;
            }
        }
    }
}
