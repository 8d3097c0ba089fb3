/*
 * Shows one label and value row for an ApplyDetailBean.DataBean.DtComponentListBean item: bindData
 * fills the two text views, or hides the whole row when the value text is empty, and showContent
 * only adds debug logging after the base class has run. The constructor must assign itemView2
 * before bindData runs, because both of its branches use it.
 */
package app.apply;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.trip.holder.OrderBaseViewHolder;
import app.util.LogUtils2;
import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

public class PaymentDetailViewHolder extends OrderBaseViewHolder {
    private final TextView labelView;
    private final TextView valueView;
    public PaymentDetailViewHolder(View itemView) {
        super(itemView);
        labelView = itemView.findViewById(R.id.label);
        valueView = itemView.findViewById(R.id.value);
        // itemView2 is inherited from OrderBaseViewHolder; pointing it at the row root lets one
        // visibility change collapse the label and the value together.
        itemView2 = itemView.findViewById(R.id.rootView);
    }

    @Override
    public void bindData(Object data) {
        // Any other data type leaves the views exactly as the previous bind left them.
        if (data instanceof ApplyDetailBean.DataBean.DtComponentListBean){
            ApplyDetailBean.DataBean.DtComponentListBean bean = (ApplyDetailBean.DataBean.DtComponentListBean) data;
            String text = bean.getData();
            if (TextUtils.isEmpty(text)){
                itemView2.setVisibility(View.GONE);
            }else {
                // Visibility is set in both branches, so a row hidden by an empty bind shows again
                // when the same holder later gets a non-empty value.
                itemView2.setVisibility(View.VISIBLE);
                labelView.setText(bean.getLabel());
                valueView.setText(text);
            }
        }
    }

    @Override
    public void showContent(Object item, boolean visibility) {
        super.showContent(item, visibility);
        if (item instanceof ApplyDetailBean.DataBean.DtComponentListBean){
            ApplyDetailBean.DataBean.DtComponentListBean bean = (ApplyDetailBean.DataBean.DtComponentListBean) item;
            LogUtils2.logDebugWithTag("SelfPaymentDetailViewHolder","visible = " + visibility +"   componentId = "+bean.getComponentId());
            LogUtils2.logDebugWithTag("SelfPaymentDetailViewHolder","data = " + bean.getData()
                    +"  value = " + bean.getValue() +"   style = " + bean.getStyle()
                    +"   costInfoModify = " + bean.getCostInfoModify());
            LogUtils2.logDebugWithTag("SelfPaymentDetailViewHolder","------------------------------------------------------------");
        }
    }
}
