/*
 * Holds one apply id and one picked list item in a single shared instance so screens can share the
 * current selection.
 */
package app.user;

import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;

public class ApplyCommonCache {

    private String applyId;

    /**
     * Starts as an empty bean, so before any set the getters return that bean rather than null;
     * only clear makes it null.
     */
    private ApplyCommonBean.DataBean.ListBean applyDetail = new ApplyCommonBean.DataBean.ListBean();

    private static ApplyCommonCache instance;

    /**
     * Private, so getInstance is the only way to obtain the cache.
     */
    private ApplyCommonCache() {
    }

    public static ApplyCommonCache getInstance() {
        if (instance == null) {
            instance = new ApplyCommonCache();
        }
        return instance;
    }

    public void clear() {
        applyId = null;
        applyDetail = null;
    }

    public String getApplyId() {
        return applyId;
    }

    public ApplyCommonBean.DataBean.ListBean getApplyDetail() {
        return applyDetail;
    }

    /** Code of the cached item (the picked profit centre); null when nothing is cached. */
    public String getProfitCentreCode() {
        return applyDetail == null ? null : applyDetail.getCode();
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setApplyDetail(ApplyCommonBean.DataBean.ListBean applyDetail) {
        this.applyDetail = applyDetail;
    }
}
