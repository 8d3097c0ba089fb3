/*
 * Shows one apply-detail component as a collapsible list of payment items, with a summary line for
 * count and amount, and lets the rows be reordered by dragging. Items arrive in one of two ways:
 * as a list through bindPaymentList, or as a JSON string through bindComponent and
 * loadPaymentJson. Both paths fill the shared paymentItems list, pass it to the adapter and call
 * updateTotal. updateTotal sums the modifiable items, sends the sum to the activity-scoped
 * AmountCalculator and renders the summary label. The flag setters only store values, so they must
 * be called before the bind method that reads them; each drag step is sent to TaggingViewModel.
 */
package app.expense.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.request.NetworkExtendKt;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.evtevia.trip.business.approval.data.KOrderInfoDTOItemBean;
import com.evtevia.trip.business.approval.vm.TaggingViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.PaymentItemBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.trip.holder.ApplyComponentViewHolder;

import applyform.AmountCalculator;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter.BillingItemAdapter;

import app.util.LogUtils2;

import navigation.ActivityJump;

import app.util2.DecimalUtils;

/**
 * 申请详情-付款-应付款项
 * 控件公用代码封装
 */
public class AdvancePaymentViewHolder extends ApplyComponentViewHolder {

    /**
     * The items being shown. Each bind clears and refills this list, and updateTotal counts and
     * sums its modifiable entries.
     */
    private final List<PaymentItemBean> paymentItems = new ArrayList<>();
    private final TextView titleView;
    private final TextView orderInfoView;
    private final TextView lookFormView;
    private final ImageView unfoldIcon;

    /**
     * The unfold icon's click handler flips this and sets the list's visibility and icon to match.
     * The constructor does not set the list's visibility.
     */
    private boolean expanded = false;
    private final SwipeRecyclerView recyclerView;
    private final BillingItemAdapter adapter;
    private final ImageView addIcon;
    /**
     * This instance is scoped to the hosting activity, so every holder in the same BaseActivity
     * writes its total to the same calculator through setRatio.
     */
    private final AmountCalculator summaryModel;
    /**
     * Format resource for the summary line, taking the item count and the formatted amount.
     * bindComponent chooses it based on whether the component can be modified.
     */
    private int labelResId = R.string.label_amount_html;
    /**
     * Only loadPaymentJson reads this. bindPaymentList shows the unfold icon for any non-empty
     * list whatever this flag says.
     */
    private boolean iconVisible = false;
    /**
     * When true, bindComponent reads the item JSON from getValue() instead of getData().
     */
    private boolean useValue = false;//默认不使用value字段

    /**
     * Passed to the adapter only in bindPaymentList.
     */
    private boolean reorderable = false;
    private boolean editable = false;
    private boolean selectable = false;
    private ArrayList<KOrderInfoDTOItemBean> orderItems;
    /**
     * Together with editable, this enables long-press dragging and the drag hint. Unlike the other
     * flags it is package-private.
     */
    boolean orderable = false;
    /**
     * Set only by bindPaymentList, from the first item, and read by the look-form click. If only
     * loadPaymentJson has run, it keeps its earlier value, which starts as null.
     */
    private String billTripNo;
    private final TextView dragHint;//拖拽提示
    private final TaggingViewModel viewModel;
    /**
     * Decides which detail screen the look-form click opens.
     */
    private String applyNo;

    public AdvancePaymentViewHolder(@NonNull View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        // The item view's context must be a ViewModelStoreOwner, otherwise this cast throws
        // ClassCastException. This model receives the new order after every drag step.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) itemView.getContext()).get(TaggingViewModel.class);

        titleView = itemView.findViewById(cn.udesk.R.id.title);
        orderInfoView = itemView.findViewById(R.id.order_info);
        lookFormView = itemView.findViewById(R.id.look_apply_form_view);
        unfoldIcon = itemView.findViewById(R.id.unfoldIV);
        recyclerView = itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, RecyclerView.VERTICAL, R.drawable.sgcc_shape_radius10_00000000);
        itemDecoration.setShowFirstDivider(false);
        recyclerView.addItemDecoration(itemDecoration);
        // Nested scrolling is off so the inner list moves with its outer scrolling container.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new BillingItemAdapter();
        recyclerView.setAdapter(adapter);
        addIcon = itemView.findViewById(R.id.addIcon);
        // The add icon is hidden here, and nothing in this class shows it again.
        addIcon.setVisibility(View.GONE);
        ConstraintLayout payment_bg = itemView.findViewById(R.id.payment_bg);

        // 初始化 AmountCalculator
        summaryModel = new ViewModelProvider((BaseActivity) context).get(AmountCalculator.class);
        // 跳转到申请单详情
        lookFormView.setOnClickListener(v -> {
            // Without an apply number the plain detail screen opens. With one, the patrol detail
            // screen opens and also gets the apply number. Both receive billTripNo.
            if (TextUtils.isEmpty(applyNo)) {
                ActivityJump.openApplyDetailWithStatus(v.getContext(), billTripNo, 3, "3");
            } else {
                ActivityJump.openPatrolApplyDetail(v.getContext(), billTripNo, 3, "3", applyNo, true);
            }
            // Reports the click to the Sensors analytics SDK after navigation has started.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        unfoldIcon.setOnClickListener(v -> {
            // The background color is set on every tap, whether expanding or collapsing, and is
            // never reset in this class.
            payment_bg.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.color_f3f4f5));
            if (expanded) {
                expanded = false;
                recyclerView.setVisibility(View.GONE);
                unfoldIcon.setImageResource(R.drawable.sgcc_icon_payment_order_close);
            } else {
                expanded = true;
                recyclerView.setVisibility(View.VISIBLE);
                unfoldIcon.setImageResource(R.drawable.sgcc_icon_payment_order_open);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Shown by bindPaymentList only when the rows can be dragged.
        dragHint = itemView.findViewById(R.id.tvDarg);

        // 绑定 ItemTouchHelper
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(createItemTouchCallback());
        // Attaching installs the callback built below. isLongPressDragEnabled decides at the start
        // of each gesture whether a drag may begin.
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Sums only the items whose isCanModify is true, adding with BigDecimal so decimal amounts
     * stay exact. For example, modifiable "10.10" and "0.20" plus a non-modifiable "5" give count
     * 2 and sum 10.3. A null amount or a non-numeric one makes the BigDecimal constructor throw.
     */
    private void updateTotal() {
        BigDecimal bigDecimal = new BigDecimal("0");
        int count = 0;
        for (PaymentItemBean itemBean: paymentItems) {
            if (itemBean.isCanModify()) {
                String amount = itemBean.getAmount();
                bigDecimal = bigDecimal.add(new BigDecimal(amount));
                count = count + 1;
            }
        }
        // The exact sum is narrowed to a double here. That same double is then logged, sent to the
        // calculator and formatted for display.
        double sum = bigDecimal.doubleValue();
        String format = DecimalUtils.formatMoney(Double.toString(sum));
        LogUtils2.logInfoWithTag("AdvancePaymentViewHolder", "amount = " + sum + ", sum = " + format);
        if (summaryModel != null) {
            summaryModel.setRatio(sum);
        }
        // The label takes the count first and the formatted amount second. It is parsed as HTML,
        // so the string resource can carry markup.
        String text = itemView.getContext().getString(labelResId, String.valueOf(count), format);
        orderInfoView.setText(Html.fromHtml(text));
    }

    /**
     * Chooses the JSON source from useValue and the label and title color from isCanModify. It
     * then loads the items, or shows a zero summary when there is no data. selectable must be set
     * before this call.
     */
    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean componentListBean) {
        // 1. 设置标题
        titleView.setText(componentListBean.getLabel());
        String data = useValue ? componentListBean.getValue() : componentListBean.getData();
        // Modifiable components get the dark title and the amount label. Others get the grey title
        // and the order-count label, and the zero text below uses that label too.
        if (componentListBean.isCanModify()) {
            labelResId = R.string.label_amount_html;
            titleView.setTextColor(Color.parseColor("#313333"));
        } else {
            labelResId = R.string.label_ash_select_order_count_amount;
            titleView.setTextColor(Color.parseColor("#CCCCCC"));
        }
        adapter.setSelectable(selectable);
        // An empty string skips parsing and renders count 0 and amount 0.00 directly.
        if (!TextUtils.isEmpty(data)) {
            loadPaymentJson(data);
        } else {
            String text = itemView.getContext().getString(labelResId, "0", "0.00");
            Spanned spanned = Html.fromHtml(text);
            orderInfoView.setText(spanned);
        }
    }

    /**
     * Shows the drag hint only when the list is both orderable and editable. It then pushes the
     * flags and orderItems to the adapter, copies the list into paymentItems and recomputes the
     * total. A null or empty list hides the unfold icon and returns before anything else changes.
     */
    public void bindPaymentList(List<PaymentItemBean> list) {
        if (orderable && editable) {
            dragHint.setVisibility(View.VISIBLE);
        } else {
            dragHint.setVisibility(View.GONE);
        }
        if (list == null || list.size() <= 0) {
            if (unfoldIcon != null)
                unfoldIcon.setVisibility(View.GONE);
            return;
        }
        // Only the first item's trip number is kept, and the look-form link uses it for the whole
        // list.
        billTripNo = list.get(0).getBillTripNo();
        // The adapter gets these settings only here, so setter changes take effect at the next
        // non-empty bindPaymentList.
        adapter.setOrderable(orderable);
        adapter.setReorderable(reorderable);
        adapter.setOrderItems(orderItems);
        paymentItems.clear();
        paymentItems.addAll(list);
        adapter.setItems(paymentItems);
        updateTotal();
        if (unfoldIcon != null)
            unfoldIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Parses a JSON array of payment items with the shared Gson instance. The TypeToken keeps the
     * generic element type, so Gson builds PaymentItemBean objects rather than maps. Malformed
     * JSON makes fromJson throw before updateTotal runs.
     */
    public void loadPaymentJson(String json) {
        paymentItems.clear();
        Type type = new TypeToken<List<PaymentItemBean>>() { }.getType();
        List<PaymentItemBean> list = NetworkExtendKt.getGson().fromJson(json, type);
        if (list != null && list.size() > 0) {
            paymentItems.addAll(list);
            adapter.setItems(paymentItems);
        }
        updateTotal();
        // This method can only show the icon, never hide it, and only when iconVisible was set
        // before the call.
        if (paymentItems.size() > 0 && unfoldIcon != null && iconVisible) {
            unfoldIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Read by bindPaymentList for the drag hint and by the touch callback at each gesture. A
     * change therefore affects dragging at once, but the hint only at the next bindPaymentList.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setUseValue(boolean useValue) {
        this.useValue = useValue;
    }

    public void setOrderable(boolean orderable) {
        this.orderable = orderable;
    }

    /**
     * Passed to the adapter in bindComponent, not in bindPaymentList.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setIconVisible(boolean iconVisible) {
        this.iconVisible = iconVisible;
    }

    /**
     * When this is set before the look-form link is tapped, the patrol detail screen opens instead
     * of the plain one.
     */
    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public void setReorderable(boolean reorderable) {
        this.reorderable = reorderable;
    }

    //显示查看申请单详情入口
    public void showLookFormButton() {
        lookFormView.setVisibility(View.VISIBLE);
    }

    /**
     * The list reference is kept and handed to the adapter in bindPaymentList.
     */
    public void setOrderItems(ArrayList<KOrderInfoDTOItemBean> orderItems) {
        this.orderItems = orderItems;
    }

    /**
     * Builds the drag handler attached in the constructor. It allows vertical moves only, grants
     * no swipe directions, and permits dragging only when orderable and editable are both set.
     */
    public ItemTouchHelper.Callback createItemTouchCallback() {
        return new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                LogUtils2.logInfoWithTag("AdvancePaymentViewHolder", "getMovementFlags");
                // UP|DOWN are the drag flags and 0 is the swipe flag, so rows can move vertically
                // but are never swiped away.
                return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Binding-adapter positions serve as indices into adapter.getList().
                final int fromPosition = viewHolder.getBindingAdapterPosition();
                final int toPosition = target.getBindingAdapterPosition();
                LogUtils2.logInfoWithTag("AdvancePaymentViewHolder", "fromPosition = " + fromPosition + ", toPosition = " + toPosition);
                // The item moves one step at a time, which shifts every item in between. For
                // example, moving from 1 to 3 swaps (1,2) and then (2,3), so A,B,C,D becomes
                // A,C,D,B rather than exchanging B and D.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(adapter.getList(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(adapter.getList(), i, i - 1);
                    }
                }
                // Notifies the adapter after the data has changed, then sends the whole list to
                // the view model. onMove can fire several times during one drag.
                adapter.notifyItemMoved(fromPosition, toPosition);
                if (adapter != null) {
                    viewModel.sendSaveFlowtaskOrderSequenceDTOPaymentItemBean(adapter.getList());
                }
                // Returning true tells ItemTouchHelper the move was applied.
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {}

            @Override
            public boolean isLongPressDragEnabled() {
                return orderable && editable;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return orderable && editable;
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                // 拖拽状态高亮效果
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.WHITE);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Runs after the super call and removes the highlight set when the drag began.
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }
        };
    }

    /**
     * Lets callers restyle the title after bindComponent has set its text and color.
     */
    public TextView getTitleView() {
        return titleView;
    }

}
