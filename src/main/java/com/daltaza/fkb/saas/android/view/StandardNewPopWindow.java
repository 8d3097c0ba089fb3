/*
 * Shows a centred popup listing StandardListBean entries through StandardPopWindowAdapter, with a
 * cancel button and a height capped at 393 dp. onCreate() gives dataList to the adapter only once.
 * setStandardListBeans must therefore be called before onCreate() runs: a later call only replaces the
 * field, which is never read again.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.dialog.StandardPopWindowAdapter;
import com.daltaza.fkb.saas.android.bean.StandardListBean;

import java.util.ArrayList;
import java.util.List;

import app.util.ScreenUtils;

public class StandardNewPopWindow extends CenterPopupView {

    /**
     * Starts as an empty list, so the adapter gets a non-null list when no data was set.
     */
    private List<StandardListBean> dataList = new ArrayList<>();
    private StandardPopWindowAdapter adapter;
    public StandardNewPopWindow(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView =  findViewById(R.id.recyclerview);

        findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new StandardPopWindowAdapter(getContext());
        // The one point where the adapter receives dataList; the field is read here and nowhere
        // else.
        adapter.setStandards(dataList);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.hotel_order_standrd_layout;
    }

    /**
     * 设置要展示的标准列表数据
     */
    public void setStandardListBeans(List<StandardListBean> standardListBeans) {
        // Stores the caller's reference as given, including null, which onCreate() would then pass to the
        // adapter.
        this.dataList = standardListBeans;
    }

    @Override
    protected int getMaxHeight() {
        // Converting from dp keeps the height cap the same physical size on screens of any
        // density.
        return ScreenUtils.dpToPx(getContext(), 393.0F);
    }
}
