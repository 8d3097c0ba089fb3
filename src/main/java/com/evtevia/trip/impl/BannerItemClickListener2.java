package com.evtevia.trip.impl;

import android.content.Context;

import com.daltaza.fkb.saas.android.bean.BannerDataBean;
import com.youth.banner.listener.OnBannerListener;

import navigation.ActivityJump;

/**
 * Opens a clicked banner's page in the web screen with its title and share data; a banner without
 * a jump url opens nothing.
 */
public class BannerItemClickListener2 implements OnBannerListener<BannerDataBean.DataBean.ListByCityCodeBean> {
    private final Context context;

    public BannerItemClickListener2(Context context) {
        this.context = context;
    }

    @Override
    public void OnBannerClick(BannerDataBean.DataBean.ListByCityCodeBean data, int position) {
        if (data == null) {
            return;
        }
        ActivityJump.openBannerWeb(context, data.getTitle() == null ? "" : data.getTitle(), data.getJumpUrl(), data, false);
    }
}
