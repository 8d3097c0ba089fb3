/*
 * Shows a list of Practice records from which the user picks one, giving the picked row a filled
 * check icon and every other row an empty one. bindItem gives each row two tap areas: one opens
 * the record's detail screen by its order number, the other calls selectItem. selectItem swaps the
 * icons, stores the picked record, its position and its icon view, then notifies the optional
 * SelectionListener. The caller then reads the pick through getSelectedPractice.
 */
package com.daltaza.fkb.saas.android.adapter.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.Practice;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

import navigation.ActivityJump;

/**
 * 选择记录 - 选择单据 adapter
 */
public class ChooseRecordAdapter extends BaseListAdapter<Practice> {

    /**
     * The record from the last tap. bindItem compares it by order number, so any row whose order
     * number matches counts as selected, even if it holds a different object.
     */
    Practice selectedPractice = null;
    /**
     * Stays -1 until the first tap; getSelectedPractice uses it to tell "nothing picked yet".
     */
    private int selectedPosition = -1;
    /**
     * Icon of the row currently marked as picked. selectItem keeps it so it can reset that icon to
     * empty without redrawing the list.
     */
    private ImageView selectedImage = null;

    public ChooseRecordAdapter(Context context) {
        super(LayoutInflater.from(context));
    }

    @Override
    public int getLayoutId(int location) {
        // Every row uses the same layout, whatever its position.
        return R.layout.item_choose_record;
    }

    @Override
    public void bindItem(ItemViewHolder holder, Practice practice, int position) {
        // 选择图标
        ImageView ivChoose = holder.getView(R.id.iv_single);
        // 单品显示的区域
        LinearLayout llSingleLayout = holder.getView(R.id.llSingleLayout);

        holder.getView(R.id.llOnClickLayout).setOnClickListener(v -> openOrderDetail(holder, practice, v));

        // When this row matches, its icon is stored, so a row rebound after scrolling becomes the
        // icon that selectItem clears on the next tap.
        if (selectedPractice != null && (selectedPractice.getXmlOrderNo().equals(practice.getXmlOrderNo()))) {
            ivChoose.setImageResource(R.drawable.rts_ic_expert_fee_true);
            this.selectedImage = ivChoose;
        } else {
            ivChoose.setImageResource(R.drawable.rts_ic_expert_fee_false);
        }

        llSingleLayout.setOnClickListener(v -> selectItem(ivChoose, position, practice, v));

        holder.setText2(R.id.tvXmlOrderName, practice.getXmlOrderName());
        holder.setText2(R.id.tvXmlOrderNo, practice.getXmlOrderNo());
        holder.setText2(R.id.tvPersonTypeDesc, practice.getPersonTypeDesc());
        holder.setText2(R.id.tvPersons, practice.getPersons());
    }

    /**
     * 跳转单据详情
     */
    @SensorsDataInstrumented
    private static void openOrderDetail(ItemViewHolder holder, Practice item, View v) {
        ActivityJump.openBusinessNewDetail(holder.getConvertView().getContext(), item.getXmlOrderNo());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 选择一个单品记录
     */
    @SensorsDataInstrumented
    private void selectItem(ImageView ivSelected, int position, Practice item, View v) {
        // 取消其他已经选择的
        if (selectedImage != null) {
            selectedImage.setImageResource(R.drawable.rts_ic_expert_fee_false);
        }

        // 设置为选中
        ivSelected.setImageResource(R.drawable.rts_ic_expert_fee_true);

        // 设置新的选择标记
        this.selectedPosition = position;
        this.selectedImage = ivSelected;
        this.selectedPractice = item;

        // The listener is optional; with none set, the selection is still stored and can be read
        // later.
        if (listener != null) {
            listener.onSelectionChanged();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 获取选中的单
     */
    public Practice getSelectedPractice() {
        // -1 means no tap yet. Otherwise the record picked on the last tap is returned.
        if (selectedPosition == -1) {
            return null;
        } else {
            return selectedPractice;
        }
    }

    /**
     * 选择发生改变的监听器
     */
    SelectionListener listener;

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * 可选择对象发生改变的监听器
     */
    public interface SelectionListener {
        void onSelectionChanged();
    }

}
