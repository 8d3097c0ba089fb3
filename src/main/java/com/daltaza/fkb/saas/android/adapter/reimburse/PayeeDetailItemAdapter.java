/*
 * Shows the payees stored as JSON in a form component and lets the user change a payee's bank
 * card. A row tap arrives at bindView, which remembers the payee and asks BizBankCardModel for
 * that user's cards. The model answers through onData or onError3, and onData opens a bottom sheet
 * with the current card marked. Choosing a card rewrites the remembered payee and serializes the
 * whole payee list back into the component, so setComponent must run before any tap. The selection
 * fields are shared between the tap and the asynchronous reply.
 */
package com.daltaza.fkb.saas.android.adapter.reimburse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import callback.DataCallback;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.evtevia.ui.window.BottomSingleChoiceView;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ChangeBankListBean;
import com.daltaza.fkb.saas.android.bean.PayeeDetailBean;
import com.daltaza.fkb.saas.android.bean.ReimBankListBean;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import app.util2.JsonUtils;

import app.invoice.ItemBinder;

import app.loading.LoadingDialogHelper;

import app.user.UserManager;

import app.approval.BizBankCardModel;

import navigation.ActivityJump;

import app.viewholder2.PayeeDetailViewHolder;

public class PayeeDetailItemAdapter extends RecyclerView.Adapter<PayeeDetailViewHolder> implements ItemBinder, DataCallback {

    final LayoutInflater inflater;
    private final List<PayeeDetailBean> payees;
    private final Context context;
    /**
     * The model is built with this adapter as its callback, so its results come back to onData and
     * onError3.
     */
    private final BizBankCardModel presenter;
    private String businessType;
    //通用组件的绑定对象
    private ApplyDetailBean.DataBean.DtComponentListBean component;
    private int selectedPersonType;
    private String selectedUserId;
    private PayeeDetailBean selectedPayee;

    public PayeeDetailItemAdapter(Context context) {
        this.payees = new ArrayList<>();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.presenter = new BizBankCardModel(context, this);
    }

    /**
     * Assumes the reply is a ChangeBankListBean. A missing data block or card list closes the
     * loading dialog and shows nothing.
     */
    @Override
    public void onData(Object t, int from) {
        LoadingDialogHelper.dismissAfter(0);
        ChangeBankListBean listBean = (ChangeBankListBean) t;
        ChangeBankListBean.DataBean data = listBean.getData();
        if (data == null || data.getBizBankCardList() == null) return;
        List list = data.getBizBankCardList();
        BottomSingleChoiceView choiceView = new BottomSingleChoiceView(context);
        choiceView.setItemType(30002);
        choiceView.setTitle("选择银行卡");
        int current = UserManager.getInstance(context).getUserId2();
        boolean flag = false;
        // The add-card button is offered only when isPaymentTypeAllowed holds and the current user
        // is the payee being edited. It is never shown for replies where from is 2.
        if (UserManager.getInstance(context).isPaymentTypeAllowed() && String.valueOf(current).equals(selectedUserId)) {
            flag = true;
        }
        choiceView.setShowAddBankButton(from == 2 ? false : flag);
        choiceView.setOnItemClickListener((v, c, id) -> onBankCardSelected(list, v, c, id));
        choiceView.setOnAddBankListener(this::openAddBank);
        // Clears every card's selected flag, then marks any card whose number equals the payee's
        // current card so the sheet opens on it.
        for (Object item : list) {
            ReimBankListBean bean = (ReimBankListBean) item;
            int index = list.indexOf(item);
            ((ReimBankListBean) list.get(index)).setSelected(false);
            if (selectedPayee != null && bean.getCardNo().equals(selectedPayee.getCardNo())) {
                ((ReimBankListBean) list.get(index)).setSelected(true);
            }
        }
        choiceView.setList(list);
        new XPopup.Builder(context).enableDrag(false).moveUpToKeyboard(true).asCustom(choiceView).show();
    }

    /**
     * Position c indexes the same list that was given to the sheet. The component value is rebuilt
     * from the full payee list, so the other rows are saved as well.
     */
    private void onBankCardSelected(List list, View v, int c, int id) {
        ReimBankListBean item = ((ReimBankListBean) list.get(c));
        selectedPayee.setCardNo(item.getCardNo());
        selectedPayee.setChange(true);
        selectedPayee.setBankName(item.getBankName());
        selectedPayee.setBizBankCardId(item.getBizBankCardId());
        component.setValue(JsonUtils.toJson3(payees));
        notifyDataSetChanged();
    }

    /**
     * Requires the context to be a BaseActivity. Request code 3, the payee's name and id, and
     * businessType are passed to the add-card screen.
     */
    private Unit openAddBank() {
        ActivityJump.openAddBankCardForResult((BaseActivity) context, 3, selectedPayee.getUserName(), selectedPayee.getUserId(), businessType);
        return null;
    }

    @Override
    public int getItemCount() {
        return payees.size();
    }

    /**
     * Shows loading before the request so that onData or onError3 can dismiss it. The payee, user
     * id and person type stored here are what the reply reads later.
     */
    @Override
    public void bindView(View holder, int position) {
        if (holder.getContext() != null) {
            LoadingDialogHelper.show(holder.getContext());
        }
        selectedPayee = payees.get(position);
        if (selectedPayee != null) {
            selectedUserId = selectedPayee.getUserId();
            selectedPersonType = selectedPayee.getPersonType();
        }
        presenter.loadBizBankCards(payees.get(position).getUserId(), businessType, selectedPersonType);
    }

    @Override
    public void onError3(int from) {
        LoadingDialogHelper.dismissAfter(0);
    }

    /**
     * The new component is parsed before the fields are replaced. A null or empty parse leaves the
     * adapter with no rows.
     */
    public void setComponent(ApplyDetailBean.DataBean.DtComponentListBean component, String businessType) {
        List<PayeeDetailBean> readed = (List<PayeeDetailBean>) JsonUtils.fromJsonType(component.getValue(), new TypeToken<List<PayeeDetailBean>>() {}.getType());
        this.component = component;
        this.businessType = businessType;
        payees.clear();
        if (readed != null && !readed.isEmpty()) {
            payees.addAll(readed);
        }
        notifyDataSetChanged();
    }

    @Override
    public PayeeDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.payee_item_layout, parent, false);
        PayeeDetailViewHolder viewHolder = new PayeeDetailViewHolder(inflate);
        viewHolder.setListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PayeeDetailViewHolder holder, int position) {
        holder.bindPayee(payees.get(position));
    }
}
