/*
 * Bottom sheet that lists payment accounts taken from its arguments and returns the chosen one.
 * initView reads the arguments once to mark the current account and fill the adapter. onItemClick
 * writes the picked item back into that same arguments Bundle, passes it with the caller's tag to
 * resultListener, then closes. The cancel button closes without a result.
 */
package com.daltaza.fkb.saas.android.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;
import com.daltaza.fkb.saas.android.bean.ListPaymentInfos;

import java.util.List;

import listener.OnItemClickListener;

/**
 * Bottom list of an expert's payment accounts. Arguments: "data" the ListPaymentInfos list,
 * "bankCardId" the current account (highlighted), "tag" handed back with the result. Picking a
 * row puts it under "item" in the arguments, reports them through resultListener and closes.
 */
public class BankListDialog extends BaseDialogFragment implements OnItemClickListener {

    private BankListAdapter adapter;

    public static BankListDialog newInstance() {
        return new BankListDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bank_list;
    }

    @Override
    protected void initView() {
        setGravity(Gravity.BOTTOM);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> close());
        RecyclerView recyclerView = findViewById(R.id.rv_bankList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new BankListAdapter(getContext());
        adapter.setClickListener(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String bankCardId = arguments.getString("bankCardId");
            // Without a bankCardId no row is marked as selected.
            if (bankCardId != null) {
                adapter.setSelectedId(bankCardId);
            }
            // The list must be stored under "data" as a Serializable List; when it is absent the
            // list stays empty.
            List<ListPaymentInfos> data = (List<ListPaymentInfos>) arguments.getSerializable("data");
            if (data != null) {
                adapter.replaceItems(data);
            }
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position, View view) {
        Bundle bundle = getArguments();
        if (resultListener != null && bundle != null) {
            // The result is the arguments Bundle itself, so the caller gets back the original
            // "data", "bankCardId" and "tag" entries alongside "item".
            bundle.putSerializable("item", adapter.getItemBean(position));
            // The tag defaults to -1 when the caller set none; the second value is the id of the
            // clicked view.
            resultListener.onResult(bundle.getInt("tag", -1), view.getId(), bundle);
        }
        // The dialog closes even when there is no listener or no arguments, so a pick always
        // dismisses it.
        close();
    }
}
