/*
 * Renders one person row per entry and picks the name and department text by mode. Mode 1 splits a
 * combined "name/department" string, mode 2 shows name plus phone with a separate department name,
 * and any other value blanks both fields. The divider is hidden on the final row and shown on all
 * others.
 */
package com.daltaza.fkb.saas.android.adapter.training_center;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.InvitationHistoryBean;

import java.util.List;

public class InvitationHistoryItemAdapter extends BaseQuickAdapter<InvitationHistoryBean.DataBean.BodyBean.ResultBean.PersonListBean, BaseViewHolder> {
    private final int mode;

    public InvitationHistoryItemAdapter(List<InvitationHistoryBean.DataBean.BodyBean.ResultBean.PersonListBean> data, int mode) {
        super(R.layout.training_center_invitation_item, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationHistoryBean.DataBean.BodyBean.ResultBean.PersonListBean item) {
        if (item == null) {
            return;
        }
        if (mode == 1) {//名称为 姓名/部门 格式
            if (!TextUtils.isEmpty(item.getName())) {
                String[] name = item.getName().split("/");
                String name2 = name[0];
                // Everything after the first slash is the department, later slashes kept:
                // "Li/Sales/East" gives name[0] "Li" (2 chars, shorter than 13), so department is
                // substring(3) = "Sales/East"; "Li" alone gives "". In mode 1 an empty name leaves
                // both texts as the recycled row had them.
                String department = name2.length() < item.getName().length() ? item.getName().substring(name2.length() + 1) : "";
                helper.setText(R.id.tvName, name[0]);
                helper.setText(R.id.tvDepartment, department);
            }
        } else if (mode == 2) {//姓名、电话及部门
            helper.setText(R.id.tvName, item.getName() + "  " + item.getPhone());
            helper.setText(R.id.tvDepartment, item.getDeptName());
        } else {
            helper.setText(R.id.tvName, "");
            helper.setText(R.id.tvDepartment, "");
        }
        //最后一行不显示下划线
        if (helper.getBindingAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.view, false);
        } else {
            helper.setVisible(R.id.view, true);
        }

    }
}
