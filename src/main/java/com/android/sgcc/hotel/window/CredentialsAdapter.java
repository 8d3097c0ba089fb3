/*
 * Binds Credentials beans into the rows of a RecyclerView for a HotelBottomListPopupView. Each
 * row's item_tl_view text view gets the bean's credentialName.
 */
package com.android.sgcc.hotel.window;

import com.android.sgcc.hotel.bean.HotelCheckInUserBean;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.RecyclerViewHolder;

class CredentialsAdapter extends BaseRecyclerAdapter<HotelCheckInUserBean.DataBean.ListBean.Credentials> {
        final HotelBottomListPopupView popupView;

        /**
         * datas and layoutId go straight to BaseRecyclerAdapter. HotelBottomListPopupView passes
         * its own list field and hotel_private_item_text_layout here.
         */
        CredentialsAdapter(HotelBottomListPopupView popupView, List<HotelCheckInUserBean.DataBean.ListBean.Credentials> datas, int layoutId) {
            super(datas, layoutId);
            this.popupView = popupView;
        }

        /** A credential's name. */
        @Override
        protected void convert(RecyclerViewHolder holder, HotelCheckInUserBean.DataBean.ListBean.Credentials bean, int position) {
            holder.setText(com.android.sgcc.hotel.R.id.item_tl_view, bean.credentialName);
        }
    }
