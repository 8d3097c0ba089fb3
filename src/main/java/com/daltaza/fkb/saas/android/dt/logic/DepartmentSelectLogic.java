/*
 * Lets the user pick a department for a form component in a popup dialog, then writes the first
 * picked department back into the shared ApplyViewModel. onComponentSelected seeds the dialog's
 * selection from the component's current display text and value and shows the dialog. The dialog's
 * callback then runs onDepartmentPicked, which refills departmentList and stores the first entry's
 * name and id as the component value.
 */
package com.daltaza.fkb.saas.android.dt.logic;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.lxj.xpopup.XPopup;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;
import com.daltaza.fkb.saas.android.bean.DepartmentBean;
import com.daltaza.fkb.saas.android.view.ChooseDepartmentDialogKt;

import applyform.ApplyViewModel;

import java.util.ArrayList;
import java.util.List;

public class DepartmentSelectLogic extends BaseLogic {
    /**
     * Holds the current selection. The same list object is handed to the dialog as its selected
     * list and is cleared and refilled in place rather than replaced.
     */
    private ArrayList<DepartmentBean.DataBean> departmentList = new ArrayList<>();

    public DepartmentSelectLogic(Context context) {
        super(context);
    }


    private void onDepartmentPicked(DtComponentListBean item, List<? extends DepartmentBean.DataBean> list) {
        departmentList.clear();
        departmentList.addAll(list);
        ApplyViewModel model = new ViewModelProvider((BaseActivity) context).get(ApplyViewModel.class);
        // Only index 0 is stored: its name goes in as display text and its id, turned into a
        // string, as the value. An empty picked list makes get(0) throw.
        model.setComponentValue(item.getComponentId(), departmentList.get(0).getDeptName(), departmentList.get(0).getId() + "");
    }


    @Override
    public void onComponentSelected(DtComponentListBean dtComponentListBean) {
        if (departmentList != null && !TextUtils.isEmpty(dtComponentListBean.getData())) {
            departmentList.clear();
            DepartmentBean.DataBean part = new DepartmentBean.DataBean();
            part.setDeptName(dtComponentListBean.getData());
            // The stored value is parsed back into an integer id, so a value that is not a decimal
            // integer makes parseInt throw NumberFormatException.
            part.setId(Integer.parseInt(dtComponentListBean.getValue()));
            departmentList.add(part);
        }
        ChooseDepartmentDialogKt departmentDialog = new ChooseDepartmentDialogKt(context);
        departmentDialog.setSelectList(departmentList);
        departmentDialog.setOnSelectListener(list -> onDepartmentPicked(dtComponentListBean, list));
        new XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .autoOpenSoftInput(false)
                .autoFocusEditText(false)
                .asCustom(departmentDialog)
                .show();
    }
}
