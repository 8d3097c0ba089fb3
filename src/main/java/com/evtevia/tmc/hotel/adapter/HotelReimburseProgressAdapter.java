/*
 * Draws a refund progress timeline with one step per item. The status code picks an icon and a
 * text color, the description, time and note fill their views, and a connector stroke is hidden on
 * the last step. The list passed in is kept both by the base adapter and in progressList, which is
 * used only to find the last position.
 */
package com.evtevia.tmc.hotel.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelReimburseProgressBean;
import com.android.sgcc.hotel.view.StrokeView;

import java.util.ArrayList;

public class HotelReimburseProgressAdapter extends BaseQuickAdapter<HotelReimburseProgressBean.ProgressBean.ProgressItemBean, BaseViewHolder>{

    private ArrayList<HotelReimburseProgressBean.ProgressBean.ProgressItemBean> progressList;
    public HotelReimburseProgressAdapter(int layoutResId, ArrayList<HotelReimburseProgressBean.ProgressBean.ProgressItemBean> list) {
        super(layoutResId, list);
        this.progressList=list;
    }
    @Override
    protected void convert(BaseViewHolder helper, HotelReimburseProgressBean.ProgressBean.ProgressItemBean item) {
        ImageView ivStatus=helper.getView(R.id.iv_shenpi);
        TextView tvStatus=helper.getView(R.id.tv_shenqing);
        // Codes 1, 2 and 3 map to the shenpi_yes, shenpi_no and shenpi_failure icons with their
        // colors. Any other code leaves the recycled holder's previous icon and color. getStatus
        // must not be null.
        if(item.getStatus().equals("1")){
            ivStatus.setImageResource(R.mipmap.shenpi_yes);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_21c448));
        }else if(item.getStatus().equals("2")){
            ivStatus.setImageResource(R.mipmap.shenpi_no);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_c6cccc));
        }else if(item.getStatus().equals("3")){
            ivStatus.setImageResource(R.mipmap.shenpi_failure);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_ff4f4f));
        }
        TextView tvTime=helper.getView(R.id.tv_time);
        tvTime.setText(item.getCreateTime());
        StrokeView strokeView=helper.getView(R.id.stroke);
        // INVISIBLE rather than GONE keeps the stroke's space, so the last row keeps the same
        // layout as the others. Example: with four steps, the stroke is hidden only at position 3.
        if(helper.getAdapterPosition()==progressList.size()-1){
            strokeView.setVisibility(View.INVISIBLE);
        }else{
            strokeView.setVisibility(View.VISIBLE);
        }
        // Description and note are cleared when empty. Time is written only when non-empty.
        if(!TextUtils.isEmpty(item.getStatusDescribe())){
            tvStatus.setText(item.getStatusDescribe());
        }else{
            tvStatus.setText("");
        }
        if(!TextUtils.isEmpty(item.getCreateTime())){
            tvTime.setText(item.getCreateTime());
        }
        if(!TextUtils.isEmpty(item.getStatusCopywrite())){
            TextView tvCopywrite=helper.getView(R.id.tv_copywrite);
            tvCopywrite.setText(item.getStatusCopywrite());
        }else{
            helper.setText(R.id.tv_copywrite, "");
        }
    }
}
