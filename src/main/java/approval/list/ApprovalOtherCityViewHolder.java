/*
 * Binds one approval list row whose bussJson carries an order number and a list of name/value
 * detail pairs, inflating one small row per pair into a container. bind clears the container and
 * parses the JSON with org.json. It then sets the order number, checkbox, status label and unread
 * dot from the outer bean. The caller supplies setSelectMode and setListener, and selectMode is
 * read only during bind. Clicks on the check layout report code 1, and clicks on the view with id
 * item_bg report code 2 through RangeCallback.
 */
package approval.list;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback3.RangeCallback;
import app.ext.ContextExtensions;
import app.util.LogUtils2;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApproveListBean;

import toast.ToastUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApprovalOtherCityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView orderNumberView;
    private final TextView statusView;
    private final CheckedTextView checkView;
    private final LinearLayout detailContainer;
    private final View checkShowLayout;
    private final View bgView;
    private final View lineLeft;

    private RangeCallback listener;
    private boolean selectMode;
    /**
     * 单号
     */
    private String orderNo;

    public ApprovalOtherCityViewHolder(View itemView) {
        super(itemView);
        bgView = itemView.findViewById(R.id.item_bg);
        orderNumberView = itemView.findViewById(R.id.item_wa_mr_order_number_view);
        statusView = itemView.findViewById(R.id.item_wa_mr_status_text_view);
        checkView = itemView.findViewById(R.id.check_bill);
        lineLeft = itemView.findViewById(R.id.ll_liner_left);
        detailContainer = itemView.findViewById(R.id.llLayout);
        checkShowLayout = itemView.findViewById(R.id.check_show_ll);
        checkShowLayout.setOnClickListener(this);
        itemView.setOnClickListener(this);
        // Set once and independent of RangeCallback; it copies the text shown at click time.
        orderNumberView.setOnClickListener(view -> {
            ContextExtensions.copyToClipboard(itemView.getContext(), orderNumberView.getText().toString());
            ToastUtils2.showToast(R.string.str_ui_copy_success);
        });
    }

    public void bind(ApproveListBean.DataBean.ListBean bean, boolean selected, int approveType) {
        // The background follows selected even for a null bean, which then returns before the
        // detail rows, number and status are touched.
        bgView.setSelected(selected);
        if(bean == null) return ;

        // Clearing first keeps detail rows from the previous bind out of a recycled holder.
        detailContainer.removeAllViews();
        orderNo = null;
        try {
            // A malformed string makes this constructor throw JSONException, which lands in the
            // same catch.
            JSONObject data = new JSONObject(bean.getBussJson());
            // getString throws JSONException on a missing key. orderNo is reset above, so a
            // failure before this line leaves the number empty.
            orderNo = data.getString("xmlOrderNo");
            JSONArray dataArray = data.getJSONArray("individDtReimInfoDetailList");

            // Detail rows added before an exception are removed again by the catch.
            for (int i = 0; i < dataArray.length(); i++){
                JSONObject item = dataArray.getJSONObject(i);
                String name = item.getString("detailData");
                String value = item.getString("detailValue");


                // Inflated with attachToRoot false so the container supplies the layout params,
                // then added explicitly below.
                View view = LayoutInflater.from(detailContainer.getContext()).inflate(R.layout.item_other_city_layout,detailContainer,false);
                TextView tVname = view.findViewById(R.id.tVname);
                TextView tVvalue = view.findViewById(R.id.tVvalue);
                // A detail name "Total" is shown as "Total:", with the value in its own view.
                tVname.setText(String.format("%s:",name));
                tVvalue.setText(value);
                detailContainer.addView(view);
            }

        }catch (JSONException e){
            detailContainer.removeAllViews();
            LogUtils2.logStackTrace(e);
        }

        orderNumberView.setText(orderNo);
        // Status 2 in select mode shows the check layout with the drawable for selected. Otherwise
        // the layout is only hidden, and the drawable keeps its last value until the next visible
        // bind.
        if(bean.getStatus() == 2 && selectMode){
            checkView.setCheckMarkDrawable(selected ? R.drawable.ui_icon_checkbox_green_true : R.drawable.ui_icon_checkbox_green_false);
            checkShowLayout.setVisibility(View.VISIBLE);
            lineLeft.setVisibility(View.VISIBLE);
        } else {
            checkShowLayout.setVisibility(View.GONE);
            lineLeft.setVisibility(View.VISIBLE);
        }
        // An empty color hides the label. Color.parseColor throws IllegalArgumentException on a
        // string it cannot read.
        if(!TextUtils.isEmpty(bean.getStatusColor())){
            statusView.setVisibility(View.VISIBLE);
            statusView.setText(bean.getStatusName());
            statusView.setTextColor(Color.parseColor(bean.getStatusColor()));
        } else {
            statusView.setVisibility(View.GONE);
        }

        // 未读消息红点处理
        if (approveType == 11) {
            View iconView = itemView.findViewById(R.id.item_red_point);
            iconView.setVisibility(View.GONE);
            if (bean.getReadStatus() == 0) {
                iconView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if(listener == null) return;
        // Ids other than the two cases fall to default and do nothing. The order number view uses
        // its own lambda and never reaches here.
        switch (view.getId()){
            case R.id.item_bg:
                listener.onRangeChanged(2, getBindingAdapterPosition());
                break;
            case R.id.check_show_ll:
                listener.onRangeChanged(1, getBindingAdapterPosition());
                break;
            default:
                break;
        }
    }

    public void setListener(RangeCallback listener) {
        this.listener = listener;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }
}
