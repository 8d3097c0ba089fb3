/*
 * Lists the payees held in the shared FeeInfo inside one form row, with an add view and a payee
 * count. bindData sets the title from the component label, hands FeeInfo's payee list to the
 * adapter and refreshes the count. A delete from the swipe menu removes the payee from FeeInfo and
 * repeats the last two steps. Taps on the add view go to the host callback.
 */
package app.viewholder2;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.adapter.apply.PayeeItemAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.view.ListDividerDecoration;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import app.trip.holder.OrderBaseViewHolder;
import reimbursement.FeeInfo;
import app.util.ScreenUtils;

/**
 * Shows the payees held by FeeInfo. Swiping a row opens a right-hand menu for deleting
 * it.
 */
public class PayeeListViewHolder extends OrderBaseViewHolder implements View.OnClickListener, OnItemMenuClickListener {

    private final TextView titleView;
    private final PayeeItemAdapter payeeAdapter;
    private final FeeInfo appStore;
    private final TextView countView;

    public PayeeListViewHolder(View itemView) {
        super(itemView);
        itemView.findViewById(R.id.item_dt_payee_add_view).setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.item_dt_payee_add_view).setOnClickListener(this);
        titleView = itemView.findViewById(R.id.item_dt_payee_title_view);
        SwipeRecyclerView swipeMenuRecyclerView = itemView.findViewById(R.id.item_dt_payee_recycler_view);
        ListDividerDecoration itemDecoration = new ListDividerDecoration(itemView.getContext(), RecyclerView.VERTICAL);
        // The divider after the last payee is hidden.
        itemDecoration.setShowLastDivider(false);
        swipeMenuRecyclerView.addItemDecoration(itemDecoration);
        swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        this.payeeAdapter = new PayeeItemAdapter(itemView.getContext());
        // Each row's right menu gets a 10dp blank spacer item first and a 70dp delete item second,
        // so the delete item sits at menu position 1.
        swipeMenuRecyclerView.setSwipeMenuCreator((leftMenu, rightMenu, pos) -> {

            Context s = itemView.getContext();
            int colorBlue = ScreenUtils.dpToPx(itemView.getContext(), 10.0F);
            int colorRed = ScreenUtils.dpToPx(itemView.getContext(), 70.0F);
            SwipeMenuItem extraEmpty = new SwipeMenuItem(itemView.getContext());
            extraEmpty.setHeight(Color.WHITE);
            extraEmpty.setWidth(colorBlue);
            rightMenu.addMenuItem(extraEmpty);
            SwipeMenuItem deleteItem = new SwipeMenuItem(itemView.getContext());
            deleteItem.setImage(R.drawable.common_icon_list_card_delete);
            deleteItem.setHeight(Color.WHITE);
            deleteItem.setWidth(colorRed);
            rightMenu.addMenuItem(deleteItem);
        });
        swipeMenuRecyclerView.setOnItemMenuClickListener(this);
        swipeMenuRecyclerView.setAdapter(payeeAdapter);
        appStore = FeeInfo.getInstance();
        countView = itemView.findViewById(R.id.item_dt_payee_count_view);
    }


    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int inPosition) {
        menuBridge.closeMenu();
        int direction = menuBridge.getDirection();
        // -1: the menu on the right side
        if (direction == -1 && menuBridge.getPosition() == 1) {
            // Position 1 is the delete item, since the spacer is at 0; a tap on the spacer only
            // closes the menu. inPosition is the adapter row, used as the index into FeeInfo's
            // payees, and the adapter then gets the whole list again rather than a single-row
            // update.
            appStore.removePayee(inPosition);
            payeeAdapter.setPayees(appStore.getPayees());
            refreshCount();
        }
    }

    @Override
    public void bindData(Object bea) {
        // Expects a component bean; any other type fails this cast.
        ApplyDetailBean.DataBean.DtComponentListBean listBean = (ApplyDetailBean.DataBean.DtComponentListBean) bea;
        this.titleView.setText(listBean.getLabel());
        payeeAdapter.setPayees(appStore.getPayees());
        refreshCount();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (callback != null) {
            // Forwards the tapped add view and this row's adapter position to the host callback.
            callback.bindView(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    void refreshCount() {
        // Inserts the payee count as a string into the payee_sum resource and renders the result
        // as HTML, so the resource may carry markup; three payees insert "3".
        countView.setText(Html.fromHtml(String.format(itemView.getContext().getResources().getString(R.string.payee_sum), "" + appStore.getPayees().size())));
    }

}
