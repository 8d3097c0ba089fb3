/*
 * Lists labor orders for single selection. bindItem draws each row's check image by comparing its
 * order number with the remembered selectedItem. selectItem moves the checked image, records the
 * item and notifies OnSelectListener. Tapping the rest of the row opens the order detail. Because
 * the selection is kept by order number and not by view, it is restored when recycled rows are
 * bound again, while selectedImage tracks the one ImageView currently drawn as checked.
 */
package app.reimbursement;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.LaborList;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Date;

import app.reimbursement.navigation.MoneyMath;
import app.reimbursement.navigation.ReimbursementNavigator;
import app.util.DateUtils;

public class LaborListAdapter extends BaseListAdapter<LaborList> {
    private int selectedPosition = -1;
    /**
     * The image view last drawn as checked; selectItem resets it before checking another.
     */
    private ImageView selectedImage = null;

    private LaborList selectedItem = null;

    public LaborListAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public void bindItem(ItemViewHolder holder, final LaborList laborList, final int pos) {
        final ImageView ivSingle = holder.getView(R.id.iv_single);
        final LinearLayout llSingleLayout = holder.getView(R.id.llSingleLayout);

        // 初始化状态
        if (selectedItem != null && selectedItem.getXmlOrderNo().equals(laborList.getXmlOrderNo())) {
            ivSingle.setImageResource(R.drawable.rts_ic_expert_fee_true);
            selectedImage = ivSingle;
        } else {
            ivSingle.setImageResource(R.drawable.rts_ic_expert_fee_false);
        }
        llSingleLayout.setOnClickListener(v -> selectItem(ivSingle, pos, laborList, v));
        // submitTime is parsed as milliseconds since the epoch, and a non-numeric value makes
        // Long.parseLong throw NumberFormatException.
        Date createDate = new Date(Long.parseLong(laborList.getSubmitTime()));
        String strDate = DateUtils.slashDateFormat.format(createDate);

        holder.setText2(R.id.tvMeetName, laborList.getXmlOrderName());
        holder.setText2(R.id.tvSubmitTime, strDate);
        holder.setText2(R.id.tvLoanAmount, MoneyMath.formatAmount(laborList.getLoanAmount()));
        holder.setText2(R.id.tvXmlOrderNo, "编码：" + laborList.getXmlOrderNo());
        ImageView ivLaborWageType = holder.getView(R.id.ivLaborWageType);

        // Wage type "0" and "1" each get their own icon, and any other value gets the third icon.
        if (laborList.getLaborWageType().equals("0")) {
            ivLaborWageType.setImageResource(R.drawable.rts_ic_meeting_icon);
        } else if (laborList.getLaborWageType().equals("1")) {
            ivLaborWageType.setImageResource(R.drawable.rts_ic_beianbiao_icon);
        } else {
            ivLaborWageType.setImageResource(R.drawable.rts_ic_no_meeting_icon);
        }

        holder.getConvertView().setOnClickListener(v -> openOrderDetail(holder, laborList, v));
    }

    @SensorsDataInstrumented
    private void selectItem(ImageView imageView, final int pos, LaborList laborList, View v) {
        // The previously checked image is reset first, so only one row appears checked at a time.
        if (selectedImage != null) {
            selectedImage.setImageResource(R.drawable.rts_ic_expert_fee_false);
        }

        imageView.setImageResource(R.drawable.rts_ic_expert_fee_true);

        selectedPosition = pos;
        selectedImage = imageView;
        selectedItem = laborList;
        // The listener is optional, and selection is recorded even when none is set.
        if (listener != null) {
            listener.onSelected();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void openOrderDetail(final ItemViewHolder holder, LaborList laborList, View v) {
        // 打开劳务单详情
        ReimbursementNavigator.startServicePersonnel(holder.getConvertView().getContext(), laborList.getXmlOrderNo());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns null until a row has been tapped.
     */
    public LaborList getSelectedItem() {
        return selectedItem;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.rts_item_service_personnel_choose;
    }

    OnSelectListener listener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onSelected();
    }
}
