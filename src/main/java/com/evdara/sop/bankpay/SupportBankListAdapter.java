/*
 * Feeds a RecyclerView with supported banks, one row each showing a name and an icon loaded
 * through Glide. The row list starts null and is created on the first addItems call. Callers
 * append rows and must then notify the adapter themselves, because neither addItems nor clear
 * triggers a redraw.
 */
package com.evdara.sop.bankpay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evdara.sop.R;
import com.evdara.sop.http.httpImp.Entity.SupportBankEntity;

import java.util.ArrayList;
import java.util.List;

public class SupportBankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<SupportBankEntity.RECBean> entityList;

    public SupportBankListAdapter(Context _context) {
        this.mContext = _context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.fragment_support_bank_list_item, viewGroup, false);
        return new bankItem(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates bankItem holders; there is a
        // single view type.
        bankItem((bankItem) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        // Before the first addItems the list is null, so the adapter reports zero rows instead of
        // failing.
        return entityList == null ? 0 : entityList.size();
    }

    private void bankItem(bankItem item, int index) {
        SupportBankEntity.RECBean bean = entityList.get(index);
        item.txtBankName.setText(bean.getBANK_NAME());
        Glide.with(mContext).load(bean.getBANK_ICON()).into(item.imgBankIcon);
    }

    public void addItems(List<SupportBankEntity.RECBean> list) {
        if (entityList == null) {
            entityList = new ArrayList<>();
        }
        // Appends rather than replaces, so adding the same response twice shows each bank twice.
        entityList.addAll(list);
    }

    public void clear() {
        if (entityList != null) {
            entityList.clear();
        }
    }

    public static class bankItem extends RecyclerView.ViewHolder {
        public TextView txtBankName;
        public ImageView imgBankIcon;

        public bankItem(View view) {
            super(view);
            txtBankName = view.findViewById(R.id.txt_bank_name);
            imgBankIcon = view.findViewById(R.id.img_bankIcon);
        }
    }
}
