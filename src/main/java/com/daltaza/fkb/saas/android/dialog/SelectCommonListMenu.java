/*
 * Bottom menu showing BaseSelectBean items in a vertical list. The two-argument constructor stores
 * the context and then calls initWindow, which inflates the layout, creates the SelectMenuAdapter
 * and sizes the window. Because of that, setData and setItemClickListener work as soon as the
 * constructor returns. Taps on the root view and on the cancel button both dismiss.
 */
package com.daltaza.fkb.saas.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.BaseSelectBean;

import java.util.List;

import app.invoice.ItemBinder;
import app.select.menu.SelectMenuAdapter;

public class SelectCommonListMenu extends Dialog implements View.OnClickListener {
    private SelectMenuAdapter adapter;
    private final Context context;

    public SelectCommonListMenu(Context context) {
        // The one-argument form uses the bottom_menu theme.
        this(context, R.style.bottom_menu);
    }

    private View createContentView(Context context) {
        View view = View.inflate(context, R.layout.view_menu_list, null);
        // Listening on the root view lets a tap anywhere outside the list rows close the menu.
        view.setOnClickListener(this);
        RecyclerView menu = view.findViewById(R.id.list_menu1);

        menu.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new SelectMenuAdapter();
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

    public SelectCommonListMenu(Context context, int themeResId) {
        super(context, themeResId);
        // context must be assigned before initWindow, because createContentView inflates from this
        // field.
        this.context = context;
        initWindow();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setData(List<BaseSelectBean> baseSelectBeans) {
        // Rows and item clicks are handled by the adapter; this dialog only forwards them.
        adapter.setDatas(baseSelectBeans);
    }

    public void setItemClickListener(ItemBinder panelBinder) {
        adapter.setItemListener(panelBinder);
    }
}
