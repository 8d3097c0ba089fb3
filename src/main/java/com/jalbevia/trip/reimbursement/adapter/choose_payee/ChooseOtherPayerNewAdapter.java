/*
 * Binds payee entries into rows with a name, unit, department, a no-bank-card hint and a check
 * mark, and keeps a multi-selection in selectedPayees. A tap on the check mark runs toggleSelect,
 * which adds or removes the payee by user id or code according to matchMode and then redraws that
 * row. A tap on the row forwards the position to the item listener instead. setIsMore decides
 * whether the check mark is shown, setKeyword limits which rows get their hint updated, and
 * getSelectedPayees hands back the live selection list.
 */
package com.jalbevia.trip.reimbursement.adapter.choose_payee;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.daltaza.fkb.saas.android.bean.PayeeListBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;

public class ChooseOtherPayerNewAdapter extends BaseListAdapter<PayeeListBean.DataBean.ListBean> {

    Context context;
    OnItemClickListener listener;
    /**
     * Filter text. When it is non-blank, bindItem updates the no-card hint only for rows whose
     * user name contains its trimmed value.
     */
    private String keyword;

    /**
     * 0 按用户id匹配，1 按编码匹配
     */
    int matchMode = 0;

    /** The screen's selection mode, "多选" for several payees. */
    private String isMore;

    /**
     * Selected payees in tap order. toggleSelect checks containsMatching before adding, so a
     * matching entry is not added twice. getSelectedPayees returns this same list object.
     */
    private List<PayeeListBean.DataBean.ListBean> selectedPayees = new ArrayList<>();

    /**
     * Handles taps on the check mark. A payee whose bank list is null or empty cannot be selected,
     * so only the click is tracked. Otherwise the payee is added if no entry matches it and
     * removed if one does, and notifyItemChanged rebinds the row so bindCheckView draws the new
     * icon. The tracking call runs on both paths, so each tap is reported once.
     */
    @SensorsDataInstrumented
    private void toggleSelect(PayeeListBean.DataBean.ListBean listBean, int position, View convertView) {
        //没有银行卡的无法选中
        if (listBean.getBankList() == null || listBean.getBankList().size() == 0) {
            SensorsDataAutoTrackHelper.trackViewOnClick(convertView);
            return;
        }
        if (!containsMatching(selectedPayees, listBean)) {
            selectedPayees.add(listBean);
        } else {
            removeMatching(selectedPayees, listBean);
        }
        notifyItemChanged(position);
        SensorsDataAutoTrackHelper.trackViewOnClick(convertView);
    }

    /**
     * Removes the first entry that matches under the current matchMode and stops, so at most one
     * entry goes per call. Returning straight after remove(i) also means the element shifted into
     * index i is never skipped.
     */
    private void removeMatching(List<PayeeListBean.DataBean.ListBean> selectedPayees, PayeeListBean.DataBean.ListBean listBean) {
        for (int i = 0; i < selectedPayees.size(); i++) {
            PayeeListBean.DataBean.ListBean selectedPayee = selectedPayees.get(i);
            //只要用户id相同
            if (matchMode == 0) {
                if (selectedPayee.getUserId().equals(listBean.getUserId())) {
                    selectedPayees.remove(i);
                    return;
                }
                //要编码相同
            } else {
                if (selectedPayee.getCode().equals(listBean.getCode())) {
                    selectedPayees.remove(i);
                    return;
                }
            }
        }
    }

    /**
     * The check icon follows whether the payee is in selectedPayees. A payee with no bank cards always gets the grey
     * icon, which replaces the selected-state icon.
     */
    private void bindCheckView(CheckedTextView cb, PayeeListBean.DataBean.ListBean listBean, View convertView,
                               final OnItemClickListener listener, final int position, ItemViewHolder holder) {
        // The check mark is visible only when isMore is exactly "多选"; null or any other value
        // hides it, while the rest of the row binds the same way.
        cb.setVisibility("多选".equals(isMore) ? View.VISIBLE : View.GONE);

        cb.setCheckMarkDrawable(containsMatching(selectedPayees, listBean) ?
                R.drawable.rts_icon_choose_single_select_true :
                R.drawable.rts_icon_choose_single_select_false);
        // 没有银行卡信息的支付人显示无法被选中效果
        if (listBean.getBankList() == null || listBean.getBankList().size() == 0) {
            cb.setCheckMarkDrawable(R.drawable.ui_icon_radio_grey_uncheck);
        }
        // The listener goes on the ll_content view. It forwards to the item listener with the
        // holder's convert view, fetched at click time, as the row-level listener in bindItem
        // does.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onItemClick(position, holder.getConvertView());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置匹配方式
     *
     * @param matchMode 0 按用户id匹配，1 按编码匹配
     */
    public void setMatchMode(int matchMode) {
        this.matchMode = matchMode;
    }

    /**
     * "多选" shows the check marks (several payees are picked and confirmed); otherwise a tap on a
     * row picks it.
     */
    public void setIsMore(String isMore) {
        this.isMore = isMore;
    }

    /**
     * Scans selectedPayees in order. With matchMode 0, two entries match when their user ids are
     * equal; with any other value, they match when their codes are equal. For example, in mode 0 a
     * selected entry with id "u1" matches a tapped entry with id "u1" even if their codes differ.
     */
    private boolean containsMatching(List<PayeeListBean.DataBean.ListBean> selectedPayees, PayeeListBean.DataBean.ListBean listBean) {
        for (int i = 0; i < selectedPayees.size(); i++) {
            PayeeListBean.DataBean.ListBean selectedPayee = selectedPayees.get(i);
            //只要用户id相同
            if (matchMode == 0) {
                if (selectedPayee.getUserId().equals(listBean.getUserId())) {
                    return true;
                }
                //要编码相同
            } else {
                if (selectedPayee.getCode().equals(listBean.getCode())) {
                    return true;
                }

            }
        }
        return false;
    }

    public ChooseOtherPayerNewAdapter(Context context) {
        super(LayoutInflater.from(context));
        this.context = context;
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.rts_item_choose_other_payer_new;
    }

    @Override
    public void bindItem(ItemViewHolder holder, PayeeListBean.DataBean.ListBean listBean, int p) {
        CheckedTextView cb = holder.getView(R.id.rts_cb_payer);
        TextView tvNoCardInfo = holder.getView(R.id.rts_tv_other_payer_no_card_info);
        TextView tvUserOtherPayerInfo = holder.getView(R.id.rts_tv_other_payer_other_info);
        TextView tvUnit = holder.getView(R.id.rts_tv_other_payer_unit);
        TextView tvPayer = holder.getView(R.id.rts_tv_other_payer_name);
        TextView tvDepartment = holder.getView(R.id.rts_tv_other_payer_department);
        holder.setText(R.id.rts_tv_other_payer_name, listBean.getUserName());


        // A null unit or department name becomes an empty string before it is set on its view.
        String userUnitName = "";
        if (listBean.getUnitName() != null) {
            userUnitName = listBean.getUnitName();
        }

        String userDepartmentName = "";
        if (listBean.getDeptName() != null) {
            userDepartmentName = listBean.getDeptName();
        }

        tvPayer.setText(listBean.getUserName());
        tvUnit.setText(userUnitName);
        tvDepartment.setText(userDepartmentName);


        // With no keyword or a blank one, the hint depends only on whether the payee has bank
        // cards. No cards shows tvNoCardInfo; cards hide it and show tvUserOtherPayerInfo.
        if (listBean == null || TextUtils.isEmpty(listBean.getUserName()) || keyword == null || keyword.trim().isEmpty()) {
            //没有银行卡显示提示
            if (listBean.getBankList() == null || listBean.getBankList().size() == 0) {
                tvNoCardInfo.setVisibility(View.VISIBLE);
            } else {
                tvNoCardInfo.setVisibility(View.GONE);
                tvUserOtherPayerInfo.setVisibility(View.VISIBLE);
            }

        } else {
            // With a keyword, the same rule applies only when the user name contains the trimmed
            // keyword; for example, " Li " matches "Li Ming". If the name does not match, both
            // views keep the visibility they had.
            if (listBean.getUserName().indexOf(keyword.trim()) >= 0) {
                if (listBean.getBankList() == null || listBean.getBankList().size() == 0) {
                    tvNoCardInfo.setVisibility(View.VISIBLE);
                } else {
                    tvNoCardInfo.setVisibility(View.GONE);
                    tvUserOtherPayerInfo.setVisibility(View.VISIBLE);
                }
            }
        }

        // The check mark gets its own listener, which toggles selection, while ll_content and the
        // whole row forward to the item listener. A tap on the mark is handled by the mark's own
        // listener, not forwarded as an item click.
        bindCheckView(cb, listBean, holder.getView(R.id.ll_content), listener, p, holder);
        cb.setOnClickListener(v -> toggleSelect(listBean, p, v));
        View convertView = holder.getConvertView();
        OtherPayerNewClickListener otherPayerNewClickListener = new OtherPayerNewClickListener(this, p, convertView);
        convertView.setOnClickListener(otherPayerNewClickListener);

    }

    /**
     * Empties the selection only. No notify method is called here.
     */
    public void clear() {
        selectedPayees.clear();

    }

    /**
     * Returns the adapter's own list rather than a copy. Changes the caller makes alter the
     * selection, and later toggles show up in the caller's reference.
     */
    public List<PayeeListBean.DataBean.ListBean> getSelectedPayees() {
        return selectedPayees;
    }
}
