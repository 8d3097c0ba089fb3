/*
 * Bottom-anchored dialog that lists the options of an OCR invoice result in a RecyclerView. The
 * constructor inflates the content and creates the adapter, then stretches the window to full
 * width at the bottom. setMenuItems converts the options into the option type the adapter takes,
 * and setItemSelectListener hands the ItemBinder to that adapter. A click on the root view or the
 * cancel button runs the cancel callback, if present, and dismisses the dialog; the back key runs
 * the same callback before the default back handling.
 */
package com.daltaza.fkb.saas.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.ListMenuAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.OcrInvoiceResultListBean;

import app.dialog.CancelListener;

import java.util.ArrayList;
import java.util.List;

import app.util2.JsonUtils;

import app.invoice.ItemBinder;

/**
 * @description 底部弹出的列表菜单
 */
public class SelectListOcrMenu extends Dialog implements View.OnClickListener {
    private final Context context;
    private ListMenuAdapter adapter;
    private CancelListener cancelCallback;
    /**
     * Only stored and returned through its setter and getter; nothing in this class reads it.
     */
    private long selectedId;

    public SelectListOcrMenu(Context context) {
        this(context, R.style.bottom_menu);
    }

    public SelectListOcrMenu(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

        // Must run in the constructor because it creates the adapter, and setMenuItems and
        // setItemSelectListener dereference that adapter.
        initWindow();
    }

    private void initWindow() {
        setContentView(createContentView(context));
        Window window = getWindow();
        // Without a window the sizing is skipped, but the content view and the adapter already
        // exist.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * A null list returns early and keeps the previous options. Otherwise the options are
     * serialized to JSON and parsed back as the ApplyDetailBean option type, so values are matched
     * by JSON name and any field the target type lacks is dropped.
     */
    public void setMenuItems(List<OcrInvoiceResultListBean.OptionsJsonObjectBean> values) {
        if (values == null) {
            return;
        }
        //复制为ApplyDetailBean中的同一实体类型
        ArrayList<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> datas = JsonUtils.fromJsonType(JsonUtils.toJson3(values), new TypeToken<List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean>>() {
        }.getType());
        adapter.setOptionList(datas);
    }

    private View createContentView(Context context) {
        View contentView = View.inflate(context, R.layout.view_menu_list, null);
        // Clicks that land on the root view itself, and are not taken by the list, close the
        // dialog the same way as cancel.
        contentView.setOnClickListener(this);
        RecyclerView listView = contentView.findViewById(R.id.list_menu1);
        listView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The adapter field is assigned inside this call, so it is non-null once the constructor
        // returns.
        listView.setAdapter(adapter = new ListMenuAdapter(context));
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        return contentView;
    }

    public void setItemSelectListener(ItemBinder itemSelectListener) {
        adapter.setListener(itemSelectListener);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every click this listener receives, whether from the root view or the cancel button, is
        // treated as a cancel.
        if (cancelCallback != null) {
            cancelCallback.onCancel();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);  
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (cancelCallback != null) {
                cancelCallback.onCancel();
            }
        }
        // The callback fires on the back key press, and super then applies the usual dialog back
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    public long getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }
}
