/*
 * Centered popup, at most 400 dp tall, that lists invoice items from a recognition result and lets
 * the user choose which to return. The adapter sends row taps to bindView, which toggles that row,
 * and sends a boolean to onToggled, which the check box copies. The check box in turn selects or
 * clears every row. On confirm, the selected items plus the result's url, file id and OCR id go to
 * the InvoiceCallback, and the popup closes.
 */
package com.daltaza.fkb.saas.android.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.InvoiceCallback;
import app.callback3.ToggleCallback;
import app.invoice.ItemBinder;
import app.util.ScreenUtils;

import com.jalbevia.trip.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.InvoiceRecognitionAdapter;
import com.daltaza.fkb.saas.android.bean.InvoiceRecognitionBean;

import java.util.List;

public class InvoiceRecognitionView extends CenterPopupView implements View.OnClickListener, ItemBinder, ToggleCallback {

    private final InvoiceRecognitionAdapter adapter;
    private CheckedTextView checkBox;
    /**
     * Source of the url, file id and OCR id sent on confirm. setResultBean leaves it unchanged
     * when given a null bean or a null list.
     */
    private InvoiceRecognitionBean.ResultBean resultBean;

    public InvoiceRecognitionView(Context context) {
        super(context);
        this.adapter = new InvoiceRecognitionAdapter(context);
        // Both adapter callbacks point back at this view, so row taps and toggle reports go
        // through bindView and onToggled.
        adapter.setItemListener(this);
        adapter.setSelectionListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.sgcc_invoice_recognition_layout;
    }


    @Override
    protected int getMaxHeight() {
        return ScreenUtils.dpToPx(getContext(), 400);
    }

    @Override
    protected void onCreate() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.positive).setOnClickListener(this);
        checkBox = findViewById(R.id.tv_check_user_id);
        checkBox.setOnClickListener(this);
        // The box starts checked whatever the adapter's current row selection is.
        checkBox.setChecked(true);
    }

    public void setResultBean(InvoiceRecognitionBean.ResultBean resultBean) {
        if (resultBean == null || resultBean.getList() == null) return;
        this.resultBean = resultBean;
        adapter.setItems(resultBean.getList());
    }


    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel) {
            dismiss();
        } else if (id == R.id.positive) {
            List<InvoiceRecognitionBean.ResultBean.ListBean> selectedItems = adapter.getSelectedItems();
            // The listener gets the selection only if both it and the list are non-null. dismiss() runs
            // either way.
            if (selectedItems != null && selectCompleteListener != null) {
                selectCompleteListener.onInvoiceRecognized(selectedItems, resultBean.getUrl(), resultBean.getFileId(), resultBean.getOcrId());
            }
            dismiss();
        } else if (id == R.id.tv_check_user_id) {
            // The handler flips the box itself and applies the new state to every row. For
            // example, a checked box becomes unchecked and selectAll(false) clears all rows.
            boolean checked = checkBox.isChecked();
            checkBox.setChecked(!checked);
            adapter.selectAll(!checked);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void bindView(View view, int position) {
        // The adapter supplies the position, and the view argument is not used.
        adapter.toggleSelection(position);
    }

    @Override
    public void onToggled(boolean bool) {
        // Copies the adapter's reported state onto the box without changing any row selection.
        checkBox.setChecked(bool);
    }

    private InvoiceCallback selectCompleteListener;

    public void setSelectCompleteListener(InvoiceCallback selectCompleteListener) {
        this.selectCompleteListener = selectCompleteListener;
    }
}
