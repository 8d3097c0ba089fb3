/*
 * Shows the payee section of an apply-detail form: a title, a count line and a swipeable list
 * whose rows come from the shared ApplyDetailManager singleton. bind and the swipe-menu callback
 * both reload the list from that manager and then call refreshCount, so the manager's payee list
 * is the single source for both rows and count. Taps on the add view are forwarded to the base
 * class's itemClickListener with this holder's position.
 */
package app.holder2;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.daltaza.fkb.saas.android.adapter.apply.PayeeItemAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.base.BaseViewHolder2;
import app.config2.ApplyDetailManager;
import app.util.ScreenUtils;

import java.util.Objects;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;

/**
 * 收款人
 */
public class PayeeViewHolder3 extends BaseViewHolder2 implements View.OnClickListener,
        OnItemMenuClickListener {

    private final TextView titleView;
    private final PayeeItemAdapter adapter;
    private final ApplyDetailManager payeeManager;
    private final TextView countView;

    public PayeeViewHolder3(View itemView) {
        super(itemView);
        itemView.findViewById(R.id.item_dt_payee_add_view).setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.item_dt_payee_add_view).setOnClickListener(this);
        titleView = itemView.findViewById(R.id.item_dt_payee_title_view);
        SwipeRecyclerView recyclerView = itemView.findViewById(R.id.item_dt_payee_recycler_view);
        DividerItemDecoration decoration = new DividerItemDecoration(itemView.getContext(), RecyclerView.VERTICAL);
        decoration.setShowLastDivider(false);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        adapter = new PayeeItemAdapter(itemView.getContext());
        // Every row gets the same two-item right-side menu from createSwipeMenu; clicks on those
        // menu items come back to z0 through the listener registered next.
        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, i) -> createSwipeMenu(itemView, leftMenu, rightMenu, i));
        recyclerView.setOnItemMenuClickListener(this);
        recyclerView.setAdapter(adapter);
        payeeManager = ApplyDetailManager.getInstance();
        countView = itemView.findViewById(R.id.item_dt_payee_count_view);
    }


    @Override
    public void bind(Object data) {
        ApplyDetailBean.DataBean.DtComponentListBean item = (ApplyDetailBean.DataBean.DtComponentListBean) data;
        titleView.setText(item.getLabel());
        adapter.setData(payeeManager.getPayeeList());
        refreshCount();
    }

    @Override
    public void onClick(View v) {
        // itemClickListener is inherited and may be unset, in which case the tap is dropped; this
        // holder only forwards the tap and does no adding itself.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, getBindingAdapterPosition());
        }
    }

    void refreshCount() {
        // Fills the payee_sum format string with the current list size as text, e.g. three payees
        // put "3" in place of the placeholder, then renders the result as HTML so markup in the
        // string resource is shown styled.
        countView.setText(Html.fromHtml(String.format(itemView.getContext().getResources().getString(R.string.payee_sum), "" + payeeManager.getPayeeList().size())));
    }


    private static void createSwipeMenu(View view, SwipeMenu leftMenu, SwipeMenu rightMenu, int i) {

        // Both sizes are converted from dp to pixels with the row's context; requireNonNull makes
        // a missing context fail here with a NullPointerException. The first item gets the 10dp
        // value and white, the second the 70dp value, white and the delete icon.
        int width = ScreenUtils.dpToPx(Objects.requireNonNull(view.getContext()), 10f);

        int height = ScreenUtils.dpToPx(view.getContext(), 70F);

        SwipeMenuItem close = new SwipeMenuItem(view.getContext());
        close.setHeight(Color.WHITE);
        close.setWidth(width);
        rightMenu.addMenuItem(close); // 右侧菜单。

        SwipeMenuItem closeItem = new SwipeMenuItem(view.getContext());
        closeItem.setImage(R.drawable.common_icon_list_card_delete);
        closeItem.setHeight(Color.WHITE);
        closeItem.setWidth(height);
        rightMenu.addMenuItem(closeItem); // 右侧菜单。

    }

    @Override
    public void onItemClick(SwipeMenuBridge bridge, int adapterPosition) {
        // Only when bridge.getDirection() returns -1 and the delete item (menu position 1) is tapped
        // is the payee at adapterPosition removed from the manager; the adapter is then given the
        // manager's list again and the count redrawn, so both match the removal.
        bridge.closeMenu();
        int direction = bridge.getDirection(); // 左侧还是右侧菜单。
        if (direction == -1 && bridge.getPosition() == 1) {
            payeeManager.removePayee(adapterPosition);
            adapter.setData(payeeManager.getPayeeList());
            refreshCount();
        }
    }
}
