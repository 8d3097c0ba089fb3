/*
 * Reports fixed click events for the hotel booking screens to the tracking library. Each static
 * method fills a new TrackEvent with the shared page "home" and category "hotel_order", then sets
 * its own event code, element id and description, and passes the event to EventTracker.trackEvent.
 * No state is kept between calls, and the methods can be called in any order.
 */
package app.hotel.support;

import tracking.EventTracker;

import tracking.TrackEvent;

public class ClickEventTracker {

    public static void trackCancelOrderClick() {
        TrackEvent event = new TrackEvent();
        event.setPage("home");
        event.setCategory("hotel_order");
        event.setEventCode("t_home_hotel_order_cancel_btn");
        event.setElementId("cancel_btn");
        event.setEventDesc("首页_酒店预订_订单详情页_取消button点击事件");
        // All five methods follow this same sequence and differ only in the event code, element id
        // and description. A new button event is added by copying one method and changing those
        // three strings.
        EventTracker.trackEvent(event);
    }

    /** The pay button of the order details page. */
    public static void trackClick() {
        TrackEvent event = new TrackEvent();
        event.setPage("home");
        event.setCategory("hotel_order");
        event.setEventCode("t_home_hotel_order_pay_btn");
        event.setElementId("pay_btn");
        event.setEventDesc("首页_酒店预订_订单详情页_支付button点击事件");
        EventTracker.trackEvent(event);
    }

    public static void trackOrderDetailClick() {
        TrackEvent event = new TrackEvent();
        event.setPage("home");
        event.setCategory("hotel_order");
        event.setEventCode("t_home_hotel_order_list_detail_btn");
        event.setElementId("list_detail_btn");
        event.setEventDesc("首页_酒店预定_查看详情点击事件");
        EventTracker.trackEvent(event);
    }

    public static void trackSearchClick() {
        TrackEvent event = new TrackEvent();
        event.setPage("home");
        event.setCategory("hotel_order");
        event.setEventCode("t_home_hotel_order_index_seach_btn");
        event.setElementId("index_seach_btn");
        event.setEventDesc("首页_酒店预定_查询页_查询Button点击事件");
        EventTracker.trackEvent(event);
    }

    public static void trackSubmitOrderClick(String hotelName) {
        TrackEvent event = new TrackEvent();
        event.setPage("home");
        event.setCategory("hotel_order");
        event.setEventCode("t_home_hotel_order_fillOrder_submit_btn");
        event.setElementId("fillOrder_submit_btn");
        event.setEventDesc("首页_酒店预订_填写订单页_提交button点击事件");
        EventTracker.trackEvent(event);
    }
}
