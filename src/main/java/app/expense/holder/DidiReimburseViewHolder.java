/*
 * Shows a reimbursement component as a list of order rows under a header that gives the row count
 * and the summed amount. bindComponent parses the component's JSON value into reimburseList, gives
 * that list to the adapter and refreshes the header. When swipe deletion is enabled, onItemClick
 * removes a row from the same list, writes the remaining rows back into the component's value and
 * data as JSON, and refreshes the header and the adapter. onItemClick uses the component and list
 * that bindComponent stored, so a bind must happen before any delete.
 */
package app.expense.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalbevia.trip.R;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.adapter.didi.UrbanTrafficAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.DidiReimburseListBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import app.trip.holder.ApplyComponentViewHolder;
import app.util.ScreenUtils;
import app.util2.DecimalUtils;
import app.util2.JsonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DidiReimburseViewHolder extends ApplyComponentViewHolder implements OnItemMenuClickListener {
    private final TextView amountView;
    private final TextView titleView;
    private final UrbanTrafficAdapter adapter;
    private List<DidiReimburseListBean.DataBean.ListBean> reimburseList;
    private ApplyDetailBean.DataBean.DtComponentListBean component;
    public DidiReimburseViewHolder(View itemView,boolean bool) {
        super(itemView);
        amountView = (TextView) itemView.findViewById(R.id.order_info);
        titleView = (TextView) itemView.findViewById(cn.udesk.R.id.title);
        SwipeRecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(itemView.getContext(), LinearLayoutManager.VERTICAL, R.drawable.sgcc_shape_radius10_00000000);
        dividerItemDecoration.setShowFirstDivider(false);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new UrbanTrafficAdapter();
        // Only when bool is true does the list get a right swipe menu with this holder as its
        // click handler; otherwise rows cannot be deleted from this view.
        if(bool){
            recyclerView.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, viewType) -> createSwipeMenu(itemView,swipeLeftMenu,swipeRightMenu,viewType));
            recyclerView.setOnItemMenuClickListener(this);
        }

        recyclerView.setAdapter(adapter);
        // Until bindComponent runs, the header shows a count of 0 and an amount that the pattern
        // formats as 0.00.
        DecimalFormat df = new DecimalFormat("##0.00");
        String amountStr = df.format(0);
        amountView.setText(Html.fromHtml(itemView.getContext().getString(R.string.label_amount_html, String.valueOf(0), amountStr)));
        itemView.findViewById(R.id.addIcon).setVisibility(View.GONE);
    }
    /**
     * Builds the right-hand swipe menu. A spacer item gets the 10 dp value and is added
     * first, then the delete icon item gets the 70 dp value.
     */
    private static void createSwipeMenu(View itemView,SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
        Context context=itemView.getContext();
        Objects.requireNonNull(context);
        Context CONTEXT = context;
        int margins10 = ScreenUtils.dpToPx(CONTEXT, 10);
        int height = ScreenUtils.dpToPx(itemView.getContext(), 70);
        // The spacer is added first, so it sits at menu position 0 and the delete item at position
        // 1, which is the position onItemClick checks.
        SwipeMenuItem invisibleItem = new SwipeMenuItem(itemView.getContext());
        invisibleItem.setHeight(Color.WHITE);
        invisibleItem.setWidth(margins10);
        swipeRightMenu.addMenuItem(invisibleItem);
        SwipeMenuItem deleteItem = new SwipeMenuItem(itemView.getContext());
        deleteItem.setImage(R.drawable.common_icon_list_card_delete);
        deleteItem.setHeight(Color.WHITE);
        deleteItem.setWidth(height);
        swipeRightMenu.addMenuItem(deleteItem);
    }
    /**
     * Adds up each row's amount string with half-up addition, then shows the count and the
     * formatted total; for example, amounts 12.50 and 7.25 give a count of 2 and a total of 19.75.
     * A null list counts as 0 rows with a zero total, and an amount that Double.parseDouble cannot
     * read throws out of this method.
     */
    private void updateAmountText() {
        double sumAmt = 0d;
        if (reimburseList != null && reimburseList.size() > 0) {
            for (DidiReimburseListBean.DataBean.ListBean bean : reimburseList) {
                sumAmt = DecimalUtils.addHalfUp(sumAmt, Double.parseDouble(bean.getAmount()));
            }
        }
        String amountStr = DecimalUtils.formatMoney(Double.toString(sumAmt));
        int count = reimburseList == null ? 0 : reimburseList.size();
        amountView.setText(Html.fromHtml(itemView.getContext().getString(R.string.label_amount_html, String.valueOf(count), String.valueOf(amountStr))));
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        menuBridge.closeMenu();
        // In SwipeRecyclerView a direction of -1 means the right menu, and position 1 is the
        // delete item because createSwipeMenu adds the spacer first.
        int menuPosition = menuBridge.getDirection();
        // Only the delete item of the right menu removes the row.
        if (menuPosition == -1 && menuBridge.getPosition() == 1) {
            // adapterPosition indexes reimburseList directly, because bindComponent hands the
            // adapter this same list.
            reimburseList.remove(adapterPosition);
            // When no rows are left, value and data are cleared to null rather than written as an
            // empty JSON array; otherwise both receive the same JSON of the remaining rows.
            if (reimburseList.size() == 0) {
                component.setValue(null);
                component.setData(null);
            } else {
                component.setValue(JsonUtils.toJson3(reimburseList));
                component.setData(JsonUtils.toJson3(reimburseList));
            }
            updateAmountText();
            if (reimburseList != null) {
                adapter.setNewData(reimburseList);
            }
        }
    }


    /**
     * Parses the component's value as a JSON list of rows, and an empty value starts an empty
     * list. If parsing returns null, the adapter keeps its previous rows while the header reads
     * the null list and shows 0 rows with a zero total.
     */
    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean bean) {
        String json = bean.getValue();
        this.component = bean;
        titleView.setText(bean.getLabel());
        if (!TextUtils.isEmpty(json)) {
            reimburseList = JsonUtils.fromJsonList(json, DidiReimburseListBean.DataBean.ListBean.class);
            if (reimburseList != null) {
                adapter.setNewData(reimburseList);
            }
        } else {
            reimburseList = new ArrayList<>();
            adapter.setNewData(reimburseList);
        }
        updateAmountText();
    }
}
