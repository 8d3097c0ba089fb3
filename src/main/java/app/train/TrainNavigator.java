/*
 * Starts the train-booking screens. Each method packs its arguments into Intent extras under the
 * keys the target activity reads. putParcelableArrayListExtra needs an ArrayList of Parcelable
 * items, so List parameters are copied into a new ArrayList, and a null or empty list becomes an
 * empty one. Many methods add CLEAR_TOP, SINGLE_TOP and NO_ANIMATION; the others differ as noted.
 */
package app.train;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.train.activity.ChooseNationActivity;
import com.jalbevia.trip.train.activity.InsuranceWebActivity;
import com.jalbevia.trip.train.activity.TrainCandidateOrderDetailsActivity;
import com.jalbevia.trip.train.activity.TrainConfirmCandidateOrderActivity;
import com.jalbevia.trip.train.activity.TrainListActivity;
import com.jalbevia.trip.train.activity.TrainModifyActivity;
import com.jalbevia.trip.train.activity.TrainModifyTicketActivity;
import com.jalbevia.trip.train.activity.TrainOrderActivity;
import com.jalbevia.trip.train.activity.TrainOrderDetailsActivity;
import com.jalbevia.trip.train.activity.TrainRefundTicketActivity;
import com.jalbevia.trip.train.activity.TrainSelectPassengerActivity;
import com.jalbevia.trip.train.activity.WebViewActivity;
import com.jalbevia.trip.train.bean.DetailSeatsBean;
import com.jalbevia.trip.train.bean.NationBean;
import com.jalbevia.trip.train.bean.PassengerBean;
import com.jalbevia.trip.train.bean.Train;
import com.jalbevia.trip.train.bean.TrainListResBean;
import com.jalbevia.trip.train.bean.TrainPassengerBean;
import com.jalbevia.trip.train.bean.TrainPayInfoBean;

import java.util.ArrayList;
import java.util.List;

public class TrainNavigator {

    /**
     * Sends the same trip, seat and passenger extras as openTrainOrder, plus originalTrain,
     * paymentInfo and orderNum. The amt argument goes under "totalPrice".
     */
    public static void openTrainOrderWithPayment(
            Context context,
            String ticketCount,
            String queryTrainKey,
            String orderNum,
            String amt,
            TrainListResBean.DataBean.TrainListBean trainInfo,
            DetailSeatsBean selectedSeat,
            Train originalTrain,
            List<TrainPassengerBean> personnelList2,
            TrainPayInfoBean trainPayInfoBean,
            ArrayList<PassengerBean> passengerList) {

        Intent intent = new Intent(context, TrainOrderActivity.class);
        intent.putExtra("train_train_info", trainInfo);
        intent.putExtra("train_ticket_count", ticketCount);
        intent.putExtra("queryTrainKey", queryTrainKey);
        intent.putExtra("selectedSeats", selectedSeat);
        intent.putExtra("originalTrain", originalTrain);
        intent.putExtra("paymentInfo", trainPayInfoBean);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("totalPrice", amt);
        // passengerList is already an ArrayList and needs no copy when it has items;
        // personnelList2 below is a List and must be copied.
        if (passengerList != null && !passengerList.isEmpty()) {
            intent.putParcelableArrayListExtra("train_passenger_info2", passengerList); } else {
            intent.putParcelableArrayListExtra("train_passenger_info2", new ArrayList<>());
        }
        if (personnelList2 != null && !personnelList2.isEmpty()) {
            intent.putParcelableArrayListExtra("personnelList2", new ArrayList<>(personnelList2));
        } else {
            intent.putParcelableArrayListExtra("personnelList2", new ArrayList<>());
        }

        // If TrainOrderActivity already runs in the task, the screens above it close and it
        // receives this intent through onNewIntent instead of as a new instance, so it must read
        // these extras there too.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * Opens the refund screen keyed by order number and trainInfoId, with the same reuse flags.
     */
    public static void openRefundTicket(Context context, String orderNum, String trainInfoId) {
        Intent intent = new Intent(context, TrainRefundTicketActivity.class);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("trainInfoId", trainInfoId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * openWebView and openInsuranceWeb share the "URL_TITLE" and "URL" keys; the insurance screen
     * also gets "type".
     */
    public static void openWebView(Context context, String url_title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL_TITLE", url_title);
        intent.putExtra("URL", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void openInsuranceWeb(Context context, String url_title, String url, String type) {
        context.startActivity(new Intent(context, InsuranceWebActivity.class)
                .putExtra("URL_TITLE", url_title)
                .putExtra("URL", url)
                .putExtra("type", type)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
    }

    /**
     * Uses the caller's request code and adds no flags, so the chosen nation comes back through
     * the caller's onActivityResult under that code. The current choice goes in "selectData".
     */
    public static void openChooseNation(BaseActivity activity, List<NationBean> nationBeanList, NationBean nationBean, int requestCode) {
        Intent intent = new Intent(activity, ChooseNationActivity.class);
        if (nationBeanList != null && !nationBeanList.isEmpty()) {
            intent.putParcelableArrayListExtra("data", new ArrayList<>(nationBeanList));
        } else {
            intent.putParcelableArrayListExtra("data", new ArrayList<>());
        }
        intent.putExtra("selectData", nationBean);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Both passenger pickers use the fixed request code 513, so the result arrives under 513
     * whichever variant opened the screen. The candidate variant also sends "isCandidate".
     */
    public static void openSelectPassenger(Activity activity, ArrayList<PassengerBean> passengerBeanList) {
        Intent intent = new Intent(activity, TrainSelectPassengerActivity.class);
        if (passengerBeanList != null && !passengerBeanList.isEmpty()) {
            intent.putParcelableArrayListExtra("passenger_list_2", passengerBeanList);
        } else {
            intent.putParcelableArrayListExtra("passenger_list_2", new ArrayList<>());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivityForResult(intent, 513);
    }

    public static void openSelectPassengerCandidate(Activity activity, boolean isCandidate, ArrayList<PassengerBean> passengerBeanList) {
        Intent intent = new Intent(activity, TrainSelectPassengerActivity.class);
        intent.putExtra("isCandidate", isCandidate);
        if (passengerBeanList != null && !passengerBeanList.isEmpty()) {
            intent.putParcelableArrayListExtra("passenger_list_2", passengerBeanList);
        } else {
            intent.putParcelableArrayListExtra("passenger_list_2", new ArrayList<>());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivityForResult(intent, 513);
    }

    /**
     * Always sends fromType "1" and isAfterChangeTicket true. openOrderDetailsFrom lets the caller
     * choose fromType and sends no isAfterChangeTicket. Neither method clears the activities above
     * the screen.
     */
    public static void openOrderDetails(Context context, String orderNumber) {
        Intent intent = new Intent(context, TrainOrderDetailsActivity.class);
        intent.putExtra("orderNum", orderNumber);
        intent.putExtra("fromType", "1");
        intent.putExtra("isAfterChangeTicket", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * Adds isOrderList true and NO_ANIMATION; openCandidateDetails opens the same screen with only
     * the order number and default animation.
     */
    public static void openCandidateOrderList(Context context, String candidateOrderNumber) {
        Intent intent = new Intent(context, TrainCandidateOrderDetailsActivity.class);
        intent.putExtra("candidateOrderDetailsNum", candidateOrderNumber);
        intent.putExtra("isOrderList", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * Sends the same extra as openCandidateConfirm, but without animation.
     */
    public static void openConfirmCandidateFromList(Context context, String candidateOrderNumber) {
        Intent intent = new Intent(context, TrainConfirmCandidateOrderActivity.class);
        intent.putExtra("candidateOrderDetailsNum", candidateOrderNumber);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void openCandidateConfirm(Context context, String candidateOrderDetailsNum) {
        Intent intent = new Intent(context, TrainConfirmCandidateOrderActivity.class);
        intent.putExtra("candidateOrderDetailsNum", candidateOrderDetailsNum);
        context.startActivity(intent);
    }

    public static void openCandidateDetails(Context context, String candidateOrderDetailsNum) {
        Intent intent = new Intent(context, TrainCandidateOrderDetailsActivity.class);
        intent.putExtra("candidateOrderDetailsNum", candidateOrderDetailsNum);
        context.startActivity(intent);
    }

    public static void openOrderDetailsFrom(Context context, String orderNum, String fromType) {
        Intent intent = new Intent(context, TrainOrderDetailsActivity.class);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("fromType", fromType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * For an ArrayList, putExtra resolves to its Serializable overload, so this list is stored
     * differently from the putParcelableArrayListExtra calls elsewhere under the same
     * "personnelList2" key. No flags are added.
     */
    public static void openModifyPassengers(Context context, String orderNum, List<TrainPassengerBean> passengers) {
        Intent intent = new Intent(context, TrainModifyActivity.class);
        intent.putExtra("orderNum", orderNum);
        if (passengers != null && !passengers.isEmpty()) {
            intent.putExtra("personnelList2", new ArrayList<>(passengers));
        } else {
            intent.putExtra("personnelList2", new ArrayList<>());
        }
        context.startActivity(intent);
    }

    public static void openModifyTicket(Context context, String orderNum, String trainInfoId) {
        Intent intent = new Intent(context, TrainModifyTicketActivity.class);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("trainInfoId", trainInfoId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * The extra keys differ from the parameter names: the flag goes to "onlyHighSpeedAndMotor",
     * queryTrainKey to "seatCodes", isSupplement to "isExceedStandard" and travelPlanNumber to
     * "excessiveNum".
     */
    public static void openTrainList(Context context, boolean isHighSpeedAndMotorSelected, String queryTrainKey, String orderNumber, boolean isSupplement, String travelPlanNumber, List<TrainPassengerBean> passengerBeanList) {
        Intent intent = new Intent(context, TrainListActivity.class);
        intent.putExtra("onlyHighSpeedAndMotor", isHighSpeedAndMotorSelected);
        intent.putExtra("seatCodes", queryTrainKey);
        intent.putExtra("orderNum", orderNumber);
        intent.putExtra("isExceedStandard", isSupplement);
        intent.putExtra("excessiveNum", travelPlanNumber);
        if (passengerBeanList != null && !passengerBeanList.isEmpty()) {
            intent.putParcelableArrayListExtra("personnelList2", new ArrayList<>(passengerBeanList));
        } else {
            intent.putParcelableArrayListExtra("personnelList2", new ArrayList<>());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * Unlike openTrainOrderWithPayment, passengerList is put without replacing a null or empty
     * list, and no originalTrain, paymentInfo or orderNum extras are set.
     */
    public static void openTrainOrder(Context context, String ticketCount, String queryTrainKey, String totalPrice, TrainListResBean.DataBean.TrainListBean selectedTrain, DetailSeatsBean selectedSeat, ArrayList<PassengerBean> passengerList) {
        Intent intent = new Intent(context, TrainOrderActivity.class);
        intent.putExtra("train_train_info", selectedTrain);
        intent.putExtra("train_ticket_count", ticketCount);
        intent.putExtra("queryTrainKey", queryTrainKey);
        intent.putExtra("selectedSeats", selectedSeat);
        intent.putExtra("totalPrice", totalPrice);
        intent.putParcelableArrayListExtra("train_passenger_info2", passengerList);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }
}
