/*
 * Lets the user pick trip orders to link and hands the picks back to the calling screen as JSON.
 * initView builds the list and initData reads the intent extras, and initData uses views found in
 * initView, so initView must run first. Only when is_after_apply is true does initData create the
 * adapter, request the list through TicketModel and preselect the orders decoded from select_code.
 * Replies reach onData (order 5) or onError3, and row taps come back through onRangeChanged. The
 * confirm button serializes the current selection into the "data" extra with RESULT_OK.
 */
package com.daltaza.fkb.saas.android.activity.reimburse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.CustomStateOptions;
import app.quanotec.net.basemoudel.view.StatusView;

import callback.DataCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.adapter.PayOrderListAdapter;
import com.daltaza.fkb.saas.android.bean.SGCCTripOrderBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.callback3.RangeCallback;

import app.loading.LoadingDialogHelper;

import app.approval.TicketModel;

import app.util2.StatusBarHelper;

/**
 * Serves as the DataCallback for the TicketModel built in initData, and passes itself to the
 * adapter through setListener.
 */
public class PaymentDocActivity extends BaseActivity implements DataCallback, RangeCallback {

    private TicketModel presenter;
    private StatusView statusView;
    private RecyclerView recyclerView;
    private TextView confirmButton;
    /**
     * Taken from the business_traveller extra and sent with the two dates on the first list
     * request and on every retry.
     */
    private ArrayList<String> businessTravellers;
    private String endDate;
    private String startDate;
    /**
     * Gates the whole selection flow: only when true is orderAdapter created, the list requested
     * and a result returned on confirm, so with false orderAdapter stays null.
     */
    private boolean afterApply;
    private PayOrderListAdapter orderAdapter;
    /**
     * The same Gson reads select_code and writes the result, so the JSON going in and coming out
     * is the same shape, a list of ListBean.
     */
    private final Gson gson = new Gson();
    private TextView titleView;
    private View backView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_doc;
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        titleView.setText(title);
        afterApply = getIntent().getBooleanExtra("is_after_apply", false);
        String selectCode = getIntent().getStringExtra("select_code");
        presenter = new TicketModel(this);
        endDate = getIntent().getStringExtra("endDate");
        startDate = getIntent().getStringExtra("startDate");
        businessTravellers = getIntent().getStringArrayListExtra("business_traveller");
        if (afterApply) {
            LoadingDialogHelper.show(this);
            // The request goes out before the adapter exists; the reply is handled in onData,
            // which fills orderAdapter.
            presenter.loadNoApprovalList(endDate, startDate, businessTravellers);
            orderAdapter = new PayOrderListAdapter(this);
            recyclerView.setAdapter(orderAdapter);
            orderAdapter.setListener(this);
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ListBean objects instead of plain maps.
            Type type = new TypeToken<List<SGCCTripOrderBean.DataBean.ListBean>>() {
            }.getType();
            // With no select_code extra, Gson returns null for the null string, and that null is
            // what addSelectedItems receives.
            List<SGCCTripOrderBean.DataBean.ListBean> data = gson.fromJson(selectCode, type);
            orderAdapter.addSelectedItems(data);
        }

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backView = findViewById(R.id.back);
        titleView = findViewById(R.id.title_bar);
        statusView = findViewById(R.id.status_view);
        confirmButton = findViewById(R.id.positive);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, 1, R.drawable.sgcc_shape_radius10_00000000);
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void onData(Object result, int order) {
        LoadingDialogHelper.dismiss();
        // Only order 5 is handled; any other code just dismisses the loading dialog.
        if (order == 5) {
            confirmButton.setVisibility(View.VISIBLE);
            SGCCTripOrderBean tripOrderBean = (SGCCTripOrderBean) result;
            // A null data block, a null list or an empty list all show the no-order state and hide
            // confirm, so nothing can be returned.
            if (tripOrderBean.getData() == null || tripOrderBean.getData().getList() == null || tripOrderBean.getData().getList().size() <= 0) {
                showNoOrderState();
                confirmButton.setVisibility(View.GONE);
            } else {
                confirmButton.setVisibility(View.VISIBLE);
                statusView.showContent();
                orderAdapter.replaceData(tripOrderBean.getData().getList());
                // Preselected orders count toward the selection. For example, with 3 orders loaded
                // and none passed in select_code, confirm is visible but disabled until a row is
                // toggled.
                confirmButton.setEnabled(orderAdapter.getSelectedItems().size() > 0);
            }
        }
    }

    @Override
    protected void initBefore() {
        super.initBefore();
        StatusBarHelper.setup(this);
    }

    /**
     * Bound to the error state's tap. It shows the loading dialog first and re-sends the list
     * request only in after-apply mode.
     */
    private final View.OnClickListener retryClickListener = v -> {
        LoadingDialogHelper.show(this);
        if (afterApply) {
            presenter.loadNoApprovalList(endDate, startDate, businessTravellers);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    };

    @Override
    public void onError3(int order) {
        LoadingDialogHelper.dismiss();
        confirmButton.setVisibility(View.GONE);
        // A null button text leaves the state with no button label, so the retry is reached by
        // tapping the state view itself, as its message says.
        CustomStateOptions stateOptions = new CustomStateOptions()
                .message("页面好像走丢了，点空白处重试～")
                .image(R.drawable.base_icon_status_apply)
                .buttonText(null)
                .buttonClickListener(retryClickListener);
        statusView.showState(stateOptions);

    }


    @Override
    public void bindListeners() {
        backView.setOnClickListener(this::onBackClick);
        confirmButton.setOnClickListener(this::onConfirmClick);

    }

    @Override
    public void onRangeChanged(int position, int length) {
        // Positions 1 and 2 both toggle the row at index length while in after-apply mode, and the
        // returned selected count decides whether confirm is enabled.
        if (position == 1) {
            if (afterApply) {
                int selectedItemCount = orderAdapter.toggleSelection(length);
                confirmButton.setEnabled(selectedItemCount > 0);
            }

        } else if (position == 2) {
            if (afterApply) {
                int selectedItemCount = orderAdapter.toggleSelection(length);
                confirmButton.setEnabled(selectedItemCount > 0);
            } else {
                LoadingDialogHelper.show(this);
                // Outside after-apply mode, position 2 instead shows the loading dialog and calls
                // loginByTicketType(2, 0).
                presenter.loginByTicketType(2, 0);
            }

        }
    }

    private void showNoOrderState() {
        CustomStateOptions stateOptions = new CustomStateOptions()
                .message("您还没有可关联的订单～")
                .image(R.drawable.base_icon_status_empty)
                .buttonText(null)
                .buttonClickListener(null);
        statusView.showState(stateOptions);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        confirmSelection();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // In after-apply mode, leaving asks for confirmation, because backing out drops the
        // current selection. Otherwise the screen closes at once.
        if (afterApply) {
            new IOSDialog(this).setMessageCentered(getResources().getString(R.string.hint_relation_back))
                    .setPositiveButtonResId(R.string.positive, (dialog, which) -> {
                        finish();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }).setNegativeButtonResId(R.string.cancel, null).show();
        } else finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void confirmSelection() {
        // Outside after-apply mode the confirm click does nothing, so no result is set.
        if (afterApply) {
            List<SGCCTripOrderBean.DataBean.ListBean> selectedItems = orderAdapter.getSelectedItems();
            // An empty selection shows a hint dialog and keeps the screen open.
            if (selectedItems.size() == 0) {
                new IOSDialog(this).setMessageCentered(getResources().getString(R.string.relation_order_hint))
                        .setPositiveButtonAndDismiss("知道了", null).show();
                return;
            }
            // The selected ListBean list becomes a JSON array in the "data" extra, readable with
            // the same TypeToken used for select_code.
            String result = gson.toJson(selectedItems);
            Intent intent = new Intent();
            intent.putExtra("data", result);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

}
