/*
 * Bottom list menu whose ListMenuAdapter can be fed several kinds of rows: strings, option beans,
 * act types, common apply items, other-property options and cost items. Any tap on the root view
 * or the cancel button notifies the optional cancel listener and then dismisses, and the back key
 * also notifies it. The type value is only stored and returned here, so a caller can tag which
 * list the menu is showing. The setters differ in how they treat empty input.
 */
package com.daltaza.fkb.saas.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.ListMenuAdapter;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.ApplicantCostBean;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.invoice.ItemBinder;

import java.util.List;

import app.callback3.TriggerCallback;

public class SelectListMenu extends Dialog implements View.OnClickListener {
    private final Context context;
    private ListMenuAdapter adapter;
    private TriggerCallback cancelListener;

    private int type;

    public SelectListMenu(Context context) {
        this(context, R.style.bottom_menu);
    }

    private View createContentView(Context context) {
        View view = View.inflate(context, R.layout.view_menu_list, null);
        view.setOnClickListener(this);
        RecyclerView menu = view.findViewById(R.id.list_menu1);

        menu.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new ListMenuAdapter(context);
        menu.setAdapter(adapter);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        return view;
    }

    private void initWindow() {
        View view = createContentView(context);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
        }
    }

    public SelectListMenu(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initWindow();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The same handler serves the root view and the cancel button, so both report through the
        // cancel listener before dismiss().
        if (cancelListener != null) {
            cancelListener.onTriggered();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public int getType() {
        return type;
    }

    public void setCancelListener(TriggerCallback cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void addStrings(List<String> strings) {
        // Null is skipped, but nothing is cleared first, and an empty list is still passed to the
        // adapter.
        if (strings == null) {
            return;
        }
        adapter.setStringList(strings);
    }

    public void setItemClickListener(ItemBinder listener) {
        adapter.setListener(listener);
    }

    public void addOptions(List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> options) {
        if (options == null) {
            return;
        }
        adapter.setOptionList(options);
    }

    public void setActTypes(List<ActType> beans) {
        // No null check here; the list goes straight to the adapter.
        adapter.setActTypeList(beans);
    }

    public void setApplyCommonData(List<ApplyCommonBean.DataBean.ListBean> detailBeans) {
        // Clears before the empty check, so null or an empty list leaves the menu with no rows.
        adapter.clear();
        if (detailBeans == null || detailBeans.size() == 0) {
            return;
        }
        adapter.setCommonList(detailBeans);
    }

    public void setOptionsData(List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean.OptionsBean> options) {
        // Returns before clearing, so null or an empty list keeps the rows already shown.
        if (options == null || options.size() == 0) {
            return;
        }
        adapter.clear();
        adapter.setOtherPropList(options);
    }

    public void setApplicantCostData(List<ApplicantCostBean.DataBean.ListBean> list) {
        // Same order as setApplyCommonData: null or an empty list clears the menu.
        adapter.clear();
        if (list == null || list.size() == 0) {
            return;
        }
        adapter.setCostList(list);
    }

    public void setStringData(List<String> list) {
        // Like setOptionsData, empty input leaves the existing rows; only a non-empty list
        // replaces them.
        if (list == null || list.size() == 0) {
            return;
        }
        adapter.clear();
        adapter.setStringList(list);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key notifies the cancel listener, then the default Dialog handling still runs,
        // so the key keeps its usual behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (cancelListener != null) {
                cancelListener.onTriggered();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
