/*
 * Binds one room-type card in a hotel detail list and routes its clicks. setRoomData copies the
 * room list into the holder, and bind(position) then reads that list by index to fill the header,
 * the cancel and breakfast text, the labels and a nested list of price rows. A position found in
 * the shared selectedPositions list gets a card that expands and collapses, toggled by the book
 * area. Any other position gets a card that opens the order confirmation screen. The isExpand and
 * hasSeeAllPrice flags are written onto the room beans themselves, so a rebound card shows the
 * same state again.
 */
package app.hotel.roomdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.activity.PrivateHotelConfirmOrderActivity;
import com.evtevia.tmc.hotel.adapter.HotelLabelGridAdapter;
import com.evtevia.tmc.hotel.bean.HotelLabelBean;
import com.evtevia.tmc.hotel.bean.HotelRoomsListBean;
import com.evtevia.tmc.hotel.bean.PrivateHotelRoomDetailsBean;
import com.evtevia.tmc.hotel.window.PrivateHotelRoomDetailWindow;

import hotel.dialog.GridSpacingDecoration;
import hotel.dialog.LastItemSkippingDecoration;
import hotel.room.HotelRoomUtils;

import app.util.ScreenUtils;
import app.util2.ClickGuard;

import image.ImageLoader;
import roomadapter.HotelRoomDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * 酒店详情页房型卡ViewHolder
 */
public class RoomViewHolder extends RecyclerView.ViewHolder {

    /**
     * Used for views, resources, image loading, popups and starting the order screen.
     */
    private final Context context;
    /**
     * Passed unchanged to every price adapter and to both HotelRoomUtils converters.
     */
    private final String bookingParam;
    /**
     * A private copy of the rows; every bind, toggle and click indexes into it by adapter
     * position.
     */
    private final List<HotelRoomsListBean.DataBean.ListBeanX> roomList = new ArrayList<>();

    /**
     * Replaced on every bind, so toggleExpand and the see-all click always act on the adapter of
     * the room bound last.
     */
    private HotelRoomDetailAdapter priceAdapter;

    /**
     * Shared list owned by the caller; this class only tests it with contains and never changes
     * it.
     */
    private final List<Integer> selectedPositions;
    private final ImageView typePicImage;
    private final TextView picCountView;
    private final LinearLayout houseInfoLayout;
    private final TextView typeNameView;
    private final TextView cancelRuleView;
    private final LinearLayout seeAllLayout;
    private final TextView bedInfoView;
    private final ImageView breakfastIconView;
    private final TextView breakfastTextView;
    private final TextView moneyView;
    private final TextView startFlagView;
    private final TextView averageFlagView;
    private final ImageView agreementTagView;
    private final ImageView predetermineImage;
    private final RelativeLayout predetermineLayout;
    private final ImageView arrowImage;
    private final LinearLayout footLayout;
    private final RecyclerView secondRecycler;
    private final RecyclerView firstLabelRecycler;
    private final View dividerView;

    public RoomViewHolder(Context context, View itemView, List<Integer> selectedPositions, String bookingParam) {
        super(itemView);
        this.context = context;
        this.bookingParam = bookingParam;
        this.selectedPositions = selectedPositions;
        typePicImage = itemView.findViewById(R.id.iv_type_pic);
        picCountView = itemView.findViewById(R.id.tv_pic_count);
        houseInfoLayout = itemView.findViewById(R.id.ll_house_info);
        typeNameView = itemView.findViewById(R.id.tv_type_name);
        cancelRuleView = itemView.findViewById(R.id.item_rt1_cancel_rule_view);
        seeAllLayout = itemView.findViewById(R.id.ll_see_all);
        bedInfoView = itemView.findViewById(R.id.tv_bed_info);
        breakfastIconView = itemView.findViewById(R.id.item_rt1_breakfast_icon_view);
        breakfastTextView = itemView.findViewById(R.id.item_rt1_breakfast_text_view);
        moneyView = itemView.findViewById(R.id.tv_money);
        startFlagView = itemView.findViewById(R.id.tv_start_flag);
        averageFlagView = itemView.findViewById(R.id.tv_average_flag);
        agreementTagView = itemView.findViewById(R.id.item_rt1_agreement_tag_view);
        predetermineImage = itemView.findViewById(R.id.iv_predetermine_first);
        predetermineLayout = itemView.findViewById(R.id.ll_predetermine);
        arrowImage = itemView.findViewById(R.id.iv_arrow);
        footLayout = itemView.findViewById(R.id.layout_foot);

        secondRecycler = itemView.findViewById(R.id.rv_second);
        firstLabelRecycler = itemView.findViewById(R.id.item_private_hotel_details_first_label_recycler_view);
        // Decorations are added once here rather than in bind, because addItemDecoration stacks
        // another one on every call; the 4 spans match the GridLayoutManager made in bindData.
        firstLabelRecycler.addItemDecoration(new GridSpacingDecoration(4, ScreenUtils.dpToPx(context, 6.0F)));
        DividerItemDecoration dividerItemDecoration = new LastItemSkippingDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.hotel_private_divider_height_10);
        // If the drawable cannot be resolved, the decoration keeps its own default divider.
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }
        secondRecycler.addItemDecoration(dividerItemDecoration);
        dividerView = itemView.findViewById(R.id.divider_parent);
    }

    /**
     * Call this before bind, since bind indexes the copy; a null or empty input leaves the holder
     * with no rows.
     */
    public void setRoomData(List<HotelRoomsListBean.DataBean.ListBeanX> inData) {
        roomList.clear();
        if (inData != null && !inData.isEmpty()) {
            roomList.addAll(inData);
        }
    }

    /**
     * Order matters: bindSecondList makes the fresh price adapter before the expand branch shows
     * or hides it, and click handlers are set again for this position each time the holder is
     * reused.
     */
    public void bind(int position) {
        bindSecondList(position);
        // The last card hides its divider; for example, with 5 rooms only position 4 goes without
        // it.
        if (position == roomList.size() - 1) {
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }
        // A selected position shows the arrow and the price list, expanded or collapsed according
        // to the bean's flag; a null bean falls to collapsed.
        if (selectedPositions.contains(position)) {
            hideExpandViews();
            if (roomList.get(position) != null && roomList.get(position).isExpand) {
                showArrowUp();
            } else {
                collapseDetails();
            }
        } else {
            // An unselected position never expands here; it shows the cancel rule and the book
            // button instead.
            bindCancelPolicy(position);
            collapseDetails();
        }
        bindDetailClick(position);
        bindBookClick(position);
        bindData(position);
    }

    /**
     * 绑定数据
     *
     * @param position 当前房型位置
     */
    private void bindData(int position) {
        // A null bean gets placeholder text and image and returns early, so the price, breakfast
        // and label views are left as they were.
        final HotelRoomsListBean.DataBean.ListBeanX information = roomList.get(position);
        if (information == null) {
            typePicImage.setImageResource(R.drawable.private_hotel_image_list_default_exterior);
            typeNameView.setText(R.string.private_hotel_empty);
            bedInfoView.setText(R.string.private_hotel_empty);
            startFlagView.setVisibility(View.GONE);
            agreementTagView.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(information.image)) {
            typePicImage.setImageResource(R.drawable.private_hotel_image_list_default_exterior);
        } else {
            // The application context is given to the loader so that a pending load does not hold
            // on to the screen's context.
            ImageLoader.INSTANCE.load(context.getApplicationContext(), information.image,
                    R.drawable.private_hotel_image_list_def, typePicImage);
        }
        List<String> imgList = information.imageList;
        if (imgList != null && !imgList.isEmpty()) {
            picCountView.setVisibility(View.VISIBLE);
            // Shows the number of images, such as "3" for a list of three.
            picCountView.setText(String.valueOf(information.imageList.size()));
        } else {
            picCountView.setVisibility(View.GONE);
        }
        if (information.roomName == null) {
            typeNameView.setText(R.string.private_hotel_empty);
        } else {
            typeNameView.setText(information.roomName);
        }
        bindBreakfastAndBed(information);
        moneyView.setText(HotelRoomUtils.formatPriceText(information.price));
        List<HotelRoomsListBean.DataBean.ListBeanX.ListBean> inList = information.list;
        // With no price rows the card shows the room's average text if it has one; with rows it
        // shows the start flag and hides the average.
        if (inList == null || inList.isEmpty()) {
            startFlagView.setVisibility(View.GONE);
            if (TextUtils.isEmpty(information.average)) {
                averageFlagView.setVisibility(View.GONE);
            } else {
                averageFlagView.setVisibility(View.VISIBLE);
                averageFlagView.setText(information.average);
            }
        } else {
            averageFlagView.setVisibility(View.GONE);
            startFlagView.setVisibility(View.VISIBLE);
        }
        // The agreement tag shows only when roomType equals the private_hotel_c string, ignoring
        // case.
        if (information.roomType == null || !context.getString(R.string.private_hotel_c).equalsIgnoreCase(information.roomType)) {
            agreementTagView.setVisibility(View.GONE);
        } else {
            agreementTagView.setVisibility(View.VISIBLE);
        }
        final List<HotelLabelBean> labelList = information.labelListNew;
        if (labelList == null || labelList.isEmpty()) {
            firstLabelRecycler.setVisibility(View.GONE);
        } else {
            firstLabelRecycler.setVisibility(View.VISIBLE);
            // A new grid manager and adapter are made on each bind, so labels from a recycled card
            // do not remain.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 4);
            firstLabelRecycler.setLayoutManager(layoutManager);
            HotelLabelGridAdapter adapter = new HotelLabelGridAdapter(labelList, false);
            adapter.bindToRecyclerView(firstLabelRecycler);
        }
    }

    /**
     * Builds a new manager and adapter every time, so rows from a room bound earlier cannot show
     * under this card.
     */
    private void bindSecondList(int position) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        // Auto-measure lets the nested list take the height of its rows inside the outer list.
        layoutManager.setAutoMeasureEnabled(true);
        secondRecycler.setLayoutManager(layoutManager);
        priceAdapter = new HotelRoomDetailAdapter(bookingParam);
        secondRecycler.setAdapter(priceAdapter);

        HotelRoomsListBean.DataBean.ListBeanX information = roomList.get(position);
        List<HotelRoomsListBean.DataBean.ListBeanX.ListBean> inList = information == null ? null : information.list;
        // With no bean or no price rows the new adapter stays empty.
        if (inList == null || inList.isEmpty()) {
            return;
        }
        // At most 6 rows are shown until the user has asked for all of them; with 9 rows and
        // hasSeeAllPrice false, rows 0 to 5 are set.
        if (information.hasSeeAllPrice || inList.size() <= 6) {
            priceAdapter.setNewData(inList);
        } else {
            priceAdapter.setNewData(CollectionsKt.take(inList, 6));
        }
    }

    /**
     * Acts only on selected positions and flips the bean's isExpand flag; it assumes bind has
     * already run for this position, because it reuses priceAdapter.
     */
    public void toggleExpand(int position) {
        if (selectedPositions.contains(position)) {
            final HotelRoomsListBean.DataBean.ListBeanX information = roomList.get(position);
            information.isExpand = !information.isExpand;
            if (information.isExpand) {
                showArrowUp();
                final List<HotelRoomsListBean.DataBean.ListBeanX.ListBean> inList = information.list;
                // With no price rows the arrow still turns up, but the adapter and see-all button
                // stay as they were.
                if (inList == null) {
                    return;
                }
                // The adapter's collapse callback clears the bean's flag only; the views change on
                // the next bind or toggle.
                priceAdapter.setOnCollapse(() -> collapseRoom(information));
                if (information.hasSeeAllPrice || inList.size() <= 6) {
                    priceAdapter.setNewData(inList);
                    seeAllLayout.setVisibility(View.GONE);
                } else {
                    priceAdapter.setNewData(CollectionsKt.take(inList, 6));
                    seeAllLayout.setVisibility(View.VISIBLE);
                    seeAllLayout.setOnClickListener(v -> onSeeAllClick(inList, information, v));
                }
            } else {
                collapseDetails();
            }
        }
    }

    /**
     * Changes only the flag, so it can run from the adapter without holding a view.
     */
    private static void collapseRoom(HotelRoomsListBean.DataBean.ListBeanX information) {
        information.isExpand = false;
    }

    /**
     * Called from the detail popup; if the room is already expanded nothing happens, so a second
     * call does not redraw.
     */
    private void expandRoom(int position) {
        if (!roomList.get(position).isExpand) {
            showArrowUp();
            roomList.get(position).isExpand = true;
        }
    }

    /**
     * Captures position when binding, so the listener must be set again when the holder is reused,
     * as bind does.
     */
    private void bindBookClick(int position) {
        predetermineLayout.setOnClickListener(view -> onBookClick(position, view));
    }

    @SensorsDataInstrumented
    private void onBookClick(int position, View view) {
        // For selected positions the book area works as the expand toggle, not as booking.
        if (selectedPositions.contains(position)) {
            toggleExpand(position);
        } else {
            HotelRoomsListBean.DataBean.ListBeanX listRes = roomList.get(position);
            String reserveCheckInfo = listRes.reserveCheckInfo;
            PrivateHotelRoomDetailsBean detailsBean = HotelRoomUtils.toRoomDetails(context, listRes, bookingParam);
            // Clears the expanded flag before leaving, so the card is collapsed when the list is
            // shown again.
            listRes.isExpand = false;
            Intent intent = new Intent(context, PrivateHotelConfirmOrderActivity.class);
            // NEW_TASK lets startActivity work when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("dataBean", detailsBean);
            // cancelTypeContent is added only when the room has a cancel policy; the other extras
            // are always sent.
            if (listRes.cancelPolicy != null) {
                intent.putExtra("cancelTypeContent", listRes.cancelPolicy.cancelTypeContent);
            }
            intent.putExtra("originalPrice", HotelRoomUtils.calculateRoomPrice(listRes));
            intent.putExtra("reserveCheckInfo", reserveCheckInfo);
            context.startActivity(intent);
        }
        // Reported on both branches, after the action has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void bindDetailClick(int position) {
        houseInfoLayout.setOnClickListener(view -> onDetailClick(position, view));
    }

    @SensorsDataInstrumented
    private void onDetailClick(int position, View view) {
        // A click the guard reports as too fast is still tracked, but opens nothing.
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Selected rooms open the popup with the simple details, fromType 0, all rooms shown and a
        // listener that expands this card; others get the full details and fromType 1.
        if (selectedPositions.contains(position)) {
            HotelRoomsListBean.DataBean.ListBeanX data = roomList.get(position);
            PrivateHotelRoomDetailsBean bean = HotelRoomUtils.toSimpleRoomDetails(context, data, bookingParam);
            PrivateHotelRoomDetailWindow window = new PrivateHotelRoomDetailWindow(context);
            window.setDataBean(data);
            window.setSecondDataBean(null);
            window.setHouseDetailsBean(bean);
            window.setRoomName("");
            window.setFromType(0);
            window.setShowAllRooms(true);
            window.setExpandAllPriceListener(() -> expandRoom(position));
            // autoDismiss is set to false for this popup.
            new XPopup.Builder(context).autoDismiss(false).asCustom(window).show();
        } else {
            HotelRoomsListBean.DataBean.ListBeanX data = roomList.get(position);
            PrivateHotelRoomDetailsBean bean = HotelRoomUtils.toRoomDetails(context, data, bookingParam);

            PrivateHotelRoomDetailWindow window = new PrivateHotelRoomDetailWindow(context);
            window.setDataBean(data);
            window.setSecondDataBean(null);
            window.setHouseDetailsBean(bean);
            window.setRoomName("");
            window.setFromType(1);
            new XPopup.Builder(context).autoDismiss(false).asCustom(window).show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Turns the arrow up and shows the price list; the see-all button is left as it was.
     */
    private void showArrowUp() {
        arrowImage.setImageResource(R.drawable.private_hotel_icon_arrow_orange_up);
        secondRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * Hiding see-all here too means a collapsed card never keeps a stale button.
     */
    private void collapseDetails() {
        arrowImage.setImageResource(R.drawable.private_hotel_icon_arrow_orange_down);
        secondRecycler.setVisibility(View.GONE);
        seeAllLayout.setVisibility(View.GONE);
    }

    /**
     * Sets up the layout for unselected cards: no arrow, footer and book image shown, and cancel
     * text chosen from cancelType.
     */
    private void bindCancelPolicy(int position) {
        arrowImage.setVisibility(View.GONE);
        footLayout.setVisibility(View.VISIBLE);
        predetermineImage.setVisibility(View.VISIBLE);
        final HotelRoomsListBean.DataBean.ListBeanX information = roomList.get(position);
        if (information == null || TextUtils.isEmpty(information.cancelType)) {
            cancelRuleView.setVisibility(View.GONE);
        } else {
            cancelRuleView.setVisibility(View.VISIBLE);
            // "1" is free cancellation and "2" is limited-time cancellation, both in one color;
            // "3" is non-cancellable, in another; any other code hides the label.
            switch (information.cancelType) {
                case "1":
                    cancelRuleView.setText("免费取消");
                    cancelRuleView.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5));
                    break;
                case "2":
                    cancelRuleView.setText("限时取消");
                    cancelRuleView.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5));
                    break;
                case "3":
                    cancelRuleView.setText("不可取消");
                    cancelRuleView.setTextColor(ContextCompat.getColor(context, R.color.color_ff4f4f));
                    break;
                default:
                    cancelRuleView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * The reverse of the unselected layout: arrow shown, and footer, book image and cancel text
     * hidden.
     */
    private void hideExpandViews() {
        arrowImage.setVisibility(View.VISIBLE);
        footLayout.setVisibility(View.GONE);
        predetermineImage.setVisibility(View.GONE);
        cancelRuleView.setVisibility(View.GONE);
    }

    private void bindBreakfastAndBed(HotelRoomsListBean.DataBean.ListBeanX information) {
        // Empty breakfast text reads "no breakfast" with the grey icon; text that contains "无早"
        // keeps its own wording but also gets the grey icon.
        if (TextUtils.isEmpty(information.breakfast)) {
            breakfastIconView.setImageResource(R.drawable.private_hotel_icon_breakfast_grey);
            breakfastTextView.setText("无早");
        } else {
            if (information.breakfast.contains("无早")) {
                breakfastIconView.setImageResource(R.drawable.private_hotel_icon_breakfast_grey);
            } else {
                breakfastIconView.setImageResource(R.drawable.private_hotel_icon_breakfast_green);
            }
            breakfastTextView.setText(information.breakfast);
        }

        // Joins area, bed, window state and occupancy with " | " separators, skipping parts that
        // are empty or unknown.
        StringBuilder roomInfo = new StringBuilder();
        if (!TextUtils.isEmpty(information.squaremetre)) {
            roomInfo.append(information.squaremetre);
        }
        if (!TextUtils.isEmpty(information.bedName)) {
            roomInfo.append(" | ").append(information.bedName);
        }
        switch (information.isWindow) {
            case "1":
                roomInfo.append(" | ").append(context.getString(R.string.private_hotel_no_window));
                break;
            case "2":
                roomInfo.append(" | ").append(context.getString(R.string.private_hotel_has_window));
                break;
            case "3":
                roomInfo.append(" | ").append(context.getString(R.string.private_hotel_some_has_window));
                break;
            default:
                break;
        }
        // A person count of "0" is treated the same as none.
        if (!TextUtils.isEmpty(information.personNum) && !information.personNum.equals("0")) {
            roomInfo.append(" | ").append(information.personNum)
                    .append(context.getString(R.string.private_hotel_person));
        }
        // Drops the 3-character separator left when area is empty; for example, " | King | 2"
        // becomes "King | 2". With area "25" and nothing else, the text is just "25".
        if (roomInfo.toString().startsWith(" | ")) {
            bedInfoView.setText(roomInfo.subSequence(3, roomInfo.length()));
        } else {
            bedInfoView.setText(roomInfo.toString());
        }
    }

    /**
     * Shows every price row and hides the button; setting hasSeeAllPrice makes later binds and
     * toggles show the full list as well.
     */
    @SensorsDataInstrumented
    private void onSeeAllClick(List<HotelRoomsListBean.DataBean.ListBeanX.ListBean> inList,
                               HotelRoomsListBean.DataBean.ListBeanX information, View v) {
        seeAllLayout.setVisibility(View.GONE);
        priceAdapter.setNewData(inList);
        information.hasSeeAllPrice = true;
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
