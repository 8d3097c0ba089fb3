/*
 * Base for the dynamic form's per-component handlers: each subclass keeps the context and reacts
 * to a tap in onComponentSelected, and toString gives the simple class name.
 */
package com.daltaza.fkb.saas.android.dt.logic;

import android.content.Context;

import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

/**
 * Description : 基类业务处理 动态表单
 */
public abstract class BaseLogic {

    protected Context context;

    public BaseLogic(Context context) {
        this.context = context;
    }


    public abstract void onComponentSelected(ApplyDetailBean.DataBean.DtComponentListBean bean) ;

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
