/*
 * Colors and sets status labels on TextViews for trip order rows, and serves as a base holder with
 * an injected callback, an injected adapter and an abstract bindData. Each static helper matches
 * the status against fixed Chinese labels, picks a text color, then sets the status as the text.
 * The first and third helpers leave the view untouched when status is null or empty.
 * setModifiedStatusText skips only null.
 */
package app.trip.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.bean.SGCCTripOrderBean;

import app.callback3.RangeCallback;
import app.invoice.ItemBinder;

public abstract class StatusTextBaseViewHolder extends RecyclerView.ViewHolder {
    protected ItemBinder callback;

    protected RangeCallback adapter;

    /**
     * First group gets ec6941, the failure group d94646, "已取消" bfbfbf. The listed completed
     * statuses have no break and fall through to default, so they share 13b5b1 with any unlisted
     * status.
     */
    public static void setStatusText(String status, TextView statusTv) {
        if (TextUtils.isEmpty(status)) {
            return;
        }
        switch (status) {
            case "未提交":
            case "待支付":
            case "支付处理中":
            case "待授权":
            case "待出票":
            case "购票中":
            case "退票中":
            case "未处理":
            case "确认中":
            case "处理中":
            case "等待应答":
            case "等待接驾":
            case "取消中":
                statusTv.setTextColor(Color.parseColor("#ec6941"));
                break;

            case "支付失败":
            case "授权拒绝":
            case "出票失败":
                statusTv.setTextColor(Color.parseColor("#d94646"));
                break;

            case "已取消":
                statusTv.setTextColor(Color.parseColor("#bfbfbf"));
                break;

            case "已购票":
            case "全部退票":
            case "部分退票":
            case "已成交":
            case "正在服务":
            case "已确认":
            case "已付款":
            case "已退票":
            case "行程结束":

            default:
                statusTv.setTextColor(Color.parseColor("#13b5b1"));
                break;
        }
        statusTv.setText(status);
    }

    /**
     * Only null is skipped. An empty string still gets CCCCCC and is set as the text. "有退改" gets
     * FF6C00, and any other value gets CCCCCC.
     */
    public static void setModifiedStatusText(String status, TextView statusTv) {
        if (status == null) {
            return;
        }
        if ("有退改".equals(status)) {
            statusTv.setTextColor(Color.parseColor("#FF6C00"));
        } else {
            statusTv.setTextColor(Color.parseColor("#CCCCCC"));
        }
        statusTv.setText(status);
    }

    /**
     * Statuses not listed keep whatever text color the view already had, but their text is still
     * set.
     */
    public static void setExchangeStatusText(String status, TextView statusTv) {
        if (TextUtils.isEmpty(status)) {
            return;
        }
        switch (status) {
            case "待支付":
            case "待兑现":
                statusTv.setTextColor(Color.parseColor("#FF8620"));
                break;
            case "已退单":
            case "已取消":
                statusTv.setTextColor(Color.parseColor("#CCCCCC"));
                break;
            case "兑现失败":
                statusTv.setTextColor(Color.parseColor("#FA0000"));
                break;
            // The fall-through lands in default, which only breaks, so the 21C448 color set here
            // stays.
            case "兑现成功":
                statusTv.setTextColor(Color.parseColor("#21C448"));
            default:
                break;
        }
        statusTv.setText(status);
    }

    public StatusTextBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void setCallback(ItemBinder callback) {
        this.callback = callback;
    }

    public void setAdapter(RangeCallback adapter) {
        this.adapter = adapter;
    }

    public abstract void bindData(SGCCTripOrderBean.DataBean.ListBean itemInfo);

    /**
     * Does nothing in this class; subclasses may override it to show detail rows.
     */
    public void bindDetail(SGCCTripOrderBean.DataBean.ListBean itemInfo, boolean visible, boolean hide) {

    }

}
