package flight;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.config.ApiConfig;

import com.evtevia.tmc.flight.activity.AddPassengerActivity;
import com.evtevia.tmc.flight.activity.PrivateFlightBookingActivity;
import com.evtevia.tmc.flight.activity.PrivateFlightCabinListActivity;
import com.evtevia.tmc.flight.activity.PrivateFlightConfirmRefundTicketActivity;
import com.evtevia.tmc.flight.activity.PrivateFlightConfirmTicketChangeActivity;
import com.evtevia.tmc.flight.activity.PrivateFlightListActivity;
import com.evtevia.tmc.flight.activity.PrivateFenbeNixDetailsActivity;
import com.evtevia.tmc.flight.activity.PrivateFlightWebActivity;

/**
 * 预订私有化页面跳转导航类
 */
public class PrivateFlightNavigator {

	/**
	 * 跳乘机人新增页面
	 * 
	 * @param context
	 *            上下文
	 * @param familyId
	 *            familyId
	 * @param possessively
	 *            乘机人类型
	 */
	public static void startAddPassenger(Context context, String familyId,
			String possessively) {
		// Extra keys are the contract with the target screen; a renamed key arrives there as a
		// missing extra.
		Intent intent = new Intent(context, AddPassengerActivity.class);
		intent.putExtra("familyId", familyId);
		intent.putExtra("possessively", possessively);
		// None of these intents set FLAG_ACTIVITY_NEW_TASK, so context should be an Activity.
		context.startActivity(intent);
	}

	/**
	 * 跳预订填写界面
	 * 
	 * @param context
	 *            上下文
	 * @param cabinBundle
	 *            bundle里面放了机票信息和选择的舱位信息
	 */
	public static void startBooking(Context context, Bundle cabinBundle) {
		Intent bookingIntent = new Intent(context,
				PrivateFlightBookingActivity.class);
		// The whole bundle is nested under one key, unlike startRefundTicket, which copies its
		// bundle entries to top-level extras.
		bookingIntent.putExtra("cabinBundle", cabinBundle);
		context.startActivity(bookingIntent);
	}

	/**
	 * 跳舱位列表
	 * 
	 * @param context
	 *            上下文
	 * @param departCityName
	 *            出发城市名称
	 * @param arriveCityName
	 *            到达城市名称
	 * @param flightCode
	 *            航班CODE
	 * @param flightKey
	 *            航班KEY
	 * @param departTime
	 *            出发时间
	 * @param serviceFee
	 *            服务费用
	 */
	public static void startCabinList(Context context, String departCityName,
			String arriveCityName, String flightCode, String flightKey,
			String departTime, String serviceFee) {

		// Flight fields use the same keys as startChangeTicket and the route web page; serviceFee
		// travels as a string.
		Intent intent = new Intent(context, PrivateFlightCabinListActivity.class);
		intent.putExtra("departCityName", departCityName);
		intent.putExtra("arriveCityName", arriveCityName);
		intent.putExtra("flightCode", flightCode);
		intent.putExtra("flightKey", flightKey);
		intent.putExtra("departTime", departTime);
		intent.putExtra("serviceFee", serviceFee);
		context.startActivity(intent);
	}

	/**
	 * 跳转到确认改签单
	 *
	 * @param context
	 *            上下文
	 * @param flightCode
	 *            要改签航班的flightcode信息
	 * @param flightKey
	 *            要改签航班的flightkey信息
	 * @param cabinKey
	 *            要改签航班的cabinkey信息
	 * @param departCityName
	 *            要改签航班的出发城市名称
	 * @param arriveCityName
	 *            要改签航班的到达城市名称
	 */
	public static void startChangeTicket(Context context,String flightCode,String flightKey,String cabinKey,String departCityName,String arriveCityName) {
		// Same key names as startCabinList for the shared fields, plus cabinKey.
		Intent intent = new Intent(context, PrivateFlightConfirmTicketChangeActivity.class);
		intent.putExtra("flightCode",flightCode);
		intent.putExtra("flightKey",flightKey);
		intent.putExtra("cabinKey",cabinKey);
		intent.putExtra("departCityName",departCityName);
		intent.putExtra("arriveCityName",arriveCityName);
		context.startActivity(intent);
	}

	/**
	 * 跳私有化国内国际公有的航班列表
	 * 
	 * @param c
	 *            context
	 * @param departDate
	 *            出发日期
	 * @param departCityName
	 *            出发城市名称
	 * @param departCityCode
	 *            出发城市code
	 * @param arriveCityName
	 *            到达城市名称
	 * @param arriveCityCode
	 *            到达城市code
	 * @param isChildFlag
	 *            是否是儿童票
	 */
	public static void startFlightList(Context c, String departDate,
			String departCityName, String departCityCode,
			String arriveCityName, String arriveCityCode, boolean isChildFlag) {
		Intent intent = new Intent(c, PrivateFlightListActivity.class);
		intent.putExtra("departDate", departDate);
		intent.putExtra("departCityName", departCityName);
		intent.putExtra("departCityCode", departCityCode);
		intent.putExtra("arriveCityName", arriveCityName);
		intent.putExtra("arriveCityCode", arriveCityCode);
		// The child flag is stored under selectChild, not under the parameter's name.
		intent.putExtra("selectChild", isChildFlag);
		// CLEAR_TOP with SINGLE_TOP reuses a list screen already in the task and closes everything
		// above it; the new extras then arrive through onNewIntent.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		c.startActivity(intent);
	}

	/**
	 * 私有化跳转订单详情界面
	 *
	 * @param context
	 *            上下文
	 * @param mainOrderNumber
	 *            订单主号
	 * @param jumpOrderDetailsType
	 *            跳转订单详情的类型
	 */
	public static void startOrderDetails(Context context,
			String mainOrderNumber, int jumpOrderDetailsType) {
		final Intent intent = new Intent(context,
				PrivateFenbeNixDetailsActivity.class);
		intent.putExtra("mainOrderNumber", mainOrderNumber);
		intent.putExtra("jumpOrderDetailsType", jumpOrderDetailsType);

		// Same flag pair as startFlightList, so an existing order details screen is reused rather
		// than stacked; flag order does not matter.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		context.startActivity(intent);
	}

	/**
	 * 跳确认退票界面
	 * @param context
	 *            上下文
	 * @param cabinBundle
	 *            页面参数
	 */
	public static void startRefundTicket(Context context, Bundle cabinBundle) {
		Intent intent = new Intent(context, PrivateFlightConfirmRefundTicketActivity.class);
		// putExtras copies the bundle's entries to the top level instead of nesting them under one
		// key.
		intent.putExtras(cabinBundle);
		context.startActivity(intent);
	}

	/**
	 * 按航班信息进入航班追踪网页
	 * 
	 * @param context
	 *            上下文
	 * @param departCityName
	 *            出发城市的名称
	 * @param arriveCityName
	 *            到达城市的名称
	 * @param flightCode
	 *            飞机信息
	 * @param flightKey
	 *            航班信息
	 * @param cabinKey
	 *            舱位信息
	 */
	public static void startWebWithRoute(Context context, String departCityName,
			String arriveCityName, String flightCode, String flightKey,
			String cabinKey) {
		// Shares PrivateFlightWebActivity with the order and URL variants; only the extras differ.
		Intent intent = new Intent(context, PrivateFlightWebActivity.class);
		intent.putExtra("departCityName", departCityName);
		intent.putExtra("arriveCityName", arriveCityName);
		intent.putExtra("flightCode", flightCode);
		intent.putExtra("flightKey", flightKey);
		intent.putExtra("cabinKey", cabinKey);
		context.startActivity(intent);
	}

	/**
	 * 按订单进入航班追踪网页
	 * 
	 * @param context
	 *            上下文
	 * @param departCityName
	 *            出发城市的名称
	 * @param arriveCityName
	 *            到达城市的名称
	 * @param orderNum
	 *            订单的号码
	 */
	public static void startWebWithOrder(Context context, String departCityName,
			String arriveCityName, String orderNum) {
		Intent intent = new Intent(context, PrivateFlightWebActivity.class);
		intent.putExtra("departCityName", departCityName);
		intent.putExtra("arriveCityName", arriveCityName);
		intent.putExtra("orderNum", orderNum);
		context.startActivity(intent);
	}

	/**
	 * 去私有化网页
	 * 
	 * @param c
	 *            context
	 * @param url
	 *            url
	 * @param title
	 *            title
	 */
	public static void startWebWithUrl(Context c, String url, String title) {
		Intent intent = new Intent(c, PrivateFlightWebActivity.class);
		intent.putExtra("url", url);
		// The title is stored under fileName, not title.
		intent.putExtra("fileName", title);
		c.startActivity(intent);
	}

	/**
	 * 退改规则网页：按订单号、规则编码和规则类型查询
	 */
	public static void openRefundRule(Context context, String ruleCode, String ruleType, String orderNum) {
		startWebWithUrl(context, ApiConfig.h5Url + "privateRule/index?orderNum=" + orderNum
				+ "&ruleCode=" + ruleCode + "&ruleType=" + ruleType, "退改规则");
	}

}
