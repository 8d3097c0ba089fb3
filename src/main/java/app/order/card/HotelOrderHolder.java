/*
 * Binds one hotel order bean into a list card and then sizes the hotel name to the space left on
 * its row. The card shows order number, hotel name, dates, price, status, guest, and self-support
 * and private-reservation badges. Row taps go to the inherited callback, and taps on the order
 * number copy it to the clipboard with a toast; both clicks are reported to Sensors Data. bindData
 * posts adjustNameWidth to run after layout, because that width depends on the measured width of
 * the status view. bindDetail binds nothing for this card.
 */
package app.order.card;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.SGCCTripOrderBean;

import java.util.Objects;

import app.ext.ContextExtensions;
import app.trip.holder.StatusTextBaseViewHolder;
import app.util.DateUtils;
import app.util.ScreenUtils;
import app.util2.DecimalUtils;

import toast.ToastUtils2;

public class HotelOrderHolder extends StatusTextBaseViewHolder {

    /**	订单号 */
    private final TextView orderNum;
    /**	酒店名称 */
    private final TextView hotelName;
    /** 入住时间 */
    private final TextView checkInTime;
    /** 离店时间 */
    private final TextView checkOutTime;
    /** 	总金额 */
    private final TextView price;
    /** 符号 */
    private final TextView symbolLabel;
    /**	状态 */
    private final TextView status;
    /** 入住人姓名 */
    private final TextView checkInPerson;
    /** 自营图标 */
    private final ImageView selfSupportIcon;
    /** 包间图标 */
    private final ImageView privateIcon;


    /**
     * The row listener is set once here, while the order number's copy listener is set on every
     * bind. A tap on the order number is handled by that child listener instead of opening the
     * row.
     */
    public HotelOrderHolder(View view) {
        super(view);
        view.setOnClickListener(this::onItemClick);

        orderNum = view.findViewById(R.id.mp_item_order_hotel_order_number_content_view);
        hotelName = view.findViewById(R.id.mp_item_order_hotel_name_view);
        checkInTime = view.findViewById(R.id.mp_item_order_hotel_check_in_time_content_view);
        checkOutTime = view.findViewById(R.id.mp_item_order_hotel_check_out_time_content_view);
        price = view.findViewById(R.id.mp_item_order_hotel_price_view);
        symbolLabel = view.findViewById(R.id.mp_item_order_hotel_symbol_label_view);
        status = view.findViewById(R.id.mp_item_order_hotel_status_view);
        checkInPerson = view.findViewById(R.id.mp_item_order_hotel_check_in_person_content_view);
        selfSupportIcon = view.findViewById(R.id.mp_item_order_hotel_self_support_view);
        privateIcon = view.findViewById(R.id.mp_item_order_hotel_private_reservation_view);
    }

    @SensorsDataInstrumented
    private void copyOrderNo(View view) {
        // Copies the text currently shown, so the value comes from the last bindData and not from
        // a bean.
        ContextExtensions.copyToClipboard(itemView.getContext(), orderNum.getText().toString());
        ToastUtils2.show(R.string.str_ui_copy_success);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onItemClick(View v) {
        if (callback != null) {
            callback.bindView(v, this.getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Name width is the real screen width minus the fixed margins, the icons' intrinsic widths and
     * the measured status width. The self-support icon's width is subtracted whether or not that
     * icon is visible. The private icon and the gap after the self icon are subtracted only when
     * privateFlag is non-zero. Example: a 1080 px screen, 48 px for distance_16, 24 px for
     * distance_8, 60 px icons and a 150 px status. Flag 0 gives 1080-48-60-24-24-60-24-150-48-48 =
     * 594 px, and a non-zero flag gives 510 px.
     */
    private void adjustNameWidth(SGCCTripOrderBean.DataBean.ListBean bean) {
        //屏幕宽度
        int screenWidth = ScreenUtils.getRealScreenWidth(itemView.getContext());
        //图标左边距离
        int hotelIconLeftDis = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.distance_16);
        //图标宽度
        Drawable drawableHotelIcon = Objects.requireNonNull(ContextCompat.getDrawable(itemView.getContext(), R.drawable.list_card_icon_hotel));
        int drawableHotelIconWidth = drawableHotelIcon.getIntrinsicWidth();
        //图标右边距离
        int labelRightDis = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.distance_8);
        //图标左边距离
        int selfIconLeftDis = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.distance_8);
        //图标宽度
        Drawable drawableSelfDrawable = Objects.requireNonNull(ContextCompat.getDrawable(itemView.getContext(), R.drawable.icon_self_support));
        int drawableSelfWidth = drawableSelfDrawable.getIntrinsicWidth();
        //图标右边距离
        int selfIconRightDis = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.distance_8);
        //图标宽度
        Drawable drawablePrivateDrawable = Objects.requireNonNull(ContextCompat.getDrawable(itemView.getContext(), R.drawable.icon_private_reservation));
        int drawablePrivateWidth = drawablePrivateDrawable.getIntrinsicWidth();
        //图标右边距离
        int privateIconRightDis = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.distance_8);
        //状态宽度
        int statusWidth = status.getWidth();
        //状态左边距
        int statusLeftDis = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.distance_16);
        //状态右边距
        int statusRightDis = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.distance_16);

        int nameWidth = (bean.getPrivateFlag() == 0
                ? (screenWidth
                - hotelIconLeftDis
                - drawableHotelIconWidth
                - labelRightDis
                - selfIconLeftDis
                - drawableSelfWidth)
                : (screenWidth
                - hotelIconLeftDis
                - drawableHotelIconWidth
                - labelRightDis
                - selfIconLeftDis
                - drawableSelfWidth
                - selfIconRightDis
                - drawablePrivateWidth))
                - privateIconRightDis
                - statusWidth
                - statusLeftDis
                - statusRightDis;
        // setWidth pins the TextView to exactly this many pixels, replacing any width from the
        // layout.
        hotelName.setWidth(nameWidth);
    }

    @Override
    public void bindData(SGCCTripOrderBean.DataBean.ListBean bean) {

        orderNum.setText(bean.getOrderId());

        hotelName.setText(bean.getOrderName());
        checkInTime.setText(DateUtils.formatMillis(DateUtils.slashDateFormat,
            bean.getStartDate()));

        checkOutTime.setText(DateUtils.formatMillis(DateUtils.slashDateFormat,
            bean.getEndDate()));

        // The amount goes through its Double string form into DecimalUtils.formatMoney. The text
        // is set even when the price is hidden below.
        final String amountFeature = DecimalUtils.formatMoney(Double.toString(bean.getAmount()));
        // Type 2 hides both the price and its currency symbol. equals is called on the type, so it
        // must be non-null here. Both branches set visibility, so a recycled card is reset.
        if (bean.getTrainCenterType().equals("2")) {
            price.setVisibility(View.GONE);
            symbolLabel.setVisibility(View.GONE);
        } else {
            price.setVisibility(View.VISIBLE);
            symbolLabel.setVisibility(View.VISIBLE);
        }
        price.setText(amountFeature);
        setModifiedStatusText(bean.getOrderStatus(), status);
        checkInPerson.setText(bean.getPassengerName());
        //0 不是自营 1 是自营
        selfSupportIcon.setVisibility(bean.getJalbeviaSelf() == 1 ? View.VISIBLE : View.GONE);
        //0非包房私订 1包房私订
        if (bean.getPrivateFlag() == 0) {
            privateIcon.setVisibility(View.GONE);
        } else {
            privateIcon.setVisibility(View.VISIBLE);
        }
        // Posting queues the width calculation behind the pending layout, so status.getWidth()
        // reflects the newly set status text and not 0 on a fresh view.
        hotelName.post(() -> adjustNameWidth(bean));
        orderNum.setOnClickListener(this::copyOrderNo);
    }

    /**
     * Detail binding is empty for this card: a caller using bindDetail gets no data bound, and
     * checked and showCheck are ignored.
     */
    @Override
    public void bindDetail(SGCCTripOrderBean.DataBean.ListBean bean, boolean checked, boolean showCheck) {
    }
}
