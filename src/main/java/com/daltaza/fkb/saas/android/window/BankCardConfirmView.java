/*
 * Centered popup that lists bank cards from a BankCheckListBean in a vertical RecyclerView. It
 * offers either a single acknowledge button or a back/confirm pair. setData must run before
 * onCreate(): onCreate() reads the stored bizCode to choose the buttons, and a confirm tap passes
 * the stored checkKey to the TextInputCallback. Every button tap closes the popup, and only
 * confirm reaches the callback.
 */
package com.daltaza.fkb.saas.android.window;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.TextInputCallback;
import app.util.ScreenUtils;

import com.jalbevia.trip.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.dialog.BankConfirmAdapter;
import com.daltaza.fkb.saas.android.bean.BankCheckListBean;

public class BankCardConfirmView extends CenterPopupView implements View.OnClickListener {
    private final Context context;
    private final BankConfirmAdapter adapter;
    /**
     * Stays 0 unless setData runs, and 0 takes the back/confirm branch in onCreate().
     */
    private int bizCode;
    /**
     * Passed as is to the callback on confirm, and null if setData never ran.
     */
    private String checkKey;
    private TextInputCallback clickPositionListener;

    public BankCardConfirmView(Context context) {
        super(context);
        this.context = context;
        this.adapter = new BankConfirmAdapter(context);
    }




    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bank_card_layout;
    }
    @Override
    protected int getMaxWidth() {
        // The width limit is XPopupUtils.getAppWidth(context) less a fixed 100 dp allowance from
        // ScreenUtils.dpToPx.
        return XPopupUtils.getAppWidth(context)  - ScreenUtils.dpToPx(context,100);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.confirmRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // 10005 时只显示“知道了”按钮
        if (bizCode == 10005) {
            View viewById = findViewById(R.id.know);
            viewById.setVisibility(VISIBLE);
            viewById.setOnClickListener(this);
        } else {
            // Every bizCode other than 10005, including the default 0, shows the update layout. In
            // that layout backTV only closes the popup.
            findViewById(R.id.canUpdateLayout).setVisibility(VISIBLE);
            findViewById(R.id.backTV).setOnClickListener(this);
            findViewById(R.id.positiveTV).setOnClickListener(this);
        }

    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // dismiss() runs first on every click. Only positiveTV goes on to call the listener, and only
        // when one is set.
        dismiss();
        if (v.getId() == R.id.positiveTV) {
            if (clickPositionListener != null) {
                clickPositionListener.onTextInput(checkKey);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * A null bean is ignored, but getData() is called three times with no null check, so the bean
     * must carry data. A call after onCreate() still updates checkKey and the card list, but the
     * buttons chosen in onCreate() stay as they are.
     */
    public void setData(BankCheckListBean bankCheckListBean){
        if (bankCheckListBean==null)return;
        this.bizCode=bankCheckListBean.getData().getBizCode();
        this.checkKey = bankCheckListBean.getData().getCheckBizBankCardKey();
        adapter.setBankCards(bankCheckListBean.getData().getBankCardInfoList());
    }
    public void setClickPositionListener(TextInputCallback callback) {
        this.clickPositionListener = callback;
    }
}
