package com.daltaza.fkb.saas.android.template;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import java.util.List;

import app.callback3.OptionCallback;
import applyform.ApplyViewModel;
import toast.ToastUtils2;

/**
 * Save/submit step of a business form. A save (type 1) goes out as it is; a submit (type 2)
 * first needs every required component of the form (the screen's ApplyViewModel) filled. The
 * callback then gets the type and sends the form.
 */
public class BusinessCommit {

    private final FragmentActivity activity;
    private OptionCallback callback;
    private int type;

    public BusinessCommit(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setCallback(OptionCallback callback) {
        this.callback = callback;
    }

    /** 1 save as draft, 2 submit. */
    public void setType(int type) {
        this.type = type;
    }

    public void submitIfValid() {
        if (type == 2 && !requiredFilled()) {
            return;
        }
        if (callback != null) {
            callback.onOptionSelected(null, type);
        }
    }

    /** Toasts the first required component left empty. */
    private boolean requiredFilled() {
        List<ApplyDetailBean.DataBean.DtComponentListBean> components =
                new ViewModelProvider(activity).get(ApplyViewModel.class).getComponents();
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
