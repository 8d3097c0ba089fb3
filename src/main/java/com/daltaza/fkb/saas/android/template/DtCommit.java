package com.daltaza.fkb.saas.android.template;

import android.text.TextUtils;

import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import java.util.List;

import app.callback3.OptionCallback;
import approval2.ApplyJsonBuilder;
import toast.ToastUtils2;

/**
 * Save/submit step of the city-car (Didi) reimbursement form. The form detail is cached when it
 * loads; a save (type 1) goes out as it is, a submit (type 2) first needs every required
 * component filled. The callback gets the form JSON and the type and sends it.
 */
public class DtCommit {

    private OptionCallback callback;
    private ApplyDetailBean.DataBean detail;
    private String orderNo;
    private int type;

    public void setCallback(OptionCallback callback) {
        this.callback = callback;
    }

    public void setDetail(ApplyDetailBean.DataBean detail) {
        this.detail = detail;
    }

    /** The form's order number; null or empty for a new form. */
    public void setFormat(String orderNo) {
        this.orderNo = orderNo;
    }

    /** 1 save as draft, 2 submit. */
    public void setType(int type) {
        this.type = type;
    }

    public void submitIfValid() {
        if (detail == null || callback == null) {
            return;
        }
        if (type == 2 && !requiredFilled()) {
            return;
        }
        String json = new ApplyJsonBuilder().buildDidiDetailJson(orderNo, detail.getTemplateId(), detail);
        callback.onOptionSelected(json, type);
    }

    /** Toasts the first required component left empty. */
    private boolean requiredFilled() {
        List<ApplyDetailBean.DataBean.DtComponentListBean> components = detail.getDtComponentList();
        if (components == null) {
            return true;
        }
        for (ApplyDetailBean.DataBean.DtComponentListBean component : components) {
            if (component.getRequired() && TextUtils.isEmpty(component.getValue()) && TextUtils.isEmpty(component.getData())) {
                ToastUtils2.show(TextUtils.isEmpty(component.getPlaceholder())
                        ? "请填写" + component.getLabel() : component.getPlaceholder());
                return false;
            }
        }
        return true;
    }
}
