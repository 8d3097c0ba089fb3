/*
 * Base handler that binds one train ticket of an order-details screen into five sections (status,
 * head, passenger content, action buttons and tips), each with its own layout resource. Most
 * methods read the order bean stored under "data" in the request bundle together with the
 * per-ticket TrainInfo. Subclasses override getStatusView to call super and then swap the status
 * icon. User actions flow back out through ActionClickListener, which either opens a screen
 * directly or posts a Message with a numeric what code to the response's observers. The passenger
 * adapters of all tickets share one list, so a selection in one train clears the others.
 */
package train.orderdetails.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.adapter.TrainPassengerAdapter;
import com.jalbevia.trip.train.bean.Train;
import com.jalbevia.trip.train.bean.TrainInfo;
import com.jalbevia.trip.train.bean.TrainOrderDetailsDataBean;
import com.jalbevia.trip.train.bean.TrainPassengerBean;
import com.jalbevia.trip.train.view.orderdetails.core.BaseHandler;
import com.jalbevia.trip.train.view.orderdetails.core.IRequest;
import com.jalbevia.trip.train.view.orderdetails.core.IResponse;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;

import toast.ToastUtils2;

import app.train.TrainNavigator;
import app.train.TrainTicketTrackers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.util.DateUtils;
import app.util.LogUtils2;

/**
 * 订单详情视图处理器（抽象类）
 **/
public abstract class OrderDetailsSectionHandler extends BaseHandler {
    /**
     * Removed by the adjust methods when set. getHeadView leaves these unset and uses its own
     * listeners, which remove themselves after their first layout pass, so each wrap check runs
     * once per bind.
     */
    private ViewTreeObserver.OnGlobalLayoutListener departStationListener = null;
    private ViewTreeObserver.OnGlobalLayoutListener arriveStationListener = null;

    /**
     * 列表只保留前三位乘车人，并刷新适配器数据
     */
    private void fillPassengers(TrainInfo trainInfo, List<TrainPassengerBean> passengers, TrainPassengerAdapter adapter) {
        // The reused list is cleared before refilling, so repeated collapse clicks never stack
        // duplicates.
        if (!passengers.isEmpty()) {
            passengers.clear();
        }
        // Requires at least three passengers; getItemContentView only calls this when the list has
        // more than three, and the toggle that also calls it is hidden otherwise.
        passengers.add(trainInfo.getPersonnelList().get(0));
        passengers.add(trainInfo.getPersonnelList().get(1));
        passengers.add(trainInfo.getPersonnelList().get(2));
        // The adapter is handed this same list object on every collapse, which is why it is
        // cleared and refilled rather than replaced.
        adapter.setNewData(passengers);
    }

    /**
     * 格式化日期时间
     *
     * @return 格式化后的日期时间
     */
    private String formatDateTime(Long millis) {
        // The result is the month-day text from chineseMonthDayFormat, a single space, then the
        // weekday label computed from the same millis.
        return DateUtils.formatDate(DateUtils.chineseMonthDayFormat, new Date(millis)) + " " + DateUtils.getWeekdayLabel(millis);
    }


    /**
     * 出发站名称换行时缩小字号，并移除布局监听
     */
    private void adjustDepartStationText(TextView tvDepartStationName) {
        // Runs from a layout listener, when getLineCount reflects the measured width; wrapping to
        // two or more lines drops the size from the 13 sp set by setStationText to 11 sp.
        if (tvDepartStationName.getLineCount() >= 2) {
            tvDepartStationName.setTextSize(11);
        }
        if (departStationListener != null) {
            tvDepartStationName.getViewTreeObserver().removeOnGlobalLayoutListener(departStationListener);
        }
    }

    /**
     * 到达站名称换行时缩小字号，并移除布局监听
     */
    private void adjustArriveStationText(TextView tvArriveStationName) {
        // Same rule as the depart name: two or more lines after layout shrinks the text from 13 sp
        // to 11 sp.
        if (tvArriveStationName.getLineCount() >= 2) {
            tvArriveStationName.setTextSize(11);
        }
        if (arriveStationListener != null) {
            tvArriveStationName.getViewTreeObserver().removeOnGlobalLayoutListener(arriveStationListener);
        }
    }

    @Override
    public void getEndView(View endView, IRequest request, IResponse response, TrainInfo trainInfo) {
        // Without the bundle or its "data" bean the end view keeps its previous state, and no
        // buttons or listeners are touched.
        Bundle data = request.getBundle();
        if (data == null) {
            return;
        }
        TrainOrderDetailsDataBean orderDetailData = (TrainOrderDetailsDataBean) data.getSerializable("data");
        if (orderDetailData == null) {
            return;
        }
        TextView tvExitButton = endView.findViewById(R.id.tvExitButton);
        TextView tvModifyButton = endView.findViewById(R.id.tvModifyButton);
        TextView tvRefundDetailsButton = endView.findViewById(R.id.tvRefundDetailsButton);
        TextView tvModifyDetailsButton = endView.findViewById(R.id.tvModifyDetailsButton);
        // All four buttons start hidden on every bind, so only the tags in this ticket's showTag
        // end up visible.
        tvExitButton.setVisibility(View.GONE);
        tvModifyButton.setVisibility(View.GONE);
        tvRefundDetailsButton.setVisibility(View.GONE);
        tvModifyDetailsButton.setVisibility(View.GONE);

        // A single listener serves all four buttons and dispatches on the clicked view's id.
        ActionClickListener onClickListener = new ActionClickListener(request, trainInfo, response);
        tvExitButton.setOnClickListener(onClickListener);
        tvModifyButton.setOnClickListener(onClickListener);
        tvRefundDetailsButton.setOnClickListener(onClickListener);
        tvModifyDetailsButton.setOnClickListener(onClickListener);

        // showTag is a comma-separated list of button codes, and null or empty hides the whole
        // action bar. Example: "1,3" shows the exit and refund-details buttons.
        String showTag = trainInfo.getShowTag();
        if (showTag == null || showTag.isEmpty()) {
            endView.setVisibility(View.GONE);
        } else {
            endView.setVisibility(View.VISIBLE);
            if (showTag.contains(",")) {
                for (String s : showTag.split(",")) {
                    applyButtonVisibility(endView, tvExitButton, tvModifyButton,
                            tvRefundDetailsButton, tvModifyDetailsButton, s);
                }
            } else {
                applyButtonVisibility(endView, tvExitButton, tvModifyButton,
                        tvRefundDetailsButton, tvModifyDetailsButton, showTag);
            }
        }
    }


    /**
     * Tag "0" hides the whole end view and nothing later shows it again, so "1,0" and "0,1" both
     * leave the bar hidden. Tags "1" to "4" reveal btn1 to btn4, and unknown tags are ignored.
     */
    private void applyButtonVisibility(View endView, TextView btn1, TextView btn2,
                                       TextView btn3, TextView btn4, String tag) {
        switch (tag) {
            case "0": endView.setVisibility(View.GONE); break;
            case "1": btn1.setVisibility(View.VISIBLE); break;
            case "2": btn2.setVisibility(View.VISIBLE); break;
            case "3": btn3.setVisibility(View.VISIBLE); break;
            case "4": btn4.setVisibility(View.VISIBLE); break;
        }
    }

    @Override
    public void getHeadView(IRequest request, View headView, TrainInfo trainInfo, IResponse response) {
        // Logs the missing data and leaves the head view untouched.
        if (trainInfo == null) {
            LogUtils2.logLongError("TAG", "trainInfo == null");
            return;
        }
        Train train = trainInfo.getTrain();

        ImageView ivModifyFlag = headView.findViewById(R.id.ivModifyFlag);
        TextView tvTrainName = headView.findViewById(R.id.tvTrainName);
        TextView tvTravelTimeStr = headView.findViewById(R.id.tvTravelTimeStr);

        TextView tvDepartStationName = headView.findViewById(R.id.tvDepartStationName);
        TextView tvArriveStationName = headView.findViewById(R.id.tvArriveStationName);

        TextView tvArriveDate = headView.findViewById(R.id.tvArriveDate);
        TextView tvDepartDate = headView.findViewById(R.id.tvDepartDate);

        TextView tvTimeLeft = headView.findViewById(R.id.tvTimeLeft);
        TextView tvTimeRight = headView.findViewById(R.id.tvTimeRight);
        TextView tvWaitingRoom = headView.findViewById(R.id.tvWaitingRoom);
        TextView tvTicketCheck = headView.findViewById(R.id.tvTicketCheck);
        ImageView ivExceedStandard = headView.findViewById(R.id.ivExceedStandard);
        TextView tvCheckPortName = headView.findViewById(R.id.tvCheckPortName);
        TextView tvReference = headView.findViewById(R.id.tvReference);
        ImageView ivTakeOff = headView.findViewById(R.id.ivTakeOff);
        ImageView ivTimetable = headView.findViewById(R.id.ivTimetable);
        ConstraintLayout llCheckLayout = headView.findViewById(R.id.llCheckLayout);
        // The views are looked up before this check, but nothing is written to them when the train
        // is missing.
        if (train == null) {
            LogUtils2.logLongError("TAG", "train == null");
            return;
        }
        tvTrainName.setText(train.getTrainName());
        tvTravelTimeStr.setText(train.getTravelTimeStr());


        // Each listener belongs to this bind only and unregisters exactly the instance that was
        // added.
        ViewTreeObserver.OnGlobalLayoutListener departListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustDepartStationText(tvDepartStationName);
                // Removing this instance after the first layout pass keeps later relayouts from
                // running the wrap check again.
                tvDepartStationName.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };

        ViewTreeObserver.OnGlobalLayoutListener arriveListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustArriveStationText(tvArriveStationName);
                tvArriveStationName.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };

        // setStationText resets the size to 13 sp before registering the listener, so a name that
        // shrank on an earlier bind is measured again at full size.
        setStationText(tvDepartStationName, train.getDepartStationName(), departListener);

        setStationText(tvArriveStationName, train.getArriveStationName(), arriveListener);

        String resignAfterFlag = train.getResignAfterFlag();
        // 当resignAfterFlag为空时，设置为1
        if (resignAfterFlag == null) {
            resignAfterFlag = "1";
        }

        // Through the null default above, a train with no flag also shows ivTakeOff.
        if (resignAfterFlag.equals("1")) {
            ivTakeOff.setVisibility(View.VISIBLE);
        }

        // Both dates are epoch millis; the head shows date plus weekday, and separately the clock
        // time through timeFormat.
        String formattedDepartDate = formatDateTime(train.getDepartDate());
        String formattedArriveDate = formatDateTime(train.getArriveDate());

        tvArriveDate.setText(formattedArriveDate);
        tvDepartDate.setText(formattedDepartDate);  // 设置出站时间、到站时间
        tvTimeLeft.setText(DateUtils.formatDate(DateUtils.timeFormat, new Date(train.getDepartDate())));
        tvTimeRight.setText(DateUtils.formatDate(DateUtils.timeFormat, new Date(train.getArriveDate())));
        // Only the value 1 shows the exceed-standard badge; any other value hides it.
        ivExceedStandard.setVisibility(train.getIsExceedStandard() == 1 ? View.VISIBLE : View.GONE);

        // A check port containing "--/--" hides the whole check block. Otherwise it must contain a
        // "/": "A/12" puts "A" in tvWaitingRoom and "12" in tvTicketCheck, while a value without a
        // slash would make index 1 throw.
        if (train.getCheckPort().contains("--/--")) {
            llCheckLayout.setVisibility(View.GONE);
        } else {
            llCheckLayout.setVisibility(View.VISIBLE);
            String[] checkPortArray = train.getCheckPort().split("/");
            tvWaitingRoom.setText(checkPortArray[0]);
            tvTicketCheck.setText(checkPortArray[1]);
            tvCheckPortName.setText(train.getCheckPortName());
        }

        // Invalid "1" binds the normal look with a clickable timetable icon; any other value takes
        // the grey branch, where the timetable gets no listener.
        if (Objects.equals(trainInfo.getInvalid(), "1")) {
            ivTimetable.setOnClickListener(new ActionClickListener(request, trainInfo, response));
            // Type "1" hides the flag, and "2" shows the modify logo only when resignAfterFlag is
            // not "1". Types "3" and "4" change the image without touching visibility.
            if (trainInfo.getTicketType().equals("1")) {
                ivModifyFlag.setVisibility(View.GONE);
            } else if (trainInfo.getTicketType().equals("2") && !resignAfterFlag.equals("1")) {
                ivModifyFlag.setVisibility(View.VISIBLE);
                ivModifyFlag.setImageResource(R.drawable.train_modify_logo);
            } else if (trainInfo.getTicketType().equals("3")) { // order Taked off
                ivModifyFlag.setImageResource(R.drawable.train_taked_off_motify_iocn_grey);
            } else if (trainInfo.getTicketType().equals("4")) {
                ivModifyFlag.setImageResource(R.drawable.train_icon_original_ticket);
            }
        } else {
            // In the grey branch every type except "1" forces the flag visible, then picks the
            // grey modify, taken-off or original-ticket image.
            if (trainInfo.getTicketType().equals("1")) {
                ivModifyFlag.setVisibility(View.GONE);
            } else {
                ivModifyFlag.setVisibility(View.VISIBLE);
                if (trainInfo.getTicketType().equals("2")) {
                    ivModifyFlag.setImageResource(R.drawable.train_modify_logo_grey);
                } else if (trainInfo.getTicketType().equals("3")) { // order Taked off
                    ivModifyFlag.setImageResource(R.drawable.train_taked_off_motify_iocn_grey);
                } else if (trainInfo.getTicketType().equals("4")) {
                    ivModifyFlag.setImageResource(R.drawable.train_icon_original_ticket);
                }
            }
            // Every head icon, text colour and the check block background is switched to the grey
            // palette.
            ivTakeOff.setImageResource(R.drawable.train_taked_off_motify_iocn_grey);
            ivTimetable.setImageResource(R.drawable.train_icon_timetable_grey);
            ivExceedStandard.setImageResource(R.drawable.train_super_chaobiao_grey);
            tvDepartDate.setTextColor(ContextCompat.getColor(request.getContext(), R.color.color_c6cccc));
            tvTimeLeft.setTextColor(ContextCompat.getColor(request.getContext(), R.color.color_c6cccc));
            tvDepartStationName.setTextColor(ContextCompat.getColor(request.getContext(), R.color.color_c6cccc));
            tvTrainName.setTextColor(ContextCompat.getColor(request.getContext(), R.color.color_c6cccc));
            tvTravelTimeStr.setTextColor(ContextCompat.getColor(request.getContext(), R.color.color_c6cccc));
            tvArriveDate.setTextColor(ContextCompat.getColor(request.getContext(), R.color.color_c6cccc));
            tvTimeRight.setTextColor(ContextCompat.getColor(request.getContext(), R.color.color_c6cccc));
            tvArriveStationName.setTextColor(ContextCompat.getColor(request.getContext(), R.color.color_c6cccc));
            tvCheckPortName.setTextColor(ContextCompat.getColor(request.getContext(), R.color.color_c6cccc));
            tvReference.setTextColor(ContextCompat.getColor(request.getContext(), R.color.color_c6cccc));
            tvWaitingRoom.setTextColor(ContextCompat.getColor(request.getContext(), R.color.color_c6cccc));
            tvTicketCheck.setTextColor(ContextCompat.getColor(request.getContext(), R.color.color_c6cccc));
            llCheckLayout.setBackground(ContextCompat.getDrawable(request.getContext(), R.drawable.shape_fbfcfc_radius_14));

        }
    }

    @Override
    public void getItemContentView(IRequest request, View contentView, TrainInfo trainInfo, IResponse response, String ticketType, List<TrainPassengerAdapter> adapterList, boolean isShowChange) {
        // Unlike the other section methods, this one reads the bundle without a null check, so the
        // bundle must be present here.
        TrainOrderDetailsDataBean orderDetailData = (TrainOrderDetailsDataBean) request.getBundle().getSerializable("data");
        // Holds the collapsed three-passenger subset and is refilled by fillPassengers on each
        // collapse.
        List<TrainPassengerBean> passengers = new ArrayList<>();
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_passenger);
        recyclerView.setLayoutManager(new LinearLayoutManager(request.getContext()));
        // The adapter starts with the full passenger list; it is trimmed to three below only when
        // there are more than three passengers.
        TrainPassengerAdapter adapter = new TrainPassengerAdapter(trainInfo.getPersonnelList(), trainInfo, response, isShowChange, orderDetailData);
        // adapterList is shared across the content views of all tickets, which lets the selection
        // listener reach the other adapters.
        adapterList.add(adapter);
        adapter.setSelectionListener(info -> {
            // Each adapter whose train id differs from the selected passenger's train has its
            // selection cleared, so selections stay within one train. Adapters for the same train
            // keep theirs.
            for (int i = 0; i < adapterList.size(); i++) {
                if (!adapterList.get(i).getTrainInfo().getTrain().getId().equals(info.getTrain().getId())) {
                    adapterList.get(i).clearSelection();
                }
            }
        });
        adapter.setStatus(ticketType);
        adapter.bindToRecyclerView(recyclerView);
        LinearLayout llOnClickLayout = contentView.findViewById(R.id.llOnClickLayout);
        ImageView ivFlog = contentView.findViewById(R.id.ivFlog);
        llOnClickLayout.setTag(true); // 初始为收起状态

        // The tag holds the collapsed state: true expands to the full list, false collapses back
        // to the first three, and each click flips the arrow icon.
        llOnClickLayout.setOnClickListener(v -> {
            if ((Boolean) llOnClickLayout.getTag()) {
                adapter.setNewData(trainInfo.getPersonnelList());
                llOnClickLayout.setTag(false); // 切换为展开状态
                ivFlog.setImageResource(R.drawable.icon_train_onclick);
            } else {
                fillPassengers(trainInfo, passengers, adapter);
                llOnClickLayout.setTag(true); // 切换为收起状态
                ivFlog.setImageResource(R.drawable.icon_train_onclick1);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Example: four passengers shows the toggle and starts collapsed at three; three or fewer
        // hides the toggle and keeps the full list.
        if (trainInfo.getPersonnelList().size() > 3) {
            llOnClickLayout.setVisibility(View.VISIBLE);
            fillPassengers(trainInfo, passengers, adapter);
        } else {
            llOnClickLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void getStatusView(View statueView, IRequest request, IResponse response) {
        // As in getEndView, a missing bundle or bean leaves the status view unchanged.
        Bundle data = request.getBundle();
        if (data == null) {
            return;
        }
        TrainOrderDetailsDataBean orderDetailData = (TrainOrderDetailsDataBean) data.getSerializable("data");
        if (orderDetailData == null) {
            return;
        }
        String orderStatus = orderDetailData.getOrderStatus();
        // Order statuses "8" and "9" switch to the to-be-confirmed header with its own icon, and
        // every other status uses the standard header. Both show getOrderCopywriting, but in
        // different text views.
        if (orderStatus.equals("8") || orderStatus.equals("9")) {
            statueView.findViewById(R.id.layout_header_orderdetail).setVisibility(View.GONE);
            statueView.findViewById(R.id.layout_header_tobe_confirmed).setVisibility(View.VISIBLE);
            ImageView imageView = statueView.findViewById(R.id.item_train_commit_details_status_icon_view);
            if (orderStatus.equals("8")) {
                imageView.setImageResource(R.drawable.train_icon_booking_to_be_confirmed);
            } else {
                imageView.setImageResource(R.drawable.train_icon_change_to_be_confirmed);
            }
            TextView textView = statueView.findViewById(R.id.tvStatus);
            textView.setText(orderDetailData.getOrderCopywriting());
        } else {
            statueView.findViewById(R.id.layout_header_orderdetail).setVisibility(View.VISIBLE);
            statueView.findViewById(R.id.layout_header_tobe_confirmed).setVisibility(View.GONE);
            TextView tvOrderCopywriting = statueView.findViewById(R.id.tvOrderCopywriting);
            tvOrderCopywriting.setText(orderDetailData.getOrderCopywriting());
        }
    }

    public void setStationText(TextView  textView, String name,
                                ViewTreeObserver.OnGlobalLayoutListener listener) {
        // The size is fixed at 13 sp before the text changes, so the listener's line count is
        // measured at the default size.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // The listener is registered before setText so that the layout pass triggered by the new
        // text reaches it.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        textView.setText(name);
    }

    @Override
    protected void createMessage(LinearLayout tipsView, TrainOrderDetailsDataBean displayData) {
        super.createMessage(tipsView, displayData);
    }


    @Override
    public int getContentLayoutRes() {
        return R.layout.train_passenger_content;
    }

    @Override
    public int getEndLayoutRes() {
        return R.layout.train_item_commit_details_exit;
    }

    @Override
    public int getHeadLayoutRes() {
        return R.layout.train_item_commit_details_ticket_head;
    }

    @Override
    public int getStatusLayoutRes() {
        return R.layout.train_item_commit_details_statue;
    }

    @Override
    public int getTipsLayoutRes() {
        return R.layout.train_item_commit_details_tips;
    }

    /**
     * Click handler shared by the action buttons and the timetable icon; it branches on the
     * clicked view's id.
     */
    public static class ActionClickListener implements View.OnClickListener {
        private IRequest request;
        private final IResponse response;
        private TrainInfo trainInfo;

        public ActionClickListener(IRequest request, TrainInfo data, IResponse response) {
            this.request = request;
            this.trainInfo = data;
            this.response = response;
        }

        /**
         * This constructor leaves request and trainInfo null. The modify and detail buttons read
         * them, so those buttons need the three-argument form.
         */
        public ActionClickListener(IResponse response) {
            this.response = response;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Falls back to the view's own context when the listener was built without a request.
            Context context = request != null ? request.getContext() : v.getContext();
            // Exit posts what 1 with the ticket, a confirmed modify posts 2, the timetable posts
            // 3, and ivQuiet posts 5 with no object. The two detail buttons open screens directly
            // instead of posting.
            if (v.getId() == R.id.tvExitButton) {
                TrainTicketTrackers.trackReturnClick();
                Message message = new Message();
                message.what = 1;
                message.obj = trainInfo;
                response.notifyObservers(message);
            } else if (v.getId() == R.id.tvModifyButton) {
                List<TrainPassengerBean> selectPersonnel = trainInfo.getSelectPersonnel();
                // Modifying needs selected passengers. With none, a toast is shown and the click
                // is tracked here, because the return skips the final tracking call.
                if (selectPersonnel == null || selectPersonnel.isEmpty()) {
                    ToastUtils2.show(R.string.train_details_modify_select_passengers);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                IOSDialog iosDialog = new IOSDialog(context);
                iosDialog.setTitle("温馨提示");
                iosDialog.setMessageCentered("改签（含变更到站）只能办理一次，改签成功后无法再次办理。确定要改签吗？");
                iosDialog.setNegativeButtonWithLayout("取消", null);
                iosDialog.setNegativeButtonTextColor(ContextCompat.getColor(context, R.color.color_949999));
                // Message 2 is posted only after the user confirms in the dialog; the cancel
                // button posts nothing.
                iosDialog.setPositiveButtonAndDismiss("确定", (dialogInterface, which) -> {
                    Message message = new Message();
                    message.what = 2;
                    message.obj = trainInfo;
                    response.notifyObservers(message);
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
                });
                iosDialog.show();
            } else if (v.getId() == R.id.tvRefundDetailsButton) {
                TrainOrderDetailsDataBean orderDetailData = (TrainOrderDetailsDataBean) request.getBundle().getSerializable("data");
                // The order number comes from the bundle bean and the train id from this ticket; a
                // missing bean skips navigation.
                if (orderDetailData != null) {
                    TrainNavigator.openRefundTicket(context, orderDetailData.getOrderNum(), trainInfo.getTrain().getId());
                }
            } else if (v.getId() == R.id.tvModifyDetailsButton) {
                TrainOrderDetailsDataBean orderDetailData = (TrainOrderDetailsDataBean) request.getBundle().getSerializable("data");
                if (orderDetailData != null) {
                    TrainNavigator.openModifyTicket(context, orderDetailData.getOrderNum(), trainInfo.getTrain().getId());
                }
            } else if (v.getId() == R.id.ivTimetable) {
                Message message = new Message();
                message.what = 3;
                message.obj = trainInfo;
                response.notifyObservers(message);
            } else if ( v.getId() == R.id.ivQuiet) {
                Message message = new Message();
                message.what = 5;
                response.notifyObservers(message);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

}
