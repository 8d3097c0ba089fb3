/*
 * Shows one hotel booking row and offers navigation to the hotel in an installed map app. bind
 * stores the ticket and fills in the name, address, dates, night count, level with breakfast, and
 * guest. It then schedules a width fix for the name background and shows the navigation controls
 * only when both coordinates are non-zero. A tap on either control opens a chooser of installed
 * map apps. Picking one calls openMap, which reads the stored ticket's coordinates and hands them
 * to MapNavigator2.
 */
package trip.list.holder;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.TripListBean;
import com.daltaza.fkb.saas.android.dialog.SelectListMenu;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.util.DateUtils;
import app.util.LogUtils2;
import app.util.MapNavigator2;
import toast.ToastUtils2;

public class HotelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView nameView;
    private final ImageView bgView;
    private final TextView addressView;
    private final TextView startTime;
    private final TextView sleepTime;
    private final TextView endTime;
    private final TextView levelView;
    private final TextView userName;
    private final ImageView navIcon;
    private final TextView navText;
    /**
     * Set by bind and read later by openMap, so the chooser navigates to the coordinates of the
     * ticket last bound to this holder.
     */
    private TripListBean.DataBean.ListBean.TravelbookticketinfoVoListBean ticket;

    public HotelViewHolder(View itemView) {
        super(itemView);

        nameView = itemView.findViewById(R.id.item_ht_hotel_name_view);
        bgView = itemView.findViewById(R.id.item_ht_hotel_middle_bg_view);

        addressView = itemView.findViewById(R.id.item_ht_hotel_address_view);
        startTime = itemView.findViewById(R.id.item_ht_hotel_start_time_view);
        sleepTime = itemView.findViewById(R.id.item_ht_hotel_sleep_time_view);
        endTime = itemView.findViewById(R.id.item_ht_hotel_end_time_view);

        levelView = itemView.findViewById(R.id.item_ht_hotel_level_view);
        userName = itemView.findViewById(R.id.item_ht_user_name_view);

        //导航
        navIcon = itemView.findViewById(R.id.item_ht_hotel_navigation_icon_view);
        navText = itemView.findViewById(R.id.item_ht_hotel_navigation_text_view);

        init();
    }


    /**
     * 打开地图
     */
    private void openMap(String mapName, Context context, String[] mPackageArray) {
        String hotelLat = ticket.getHotelLat();
        String hotelLon = ticket.getHotelLon();

        // An empty coordinate string becomes 0. bind hides the navigation controls in that case,
        // so this path normally sees parsed non-zero values.
        double locationLatitude = TextUtils.isEmpty(hotelLat) ? 0 : Double.parseDouble(hotelLat);
        double locationLongitude = TextUtils.isEmpty(hotelLon) ? 0 : Double.parseDouble(hotelLon);
        switch (mapName) {
            case "百度地图":
                try {
                    MapNavigator2.navigateToBaidu(context, locationLatitude, locationLongitude);
                } catch (Exception e) {
                    LogUtils2.logStackTrace(e);
                }
                break;
            case "高德地图":
                // Amap needs the package name found by showMapChooser, held in mPackageArray[0],
                // because two different package names are checked. Labels not listed in the switch
                // do nothing.
                MapNavigator2.navigateToAmap(context, mPackageArray[0], locationLatitude, locationLongitude);
                break;
            case "腾讯地图":
                MapNavigator2.navigateToQq(context, locationLatitude, locationLongitude);

                break;
            default:
                break;
        }
    }

    private void init() {
        nameView.getPaint().setFakeBoldText(true);
        addressView.getPaint().setFakeBoldText(true);
        userName.getPaint().setFakeBoldText(true);

        navIcon.setOnClickListener(this);
        navText.setOnClickListener(this);
    }


    public void bind(TripListBean.DataBean.ListBean.TravelbookticketinfoVoListBean itinerary) {
        this.ticket = itinerary;
        String hotelName = itinerary.getOrderName();
        nameView.setText(hotelName);

        Rect bounds = new Rect();
        // Measures the drawn width of the name text, then subtracts twice the intrinsic width of
        // the left decoration drawable. For example, 300 px of text and a 20 px drawable give 260.
        nameView.getPaint().getTextBounds(hotelName, 0, hotelName.length(), bounds);
        int nameViewWidth = bounds.width();

        Drawable hotelNameLeft = ContextCompat.getDrawable(itemView.getContext(), R.drawable.sgcc_icon_bg_hotel_name_left);
        Objects.requireNonNull(hotelNameLeft);
        int widthDrawableLeft = hotelNameLeft.getIntrinsicWidth();
        nameViewWidth = nameViewWidth - widthDrawableLeft * 2;


        int finalNameViewWidth = nameViewWidth;
        // adjustNameWidth needs nameView's laid-out width, so it is posted to run later on the UI
        // thread instead of reading getWidth during bind. finalNameViewWidth exists because a
        // lambda may only capture an effectively final local.
        nameView.post(() -> {
            adjustNameWidth(finalNameViewWidth, widthDrawableLeft);
        });

        addressView.setText(itinerary.getDetailAddress());

        Date startDate = new Date(itinerary.getStartDate());
        startTime.setText(DateUtils.formatDate(DateUtils.chineseMonthDayFormat, startDate));

        Date endDate = new Date(itinerary.getEndDate());
        endTime.setText(DateUtils.formatDate(DateUtils.chineseMonthDayFormat, endDate));

        // Nights are the whole 24-hour spans between start and end plus one, truncated by integer
        // division. For example, times 50 hours apart give 2 days, shown as "共3晚" (3 nights).
        long timeDiff = itinerary.getEndDate() - itinerary.getStartDate();
        long seconds = timeDiff / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long days = hours / 24;
        sleepTime.setText(String.format("共%s晚", days + 1));

        String levelName = itinerary.getLevelName();
        String breakfast = itinerary.getBreakfast();

        // Four cases are handled. With both level and breakfast empty, the label is empty.
        // Breakfast "0" maps to "无早" (no breakfast), and any other non-empty value maps to "有早"
        // (breakfast). A present level is prefixed, so "Deluxe" with breakfast "1" gives "Deluxe |
        // 有早".
        if (TextUtils.isEmpty(levelName)) {
            if (TextUtils.isEmpty(breakfast)) {
                levelView.setText("");
            } else {
                if ("0".equals(breakfast)) {
                    levelView.setText("无早");
                } else {
                    levelView.setText("有早");
                }
            }
        } else {
            if (TextUtils.isEmpty(breakfast)) {
                levelView.setText(levelName);
            } else {
                if ("0".equals(breakfast)) {
                    levelView.setText(String.format("%s | %s", levelName, "无早"));
                } else {
                    levelView.setText(String.format("%s | %s", levelName, "有早"));
                }
            }
        }

        userName.setText(itinerary.getPassengerName());

        String hotelLat = itinerary.getHotelLat();
        String hotelLon = itinerary.getHotelLon();

        double locationLatitude = TextUtils.isEmpty(hotelLat) ? 0 : Double.parseDouble(hotelLat);
        double locationLongitude = TextUtils.isEmpty(hotelLon) ? 0 : Double.parseDouble(hotelLon);

        // A zero latitude or longitude, including one from an empty string, hides both controls.
        // INVISIBLE keeps their space, and invisible views receive no taps, so openMap is not
        // reached for such a ticket.
        if (locationLatitude == 0 || locationLongitude == 0) {
            navIcon.setVisibility(View.INVISIBLE);
            navText.setVisibility(View.INVISIBLE);
        } else {
            navIcon.setVisibility(View.VISIBLE);
            navText.setVisibility(View.VISIBLE);
        }
    }

    private void adjustNameWidth(int finalNameViewWidth, int widthDrawableLeft) {
        // When the laid-out view is wider than the computed width, the computed width wins. For
        // example, a realWidth of 300 against 260 gives 260, while a realWidth of 200 with a 20 px
        // drawable gives 160.
        int realWidth = nameView.getWidth();

        //实际测量宽度不大于计算出来的宽度时 用实际宽度减去两倍左侧图片的宽度
        if (realWidth <= finalNameViewWidth) {
            realWidth = realWidth - widthDrawableLeft * 2;
        } else {
            realWidth = finalNameViewWidth;
        }

        // Replaces bgView's layout params wholesale. The new params pin it right after the left
        // background view, align its top and bottom to that view, and use the computed width with
        // a wrapping height.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(realWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.startToEnd = R.id.item_ht_hotel_left_bg_view;
        layoutParams.topToTop = R.id.item_ht_hotel_left_bg_view;
        layoutParams.bottomToBottom = R.id.item_ht_hotel_left_bg_view;
        bgView.setLayoutParams(layoutParams);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Context context = v.getContext();
        showMapChooser(context);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showMapChooser(Context context) {
        SelectListMenu selectListMenu = new SelectListMenu(context);
        List<String> strings = new ArrayList<>();
        // Builds the menu labels in a fixed order, Baidu, Amap, then Tencent, adding each only
        // when its package is installed.
        if (MapNavigator2.isPackageInstalled(context, "com.baidu.BaiduMap")) {
            strings.add("百度地图");
        }
        // A one-element array lets the chosen Amap package be set inside the if blocks while still
        // being captured by the click lambda below.
        String[] mPackageArray = {""};
        if (MapNavigator2.isPackageInstalled(context, "com.autonavi.map")) {
            mPackageArray[0] = "com.autonavi.map";
            strings.add("高德地图");
        }
        // The second Amap package is used only when the first is absent, so the Amap label appears
        // at most once.
        if (MapNavigator2.isPackageInstalled(context, "com.autonavi.minimap") && TextUtils.isEmpty(mPackageArray[0])) {
            mPackageArray[0] = "com.autonavi.minimap";
            strings.add("高德地图");
        }
        if (MapNavigator2.isPackageInstalled(context, "com.tencent.map")) {
            strings.add("腾讯地图");
        }
        if (strings.size() <= 0) {
            ToastUtils2.showText("您尚未安装地图类应用，无法使用导航");
            return;
        }
        selectListMenu.addStrings(strings);
        selectListMenu.setItemClickListener((view, position) -> {
            // position indexes the same strings list the menu was built from, so it maps straight
            // back to the chosen label.
            openMap(strings.get(position), context, mPackageArray);
            selectListMenu.dismiss();
        });
        selectListMenu.show();
    }
}
