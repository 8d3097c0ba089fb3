/*
 * Validates an image attachment field before the form is submitted: isCheck returns true to block
 * submission after showing a toast, and false to let it pass. It blocks while any upload through
 * PicUpManagerProxy is still running. It then decides whether the field is required, either from
 * the template flag or from any group in the template's otherprop JSON, and blocks a required
 * field when no upload has finished.
 */
package com.jalbevia.trip.reimbursement.adapter.core.datahelper.checkdata;

import android.text.TextUtils;

import com.jalbevia.trip.reimbursement.adapter.core.datahelper.ICheckData;
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.IDataCache;
import com.jalbevia.trip.reimbursement.bean.OtherPropFileBean;
import com.jalbevia.trip.reimbursement.bean.OtherPropFileGroups;
import com.jalbevia.trip.reimbursement.bean.Template;

import app.reimbursement.navigation.PicUpManagerProxy;

import toast.ToastUtils2;

import java.util.List;

import app.util2.JsonUtils;

public class EncloseUpCheckDate implements ICheckData {
    @Override
    public boolean isCheck(int positionTemplate, Template template, IDataCache dataHelper, String key) {
        // 存在图片上传未完成
        if (!PicUpManagerProxy.getInstance().allDone()) {
            ToastUtils2.show("图像正在上传，请耐心等待");
            // A true result means the check failed, so the required-field test below is skipped
            // while uploads are pending.
            return true;
        }
        String otherProp = template.getOtherprop();// 以group作为隔离
        OtherPropFileBean otherPropFileBean;
        // An empty otherprop is replaced by a fresh bean marked as having no groups, so the group
        // scan below reads that bean instead of a parsed one.
        if (!TextUtils.isEmpty(otherProp)) {
            otherPropFileBean = JsonUtils.fromJson3(otherProp, OtherPropFileBean.class);
        } else {
            otherPropFileBean = new OtherPropFileBean();
            otherPropFileBean.setHasGroupFlag(false);
        }

        boolean isRequired = template.getRequired();
        // The groups are scanned only when the field itself is optional, and one required group
        // makes the whole field required; e.g. groups [optional, required] stop at index 1 with
        // isRequired true.
        if (!isRequired) {
            List<OtherPropFileGroups> ofgList = otherPropFileBean.getGroups();
            if (null != ofgList && ofgList.size() > 0) {// 存在分组
                for (int i = 0; i < ofgList.size(); i++) {
                    if (ofgList.get(i).isGroupRequired()) {
                        isRequired = true;
                        break;
                    }
                }
            }
        }

        // A countDone() of zero means no upload has finished, and that is the emptiness test for
        // this field; dataHelper and key are not consulted.
        if (isRequired && PicUpManagerProxy.getInstance().countDone() == 0) {
            ToastUtils2.show(template.getLabel() + "不能为空");
            return true;
        }

        return false;
    }
}
