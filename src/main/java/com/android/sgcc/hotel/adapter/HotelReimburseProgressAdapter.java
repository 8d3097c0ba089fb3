/*
 * Draws each step of a reimbursement's progress as a timeline node. Each node has an icon and text
 * colour chosen from the step's flag, optional explanatory text, and a connector to the next step.
 * The long stroke connects steps that have explanatory text, and the short stroke the others. The
 * last row hides the long stroke and makes the short one invisible, so the line ends at the final
 * node.
 */
package com.android.sgcc.hotel.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelReimburseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class HotelReimburseProgressAdapter extends BaseQuickAdapter<HotelReimburseBean.ReimburseBean.ReimburseItemBean.ProgressItemBean, BaseViewHolder> {

    /**
     * The caller supplies the layout, which must contain every view id bound below.
     */
    public HotelReimburseProgressAdapter(int layoutResId, ArrayList<HotelReimburseBean.ReimburseBean.ReimburseItemBean.ProgressItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelReimburseBean.ReimburseBean.ReimburseItemBean.ProgressItemBean item) {
        // A null item renders nothing and leaves the recycled views unchanged.
        if (item == null) {
            return;
        }
        TextView statusView = helper.getView(R.id.tv_shenqing);
        statusView.setText(item.getStatusDescribe());
        ImageView iv_shenpi = helper.getView(R.id.iv_shenpi);
        // Flags "1" and "2" get green text, "3" and "4" grey. Flag "3" maps to icon_progress_forth
        // and "4" to icon_progress_third. Any other flag leaves the icon and colour unchanged.
        if (!TextUtils.isEmpty(item.getFlag())) {
            if (item.getFlag().equals("1")) {
                iv_shenpi.setImageResource(R.drawable.icon_progress_first);
                statusView.setTextColor(Color.parseColor("#21c448"));
            } else if (item.getFlag().equals("2")) {
                iv_shenpi.setImageResource(R.drawable.icon_progress_second);
                statusView.setTextColor(Color.parseColor("#21c448"));
            } else if (item.getFlag().equals("3")) {
                iv_shenpi.setImageResource(R.drawable.icon_progress_forth);
                statusView.setTextColor(Color.parseColor("#949999"));
            } else if (item.getFlag().equals("4")) {
                iv_shenpi.setImageResource(R.drawable.icon_progress_third);
                statusView.setTextColor(Color.parseColor("#949999"));
            }
        }

        // view_empty is shown only on the last row.
        helper.setGone(R.id.view_empty, helper.getBindingAdapterPosition() == mData.size() - 1);

        TextView stroke = helper.getView(R.id.stroke);
        TextView strokeShort = helper.getView(R.id.strokeShort);

        // Without explanatory text, the text view is removed and the short connector stands in for
        // the long one.
        if (TextUtils.isEmpty(item.getStatusCopywrite())) {
            helper.setGone(R.id.tv_copywrite, false);
            stroke.setVisibility(View.GONE);
            if (helper.getBindingAdapterPosition() == mData.size() - 1) {
                strokeShort.setVisibility(View.INVISIBLE);
            } else {
                strokeShort.setVisibility(View.VISIBLE);
            }

        } else {
            helper.setVisible(R.id.tv_copywrite, true);
            if (helper.getBindingAdapterPosition() == mData.size() - 1) {
                stroke.setVisibility(View.GONE);
                strokeShort.setVisibility(View.INVISIBLE);
            } else {
                stroke.setVisibility(View.VISIBLE);
                strokeShort.setVisibility(View.GONE);
            }

            TextView textView = helper.getView(R.id.tv_copywrite);
            textView.setText(item.getStatusCopywrite());
        }
        // A final pass forces the last row's connectors whatever the text branch chose. Example:
        // with 3 steps, the row at position 2 equals size-1, so the stroke becomes GONE and
        // strokeShort INVISIBLE.
        if (helper.getBindingAdapterPosition() == mData.size() - 1) {
            stroke.setVisibility(View.GONE);
            strokeShort.setVisibility(View.INVISIBLE);
        }
    }
}
