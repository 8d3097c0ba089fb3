/*
 * Binds one room rate from a hotel's room list into a row view and wires up its two tap targets.
 * The constructor looks up the child views once and adds the spacing for the label grid. bind must
 * then be called with the whole room list and this row's index; it stores the list and fills the
 * views through bindRoom. A tap on the room info area opens a detail popup, and a tap on the
 * booking area starts the order confirmation screen. Both read the room back from the stored list
 * by the index captured at bind time, and an optional listener set through setListener is told
 * before the order screen opens.
 */
package app.hotel.roomdetail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialog.BankDialog;

import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.activity.PrivateHotelConfirmOrderActivity;
import com.evtevia.tmc.hotel.adapter.HotelLabelGridAdapter;
import com.evtevia.tmc.hotel.bean.CancelPolicy;
import com.evtevia.tmc.hotel.bean.HotelLabelBean;
import com.evtevia.tmc.hotel.bean.HotelRoomsListBean;
import com.evtevia.tmc.hotel.bean.PrivateHotelRoomDetailsBean;
import com.evtevia.tmc.hotel.window.PrivateHotelRoomDetailWindow;

import app.util.ScreenUtils;
import hotel.dialog.GridSpacingDecoration;
import hotel.room.HotelRoomUtils;

import java.util.List;

public class PrivateHotelRoomViewHolder extends RecyclerView.ViewHolder {
    /**
     * Taken from the item view and used for strings, colours, the popup and starting the order
     * activity.
     */
    private final Context context;

    //房间信息文本
    private final TextView houseInfoView;
    //房间信息布局
    private final LinearLayout houseInfoLayout;
    //价格布局
    private final LinearLayout priceLayout;
    //协议布局
    private final LinearLayout agreementLayout;
    //价格名称
    private final TextView priceNameView;
    //取消规则
    private final TextView houseRuleView;
    //标签
    private final RecyclerView labelRecyclerView;
    //预订布局
    private final LinearLayout bookingLayout;
    //均价
    private final TextView averageView;
    //房间价格文本
    private final TextView housePriceView;
    //预订布局底边分割线
    private final View bottomDividerView;

    //入口
    private final String sourceTag;

    //房间列表
    private List<HotelRoomsListBean.DataBean.ListBeanX.ListBean> roomList;

    //监听事件
    private BankDialog listener;


    /**
     * 房间详细页构造
     *
     * @param itemView  页面
     * @param sourceTag 入口
     */
    public PrivateHotelRoomViewHolder(View itemView, String sourceTag) {
        super(itemView);
        context = itemView.getContext();
        this.sourceTag = sourceTag;

        houseInfoLayout = itemView.findViewById(R.id.item_private_hotel_details_second_house_info_layout);
        houseInfoView = itemView.findViewById(R.id.item_private_hotel_details_second_house_info_view);

        priceLayout = itemView.findViewById(R.id.item_private_hotel_details_second_price_layout);

        agreementLayout = itemView.findViewById(R.id.item_private_hotel_details_second_agreement_layout);
        priceNameView = itemView.findViewById(R.id.item_private_hotel_details_second_price_name_view);
        houseRuleView = itemView.findViewById(R.id.item_private_hotel_details_second_house_rule_view);

        labelRecyclerView = itemView.findViewById(R.id.item_private_hotel_details_second_label_recycler_view);
        // Added once here rather than in bindRoom, since each addItemDecoration call stacks
        // another decoration on the same RecyclerView; the span count 4 matches the four-column
        // GridLayoutManager set at bind time, and 6dp is converted to pixels.
        labelRecyclerView.addItemDecoration(new GridSpacingDecoration(4, ScreenUtils.dpToPx(context, 6.0F)));

        bookingLayout = itemView.findViewById(R.id.item_private_hotel_details_second_booking_layout);
        averageView = itemView.findViewById(R.id.item_private_hotel_details_second_average_view);
        housePriceView = itemView.findViewById(R.id.item_private_hotel_details_second_house_price_view);
        bottomDividerView = itemView.findViewById(R.id.item_private_hotel_details_second_bottom_divider_view);
    }

    /**
     * 绑定当前房间数据
     *
     * @param bean 当前房间
     */
    private void bindRoom(HotelRoomsListBean.DataBean.ListBeanX.ListBean bean) {
        // Builds the summary from bed name, breakfast, window text and occupancy, each present
        // part followed by the blank separator; e.g. a bed name, a breakfast value, isWindow "2"
        // and personNum "2" give bed, breakfast, the has-window text, then "2" plus the check-in
        // suffix.
        StringBuilder roomInfoTxt = new StringBuilder();
        if (!TextUtils.isEmpty(bean.bedName)) {
            roomInfoTxt.append(bean.bedName);
            roomInfoTxt.append(context.getString(R.string.private_hotel_empty_one_blank));
        }
        if (!TextUtils.isEmpty(bean.breakfast)) {
            roomInfoTxt.append(bean.breakfast);
            roomInfoTxt.append(context.getString(R.string.private_hotel_empty_one_blank));
        }
        // Codes 1, 2 and 3 pick the no-window, has-window and partly-has-window texts; any other
        // code adds nothing.
        switch (bean.isWindow) {
            case "1":
                roomInfoTxt.append(context.getString(R.string.private_hotel_no_window))
                        .append(context.getString(R.string.private_hotel_empty_one_blank));
                break;
            case "2":
                roomInfoTxt.append(context.getString(R.string.private_hotel_has_window))
                        .append(context.getString(R.string.private_hotel_empty_one_blank));
                break;
            case "3":
                roomInfoTxt.append(context.getString(R.string.private_hotel_some_has_window))
                        .append(context.getString(R.string.private_hotel_empty_one_blank));
            default:
                break;
        }
        // A head count of "0" shows no occupancy; the occupancy part ends the string without a
        // trailing separator.
        if (!bean.personNum.equals("0")) {
            roomInfoTxt.append(bean.personNum)
                    .append(context.getString(R.string.private_hotel_person_check_in));
        }
        houseInfoView.setText(roomInfoTxt.toString());
        housePriceView.setText(HotelRoomUtils.formatPriceText(bean.price));

        //均价文本
        if (TextUtils.isEmpty(bean.average)) {
            averageView.setVisibility(View.GONE);
        } else {
            averageView.setVisibility(View.VISIBLE);
            averageView.setText(bean.average);
        }

        //协议布局
        if (bean.roomType != null && context.getString(R.string.private_hotel_c).equalsIgnoreCase(bean.roomType)) {
            agreementLayout.setVisibility(View.VISIBLE);
        } else {
            agreementLayout.setVisibility(View.GONE);
        }

        //价格名称文本
        if (TextUtils.isEmpty(bean.showPriceName)) {
            priceNameView.setText("");
        } else {
            priceNameView.setVisibility(View.VISIBLE);
            priceNameView.setText(bean.showPriceName);
        }

        //其他文本和协议文本都为空的时候，整体就不会显示出来
        if (TextUtils.isEmpty(bean.showPriceName)
                && (bean.roomType == null || !context.getString(R.string.private_hotel_c).equalsIgnoreCase(bean.roomType))) {
            priceLayout.setVisibility(View.GONE);
        } else {
            priceLayout.setVisibility(View.VISIBLE);
        }

        //1:免费取消  2:限时取消 3:不可取消
        if (TextUtils.isEmpty(bean.cancelType)) {
            houseRuleView.setText("");
        } else {
            switch (bean.cancelType) {
                case "1":
                    houseRuleView.setText("免费取消");
                    houseRuleView.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5));
                    break;
                case "2":
                    houseRuleView.setText("限时取消");
                    houseRuleView.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5));
                    break;
                case "3":
                    houseRuleView.setText("不可取消");
                    houseRuleView.setTextColor(ContextCompat.getColor(context, R.color.color_ff4f4f));
                    break;
                default:
                    houseRuleView.setText("");
                    break;
            }
        }

        List<HotelLabelBean> labelListNew = bean.labelListNew;
        // A null or empty label list hides the grid.
        if (labelListNew == null || labelListNew.isEmpty()) {
            labelRecyclerView.setVisibility(View.GONE);
        } else {
            labelRecyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are created on every bind, and the adapter attaches
            // itself to the grid through bindToRecyclerView.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            labelRecyclerView.setLayoutManager(gridLayoutManager);

            HotelLabelGridAdapter hotelLabelGridAdapter = new HotelLabelGridAdapter(bean.labelListNew, false);
            hotelLabelGridAdapter.bindToRecyclerView(labelRecyclerView);
        }
    }

    /**
     * 展示房间详情弹窗
     *
     * @param position 当前房间
     * @param v        点击的View
     */
    @SensorsDataInstrumented
    private void showRoomDetailWindow(int position, View v) {
        // Reads the room from the list stored by bind, using the index captured when the listener
        // was set.
        HotelRoomsListBean.DataBean.ListBeanX.ListBean bean = roomList.get(position);
        // Converts the raw room into the details bean, tagged with the entry this holder was built
        // for.
        PrivateHotelRoomDetailsBean detailsBean = HotelRoomUtils.toRoomDetailsFromBean(context, bean, sourceTag);

        PrivateHotelRoomDetailWindow detailWindow = new PrivateHotelRoomDetailWindow(context);
        // The window gets no first data bean, the raw room as its second bean, the converted
        // details, an empty room name and from-type 1.
        detailWindow.setDataBean(null);
        detailWindow.setSecondDataBean(bean);
        detailWindow.setHouseDetailsBean(detailsBean);
        detailWindow.setRoomName("");
        detailWindow.setFromType(1);
        new XPopup.Builder(context)
                .autoDismiss(false)
                .asCustom(detailWindow)
                .show();
        // Reports the tap to Sensors Data analytics once the popup is shown.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 打开确认订单界面
     *
     * @param position 当前房间
     * @param v        点击的View
     */
    @SensorsDataInstrumented
    private void openConfirmOrder(int position, View v) {
        HotelRoomsListBean.DataBean.ListBeanX.ListBean listDataBean = roomList.get(position);
        String reserveCheckInfo = listDataBean.reserveCheckInfo;
        PrivateHotelRoomDetailsBean detailsBean = HotelRoomUtils.toRoomDetailsFromBean(context, listDataBean, sourceTag);
        // The optional listener is notified before the order screen starts; with none set the
        // screen still opens.
        if (this.listener != null) {
            this.listener.onBookClick();
        }
        Intent intent = new Intent(context, PrivateHotelConfirmOrderActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the item view's context is not
        // an Activity; NO_ANIMATION suppresses the transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("dataBean", detailsBean);
        CancelPolicy cancelPolicy = listDataBean.cancelPolicy;
        // cancelTypeContent is put only when a cancel policy exists, so otherwise the receiving
        // screen finds no such extra.
        if (cancelPolicy != null) {
            intent.putExtra("cancelTypeContent", cancelPolicy.cancelTypeContent);
        }
        // The price comes from HotelRoomUtils applied to the raw room, while reserveCheckInfo is
        // passed through exactly as read from the bean.
        intent.putExtra("originalPrice", HotelRoomUtils.calculateBeanPrice(listDataBean));
        intent.putExtra("reserveCheckInfo", reserveCheckInfo);
        context.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * @param dataList       房间数据
     * @param isRemoveLD     是否移除底部分割线
     * @param countListIndex 当前房间下标
     */
    public void bind(List<HotelRoomsListBean.DataBean.ListBeanX.ListBean> dataList, boolean isRemoveLD, int countListIndex) {
        // Stored before binding because the click handlers read rooms from this list later.
        roomList = dataList;
        // A null list or null entry skips every view update and leaves the row's previous content,
        // but the listeners below are still reattached.
        if (dataList != null && dataList.get(countListIndex) != null) {
            bindRoom(dataList.get(countListIndex));
            // Only the last row can show the divider, and only when isRemoveLD is false: with
            // three rooms, index 2 with isRemoveLD false shows it, while index 0 or 1 always hides
            // it.
            if (countListIndex == dataList.size() - 1) {
                if (isRemoveLD) {
                    bottomDividerView.setVisibility(View.GONE);
                } else {
                    bottomDividerView.setVisibility(View.VISIBLE);
                }
            } else {
                bottomDividerView.setVisibility(View.GONE);
            }
        }

        // Listeners are replaced on every bind so a recycled holder acts on the room at its new
        // index, not the one it was first bound to.
        setDetailClickListener(countListIndex);
        setBookingClickListener(countListIndex);
    }

    /**
     * 展示房间详情的点击事件
     *
     * @param position 当前房间
     */
    private void setDetailClickListener(int position) {
        // The lambda captures this position, so the tap uses the index from the latest bind.
        houseInfoLayout.setOnClickListener((View.OnClickListener) v -> showRoomDetailWindow(position, v));
    }

    /**
     * 打开确认订单界面的点击事件
     *
     * @param position 当前房间
     */
    private void setBookingClickListener(int position) {
        bookingLayout.setOnClickListener((View.OnClickListener) v -> openConfirmOrder(position, v));
    }

    /**
     * Replaces any earlier listener; passing null stops the booking notification.
     */
    public void setListener(BankDialog listener) {
        this.listener = listener;
    }
}
