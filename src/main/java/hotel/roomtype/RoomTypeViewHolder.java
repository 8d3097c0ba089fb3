/*
 * Renders one room-type row of a hotel room list: image, name, price, labels, cancel rule and a
 * booking area, plus a nested RecyclerView of price rows that can be expanded and collapsed. The
 * caller owns roomTypeList and expandedPositions, and the holder writes isExpand and
 * hasSeeAllPrice back onto the item beans so expansion survives rebinding. setListener, setCityId
 * and setBookingType must be called before bind, because bind builds a new price adapter from
 * those values each time. Tapping the image or info area opens a detail popup. Tapping the booking
 * area either toggles the price list (rows in expandedPositions) or opens the order confirmation
 * screen.
 */
package hotel.roomtype;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.activity.HotelConfirmOrderActivity;
import com.android.sgcc.hotel.adapter.HotelLabelGridAdapter;
import com.android.sgcc.hotel.bean.HotelHourlyInfoBean;
import com.android.sgcc.hotel.bean.HotelRoomDetailsBean;
import com.android.sgcc.hotel.bean.HotelRoomTypeBean;
import com.android.sgcc.hotel.window.HotelRoomDetailWindow;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import app.util.ScreenUtils;

import app.widget.GridSpacingDecoration;

import com.lxj.xpopup.interfaces.SimpleCallback;

import app.headers.ViewExtensionsKt;

import app.hotel.support.AmountFormatter;

import app.hotel.support.HotelAnalytics;

import app.util2.ClickGuard;

import image.ImageLoader;

import hotel.common.HotelSearchParams;

import hotel.details.adapters.HotelRoomTypeAdapter;

import hotel.details.adapters.RoomDetailAdapter;

/**
 * 房型列表第一层（房间类型）的 ViewHolder
 */
public class RoomTypeViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept by reference, not copied: rows are read by adapter position and isExpand is written
     * back, so other holders sharing the list see the change.
     */
    final List<HotelRoomTypeBean.ItemBean> roomTypeList;
    private final Context context;
    /**
     * Positions whose booking area expands a price list; every other position shows meal and
     * cancel info instead and books directly on tap.
     */
    private final List<Integer> expandedPositions;
    private final String pageSource;

    final RecyclerView roomRecyclerView;//房间类型里的详细价格房间列表
    private final HotelLabelGridAdapter labelAdapter;//服务标签
    /**
     * Replaced with a fresh adapter on every bind, so data and callbacks set on it last only until
     * the next bind.
     */
    private RoomDetailAdapter roomDetailAdapter;//套房列表
    /**
     * Must be set before bind: setupRoomRecycler hands it to the new price adapter, and
     * onBookClick calls onAction on it without a null check.
     */
    private HotelRoomTypeAdapter.OnRoomActionListener listener;

    private final View infoLayout;//点击展示详情
    private final ImageView agreementFlagView;
    private final ImageView imageView;//套房主图
    private final TextView pictureCountView;//主图数量
    private final TextView nameView;//名称右箭头
    private final TextView hourlyInfoView;//小时数
    private final TextView basicInfoView;
    private final LinearLayout mealsLayout;//含餐、取消规则
    private final ImageView mealsIconView;//餐饮icon
    private final TextView mealsTextView;//含餐
    private final TextView cancelRuleView;//免费取消、限时取消、不可取消
    private final TextView windowDescView;
    private final RecyclerView labelRecyclerView;//标签列表

    /**
     * Zero hides the hourly stay-time line in bindData. The value is also passed to the price
     * adapter as its selected position, to the detail window and to the order screen.
     */
    private int bookingType;
    private final View bookingLayout;//订房
    private final TextView residueRoomCountView;//剩余套数状态值
    private final ImageView bookingView;//订房图标
    private final TextView fullHouseFlagView;//订房全房标识
    private final ImageView bookingArrowView;//订房箭头
    private final ImageView onlyShangLvView;//只有商旅
    private final TextView monetaryUnitView;//货币单位
    private final TextView priceView;//订房价格
    private final TextView priceAnchorView;
    private final LinearLayout viewAllPricesLayout;//查看全部价格按钮
    private final View dividerView;
    /**
     * Passed to the price adapter through setTitle, to the detail window and to the order intent,
     * so set it before bind.
     */
    private String cityId;


    /**
     * Looks up each child view once; the two lists are stored as given.
     */
    public RoomTypeViewHolder(View itemView, List<HotelRoomTypeBean.ItemBean> roomTypeList, List<Integer> expandedPositions, String pageSource) {
        super(itemView);
        this.context = itemView.getContext();
        this.roomTypeList = roomTypeList;
        this.pageSource = pageSource;
        this.expandedPositions = expandedPositions;

        infoLayout = itemView.findViewById(R.id.item_pb_hotel_room_type_first_info_layout);
        agreementFlagView = itemView.findViewById(R.id.item_pb_hotel_room_type_first_agreement_flag_view);
        imageView = itemView.findViewById(R.id.item_pb_hotel_room_type_first_image_view);
        pictureCountView = itemView.findViewById(R.id.item_pb_hotel_room_type_first_picture_count_view);
        nameView = itemView.findViewById(R.id.item_pb_hotel_room_type_first_name_view);
        hourlyInfoView = itemView.findViewById(R.id.item_pb_hotel_room_type_first_hourly_info_view);
        basicInfoView = itemView.findViewById(R.id.item_pb_hotel_room_type_first_basic_info_view);
        mealsLayout = itemView.findViewById(R.id.item_pb_hotel_room_type_first_meals_layout);
        mealsIconView = itemView.findViewById(R.id.item_pb_hotel_room_type_first_meals_icon_view);
        mealsTextView = itemView.findViewById(R.id.item_pb_hotel_room_type_first_meals_text_view);
        cancelRuleView = itemView.findViewById(R.id.item_pb_hotel_room_type_first_cancel_rule_view);
        windowDescView = itemView.findViewById(R.id.item_pb_hotel_room_type_first_window_desc_view);

        labelRecyclerView = itemView.findViewById(R.id.item_pb_hotel_room_type_first_label_recycler_view);
        // Service labels are laid out in a two-column grid.
        labelRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // Decorations already on the label list are removed before the 6dp spacing decoration is
        // added, so spacing from an earlier decoration is not stacked with the new one.
        int count = labelRecyclerView.getItemDecorationCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                labelRecyclerView.removeItemDecorationAt(i);
            }
        }
        labelRecyclerView.addItemDecoration(new GridSpacingDecoration(2, ScreenUtils.dpToPx(context, 6.0F)));
        // Starts empty; bindData fills it through setNewData when the bean has labels.
        labelAdapter = new HotelLabelGridAdapter(new ArrayList<>());
        labelRecyclerView.setAdapter(labelAdapter);

        bookingLayout = itemView.findViewById(R.id.item_pb_hotel_room_type_first_booking_layout);
        residueRoomCountView = itemView.findViewById(R.id.item_pb_hotel_details_house_type_first_booking_residue_room_count_view);
        bookingView = itemView.findViewById(R.id.item_pb_hotel_details_house_type_first_booking_view);
        fullHouseFlagView = itemView.findViewById(R.id.item_pb_hotel_details_house_type_first_full_house_flag_view);
        bookingArrowView = itemView.findViewById(R.id.item_pb_hotel_details_house_type_first_booking_arrow_view);
        onlyShangLvView = itemView.findViewById(R.id.item_pb_hotel_details_house_type_first_only_shang_lv_view);
        monetaryUnitView = itemView.findViewById(R.id.item_pb_hotel_details_house_type_first_monetary_unit_view);
        priceView = itemView.findViewById(R.id.item_pb_hotel_details_house_type_first_price_view);
        priceAnchorView = itemView.findViewById(R.id.item_pb_hotel_details_house_type_first_price_anchor_point_view);

        roomRecyclerView = itemView.findViewById(R.id.item_pb_hotel_room_type_second_room_recycler_view);
        viewAllPricesLayout = itemView.findViewById(R.id.item_pb_hotel_room_type_first_view_all_prices_layout);
        dividerView = itemView.findViewById(R.id.item_pb_hotel_room_type_first_divider_view);
    }

    /**
     * 初始化 RoomRecyclerView
     */
    private void setupRoomRecycler() {
        // The override keeps vertical scrolling enabled, and auto-measure lets the nested list
        // size itself to its rows inside the outer list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        layoutManager.setAutoMeasureEnabled(true);
        roomRecyclerView.setLayoutManager(layoutManager);

        // The field keeps this adapter so that toggleExpand, expandAllPrices and
        // onSeeAllPricesClick can later fill it.
        RoomDetailAdapter roomAdapter = new RoomDetailAdapter(pageSource);
        roomDetailAdapter = roomAdapter;
        roomAdapter.setClickListener(listener);//设置价格栏目点击回调
        roomAdapter.setTitle(cityId);
        // bookingType is reused as the adapter's selected position.
        roomAdapter.setSelectedPosition(bookingType);
        roomRecyclerView.setAdapter(roomAdapter);
    }


    /**
     * The order matters: the price adapter is rebuilt first, so the expand step below can fill it.
     * Listeners and content are bound afterwards.
     */
    public void bind(int position) {
        setupRoomRecycler();
        //处理分割线显示
        if (position == roomTypeList.size() - 1) {
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }

        // A fullyBookedFlag of "0" counts as fully booked here and in every other method; it picks
        // grey icons and colours and blocks booking.
        boolean fullyBooked = TextUtils.equals(roomTypeList.get(position).fullyBookedFlag, "0");

        // On expandable rows the meal and cancel bar is hidden and the arrow shown. A bean already
        // marked expanded is set to false first, so toggleExpand flips it back to true and fills
        // the new adapter; for example isExpand true becomes false, then true again after the
        // toggle.
        if (expandedPositions.contains(position)) {
            resetBookingState();
            if (roomTypeList.get(position).isExpand) {
                roomTypeList.get(position).isExpand = false;
                toggleExpand(position);
            } else {
                collapse(fullyBooked);
            }
        } else {
            // Non-expandable rows show the cancel rule in place of the arrow, and their price list
            // stays hidden.
            bindCancelRule(position, fullyBooked);
            collapse(fullyBooked);
        }

        // The click listeners capture this position, so a row that moves must be rebound before
        // its clicks act on the right item.
        bindListeners(position);
        bindBookingClick(position);
        bindData(position);
    }


    /**
     * 设置卖点，标签，图片
     */
    private void bindData(int position) {
        // A null bean at this position falls through to the placeholder branch at the end.
        HotelRoomTypeBean.ItemBean currentRoomBean = roomTypeList.get(position);

        if (null != currentRoomBean) {
            boolean fullyBooked = TextUtils.equals(currentRoomBean.fullyBookedFlag, "0");

            // An empty image URL shows the default picture; otherwise the loader gets the
            // application context and a list placeholder drawable.
            if (TextUtils.isEmpty(currentRoomBean.image)) {
                imageView.setImageResource(R.drawable.image_hotel_default_exterior);
            } else {
                ImageLoader.INSTANCE.load(context.getApplicationContext(), currentRoomBean.image, R.drawable.image_hotel_list_default_exterior, imageView);
            }

            List<String> imageList = currentRoomBean.imageList;
            // The badge shows the number of images; for example three URLs show "3". A null or
            // empty list hides it.
            if (imageList != null && imageList.size() > 0) {
                pictureCountView.setVisibility(View.VISIBLE);
                pictureCountView.setText(String.valueOf(currentRoomBean.imageList.size()));
            } else {
                pictureCountView.setVisibility(View.GONE);
            }

            y(currentRoomBean);

            //展示小时数
            if (bookingType == 0) {
                hourlyInfoView.setVisibility(View.GONE);
            } else {
                HotelHourlyInfoBean hourlyInfo = currentRoomBean.getHourlyInfo();
                if (hourlyInfo == null) {
                    hourlyInfoView.setVisibility(View.GONE);
                } else {
                    hourlyInfoView.setVisibility(View.VISIBLE);
                    // The text is the fixed prefix followed by the stay time from the bean.
                    hourlyInfoView.setText(String.format("可住时段 %s", hourlyInfo.getStayTime()));
                }
            }

            //房间名称
            ViewExtensionsKt.setTextColorByState(nameView, fullyBooked, R.color.color_313333);
            // The name's right arrow switches to the fully-booked drawable when the flag is "0".
            if (fullyBooked) {
                nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_hotel_arrow_fullybooked, 0);
            } else {
                nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_right_arrow_black, 0);
            }

            B(currentRoomBean);

            //售价
            priceView.setText(AmountFormatter.formatPrice(currentRoomBean.price));
            // Each price-area text view gets its normal colour along with the fully-booked flag.
            ViewExtensionsKt.setTextColorByState(priceView, fullyBooked, R.color.color_ff4f4f);
            ViewExtensionsKt.setTextColorByState(monetaryUnitView, fullyBooked, R.color.color_ff4f4f);
            ViewExtensionsKt.setTextColorByState(priceAnchorView, fullyBooked, R.color.color_949999);
            ViewExtensionsKt.setTextColorByState(windowDescView, fullyBooked, R.color.color_636666);
            //预定全房所需图标
            boolean filled = fullyBooked && currentRoomBean.list != null && !currentRoomBean.list.isEmpty();
            if (filled) {
                fullHouseFlagView.setVisibility(View.VISIBLE);
            } else {
                fullHouseFlagView.setVisibility(View.GONE);
            }

            //下箭头展示
            if (currentRoomBean.list == null || currentRoomBean.list.isEmpty()) {
                priceAnchorView.setVisibility(View.GONE);
            } else {
                priceAnchorView.setVisibility(View.VISIBLE);
            }

            // The agreement flag appears when roomType matches the hotel_c string, ignoring case;
            // a null roomType hides it.
            if (currentRoomBean.roomType != null && context.getString(R.string.hotel_c).equalsIgnoreCase(currentRoomBean.roomType)) {
                agreementFlagView.setVisibility(View.VISIBLE);
            } else {
                agreementFlagView.setVisibility(View.GONE);
            }

            // setSelectable receives the fully-booked flag before the new labels are set, so the
            // new items are bound with it.
            if (currentRoomBean.labelListNew != null && !currentRoomBean.labelListNew.isEmpty()) {
                labelRecyclerView.setVisibility(View.VISIBLE);
                labelAdapter.setSelectable(fullyBooked);
                labelAdapter.setNewData(currentRoomBean.labelListNew);
            } else {
                labelRecyclerView.setVisibility(View.GONE);
            }

            //剩余套数
            if (TextUtils.isEmpty(currentRoomBean.roomCountText)) {
                residueRoomCountView.setVisibility(View.GONE);
            } else {
                if (currentRoomBean.list == null || currentRoomBean.list.isEmpty()) {
                    residueRoomCountView.setVisibility(View.VISIBLE);
                    residueRoomCountView.setText(currentRoomBean.roomCountText);
                } else {
                    residueRoomCountView.setVisibility(View.GONE);
                }
            }

            // A travelExclusive value of "1" shows the marker, using the grey image when the row
            // is fully booked; any other value, including null, hides it.
            if (Objects.equals(currentRoomBean.getTravelExclusive(), "1")) {
                onlyShangLvView.setVisibility(View.VISIBLE);
                if (fullyBooked) {
                    onlyShangLvView.setImageResource(R.drawable.icon_pb_hotel_only_shang_lv_grey);
                } else {
                    onlyShangLvView.setImageResource(R.drawable.icon_pb_hotel_only_shang_lv);
                }
            } else {
                onlyShangLvView.setVisibility(View.GONE);
            }
        } else {
            // With no bean, text is cleared and optional views are hidden so a recycled view does
            // not show the previous row.
            imageView.setImageResource(R.drawable.image_hotel_default_exterior);
            nameView.setText("");
            hourlyInfoView.setVisibility(View.GONE);
            basicInfoView.setText("");
            priceAnchorView.setVisibility(View.GONE);
            agreementFlagView.setVisibility(View.GONE);
            windowDescView.setVisibility(View.GONE);
            labelRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 点击图片和信息弹出房型详情
     *
     * @param position 当前位置
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners(int position) {
        // An ACTION_UP on the label grid is forwarded as a click on infoLayout, so tapping labels
        // also opens the details. Returning false lets the grid still handle the touch itself.
        labelRecyclerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                infoLayout.performClick();
            }
            return false;
        });

        //主图+房间类型信息整块可点击
        infoLayout.setOnClickListener(v -> {
            // Rapid repeat clicks are tracked but open nothing.
            if (ClickGuard.isFastClickDefault()) {
                // 还可以跟踪无效点击事件
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            HotelRoomTypeBean.ItemBean roomTypeBean = roomTypeList.get(position);
            HotelRoomDetailsBean hotelRoomDetailsBean = AmountFormatter.createRoomDetailsBean(context, roomTypeBean, pageSource);
            // Despite its name, this holds the fully-booked test, not whether any list is empty.
            boolean emptyList = TextUtils.equals(roomTypeList.get(position).fullyBookedFlag, "0");

            HotelRoomDetailWindow hotelRoomDetailWindow = new HotelRoomDetailWindow(context);
            hotelRoomDetailWindow.setCityId(cityId);
            hotelRoomDetailWindow.setBookingType(bookingType);
            // Expandable rows open the window in mode 0 with all prices shown, plus a callback
            // that expands every price in this row. Other rows use mode 1 and pass the
            // reserve-check info.
            if (expandedPositions.contains(position)) {
                hotelRoomDetailWindow.setDataBean(roomTypeBean);//套房数据
                hotelRoomDetailWindow.setRoomDetailsBean(hotelRoomDetailsBean);//顶层数据
                hotelRoomDetailWindow.setFromType(0);
                hotelRoomDetailWindow.setBookTag(0);
                // 设置展示所有房间类型
                hotelRoomDetailWindow.setShowAllPrice(true);
                hotelRoomDetailWindow.setFullyBooked(emptyList);
                hotelRoomDetailWindow.setExpandAllPriceListener(() -> {
                    expandAllPrices(position, emptyList, roomTypeBean);
                });
            } else {
                hotelRoomDetailWindow.setDataBean(roomTypeBean);//套房数据
                hotelRoomDetailWindow.setRoomDetailsBean(hotelRoomDetailsBean);//顶层数据
                hotelRoomDetailWindow.setFromType(1);
                hotelRoomDetailWindow.setBookTag(0);
                hotelRoomDetailWindow.setReserveCheckInfo(roomTypeBean.reserveCheckInfo);
                hotelRoomDetailWindow.setFullyBooked(emptyList);
            }

            // With autoDismiss off, closing is left to the window. Before it closes, isExpand is
            // set from whether the nested list is visible, so the next bind restores the same
            // state.
            new XPopup.Builder(context)
                    .autoDismiss(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void beforeDismiss(BasePopupView popupView) {
                            if (!roomTypeList.isEmpty()) {
                                roomTypeList.get(position).isExpand = roomRecyclerView.getVisibility() == View.VISIBLE;
                            }
                        }
                    })
                    .asCustom(hotelRoomDetailWindow)
                    .show();
            // 需要埋点的按钮
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 收起房型
     */
    private void collapse(boolean fullyBooked) {
        // Hides the price list and the see-all button, and picks a grey or orange down arrow.
        // isExpand is left for the caller to update.
        if (fullyBooked) {
            bookingArrowView.setImageResource(R.drawable.icon_down_arrow_grey);
        } else {
            bookingArrowView.setImageResource(R.drawable.icon_hotel_arrow_orange_down);
        }

        roomRecyclerView.setVisibility(View.GONE);
        viewAllPricesLayout.setVisibility(View.GONE);
    }

    /**
     * Only shows the list and turns the arrow up; the caller decides on the see-all button and the
     * data.
     */
    private void expand(boolean fullyBooked) {
        if (fullyBooked) {
            bookingArrowView.setImageResource(R.drawable.icon_up_arrow_grey);
        } else {
            bookingArrowView.setImageResource(R.drawable.icon_hotel_arrow_orange_up);
        }

        roomRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * 底部栏目显示取消规则和价格代替下箭头
     *
     * @param position 当前位置
     */
    private void bindCancelRule(int position, boolean fullyBooked) {
        // The reverse of resetBookingState: the arrow is hidden, and the meal bar and booking icon
        // are shown with an icon picked by the fully-booked flag.
        bookingArrowView.setVisibility(View.GONE);//箭头

        mealsLayout.setVisibility(View.VISIBLE);//餐饮取消栏
        bookingView.setVisibility(View.VISIBLE);//订房icon

        ViewExtensionsKt.setImageByState(bookingView, fullyBooked, R.drawable.icon_pb_hotel_fully_booked, R.drawable.icon_pb_hotel_details_pre_booking);

        HotelRoomTypeBean.ItemBean itemBean = roomTypeList.get(position);
        if (TextUtils.isEmpty(itemBean.cancelType)) {
            cancelRuleView.setVisibility(View.GONE);
        } else {
            cancelRuleView.setVisibility(View.VISIBLE);
            // The colour starts as teal for codes "1" and "2", and "3" switches it to red. An
            // unknown code hides the view but still reaches setTextColorByState with teal, which
            // gets the fully-booked flag.
            int colr = R.color.color_16c9c5;
            switch (itemBean.cancelType) {
                case "1":
                    cancelRuleView.setText("免费取消");
                    cancelRuleView.setTextColor(ContextCompat.getColor(context, colr));
                    break;
                case "2":
                    cancelRuleView.setText("限时取消");
                    cancelRuleView.setTextColor(ContextCompat.getColor(context, colr));
                    break;
                case "3":
                    cancelRuleView.setText("不可取消");
                    colr = R.color.color_ff4f4f;
                    cancelRuleView.setTextColor(ContextCompat.getColor(context, colr));
                    break;
                default:
                    cancelRuleView.setVisibility(View.GONE);
                    break;
            }
            ViewExtensionsKt.setTextColorByState(cancelRuleView, fullyBooked, colr);
        }
    }

    /**
     * Undoes bindCancelRule's visibility changes for expandable rows.
     */
    private void resetBookingState() {
        bookingArrowView.setVisibility(View.VISIBLE);//箭头

        mealsLayout.setVisibility(View.GONE);//餐饮取消栏
        bookingView.setVisibility(View.GONE);//订房icon

        cancelRuleView.setVisibility(View.GONE);
    }

    /**
     * Used as the price adapter's callback; it only clears the flag and does not touch any view.
     */
    private static void resetExpand(HotelRoomTypeBean.ItemBean itemBean) {
        itemBean.isExpand = false;
    }

    /**
     * fromType receives the row position from the popup callback. If the row is already expanded
     * nothing happens; otherwise the whole list is shown with no cut-off and the row is marked
     * expanded.
     */
    private void expandAllPrices(int fromType, boolean fullyBooked, HotelRoomTypeBean.ItemBean itemBean) {
        HotelRoomTypeBean.ItemBean item = roomTypeList.get(fromType);
        if (item.isExpand) {
            return;
        }
        expand(fullyBooked);
        roomDetailAdapter.setNewData(itemBean.list);//全部

        //表示当前position内容被展开
        roomTypeList.get(fromType).isExpand = true;
    }

    /**
     * 控制展开/收起
     *
     * @param position 房间类型位置
     */
    private void toggleExpand(int position) {
        // Flips isExpand and the matching view state. The "0" flag picks grey or orange arrows.
        HotelRoomTypeBean.ItemBean item = roomTypeList.get(position);
        //预订全房 已满房 置灰 对应箭头展开折叠
        boolean fullyBooked = TextUtils.equals(item.fullyBookedFlag, "0");
        if (item.isExpand) {
            item.isExpand = false;
            collapse(fullyBooked);
        } else {
            item.isExpand = true;
            expand(fullyBooked);
            List<HotelRoomTypeBean.ItemBean.ListBean> list = item.list;
            // With a null list, the row is still marked and shown as expanded, but no data or
            // collapse callback is set.
            if (list == null) {
                return;
            }
            // The callback lets the price adapter clear this row's isExpand.
            roomDetailAdapter.setCallback(() -> resetExpand(item));
            boolean hasSeeAllPrice = item.hasSeeAllPrice;

            // Until the user has seen all prices, a list longer than six is passed to
            // CollectionsKt.x0 with 6 and the see-all button is shown. For example, 9 rows show
            // the button, while 6 rows show the full list and hide it.
            if (!hasSeeAllPrice && list.size() > 6) {
                List<HotelRoomTypeBean.ItemBean.ListBean> subList = CollectionsKt.x0(list, 6);
                roomDetailAdapter.setNewData(subList);//暴力刷新
                viewAllPricesLayout.setVisibility(View.VISIBLE);
                //展开查看全部房间价格
                viewAllPricesLayout.setOnClickListener(v -> onSeeAllPricesClick(list, item, v));
            } else {
                roomDetailAdapter.setNewData(list);//暴力刷新
                viewAllPricesLayout.setVisibility(View.GONE);
            }
        }
    }

    @SensorsDataInstrumented
    private void onSeeAllPricesClick(List<HotelRoomTypeBean.ItemBean.ListBean> list, HotelRoomTypeBean.ItemBean item, View view) {
        viewAllPricesLayout.setVisibility(View.GONE);
        roomDetailAdapter.setNewData(list);
        item.hasSeeAllPrice = true;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The position is captured at bind time, like the other listeners.
     */
    private void bindBookingClick(int position) {
        bookingLayout.setOnClickListener(v -> onBookClick(position, v));
    }

    @SensorsDataInstrumented
    private void onBookClick(int position, View view) {
        // Expandable rows toggle their price list. Otherwise a null search text goes to the
        // listener's onAction, a fully-booked row is only tracked, and any other row opens the
        // order screen.
        if (expandedPositions.contains(position)) {
            toggleExpand(position);
        } else {
            if (HotelSearchParams.getInstance().getSearchTextValue() == null) {
                listener.onAction();
            } else {
                HotelRoomTypeBean.ItemBean roomTypeBean = roomTypeList.get(position);

                // This early return tracks the click itself, so the click is not tracked twice.
                if (TextUtils.equals(roomTypeBean.fullyBookedFlag, "0")) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                HotelRoomDetailsBean hotelRoomDetailsBean = AmountFormatter.createRoomDetailsBean(context, roomTypeBean, pageSource);
                // The row is marked collapsed before leaving for the order screen.
                roomTypeBean.isExpand = false;
                HotelAnalytics.trackDetailOrder(pageSource, HotelSearchParams.getInstance());
                Intent intent = new Intent(context, HotelConfirmOrderActivity.class);
                // FLAG_ACTIVITY_NEW_TASK allows the start even when the context is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("reserveCheckInfo", roomTypeBean.reserveCheckInfo);
                intent.putExtra("dataBean", hotelRoomDetailsBean);
                intent.putExtra("scoreLabelInfo", roomTypeBean.scoreLabelInfo);
                intent.putExtra("cityId", cityId);
                intent.putExtra("sourceBookingType", bookingType);
                intent.putExtra("isWindow", roomTypeBean.isWindow);
                intent.putExtra("windowDesc", roomTypeBean.getWindowDesc());
                // The extra needs an ArrayList, so the add-service list is copied; getAddService
                // must not return null, because the ArrayList constructor throws on null.
                intent.putParcelableArrayListExtra("addServicesInfo", new ArrayList<>(roomTypeBean.getAddService()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                context.startActivity(intent);
            }
        }
        // Every path except the fully-booked return reaches this tracking call.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Call before bind, because setupRoomRecycler copies the current listener into the new
     * adapter.
     */
    public void setListener(HotelRoomTypeAdapter.OnRoomActionListener listener) {
        this.listener = listener;
    }

    private native void B(HotelRoomTypeBean.ItemBean currentRoomBean);

    private native void y(HotelRoomTypeBean.ItemBean currentRoomBean);

    /**
     * Call before bind and before any click, because the price adapter, the popup and the order
     * intent read it.
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * Call before bind; bindData, the popup, the price adapter and the order intent all read it.
     */
    public void setBookingType(int bookingType) {
        this.bookingType = bookingType;
    }
}
