/*
 * Lists the payment methods inside one payment group, as the nested list of a group card in
 * CheckoutCounterAdapter2. Tapping a row copies that method's ids, name and pay type into the
 * PayContext singleton and then calls the OnDebItemClickListener, which the outer adapter uses to
 * redraw both lists. Each bind compares PayContext with the row to set its radio button, so the
 * check mark follows the shared state rather than a position stored here.
 */
package com.evdara.sop.widget.PopupCheckoutCounterAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evdara.sop.R;
import com.evdara.sop.http.httpImp.Entity.CounterModelEntity2;
import com.evdara.sop.http.httpImp.Entity.PayContext;

/**
 * 收银台adapter
 */

public class CheckoutCounterPayModelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private CounterModelEntity2.GROUPLISTBean payGroupModel;
    private Context mContext;
    /**
     * Called after every row click without a null check, so a listener must be given.
     */
    private OnDebItemClickListener onItemClickListener;

    public CheckoutCounterPayModelListAdapter(Context context, CounterModelEntity2.GROUPLISTBean entity,
                                              OnDebItemClickListener onItemClickListener)
    {
        this.payGroupModel = entity;
        this.mContext = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * payBankItemHolder
     */
    static class PayBankItemHolder extends RecyclerView.ViewHolder
    {
        public ImageView imgIcon;
        public TextView txtName;
        public RadioButton rbChoose;

        public PayBankItemHolder(View itemView)
        {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.img_icon);
            txtName = itemView.findViewById(R.id.txt_name);
            rbChoose = itemView.findViewById(R.id.rb_choose);
        }
    }

    /**
     * Fills a row from the payment entry at position with its name, its icon when a URL is
     * present, a click handler and its checked state.
     */
    private void bindPayBankItemHolder(PayBankItemHolder holder, int position)
    {
        final CounterModelEntity2.GROUPLISTBean.PAYMENTLISTBean entity = payGroupModel.getPAYMENT_LIST().get(position);
        holder.txtName.setText(entity.getPAYMENT_NAME());
        if (!TextUtils.isEmpty(entity.getPAYMENT_ICON()))
        {
            Glide.with(mContext)
                    .load(entity.getPAYMENT_ICON())
                    .into(holder.imgIcon);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view)
            {
                // All five values are written before the listener fires, so the redraw it triggers
                // already sees the new selection.
                PayContext.getInstance().setPaymentID(entity.getPAYMENT_ID());
                PayContext.getInstance().setBANK_CODE(entity.getBANK_CODE());
                PayContext.getInstance().setPaymentNAME(entity.getPAYMENT_NAME());
                PayContext.getInstance().setBIND_ID(entity.getBIND_ID());
                PayContext.getInstance().setPAY_TYPE(entity.getPAY_TYPE());
                onItemClickListener.onClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // A row is checked only when bind id, payment id and name all match. Two rows that share
        // payment id and name but have different bind ids are told apart by bind id. Both branches
        // set the button so that recycled rows drop a stale check.
        if (PayContext.getInstance().getBIND_ID().equals(entity.getBIND_ID()) && PayContext.getInstance()
                .getPaymentID().equals(entity.getPAYMENT_ID()) && PayContext.getInstance().getPaymentNAME()
                .equals(entity.getPAYMENT_NAME()))
        {
            holder.rbChoose.setChecked(true);
        } else
        {
            holder.rbChoose.setChecked(false);
        }
    }

    @Override
    public int getItemCount()
    {
        // A group without a payment list shows no rows.
        if (payGroupModel.getPAYMENT_LIST() == null)
        {
            return 0;
        } else
        {
            return payGroupModel.getPAYMENT_LIST().size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder only ever creates a PayBankItemHolder.
        bindPayBankItemHolder((PayBankItemHolder) holder, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View childViewItem;
        RecyclerView.ViewHolder childViewholder;
        childViewItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.popup_checkout_counter_item_layout, parent, false);
        childViewholder = new PayBankItemHolder(childViewItem);
        return childViewholder;
    }

    /**
     * Lets the owner react after a row has stored its selection in PayContext.
     */
    public interface OnDebItemClickListener
    {
        void onClick();
    }
}
