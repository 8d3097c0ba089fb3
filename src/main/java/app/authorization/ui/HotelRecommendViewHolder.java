/*
 * Binds one hotel recommendation row: the hotel name, a start date formatted as yyyy/MM/dd, an
 * address built from a city JSON string plus the street address, and a status label coloured by
 * status code. bind() clears the status and address views first, because the address is built with
 * append calls and the status is set only for non-empty codes. The Context passed to the
 * constructor is used only to resolve the status colours. Clicks are passed to the ItemBinder from
 * setListener.
 */
package app.authorization.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.HotelCityBean;
import com.android.sgcc.hotel.bean.HotelRecommendListBean;

import app.invoice.ItemBinder;

import app.util.DateUtils;

import app.util.LogUtils2;

import org.json.JSONArray;
import org.json.JSONException;

public class HotelRecommendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ItemBinder listener;
    private final TextView hotelNameView;
    private final TextView addressView;
    private final TextView dateView;
    private final TextView statusView;
    private final Context context;

    public HotelRecommendViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        hotelNameView = itemView.findViewById(R.id.hotelName);
        addressView = itemView.findViewById(R.id.address);
        dateView = itemView.findViewById(R.id.date);
        statusView = itemView.findViewById(R.id.status);
        itemView.setOnClickListener(this);
    }

    public void bind(HotelRecommendListBean.DataBean.ResultBean bindData) {
        // Without this reset, a recycled holder would append to the previous row's address and
        // keep its status when the new status is empty.
        statusView.setText(null);
        addressView.setText(null);

        hotelNameView.setText(bindData.getHotelName());
        dateView.setText(DateUtils.formatWithPattern("yyyy/MM/dd", bindData.getSdate()));
        try {
            if (bindData.getCity() != null) {
                // The city field is parsed as a JSON array of objects. Each object is converted to
                // a HotelCityBean with Gson, and its name is appended in array order with no
                // separator. For example, entries named A and B give "AB", followed by the street
                // address.
                JSONArray jsonArray = new JSONArray(bindData.getCity());
                Gson gson = new Gson();
                for (int i = 0; i < jsonArray.length(); i++) {
                    HotelCityBean bean = gson.fromJson(jsonArray.getJSONObject(i).toString(), HotelCityBean.class);
                    addressView.append(bean.getName());
                }
            }

        } catch (JSONException e) {
            // A malformed city string is only logged. Names appended before the failure stay, and
            // the street address below is still added.
            LogUtils2.logStackTrace(e);
        }
        addressView.append(bindData.getAddress());

        // A null or empty status leaves the view blank from the reset above. Codes 1 and 2 share
        // one colour, 3 has its own, and 4 and any other non-empty code share a grey.
        if (!TextUtils.isEmpty(bindData.getStatu())) {
            switch (bindData.getStatu()) {
                case "1":
                    statusView.setTextColor(ContextCompat.getColor(context, R.color.color_ff8620));
                    statusView.setText("未反馈");
                    break;
                case "2":
                    statusView.setTextColor(ContextCompat.getColor(context, R.color.color_ff8620));
                    statusView.setText("谈判中");
                    break;
                case "3":
                    statusView.setTextColor(ContextCompat.getColor(context, R.color.color_21c448));
                    statusView.setText("已上线");
                    break;
                case "4":
                    statusView.setTextColor(ContextCompat.getColor(context, R.color.color_cccccc));
                    statusView.setText("暂不上线");
                    break;
                default:
                    statusView.setTextColor(ContextCompat.getColor(context, R.color.color_cccccc));
                    statusView.setText("无效信息");
                    break;
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (null != listener) {
            listener.bindView(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }
}
