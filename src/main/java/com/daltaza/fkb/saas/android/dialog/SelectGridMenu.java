/*
 * Bottom dialog with a title and a grid of QuickBean entries. The column count sets both the
 * grid's span and its padding. It is 4 unless the three-argument constructor supplies another, and
 * it is read only while the content view is built during construction. Taps on the empty area or
 * the back view dismiss the dialog and then notify the optional dismiss listener. setData hands
 * items to addItems, so callers replacing the contents call clearData first.
 */
package com.daltaza.fkb.saas.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.SelectGridAdapter;
import com.daltaza.fkb.saas.android.bean.QuickBean;

import java.util.List;

import app.util.ScreenUtils;

import app.callback3.ItemClickCallback;

public class SelectGridMenu extends Dialog implements View.OnClickListener {
    private final Context context;
    private SelectGridAdapter adapter;

    private TextView titleView;
    private PopupWindow.OnDismissListener dismissListener;
    /**
     * Only the three-argument constructor changes this, and it does so before initWindow builds
     * the grid.
     */
    private int column = 4;

    public SelectGridMenu(Context context) {
        this(context, R.style.bottom_menu);
    }

    private View createContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_menu, null);
        // The title id is resolved through cn.udesk.R rather than this app's R, so view_menu must
        // contain a view with that id for setTitle to work.
        titleView = view.findViewById(cn.udesk.R.id.title);
        RecyclerView menu = view.findViewById(R.id.list_menu1);
        // Two columns get 40dp side padding and a 45dp bottom. Any other count gets 10dp sides and
        // keeps the layout's own top and bottom padding.
        if (column == 2) {
            menu.setPadding(ScreenUtils.dpToPx(context, 40f), menu.getPaddingTop(),
                    ScreenUtils.dpToPx(context, 40f), ScreenUtils.dpToPx(context, 45f));
        }else {
            menu.setPadding(ScreenUtils.dpToPx(context, 10f), menu.getPaddingTop(),
                    ScreenUtils.dpToPx(context, 10f), menu.getPaddingBottom());
        }
        menu.setBackgroundResource(R.color.color_white);
        view.findViewById(R.id.empty).setOnClickListener(this);
        menu.setLayoutManager(new GridLayoutManager(context, column));
        adapter = new SelectGridAdapter(context);
        menu.setAdapter(adapter);
        view.findViewById(R.id.back).setOnClickListener(this);
        return view;
    }

    private void initWindow() {
        View view = createContentView();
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

    public SelectGridMenu(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initWindow();
    }

    public SelectGridMenu(Context context, int themeResId, int column) {
        super(context, themeResId);
        this.context = context;
        // column is assigned before initWindow because createContentView reads it for both padding
        // and span.
        this.column = column;
        initWindow();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        dismiss();
        // This listener runs only from these clicks; closing the dialog another way, such as with
        // the back key, does not call it.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setData(List<QuickBean> list) {
        // Without a clearData call first, the new items are passed to addItems on top of the ones
        // already held.
        adapter.addItems(list);

    }

    public void setItemClickListener(ItemClickCallback listener) {
        adapter.setListener(listener);
    }

    public void clearData() {
        adapter.clearItems();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setTitle(String title) {
        // titleView exists from construction, so this can be called before show().
        titleView.setText(title);
    }
}
