/*
 * A centred popup that lists PopUpData items with Cancel and Confirm buttons. onCreate looks up
 * the popup's views, fills a vertical RecyclerView through UpDataConfirmAdapter and wires both
 * buttons to onClick. Either button closes the popup, and Confirm calls the listener first.
 * showPopup turns off closing by back press and by touching outside, so the two buttons are the
 * only way out.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.PopUpData;

import com.lxj.xpopup.enums.PopupAnimation;

import java.util.List;

public class UpDataConfirmView extends CenterPopupView implements View.OnClickListener {

    /**
     * Kept from the constructor and handed to the adapter in onCreate.
     */
    private List<PopUpData> popUpDataList;
    private UpDataConfirmAdapter adapter;
    private TextView confirmView;
    private TextView cancelView;
    /**
     * Public, and also set through setUpDataConFirmListener; when it is null, Confirm just closes
     * the popup.
     */
    public OnConfirmListener confirmListener;

    public UpDataConfirmView(Context context, List<PopUpData> list) {
        super(context);
        popUpDataList = list;
    }

    @Override
    protected void onCreate() {
        // These IDs come from the layout named in getImplLayoutId, so the lookups depend on that
        // layout containing them.
        cancelView = (TextView) findViewById(R.id.tvCancel);
        confirmView = (TextView) findViewById(R.id.tvConfirm);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new UpDataConfirmAdapter(getContext());
        adapter.addItems(popUpDataList);
        recyclerView.setAdapter(adapter);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        //点击确定
        if(v.getId()==R.id.tvConfirm){
            // Only the Confirm button reaches the listener; Cancel goes straight to dismiss.
            if(confirmListener!=null){
                confirmListener.onConfirm();
            }
        }
        // Runs for both buttons, after the listener on Confirm.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.window_update_confirm_layout;
    }

    /**
     * Shows this same instance. Back press and outside touches are disabled, so the user must
     * choose Cancel or Confirm.
     */
    public void showPopup(){
        new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show();
    }

    public void setUpDataConFirmListener(OnConfirmListener listener){
        confirmListener=listener;
    }
    public interface OnConfirmListener{
         void onConfirm();
    }
}
