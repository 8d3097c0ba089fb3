/*
 * Binds one reimbursement entry of an approval list into a RecyclerView row. bind() reads the
 * item's status fields and its bussJson payload, then fills in the person, the dates, the amount,
 * the order number, the risk badge, the auto-submit tag and the optional unread dot. Clicks are
 * wired once in the constructor and reported through a RangeCallback as an action code plus the
 * adapter position, so setListener can be called any time before the user taps. setCheckable must
 * be called before bind, because bind reads the flag to decide whether the selection checkbox
 * appears.
 */
package approval.list;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.RangeCallback;
import app.ext.ContextExtensions;
import app.ext.JsonObjectExtensionsKt;
import app.util.DateUtils;
import app.util.LogUtils2;
import app.util2.NumberUtils;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApproveListBean;

import toast.ToastUtils2;

import java.util.Date;

import org.json.JSONObject;

public class PatrolReimburseViewHolder extends RecyclerView.ViewHolder {

    private final CheckedTextView checkView;
    private final TextView submitPersonView;
    private final TextView startDateView;
    private final TextView endDateView;
    private final TextView amountView;
    private final TextView reimburseNumberView;
    private boolean checkable;
    private final TextView verificationStatusView;
    private final TextView statusView;
    private final View leftLineView;
    private final View checkAreaView;
    /**
     * Optional receiver for clicks; while it is null, row and check-area taps do nothing.
     */
    private RangeCallback listener;
    private final TextView autoSubmitStatusView;
    public PatrolReimburseViewHolder(View itemView) {
        super(itemView);
        checkView = itemView.findViewById(R.id.item_apr_check_view);
        submitPersonView = itemView.findViewById(R.id.item_apr_submit_person_content_view);
        startDateView = itemView.findViewById(R.id.item_apr_start_date_content_view);
        endDateView = itemView.findViewById(R.id.item_apr_end_date_content_view);
        amountView = itemView.findViewById(R.id.item_apr_reimburse_amount_content_view);
        reimburseNumberView = itemView.findViewById(R.id.item_apr_reimburse_number_view);
        verificationStatusView = itemView.findViewById(R.id.item_apr_verification_status_view);
        statusView = itemView.findViewById(R.id.item_apr_status_view);
        leftLineView = itemView.findViewById(R.id.item_approval_reim_line_view_left);
        checkAreaView = itemView.findViewById(R.id.space_large_check_area);
        autoSubmitStatusView = itemView.findViewById(R.id.item_apr_auto_submit_status_view);
        // Fake bold is set on the paint once here, because the same views are reused for every
        // item bound to this holder.
        submitPersonView.getPaint().setFakeBoldText(true);
        startDateView.getPaint().setFakeBoldText(true);
        endDateView.getPaint().setFakeBoldText(true);
        amountView.getPaint().setFakeBoldText(true);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(v);
            }
        });
        // The check area and the whole row report different action codes (1 and 2), so the
        // listener can tell a selection toggle from a tap on the item.
        checkAreaView.setOnClickListener(v -> onCheckAreaClick(v));
        reimburseNumberView.setOnClickListener(v -> onNumberClick(itemView,v));
    }

    private void onItemClick(View v){
        if(null == listener){

        }else{
            // The position is read at click time, so it matches the item currently bound; it can
            // be RecyclerView.NO_POSITION if the row was removed before the tap was handled.
            listener.onRangeChanged(2,getBindingAdapterPosition());
        }
    }

    private void onCheckAreaClick(View v){
        if(null == listener){

        }else{
            listener.onRangeChanged(1,getBindingAdapterPosition());
        }
    }
    private void onNumberClick(View itemView,View publicView){
        // Copies the number currently shown, which is the reimOrderNo from the last bind, then
        // confirms with a toast.
        ContextExtensions.copyToClipboard(itemView.getContext(),reimburseNumberView.getText().toString());
        ToastUtils2.show(R.string.str_ui_copy_success);
    }

    public void bind(ApproveListBean.DataBean.ListBean listBean,
                     boolean isSelected,int reimFlowType) {
        Context context = itemView.getContext();
        // The checkbox shows only when the item status is 2 and the list is in checkable mode.
        // Otherwise the left line takes its place and the enlarged tap area is hidden, so it
        // cannot be clicked.
        if(listBean.getStatus() == 2 && checkable){
            checkView.setVisibility(View.VISIBLE);
            checkView.setCheckMarkDrawable(isSelected?
                    R.drawable.ui_icon_checkbox_green_true:R.drawable.ui_icon_checkbox_green_false);
            leftLineView.setVisibility(View.INVISIBLE);
            checkAreaView.setVisibility(View.VISIBLE);
        }else{
            checkView.setVisibility(View.GONE);
            leftLineView.setVisibility(View.VISIBLE);
            checkAreaView.setVisibility(View.GONE);
        }
        String statusColor =
                listBean.getStatusColor();
        // A null or empty color hides the status label. Otherwise Color.parseColor expects a form
        // such as #RRGGBB and throws IllegalArgumentException for text it cannot parse.
        if(TextUtils.isEmpty(statusColor)){
            statusView.setVisibility(View.GONE);
        }else{
            statusView.setVisibility(View.VISIBLE);
            statusView.setTextColor(Color.parseColor(statusColor));
            statusView.setText(listBean.getStatusName());
        }

        String bussJson = listBean.getBussJson();
        LogUtils2.logInfoWithTag("PatrolReimburseViewHolder","bussJson = "+bussJson);
        // Apart from the status fields, all row data comes from this JSON object; each value below
        // is read from it by key.
        JSONObject jsonObject = JsonObjectExtensionsKt.parseJsonObjectOrEmpty(bussJson);
        String reimburserName = JsonObjectExtensionsKt.getStringOrEmpty(jsonObject,"reimburser");
        long travelStartTime = JsonObjectExtensionsKt.getLongOrZero(jsonObject,"travelStartDate");
        long travelEndTime = JsonObjectExtensionsKt.getLongOrZero(jsonObject,"travelEndDate");
        double totalAmount = JsonObjectExtensionsKt.getDoubleOrZero(jsonObject,"totalAmount");
        String reimOrderNo = JsonObjectExtensionsKt.getStringOrEmpty(jsonObject,"reimOrderNo");
        int riskLevel = JsonObjectExtensionsKt.getIntOrZero(jsonObject,"riskLevel");
        LogUtils2.logInfoWithTag("PatrolReimburseViewHolder","riskLevel = "+riskLevel);
        String reimSubmitType = JsonObjectExtensionsKt.getStringOrEmpty(jsonObject,"reimSubmitType");

        submitPersonView.setText(reimburserName);
        Date startDate = new Date(travelStartTime);
        startDateView.setText(DateUtils.formatDate(DateUtils.slashDateFormat,startDate));
        Date endDate = new Date(travelEndTime);
        endDateView.setText(DateUtils.formatDate(DateUtils.slashDateFormat,endDate));
        String amountText = NumberUtils.formatWith(
                NumberUtils.MONEY_FORMAT,totalAmount);
        // A trailing 元 is appended to the formatted number; for example, if formatting gives
        // 12.50, the text is 12.50元.
        amountText = String.format("%s元",amountText);
        amountView.setText(amountText);
        reimburseNumberView.setText(reimOrderNo);

        // Risk levels 1, 2 and 3 each pick a text color and a rounded background; any other value,
        // including 0, hides the badge. Every branch sets visibility, so a recycled row never
        // keeps the previous item's badge.
        if(1 == riskLevel){
            verificationStatusView.setVisibility(View.VISIBLE);
            verificationStatusView.setTextColor(ContextCompat.getColor(context,R.color.color_21c448));
            verificationStatusView.setBackgroundResource(R.drawable.ui_bg_all_corners_2_tr_10_21c448);
        }else if(2 == riskLevel){
            verificationStatusView.setVisibility(View.VISIBLE);
            verificationStatusView.setTextColor(ContextCompat.getColor(context,R.color.color_ff4f4f));
            verificationStatusView.setBackgroundResource(R.drawable.ui_bg_all_corners_2_tr_10_ff4f4f);
        }else if(3 == riskLevel){
            verificationStatusView.setVisibility(View.VISIBLE);
            verificationStatusView.setTextColor(ContextCompat.getColor(context,R.color.color_ff7c00));
            verificationStatusView.setBackgroundResource(R.drawable.ui_bg_all_corners_2_tr_10_ff7c00);
        }else{
            verificationStatusView.setVisibility(View.GONE);
        }

        // The string "1" marks an automatic submission; putting the literal first means a null
        // type just hides the tag.
        if("1".equals(reimSubmitType)){
            autoSubmitStatusView.setVisibility(View.VISIBLE);
        }else{
            autoSubmitStatusView.setVisibility(View.GONE);
        }
        // flow type 11 shows the unread red point
        if(11 == reimFlowType){
            View redPointView = itemView.findViewById(R.id.item_red_point);
            // The dot is hidden before the check, so a recycled row that showed it for an unread
            // item does not keep it for a read one; read status 0 turns it back on.
            redPointView.setVisibility(View.GONE);
            if(0 == listBean.getReadStatus()){
                redPointView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setListener(RangeCallback listener) {
        this.listener = listener;
    }

    /**
     * Takes effect only on the next bind, because the flag is read there and is not applied to any
     * view directly.
     */
    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }
}
