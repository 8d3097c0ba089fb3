/*
 * Groups protocol records for one display entry: a list of RECBean items, a title record, a
 * selected flag and a SpannableStringUtils.Builder. Each is stored and returned as given, with no
 * copying or checks. chose starts false; the other three stay null until their setters run.
 */
package com.evdara.sop.http.httpImp.Entity;

import com.evdara.sop.utils.SpannableStringUtils;

import java.util.List;

public class ProtocolListEntity {
    private SpannableStringUtils.Builder builder;

    public SpannableStringUtils.Builder getBuilder() {
        return builder;
    }
    private List<ProtocolItemEntity.RECBean> itemList;

    public List<ProtocolItemEntity.RECBean> getItemList() {
        return itemList;
    }

    private boolean chose;

    public boolean isChose(){
        return chose;
    }
    private ProtocolItemEntity.RECBean itemTitle;

    public ProtocolItemEntity.RECBean getItemTitle() {
        return itemTitle;
    }

    public void setBuilder(SpannableStringUtils.Builder builder) {
        this.builder = builder;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }

    public void setItemList(List<ProtocolItemEntity.RECBean> itemList) {
        this.itemList = itemList;
    }

    public void setItemTitle(ProtocolItemEntity.RECBean itemTitle) {
        this.itemTitle = itemTitle;
    }
}
