/*
 * Checks a list of components before submission and returns true to block it, showing a toast for
 * the first problem. No picture in the shared upload holder may still be uploading, and at least
 * one picture must exist. Each required component then needs non-empty data.
 */
package com.daltaza.fkb.saas.android.helper;

import android.content.Context;
import android.text.TextUtils;

import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;
import com.daltaza.fkb.saas.android.bean.PicBean;

import app.expense.holder.PicUploadViewHolder;

import toast.ToastUtils2;

import java.util.List;

public class ExceedingStandardSummitHelper {

    private final Context context;

    public ExceedingStandardSummitHelper(Context context) {
        this.context = context;
    }

    public boolean checkBeforeSubmit(List<DtComponentListBean> pickerCode) {
        FormDataErrorHelper formDataErrorHelper = new FormDataErrorHelper(context);
        List<PicBean> pictureBeans = PicUploadViewHolder.pictureBeans;
        if (formDataErrorHelper.hasUploadingPic(pictureBeans)) {
            ToastUtils2.show("\u56fe\u50cf\u6b63\u5728\u4e0a\u4f20\uff0c\u8bf7\u8010\u5fc3\u7b49\u5f85");
            return true;
        }

        // The uploading check comes first, so a form with pending uploads gets that message
        // instead of the missing-picture one.
        if (pictureBeans == null || pictureBeans.size() == 0) {
            ToastUtils2.show("\u8bf7\u4e0a\u4f20\u56fe\u50cf");
            return true;
        }

        for (DtComponentListBean dtComponentListBean : pickerCode){
            if (dtComponentListBean.getRequired()
                    && TextUtils.isEmpty(dtComponentListBean.getData())) {
                ToastUtils2.show(dtComponentListBean.getPlaceholder());
                return true;
            }
        }
        return false;
    }
}
