/*
 * Builds the rows of a checkout payment picker from the group list of a CounterModelEntity2, one
 * row per group. Each group becomes either a flat selectable row or a card that holds a nested
 * CheckoutCounterPayModelListAdapter, chosen by getItemViewType from the group id. The current
 * choice lives in the PayContext singleton, not in the adapter. Clicks write it there and every
 * bind reads it back to set the radio buttons, so the full notifyDataSetChanged after each click
 * is what moves the check mark.
 */
package com.evdara.sop.widget.PopupCheckoutCounterAdapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evdara.sop.R;
import com.evdara.sop.bankpay.AddBankCardStep1Activity;
import com.evdara.sop.http.httpImp.Entity.CounterModelEntity2;
import com.evdara.sop.http.httpImp.Entity.PayContext;

/**
 * 收银台adapter
 */

public class CheckoutCounterAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * TYPE_1 maps to the group card with a nested list and TYPE_2 to a single selectable row; any
     * other value falls to the null-data layout in onCreateViewHolder.
     */
    private static final int TYPE_1 = 1;
    private static final int TYPE_2 = 2;
    /**
     * Source of every row; setCounterModelEntity can replace it.
     */
    private CounterModelEntity2 mainModels;
    private Context mContext;

    public CheckoutCounterAdapter2(Context context, CounterModelEntity2 entities)
    {
        this.mainModels = entities;
        this.mContext = context;
    }

    /**
     * NullViewHolder
     */
    static class NullViewHolder extends RecyclerView.ViewHolder
    {

        public NullViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    /**
     * payModelHolder
     */
    static class payModelHolder extends RecyclerView.ViewHolder
    {
        public ImageView imgIcon;
        public TextView txtName;
        public RadioButton rbChoose;

        public payModelHolder(View itemView)
        {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.img_icon);
            txtName = itemView.findViewById(R.id.txt_name);
            rbChoose = itemView.findViewById(R.id.rb_choose);
        }
    }

    static class payModelListHolder extends RecyclerView.ViewHolder
    {
        private RecyclerView recyclerView;
        private TextView txtPayGroupName;
        private ImageView imgPayGroupIcon;
        private TextView txtMorePay;

        public payModelListHolder(View itemView)
        {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.deb_bank_recyclerview);
            txtPayGroupName = itemView.findViewById(R.id.txt_pay_group_name);
            imgPayGroupIcon = itemView.findViewById(R.id.txt_pay_group_icon);
            txtMorePay = itemView.findViewById(R.id.txt_morePay);
        }
    }

    /**
     * Binds a flat row for the group at position, where the group stands for one payment method by
     * itself; when chosen, its group id serves as both payment id and bank code.
     */
    private void bindPayModelHolder(final payModelHolder holder, int position)
    {
        final CounterModelEntity2.GROUPLISTBean entity = mainModels.getGROUP_LIST().get(position);

        holder.txtName.setText(entity.getGROUP_NAME());
        if (!TextUtils.isEmpty(entity.getGROUP_ICON()))
        {
            Glide.with(mContext)
                    .load(entity.getGROUP_ICON())
                    .into(holder.imgIcon);
        }

        // Writes the group into PayContext and then redraws every row, so the row that was checked
        // before is rebound unchecked; without the refresh two radio buttons would stay checked.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view)
            {
                PayContext.getInstance().setBANK_CODE(entity.getGROUP_ID());
                PayContext.getInstance().setPaymentID(entity.getGROUP_ID());
                PayContext.getInstance().setPaymentNAME(entity.getGROUP_NAME());
                CheckoutCounterAdapter2.this.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Both branches set the button because holders are recycled, and a row reused from a
        // selected group would otherwise keep its old check; the row is checked only when the
        // stored payment id and payment name both equal this group's id and name.
        if (PayContext.getInstance().getPaymentID().equals(entity.getGROUP_ID()) && PayContext.getInstance()
                .getPaymentNAME().equals(entity.getGROUP_NAME()))
        {
            holder.rbChoose.setChecked(true);
        } else
        {
            holder.rbChoose.setChecked(false);
        }

    }

    /**
     * Binds a group card with its header name and icon, plus a new nested adapter over this
     * group's payment list that is created on every bind.
     */
    private void bindPayModelListHolder(final payModelListHolder holder, int position)
    {
        final CounterModelEntity2.GROUPLISTBean entity = mainModels.getGROUP_LIST().get(position);
        holder.txtPayGroupName.setText(entity.getGROUP_NAME());
        if (!TextUtils.isEmpty(entity.getGROUP_ICON()))
        {
            Glide.with(mContext)
                    .load(entity.getGROUP_ICON())
                    .into(holder.imgPayGroupIcon);
        }

        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A click inside the nested list has already written PayContext; redrawing the outer list
        // rebinds the flat rows and recreates the nested adapters, so every radio button reflects
        // the new choice.
        CheckoutCounterPayModelListAdapter adapter = new CheckoutCounterPayModelListAdapter(mContext, entity,
                new CheckoutCounterPayModelListAdapter
                        .OnDebItemClickListener()
        {
            @Override
            public void onClick()
            {
                CheckoutCounterAdapter2.this.notifyDataSetChanged();
            }
        });

        holder.recyclerView.setAdapter(adapter);
        // Turns off the inner list's own nested scrolling so it moves with the outer list.
        holder.recyclerView.setNestedScrollingEnabled(false);

        // Only the "deb" group shows the link that opens AddBankCardStep1Activity; visibility is
        // set in both branches because a recycled card may have shown the link before.
        if ("deb".equals(entity.getGROUP_ID()))
        {
            holder.txtMorePay.setVisibility(View.VISIBLE);
            holder.txtMorePay.setOnClickListener((v) ->
            {
                Intent intent = new Intent(mContext, AddBankCardStep1Activity.class);
                mContext.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else
        {
            holder.txtMorePay.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount()
    {
        // A missing group list counts as empty, so no rows are shown.
        if (mainModels.getGROUP_LIST() == null)
        {
            return 0;
        } else
        {
            return mainModels.getGROUP_LIST().size();
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // A group gets the card layout when its id is "deb", or when it is the only group and its
        // id is "dc". For example, the list [dc] shows dc as a card, while [dc, deb] shows dc as a
        // flat row and deb as a card.
        if (mainModels.getGROUP_LIST().size() == 1 && "dc".equals(mainModels.getGROUP_LIST().get(position)
                .getGROUP_ID()))
        {
            return TYPE_1;
        }

        if ("deb".equals(mainModels.getGROUP_LIST().get(position)
                .getGROUP_ID()))
        {
            return TYPE_1;
        }
        return TYPE_2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Dispatches by holder class; a NullViewHolder has nothing to bind.
        if (holder instanceof NullViewHolder)
        {
            return;
        }
        if (holder instanceof payModelListHolder)
        {
            bindPayModelListHolder((payModelListHolder) holder, position);
            return;
        }
        if (holder instanceof payModelHolder)
        {
            bindPayModelHolder((payModelHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View childViewItem;
        RecyclerView.ViewHolder childViewholder;
        switch (viewType)
        {
            case TYPE_1:
                childViewItem = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.popup_checkout_counter_deb_layout, parent, false);
                childViewholder = new payModelListHolder(childViewItem);
                break;
            case TYPE_2:
                childViewItem = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.popup_checkout_counter_item_layout, parent, false);
                childViewholder = new payModelHolder(childViewItem);
                break;
            default:
                childViewItem = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.popup_checkout_counter_null_data_layout, parent, false);
                childViewholder = new NullViewHolder(childViewItem);
                break;
        }
        return childViewholder;
    }

    /**
     * Only replaces the model; the list does not redraw until the caller notifies the adapter.
     */
    public void setCounterModelEntity(CounterModelEntity2 entity)
    {
        this.mainModels = entity;
    }
}
