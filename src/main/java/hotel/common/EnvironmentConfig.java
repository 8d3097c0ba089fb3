/*
 * Keeps the base addresses of the hotel API, the payment API and the web pages in static fields,
 * and builds full URLs by appending a path to one of them. setEnvironment swaps all three for a
 * numbered preset and then passes the hotel and web bases on to UrlConfig.INSTANCE; the payment
 * base is read only through payUrl here. It also holds the WeChat API handle that registerWxApp
 * creates.
 */
package hotel.common;

import config.UrlConfig;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Mutable static base URLs. They start from the app's server setting (ServerConfig) until
 * setEnvironment picks a preset.
 */
public class EnvironmentConfig {

    public static String webBaseUrl = app.config.ServerConfig.h5BaseUrl;

    private static String hotelBaseUrl = app.config.ServerConfig.staticBaseUrl + "wap/hotelmobileapi/";

    private static String payBaseUrl = app.config.ServerConfig.staticBaseUrl + "wap/mobilepayapi/";

    /**
     * Null until registerWxApp has run with a Context, so callers need that call first.
     */
    public static IWXAPI wxApi;
    public static String wxAppId = "YOUR_WECHAT_APP_ID";

    public static void registerWxApp(Context context) {
        wxApi = WXAPIFactory.createWXAPI(context, wxAppId, true);
        wxApi.registerApp(wxAppId);
    }

    /**
     * 切换接口环境
     *
     * @param environment 环境编号
     */
    public static void setEnvironment(int environment) {
        // A number with no case, such as 2, changes none of the three bases, yet the current hotel
        // and web bases are still pushed to UrlConfig below.
        switch (environment) {
            case 1:
                hotelBaseUrl = "http://192.168.70.241:18110/";
                webBaseUrl = "http://192.168.70.63:19001/gwtmch5/#/";
                payBaseUrl = "http://192.168.70.244/wap/mobilepayapi/";
                break;
            case 4:
                payBaseUrl = "http://192.168.70.231:19003/wap/mobilepayapi/";
                hotelBaseUrl = "http://192.168.70.231:19003/wap/hotelmobileapi/";
                webBaseUrl = "http://192.168.70.231:19001/gwtmch5/#/";
                break;
            case 3:
                hotelBaseUrl = "https://gateway.example/wap/hotelmobileapi/";
                webBaseUrl = "https://gateway.example/gwtmch5/#/";
                payBaseUrl = "https://gateway.example/wap/mobilepayapi/";
                break;
            case 5:
                hotelBaseUrl = "https://gateway-backup.example/wap/hotelmobileapi/";
                webBaseUrl = "https://gateway-backup.example/gwtmch5/#/";
                payBaseUrl = "https://gateway-backup.example/wap/mobilepayapi/";
                break;
            case 203:
                hotelBaseUrl = "http://test-one.example:18080/wap/hotelmobileapi/";
                webBaseUrl = "http://test-one.example:18080/gwtmch5/#/";
                payBaseUrl = "http://test-one.example:18080/wap/mobilepayapi/";
                break;
            case 204:
                hotelBaseUrl = "http://test-two.example:18080/wap/hotelmobileapi/";
                webBaseUrl = "http://test-two.example:18080/gwtmch5/#/";
                payBaseUrl = "http://test-one.example:18080/wap/mobilepayapi/";
                break;
            case 205:
                hotelBaseUrl = "http://test-three.example:18080/wap/hotelmobileapi/";
                webBaseUrl = "http://test-three.example:18080/gwtmch5/#/";
                payBaseUrl = "http://test-one.example:18080/wap/mobilepayapi/";
                break;
        }
        // Runs after every case, so UrlConfig always matches the fields as the switch left them;
        // payBaseUrl is not pushed.
        UrlConfig.INSTANCE.setHotelBaseUrl(hotelBaseUrl);
        UrlConfig.INSTANCE.setWebBaseUrl(webBaseUrl);
    }

    /**
     * Plain concatenation: no slash is added or removed, so a path for a base ending in "#/"
     * should not begin with "/".
     */
    public static String webUrl(String url) {
        return webBaseUrl + url;
    }

    public static String payUrl(String url) {
        return payBaseUrl + url;
    }

    public static String hotelUrl(String url) {
        return hotelBaseUrl + url;
    }
}
