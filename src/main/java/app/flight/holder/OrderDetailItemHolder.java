/*
 * Turns a tap anywhere on the row into an EventBus Message, with what set to 100 and the bound
 * detail as obj, for a subscriber elsewhere to handle.
 */
package app.flight.holder;

import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.flight.bean.PrivateOrderDetailsBean;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailItemHolder extends RecyclerView.ViewHolder {

    private PrivateOrderDetailsBean.DataBean.OrderDetailInfoBean.OrderDetailListBean.DetailListBean detail;

    public OrderDetailItemHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this::onItemClicked);
    }

    @SensorsDataInstrumented
    private void onItemClicked(View view) {
        Message message = Message.obtain();
        message.what = 100;
        // detail is null until setDetail is called, so an earlier tap posts a null obj.
        message.obj = detail;
        EventBus.getDefault().post(message);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setDetail(PrivateOrderDetailsBean.DataBean.OrderDetailInfoBean.OrderDetailListBean.DetailListBean detail) {
        this.detail = detail;
    }
}
