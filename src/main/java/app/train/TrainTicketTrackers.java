/*
 * Sends click analytics for the train booking flow. Each method fills a new TrackEvent with page
 * "home", module "trainTicket_order", an event code, an element code and a description, then
 * passes it to EventTracker.track.
 */
package app.train;

import tracking.EventTracker;
import tracking.TrackEvent;

/**
 * 火车票预订模块  埋点工具类
 */
public class TrainTicketTrackers {

    /**
     * Each event code is "t_" + page code + "_" + module code + "_" + element code; here
     * index_seach_btn gives "t_home_trainTicket_order_index_seach_btn", so the pieces must change
     * together.
     */
    public static void trackSearchClick() {
        TrackEvent eventBuilder = new TrackEvent();
        eventBuilder.setPageCode("home");
        eventBuilder.setModuleCode("trainTicket_order");
        eventBuilder.setEventCode("t_home_trainTicket_order_index_seach_btn");
        eventBuilder.setElementCode("index_seach_btn");
        eventBuilder.setEventDesc("首页_火车票预订_查询页_查询Button点击事件");
        EventTracker.track(eventBuilder);
    }

    /**
     * Reports the submit button on the fill-order page, using element code fillOrder_submit_btn.
     */
    public static void trackSubmitClick(String tripNo) {
        TrackEvent eventBuilder = new TrackEvent();
        eventBuilder.setPageCode("home");
        eventBuilder.setModuleCode("trainTicket_order");
        eventBuilder.setEventCode("t_home_trainTicket_order_fillOrder_submit_btn");
        eventBuilder.setElementCode("fillOrder_submit_btn");
        eventBuilder.setEventDesc("首页_火车票预订_填写订单页_提交预定button点击事件");
        EventTracker.track(eventBuilder);
    }

    public static void trackBookClick() {
        TrackEvent eventBuilder = new TrackEvent();
        eventBuilder.setPageCode("home");
        eventBuilder.setModuleCode("trainTicket_order");
        eventBuilder.setEventCode("t_home_trainTicket_order_detail_book_btn");
        eventBuilder.setElementCode("detail_book_btn");
        eventBuilder.setEventDesc("首页_火车票预订_详情页_预定button点击事件");
        EventTracker.track(eventBuilder);
    }

    /**
     * Reports the refund button on the order detail page; the same pattern yields
     * "t_home_trainTicket_order_returnTicket_btn".
     */
    public static void trackReturnClick() {
        TrackEvent eventBuilder = new TrackEvent();
        eventBuilder.setPageCode("home");
        eventBuilder.setModuleCode("trainTicket_order");
        eventBuilder.setEventCode("t_home_trainTicket_order_returnTicket_btn");
        eventBuilder.setElementCode("returnTicket_btn");
        eventBuilder.setEventDesc("首页_火车票预订_订单详情页_退票button点击事件");
        EventTracker.track(eventBuilder);
    }
}
