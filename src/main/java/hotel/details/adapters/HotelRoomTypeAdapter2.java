/*
 * Lists a hotel's room types in a RecyclerView, one card per type, each with a nested list of the
 * priced rooms under it. setNewData swaps in the list, records which positions have child rooms
 * and rebinds everything. A row with child rooms acts as a fold: its book button and the popup's
 * all-prices action expand the nested list, and its cancel rule and first-level book icon are
 * hidden. A row without child rooms books straight into TrainConfirmHotelOrderActivity. Expand
 * state lives on each bean's isExpand, so it survives view recycling, while bookTag and sourceTag
 * set up the detail popups and the booking intent.
 */
package hotel.details.adapters;

import app.invoice.ItemBinder;
import app.widget.SkipLastItemDecoration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.activity.TrainConfirmHotelOrderActivity;
import com.android.sgcc.hotel.bean.HotelRoomDetailsBean;
import com.android.sgcc.hotel.bean.HotelRoomTypeBean;
import com.android.sgcc.hotel.window.HotelRoomDetailWindow;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtils2;

import hotel.common.HotelSearchParams;

import app.util2.ClickGuard;

import app.hotel.support.AmountFormatter;

import image.ImageLoader;


/**
 * Outer adapter with one view type. Each bind builds a fresh SecondRoomTypeAdapter for the row's
 * child rooms, so a recycled holder never shows another row's children.
 */
public class HotelRoomTypeAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 数据
     */
    private List<HotelRoomTypeBean.ItemBean> roomTypeList;

    /**
     * Holds the positions whose bean has a non-empty child list, not the positions that are open.
     * Open or closed is read from the bean's isExpand. The list is filled only by setNewData, so
     * rows given through the constructor count as having no child rooms until setNewData runs.
     */
    private final List<Integer> expandedPositions = new ArrayList<>();

    /**
     * Called by the whole-row click listener only when set. Nothing in this class assigns it.
     */
    private ItemBinder clickListener;
    /**
     * Used to inflate child rows, read colours and strings, load images and start the confirm
     * activity. That activity is started with FLAG_ACTIVITY_NEW_TASK, so a non-Activity context
     * also works there.
     */
    private final Context context;
    /**
     * Holds the last booking intent. Each book click replaces it before starting the activity.
     */
    private Intent launchIntent;
    // 预定入口标识
    private int bookTag;
    /**
     * Passed to AmountFormatter when a room's details bean is built for the popup or for booking.
     */
    private String sourceTag;

    /**
     * Keeps the caller's list by reference, and it must not be null, because getItemCount and
     * every bind read it directly. Expandable positions are not collected here.
     */
    public HotelRoomTypeAdapter2(Context context, List<HotelRoomTypeBean.ItemBean> dataList, String sourceTag) {
        this.context = context;
        this.roomTypeList = dataList;
        this.sourceTag = sourceTag;
    }

    /**
     * Every row inflates the same layout. The holder is also stored as the root view's tag.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hotel_details_house_type_list, parent, false);
        HouseTypeViewHolder houseTypeViewHolder = new HouseTypeViewHolder(rootView);
        rootView.setTag(houseTypeViewHolder);
        return houseTypeViewHolder;
    }

    /**
     * The order matters. The nested list is bound first, then the fold or cancel-rule state, then
     * the bookTag 2 overrides, then click listeners, and the card content last. The bookTag 2
     * hiding must come after showDefaultLayout, because showDefaultLayout turns the arrow back on.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HouseTypeViewHolder holder = (HouseTypeViewHolder) viewHolder;
        // 底部布局是否展示
        bindChildList(holder, position);
        // Only the last row drops its bottom divider. With 4 rows, position 3 hides it and
        // positions 0 to 2 show it.
        if (position == roomTypeList.size() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        // A row with child rooms shows the arrow, and its isExpand decides whether the nested list
        // is visible. Any other row shows its cancel rule and book icon and always keeps the
        // nested list hidden.
        if (expandedPositions.contains(position)) {
            // Hides the foot, book icon and cancel rule, and shows the arrow, before the arrow
            // image is picked from isExpand.
            showDefaultLayout(holder);
            // 箭头状态控制
            if (roomTypeList.get(position).isExpand) {
                // 展开状态
                showArrowUp(holder);
            } else {
                //收起状态
                collapseItem(holder);
            }
        } else {
            // A row without children has no arrow. collapseItem still runs so a recycled holder
            // never leaves a previous row's nested list visible.
            bindCancelPolicy(holder, position);
            collapseItem(holder);
        }
        // With bookTag 2 the arrow, info container, bed text and foot are hidden, and no detail
        // listener is bound in this pass.
        if (bookTag == 2)  {
            holder.arrow.setVisibility(View.GONE);
            holder.relativeContainer.setVisibility(View.GONE);
            holder.bedInfo.setVisibility(View.GONE);
            holder.footLayout.setVisibility(View.GONE);
        } else {
            bindDetailClick(holder, position);
        }
        // The book listener is bound for every bookTag. onBookClick then decides between toggling
        // the fold and booking, using expandedPositions.
        bindBookClick(holder, position);
        // The position is captured when the row is bound. This is enough because setNewData
        // rebinds every row through notifyDataSetChanged.
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.bindView(view, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Fills the card's text and images. Its label block runs after bindBedAndLabels and
        // overrides the label visibility set there.
        bindRoomInfo(holder, position);
    }

    /**
     * 房型列表数据绑定
     *
     * @param holder   viewHolder
     * @param position 数据位置
     */
    private void bindRoomInfo(@NonNull HouseTypeViewHolder holder, int position) {
        // A null entry is allowed in the list. It gets the placeholder image and the empty text,
        // and every tag and label area is hidden.
        HotelRoomTypeBean.ItemBean itemBean = roomTypeList.get(position);
        if (itemBean == null) {
            //房型图片
            holder.pic.setImageResource(R.drawable.image_hotel_default_exterior);
            //房型名称
            holder.typeName.setText(R.string.hotel_empty);
            //床型信息
            holder.bedInfo.setText(R.string.hotel_empty);
            //起价标识
            holder.startFlag.setVisibility(View.GONE);
            //协议标签
            holder.agreementTag.setVisibility(View.GONE);

            //设置标签gone
            holder.labelLayout.setVisibility(View.GONE);
        } else {
            // 图片
            if (!TextUtils.isEmpty(itemBean.image)) {
                // The application context is passed so image loading is not tied to the Activity,
                // and the list placeholder shows while the image loads.
                ImageLoader.INSTANCE.loadImage(context.getApplicationContext(),
                        itemBean.image,
                        R.drawable.image_hotel_list_default_exterior,
                        holder.pic);
            } else {
                holder.pic.setImageResource(R.drawable.image_hotel_default_exterior);
            }
            // The badge shows the image count. A list of 5 images shows "5", and a null or empty
            // list hides the badge.
            if (itemBean.imageList != null && !itemBean.imageList.isEmpty()) {
                holder.picCount.setVisibility(View.VISIBLE);
                holder.picCount.setText(String.valueOf(itemBean.imageList.size()));
            } else {
                holder.picCount.setVisibility(View.GONE);
            }
            //房型名称
            if (itemBean.roomName == null) {
                // A null name shows the empty placeholder string. An empty but non-null name is
                // set as empty text.
                holder.typeName.setText(R.string.hotel_empty);
            } else {
                holder.typeName.setText(itemBean.roomName);
            }
            // Sets bed, breakfast and labels first. The label visibility it sets is replaced
            // further down, where bookTag 2 also hides the labels.
            bindBedAndLabels(itemBean, holder);
            //到手价
            holder.money.setText(AmountFormatter.formatPrice(itemBean.price));

            //剩余房间
            if (TextUtils.isEmpty(itemBean.getRoomCountText())) {
                // The rooms-left text comes from getRoomCountText(). It is hidden when that text
                // is null or empty.
                holder.remainingRooms.setVisibility(View.GONE);
            } else {
                holder.remainingRooms.setVisibility(View.VISIBLE);
                holder.remainingRooms.setText(itemBean.getRoomCountText());
            }

            //有二级房型时显示起价标识
            if (itemBean.list != null && !(itemBean.list.isEmpty())) {
                // A type with child rooms shows a starting-price mark, because the price shown is
                // for the type and the children carry their own prices.
                holder.startFlag.setVisibility(View.VISIBLE);
            } else {
                holder.startFlag.setVisibility(View.GONE);
            }

            // The agreement tag shows only when roomType matches the hotel_c string resource,
            // ignoring case. A null roomType hides it.
            if (itemBean.roomType != null && context.getString(R.string.hotel_c).equalsIgnoreCase(itemBean.roomType)) {
                holder.agreementTag.setVisibility(View.VISIBLE);
            } else {
                holder.agreementTag.setVisibility(View.GONE);
            }

            //标签
            if (bookTag == 2 || itemBean.labelList == null || itemBean.labelList.isEmpty()) {
                // Hidden for bookTag 2 or when there are no labels. Otherwise the first label is
                // always set, and the second shows only when there are at least two.
                holder.labelLayout.setVisibility(View.GONE);
            } else {
                holder.labelLayout.setVisibility(View.VISIBLE);
                holder.label1.setText(itemBean.labelList.get(0));
                //有两个 显示两个，否则就隐藏
                if (itemBean.labelList.size() > 1) {
                    holder.label2.setVisibility(View.VISIBLE);
                    holder.label2.setText(itemBean.labelList.get(1));
                } else {
                    holder.label2.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * 绑定（一级）房间到（二级）房间列表
     *
     * @param holder   viewHolder
     * @param position position
     */
    private void bindChildList(HouseTypeViewHolder holder, int position) {
        // A null bean gives a null child list, and the child adapter's getItemCount treats that as
        // 0 rows.
        List<HotelRoomTypeBean.ItemBean.ListBean> secondListBeans = roomTypeList.get(position) == null ? null : roomTypeList.get(position).list;
        // The override always returns true. It does not read the layout's orientation or content
        // size.
        LinearLayoutManager secondManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        // Auto-measure lets the nested list size itself around its rows inside the outer card.
        secondManager.setAutoMeasureEnabled(true);
        holder.secondList.setLayoutManager(secondManager);
        // The flag tells the child adapter whether this group is the last row, so that its last
        // child does not draw a divider above the end of the list.
        SecondRoomTypeAdapter secondTypeAdapter = new SecondRoomTypeAdapter(secondListBeans, position == roomTypeList.size() - 1);
        holder.secondList.setAdapter(secondTypeAdapter);
    }

    /**
     * 找出含有二级房型列表的位置，存在集合里
     */
    private void collectExpandablePositions() {
        // Rebuilt from scratch on each call, so positions from the old data never carry over. For
        // beans with child list sizes [0, 2, null, 1], the list becomes [1, 3].
        expandedPositions.clear();
        for (int i = 0; i < roomTypeList.size(); i++) {
            if (roomTypeList.get(i) == null || roomTypeList.get(i).list == null || roomTypeList.get(i).list.isEmpty()) continue;
            expandedPositions.add(i);
        }
    }

    /**
     * 隐藏箭头，显示底部取消规则
     *
     * @param holder viewHolder
     * @param position position
     */
    private void bindCancelPolicy(HouseTypeViewHolder holder, int position) {
        // Shows the single-room layout: no arrow, and a visible foot and book icon. It mirrors
        // showDefaultLayout, which hides all three for rows with child rooms.
        holder.arrow.setVisibility(View.GONE);
        holder.footLayout.setVisibility(View.VISIBLE);
        holder.predetermineFirst.setVisibility(View.VISIBLE);

        HotelRoomTypeBean.ItemBean bean = roomTypeList.get(position);
        // Hidden for a null bean or an empty cancelType. Codes "1" and "2" are drawn in the
        // lighter colour and "3" in the red colour, and any other code hides the view.
        if (bean == null || TextUtils.isEmpty(bean.cancelType)) {
            holder.cancelRule.setVisibility(View.GONE);
        } else {
            holder.cancelRule.setVisibility(View.VISIBLE);
            switch (bean.cancelType) {
                case "1":
                    //免费取消
                    holder.cancelRule.setText("免费取消");
                    holder.cancelRule.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5));
                    break;
                case "2":
                    //限时取消
                    holder.cancelRule.setText("限时取消");
                    holder.cancelRule.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5));
                    break;
                case "3":
                    //不可取消
                    holder.cancelRule.setText("不可取消");
                    holder.cancelRule.setTextColor(ContextCompat.getColor(context, R.color.color_ff4f4f));
                    break;
                default:
                    holder.cancelRule.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * 绑定（二级）房间到到（二级）价格列表
     */
    public class SecondRoomTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The group's child rooms, shared with the parent bean. It may be null, and getItemCount
         * then returns 0.
         */
        private final List<HotelRoomTypeBean.ItemBean.ListBean> items;
        /**
         * True only for the outer list's last row. It stops a divider from being drawn under that
         * group's last child.
         */
        private final boolean isLastGroup;

        SecondRoomTypeAdapter(List<HotelRoomTypeBean.ItemBean.ListBean> items, boolean isLastGroup) {
            this.items = items;
            this.isLastGroup = isLastGroup;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the outer adapter's context, not the parent's.
            View rootView = LayoutInflater.from(context)
                    .inflate(R.layout.item_train_hotel_details_room_type_second_layout, parent, false);
            SecondRoomTypeViewHolder secondRoomTypeViewHolder = new SecondRoomTypeViewHolder(rootView);
            rootView.setTag(secondRoomTypeViewHolder);
            return secondRoomTypeViewHolder;
        }

        @Override
        public int getItemCount() {
            // Treats a null list as empty, so a type without children draws no nested rows.
            if (items != null) {
                return items.size();
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SecondRoomTypeViewHolder viewHolder = (SecondRoomTypeViewHolder) holder;
            // The content and divider are bound only for a non-null entry. The click listeners are
            // bound either way, and their handlers read the entry when clicked.
            if (items != null && items.get(position) != null) {
                bindChildRoom(viewHolder, items.get(position));
                // Only the last child of a group that is not the last one shows a divider. In a
                // 3-child group at outer position 0 of 2, child 2 shows it. Children 0 and 1 hide
                // it, and if the group were last, none would show it.
                if (position == items.size() - 1) {
                    if (isLastGroup) {
                        viewHolder.bottomDivider.setVisibility(View.GONE);
                    } else {
                        viewHolder.bottomDivider.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolder.bottomDivider.setVisibility(View.GONE);
                }
            }
            // The position is captured at bind time. A new child adapter is made on every outer
            // bind, so the position matches items.
            bindChildDetailClick(viewHolder, position);
            bindChildBookClick(viewHolder, position);
        }

        /** A priced room of the type: its bed and breakfast, price, rooms left, cancel rule and first two labels. */
        private void bindChildRoom(SecondRoomTypeViewHolder holder, HotelRoomTypeBean.ItemBean.ListBean itemBean) {
            // A bed name "King" with breakfast "Breakfast" gives "King Breakfast". A bed name
            // alone is shown by itself. With no bed name, the breakfast text is set as it is, even
            // when it is null.
            holder.houseInfoText.setText(TextUtils.isEmpty(itemBean.bedName) ? itemBean.breakfast
                    : itemBean.bedName + (TextUtils.isEmpty(itemBean.breakfast) ? "" : " " + itemBean.breakfast));
            holder.moneySecond.setText(AmountFormatter.formatPrice(itemBean.price));
            // The text is set even when the view is hidden, so a recycled row never keeps the
            // previous room's count.
            holder.remainingRooms.setVisibility(TextUtils.isEmpty(itemBean.roomCountText) ? View.GONE : View.VISIBLE);
            holder.remainingRooms.setText(itemBean.roomCountText);
            holder.ruleText.setText(itemBean.cancelTypeText);
            // The first label's visibility is set here. showLabels only sets its text and handles
            // the second label.
            holder.label1.setVisibility(itemBean.labelList == null || itemBean.labelList.isEmpty() ? View.GONE : View.VISIBLE);
            showLabels(itemBean.labelList, holder.label1, holder.label2);
        }

        /**
         * Holds the child row's views. The special-offer and agreement views are looked up but not
         * bound by this adapter.
         */
        private class SecondRoomTypeViewHolder extends RecyclerView.ViewHolder {
            /**
             * 房屋信息 第二层
             */
            private final LinearLayout houseInfoSecond;
            /**
             * 房屋详情
             */
            private final TextView houseInfoText;
            /**
             * 特价容器
             */
            private final LinearLayout specialLayout;
            /**
             * 协议标签
             */
            private final FrameLayout agreementLayout;
            /**
             * 特价标签
             */
            private final TextView specialText;
            /**
             * 规则文本
             */
            private final TextView ruleText;
            /**
             * 标签 第二层
             */
            private final TextView label1;
            /**
             * 标签 第二层
             */
            private final TextView label2;
            /**
             * 预定第二层
             */
            private final LinearLayout predetermineSecond;
            /**
             * 钱 第二层
             */
            private final TextView moneySecond;
            /**
             * 剩余房间 第二层
             */
            private final TextView remainingRooms;
            /**
             * 底部分割线
             */
            private final View bottomDivider;


            SecondRoomTypeViewHolder(View itemView) {
                super(itemView);
                houseInfoSecond = itemView.findViewById(R.id.ll_house_info_second);
                houseInfoText = itemView.findViewById(R.id.tv_house_info_second);
                specialLayout = itemView.findViewById(R.id.layout_special);
                agreementLayout = itemView.findViewById(R.id.layout_xieyi);
                specialText = itemView.findViewById(R.id.tv_special);
                ruleText = itemView.findViewById(R.id.item_hdc_rule_text_view);
                label1 = itemView.findViewById(R.id.tv_second_label_1);
                label2 = itemView.findViewById(R.id.tv_second_label_2);
                predetermineSecond = itemView.findViewById(R.id.ll_predetermine_second);
                moneySecond = itemView.findViewById(R.id.tv_money_second);
                remainingRooms = itemView.findViewById(R.id.remaining_rooms);
                bottomDivider = itemView.findViewById(R.id.divider_bottom);
            }
        }

        /**
         * 二级详情点击
         * @param holder 二级viewHolder
         * @param position 数据位置
         */
        private void bindChildDetailClick(SecondRoomTypeViewHolder holder, int position) {
            // Opens the detail popup for this child room. Unlike the first-level detail click, it
            // has no fast-click guard.
            holder.houseInfoSecond.setOnClickListener(v -> onChildDetailClick(position, v));
        }

        /**
         * 预定点击
         */
        private void bindChildBookClick(SecondRoomTypeViewHolder holder, int position) {
            holder.predetermineSecond.setOnClickListener(v -> onChildBookClick(position, v));
        }

        /**
         * 二级预定点击
         *
         * @param position 数据位置
         */
        @SensorsDataInstrumented
        private void onChildBookClick(int position, View view) {
            // Booking needs a travel order in HotelSearchParams. Without one, the click is logged
            // and still reported to tracking, and nothing opens.
            if (HotelSearchParams.getInstance().getTravelOrder() == null) {
                LogUtils2.logLongError("HotelTrainDetailsHouseTypeListAdapter", "二级ViewHolder 出差单详情为空");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Reads the entry without a null check. A null entry bound through the guarded branch
            // above would fail here.
            HotelRoomTypeBean.ItemBean.ListBean listBean = items.get(position);
            HotelRoomDetailsBean hotelRoomDetailsBean = AmountFormatter.buildChildRoomDetailsBean(context, listBean, sourceTag);
            // The confirm screen gets the built details bean, bookTag, the cancel text when
            // cancelPolicy exists, and the original price, under those extra keys.
            launchIntent = new Intent(context, TrainConfirmHotelOrderActivity.class);
            // setFlags replaces any flags on the intent, and the later addFlags adds NO_ANIMATION
            // on top. Swapping the two calls would drop NEW_TASK.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.putExtra("dataBean", hotelRoomDetailsBean);
            launchIntent.putExtra("bookTag", bookTag);
            // 取消规则
            if (listBean.cancelPolicy != null) {
                launchIntent.putExtra("cancelTypeContent", listBean.cancelPolicy.cancelTypeContent);
            }

            // The original price comes from the child bean through the child-specific
            // AmountFormatter method, not from the parent type.
            launchIntent.putExtra("originalPrice", AmountFormatter.getChildOriginalPrice(listBean));
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(launchIntent);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        }

        /**
         * 二级查看详情
         * @param position 数据位置
         */
        @SensorsDataInstrumented
        private void onChildDetailClick(int position, View view) {
            // Builds the same details bean as booking does, so the popup and the confirm screen
            // show the same room data.
            HotelRoomTypeBean.ItemBean.ListBean listBean = items.get(position);
            HotelRoomDetailsBean hotelRoomDetailsBean = AmountFormatter.buildChildRoomDetailsBean(context, listBean, sourceTag);
            // fromType 1 is set, and the child bean goes through setSecondDataBean, not
            // setDataBean.
            HotelRoomDetailWindow hotelRoomDetailWindow = new HotelRoomDetailWindow(context);
            hotelRoomDetailWindow.setSecondDataBean(listBean);
            hotelRoomDetailWindow.setRoomDetailsBean(hotelRoomDetailsBean);
            hotelRoomDetailWindow.setFromType(1);
            hotelRoomDetailWindow.setBookTag(bookTag);
            // The popup is shown through XPopup with autoDismiss(false). The click is reported to
            // tracking after the popup is requested.
            new XPopup.Builder(context).autoDismiss(false).asCustom(hotelRoomDetailWindow).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        }
    }

    /**
     * 一级Item ViewHolder
     */
    public static class HouseTypeViewHolder extends RecyclerView.ViewHolder {

        /**
         * 房型图片
         */
        private final ImageView pic;
        /**
         * 房型图片张数
         */
        private final TextView picCount;

        /**
         * 详细信息 第一层
         */
        private final LinearLayout houseInfo;
        /**
         * 房型名称
         */
        private final TextView typeName;
        /**
         * 取消规则
         */
        private final TextView cancelRule;
        /**
         * 剩余房间数
         */
        private final TextView remainingRooms;
        /**
         *房型信息容器
         */
        private final LinearLayout relativeContainer;
        /**
         * 标签容器
         */
        private final LinearLayout labelLayout;
        /**
         * 标签 第一层第一个
         */
        private final TextView label1;
        /**
         * 标签 第一层第二个
         */
        private final TextView label2;
        /**
         * 床型
         */
        private final TextView bedInfo;
        /**
         * 早餐图标
         */
        private final ImageView breakfastIcon;
        /**
         * 早餐类型
         */
        private final TextView breakfastText;
        /**
         * 钱 第一层
         */
        private final TextView money;
        /**
         * 起价标识
         */
        private final TextView startFlag;
        /**
         * 协议标签
         */
        private final ImageView agreementTag;
        /**
         * 预定第一层
         */
        private final ImageView predetermineFirst;
        /**
         * 预定按钮容器
         */
        private final RelativeLayout predetermineLayout;
        /**
         * 箭头
         */
        private final ImageView arrow;

        /**
         * 底部容器
         */
        private final LinearLayout footLayout;

        /**
         * 二级 RecyclerView
         */
        private final RecyclerView secondList;

        /**
         * 底部分割线
         */
        private final View dividerView;

        /**
         * Looks up every card view once per holder, so binds never call findViewById.
         */
        HouseTypeViewHolder(View itemView) {

            super(itemView);
            pic = itemView.findViewById(R.id.iv_type_pic);
            picCount = itemView.findViewById(R.id.tv_pic_count);
            houseInfo = itemView.findViewById(R.id.ll_house_info);
            typeName = itemView.findViewById(R.id.tv_type_name);
            cancelRule = itemView.findViewById(R.id.item_rt1_cancel_rule_view);
            remainingRooms = itemView.findViewById(R.id.remaining_rooms);
            relativeContainer = itemView.findViewById(R.id.relative);
            labelLayout = itemView.findViewById(R.id.layout_label);
            label1 = itemView.findViewById(R.id.tv_label_1);
            label2 = itemView.findViewById(R.id.tv_label_2);
            bedInfo = itemView.findViewById(R.id.tv_bed_info);
            breakfastIcon = itemView.findViewById(R.id.item_rt1_breakfast_icon_view);
            breakfastText = itemView.findViewById(R.id.item_rt1_breakfast_text_view);
            money = itemView.findViewById(R.id.tv_money);
            startFlag = itemView.findViewById(R.id.tv_start_flag);
            agreementTag = itemView.findViewById(R.id.item_rt1_agreement_tag_view);
            predetermineFirst = itemView.findViewById(R.id.iv_predetermine_first);
            predetermineLayout = itemView.findViewById(R.id.ll_predetermine);
            arrow = itemView.findViewById(R.id.iv_arrow);
            footLayout = itemView.findViewById(R.id.layout_foot);
            secondList = itemView.findViewById(R.id.rv_second);
            DividerItemDecoration itemDecoration = new SkipLastItemDecoration(itemView.getContext(), LinearLayoutManager.VERTICAL);
            Drawable divider = ContextCompat.getDrawable(itemView.getContext(), R.drawable.divider_height_10);
            if (divider != null) itemDecoration.setDrawable(divider);
            dividerView = itemView.findViewById(R.id.divider_parent);
        }
    }
    /**
     * 折叠ItemView
     */
    private void collapseItem(HouseTypeViewHolder holder) {
        // Shows the down arrow and hides the nested list. It does not change isExpand, so callers
        // update the bean first when the state must change.
        holder.arrow.setImageResource(R.drawable.icon_hotel_arrow_orange_down);
        holder.secondList.setVisibility(View.GONE);
    }

    /**
     * 展开子ItemView
     */
    private void showArrowUp(HouseTypeViewHolder holder) {
        // Shows the up arrow and the nested list. Like collapseItem, it leaves isExpand unchanged.
        holder.arrow.setImageResource(R.drawable.icon_hotel_arrow_orange_up);
        holder.secondList.setVisibility(View.VISIBLE);
    }

    /**
     * Layout for a row with child rooms: the arrow replaces the foot, book icon and cancel rule. A
     * later bookTag 2 override can still hide the arrow.
     */
    private void showDefaultLayout(HouseTypeViewHolder holder) {
        holder.arrow.setVisibility(View.VISIBLE);
        holder.footLayout.setVisibility(View.GONE);
        holder.predetermineFirst.setVisibility(View.GONE);
        holder.cancelRule.setVisibility(View.GONE);
    }

    /**
     * 展开/折叠
     */
    public void toggleItem(HouseTypeViewHolder holder, int position) {
        // Ignored for positions without child rooms. Otherwise it flips the bean's isExpand and
        // redraws this holder without notifying the adapter, so the next bind reads the same state
        // from the bean.
        if (expandedPositions.contains(position)) {
            roomTypeList.get(position).isExpand = !roomTypeList.get(position).isExpand;
            if (roomTypeList.get(position).isExpand) {
                showArrowUp(holder);
            } else {
                collapseItem(holder);
            }
        }
    }

    /**
     * 未展开时展开二级列表
     *
     * @param holder viewHolder
     */
    private void expandItem(int position, HouseTypeViewHolder holder) {
        // Does nothing if the row is already open, so repeated all-prices actions never close it.
        // It differs from toggleItem, which would close it.
        if (roomTypeList.get(position).isExpand) {
            return;
        }
        showArrowUp(holder);
        roomTypeList.get(position).isExpand = true;
    }

    /**
     * Captures the holder along with the position, so toggling redraws the same view instance that
     * was bound.
     */
    private void bindBookClick(HouseTypeViewHolder holder, int position) {
        holder.predetermineLayout.setOnClickListener(v -> onBookClick(position, holder, v));
    }

    /**
     * Bound only when bookTag is not 2.
     */
    private void bindDetailClick(HouseTypeViewHolder holder, int position) {
        holder.houseInfo.setOnClickListener(v -> onDetailClick(position, holder, v));
    }

    /**
     * 一级预定点击事件
     *
     * @param position 数据位置
     */
    @SensorsDataInstrumented
    private void onBookClick(int position, HouseTypeViewHolder holder, View view) {
        // On a row with child rooms, the book button only opens or closes the nested list. A
        // direct booking happens only on rows without children.
        if (expandedPositions.contains(position)) {
            toggleItem(holder, position);
        } else {
            //一级预定
            if (HotelSearchParams.getInstance().getTravelOrder() == null) {
                // Same travel-order check as the child booking. The early return reports the click
                // to tracking itself, because it skips the report at the end.
                LogUtils2.logLongError("HotelTrainDetailsHouseTypeListAdapter", "一级ViewHolder 出差单详情为空 ");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // Builds the booking from the type bean itself. This runs only for rows without child
            // rooms.
            HotelRoomTypeBean.ItemBean itemBean = roomTypeList.get(position);
            HotelRoomDetailsBean hotelRoomDetailsBean = AmountFormatter.buildRoomDetailsBean(context, itemBean, sourceTag);
            launchIntent = new Intent(context, TrainConfirmHotelOrderActivity.class);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.putExtra("dataBean", hotelRoomDetailsBean);
            launchIntent.putExtra("bookTag", bookTag);
            // 取消规则
            if (itemBean.cancelPolicy != null) {
                launchIntent.putExtra("cancelTypeContent", itemBean.cancelPolicy.cancelTypeContent);
            }

            // The original price comes from the type bean, while the child path uses the
            // child-specific method.
            launchIntent.putExtra("originalPrice", AmountFormatter.getOriginalPrice(itemBean));
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(launchIntent);
        }
        // Reached by both the toggle branch and a completed booking, so each click that doesn't
        // return early is reported exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 一级查看详情
     *
     * @param position 数据位置
     */
    @SensorsDataInstrumented
    private void onDetailClick(int position, HouseTypeViewHolder holder, View view) {
        // A click that comes too soon after the last one is reported to tracking, but no popup
        // opens.
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Both branches pass the type bean and the built details bean. They differ in fromType,
        // the all-prices flag and the expand callback.
        HotelRoomTypeBean.ItemBean itemBean = roomTypeList.get(position);
        HotelRoomDetailsBean hotelRoomDetailsBean = AmountFormatter.buildRoomDetailsBean(context, itemBean, sourceTag);
        HotelRoomDetailWindow hotelRoomDetailWindow = new HotelRoomDetailWindow(context);
        // A row with child rooms opens with fromType 0 and shows all prices. Its callback opens
        // the nested list through expandItem instead of toggling it.
        if (expandedPositions.contains(position)) {
            hotelRoomDetailWindow.setDataBean(itemBean);
            hotelRoomDetailWindow.setRoomDetailsBean(hotelRoomDetailsBean);
            hotelRoomDetailWindow.setFromType(0);
            hotelRoomDetailWindow.setBookTag(bookTag);
            hotelRoomDetailWindow.setShowAllPrice(true);
            // 查看全部价格时展开二级列表
            hotelRoomDetailWindow.setExpandAllPriceListener(() -> expandItem(position, holder));
        } else {
            // A row without children opens with fromType 1, the same value the child-room popup
            // uses.
            hotelRoomDetailWindow.setDataBean(itemBean);
            hotelRoomDetailWindow.setRoomDetailsBean(hotelRoomDetailsBean);
            hotelRoomDetailWindow.setFromType(1);
            hotelRoomDetailWindow.setBookTag(bookTag);
        }
        // The popup is shown through XPopup with autoDismiss(false).
        new XPopup.Builder(context).autoDismiss(false).asCustom(hotelRoomDetailWindow).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 对dataList进行初始化处理
     *
     * @param dataBeans list
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setNewData(List<HotelRoomTypeBean.ItemBean> dataBeans) {
        // Keeps the new list by reference. Expandable positions must be collected before
        // notifying, because binding reads them.
        this.roomTypeList = dataBeans;
        // Positions are rebuilt from the new list, and each bean's isExpand flag is left as it is.
        collectExpandablePositions();
        // A full rebind is needed because any row's expandable state, divider or captured position
        // may have changed.
        notifyDataSetChanged();
    }

    /** The room type's bed, breakfast and first two labels. */
    private void bindBedAndLabels(HotelRoomTypeBean.ItemBean itemBean, HouseTypeViewHolder holder) {
        // A null or empty bed name shows as empty text. Breakfast text is set as it is, even when
        // null.
        holder.bedInfo.setText(TextUtils.isEmpty(itemBean.bedName) ? "" : itemBean.bedName);
        holder.breakfastText.setText(itemBean.breakfast);
        holder.labelLayout.setVisibility(itemBean.labelList == null || itemBean.labelList.isEmpty() ? View.GONE : View.VISIBLE);
        showLabels(itemBean.labelList, holder.label1, holder.label2);
    }

    /** A room's first two labels (the second view hides when there is no second label). */
    private static void showLabels(List<String> labels, TextView first, TextView second) {
        // Null counts as no labels. With ["A"], the first view reads "A" and the second is hidden
        // and cleared. With ["A", "B", "C"], only "A" and "B" are shown.
        int count = labels == null ? 0 : labels.size();
        first.setText(count == 0 ? "" : labels.get(0));
        // The text is cleared together with the hiding, so a recycled view never shows a stale
        // second label.
        second.setVisibility(count < 2 ? View.GONE : View.VISIBLE);
        second.setText(count < 2 ? "" : labels.get(1));
    }

    /**
     * Read at bind and click time. Call it before the rows are bound, or rebind, because value 2
     * changes what onBindViewHolder hides and which listeners it binds.
     */
    public void setBookTag(int bookTag) {
        this.bookTag = bookTag;
    }

    /**
     * Read only when a details bean is built on click, so a change takes effect from the next
     * click without a rebind.
     */
    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    @Override
    public int getItemCount() {
        // Counts null entries as rows, and the list itself must not be null.
        return roomTypeList.size();
    }
}
