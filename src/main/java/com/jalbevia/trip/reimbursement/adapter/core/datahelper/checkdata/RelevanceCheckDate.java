/*
 * Checks that at least one linked application form is selected, reading the selection from the
 * ReimburseSession singleton rather than from the template or the data cache. It returns true
 * after a toast when that list is null or empty, and false otherwise, including when template is
 * null.
 */
package com.jalbevia.trip.reimbursement.adapter.core.datahelper.checkdata;

import app.reimburse.ReimburseSession;

import com.jalbevia.trip.reimbursement.adapter.core.datahelper.ICheckData;
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.IDataCache;
import com.jalbevia.trip.reimbursement.bean.ApplicationFormBean;
import com.jalbevia.trip.reimbursement.bean.Template;

import toast.ToastUtils2;

import java.util.List;

/**
 * 关联申请单
 */
public class RelevanceCheckDate implements ICheckData {

    @Override
    public boolean isCheck(int positionTemplate, Template template, IDataCache dataHelper, String key) {
        if (null != template) {
            template.getRequired();
            List<ApplicationFormBean.Data.DataItem> list = ReimburseSession.getInstance().getFormItems();
            // Null and empty lists both block submission, whether or not the template is marked
            // required.
            if (null == list || list.size() == 0) {
                ToastUtils2.show(template.getLabel() + "不能为空");
                return true;
            }
        }
        return false;
    }
}
