/*
 * Binds message-category rows through BaseQuickAdapter's convert, showing an unread badge, a title
 * and an icon chosen by row position.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.MessageBusinessBean;

import java.util.List;

public class MessageBusinessItemAdapter extends BaseQuickAdapter<MessageBusinessBean.DataBean.BusinessItemBean, BaseViewHolder> {



    public MessageBusinessItemAdapter(List<MessageBusinessBean.DataBean.BusinessItemBean> dataList) {
        super(R.layout.item_message_business,dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper,MessageBusinessBean.DataBean.BusinessItemBean item) {
        // An empty count or one at most 0 hides both badge views, 1 to 99 shows the number, and
        // above 99 shows the overflow image instead, so "150" shows only ivMoreMsg. A non-numeric
        // count makes Integer.parseInt throw.
        if (!TextUtils.isEmpty(item.getCount()) && Integer.parseInt(item.getCount()) > 0) {
            if (Integer.parseInt(item.getCount()) > 99) {
                helper.setVisible(R.id.tvMsgCount,false);
                helper.setVisible(R.id.ivMoreMsg,true);
            } else {
                helper.setVisible(R.id.tvMsgCount,true);
                helper.setVisible(R.id.ivMoreMsg,false);
                helper.setText(R.id.tvMsgCount,item.getCount());
            }
        } else {
            helper.setVisible(R.id.tvMsgCount, false);
            helper.setVisible(R.id.ivMoreMsg,false);
        }

        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tvType, item.getName());
            // When the item has an inform event, its event name replaces the plain name set just
            // above; an empty name leaves the title untouched.
            if (item.getInformEvent() != null) {
                helper.setText(R.id.tvType, item.getInformEventName());
            } else {
               helper.setText(R.id.tvType, item.getName());
            }
        }
        ImageView ivPic = helper.getView(R.id.ivLogoBusiness);

        // Icons are fixed by position: 0 and 1 are checked by binding position and 2 by absolute
        // position, and every later row reuses the customer-info icon.
        if (helper.getBindingAdapterPosition() == 0) {
            ivPic.setImageResource(R.drawable.icon_message_authorization);
        } else if (helper.getBindingAdapterPosition() == 1) {
            ivPic.setImageResource(R.drawable.icon_customer_info);
        } else if (helper.getAbsoluteAdapterPosition() == 2) {
            ivPic.setImageResource(R.drawable.ic_icon_ticket);
        } else {
            ivPic.setImageResource(R.drawable.icon_customer_info);
        }


    }
}
