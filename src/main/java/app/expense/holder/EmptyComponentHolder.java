/*
 * Holder for components that show nothing: bindComponent ignores its argument, so the row keeps
 * its layout's default content.
 */
package app.expense.holder;

import android.view.View;

import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.trip.holder.ApplyComponentViewHolder;

/**
 * 空组件，不绑定数据
 */
public class EmptyComponentHolder extends ApplyComponentViewHolder {

    public EmptyComponentHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean component) {
    }
}
