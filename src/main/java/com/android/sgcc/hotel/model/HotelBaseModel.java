package com.android.sgcc.hotel.model;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;

import com.google.gson.Gson;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import adapter.ClientFactory;
import app.callback.ResultListener;
import app.headers.RequestHeaders;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import hotel.common.EnvironmentConfig;
import hotel.common.HotelSearchParams;
import toast.CacheManager;

/**
 * Base class for hotel models. Its hooks do nothing or return fixed values, so subclasses override
 * only what they need.
 */
public class HotelBaseModel {
    protected Context context;
    protected CacheManager cacheHelper;
    public HotelSearchParams userSession;
    
    protected DataCallback requestParams;

    /** Where the models that report by task id (onSuccess2/onFailure2) send their results. */
    protected ResultListener resultListener;

    /**
     * userSession is always taken from HotelSearchParams.getInstance(). This constructor leaves
     * requestParams null.
     */
    public HotelBaseModel(Context context) {
        this.context = context;
        userSession = HotelSearchParams.getInstance();
    }

    public HotelBaseModel(Context context, DataCallback requestParams) {
        this.context = context;
        this.requestParams = requestParams;
        userSession = HotelSearchParams.getInstance();
    }

    public HotelBaseModel(Context context, ResultListener resultListener) {
        this.context = context;
        this.resultListener = resultListener;
        userSession = HotelSearchParams.getInstance();
    }

    protected void onFailure(Exception e, String msg){

    }

    protected void onFailureDetail(Exception e, String msg, String content,boolean isBackValidTicket){

    }

    private void clearSubscriptions() {
    }

    /**
     * Run by subclasses at the end of their constructor; nothing to set up by default.
     */
    protected void init() {
    }

    private void logError(String msg) {

    }

    /**
     * Always returns true, so every event passes unless a subclass overrides this.
     */
    public boolean isValid(Object keyEvent) {
        return true;
    }

    public boolean checkResult(Object bean, boolean isCheckResult) {
        return true;
    }

    protected void showLoading() {
    }

    /**
     * 搜索精确匹配: the picked entry becomes the one search condition (as a keyword tap on the
     * search page does) and the menus are reset; coded entries are searched by code, so the typed
     * keyword is cleared. Returns the entry as it stands in the condition list.
     */
    protected MultipleLevelMenuPositionBean.DataBean.ItemBean useAsSearchCondition(String code, String name, String type) {
        userSession.setDirty(true);
        userSession.getSelectedItem().code = code;
        userSession.getSelectedItem().name = name;
        userSession.getSelectedItem().type = type;
        userSession.getSelectedItem().select = false;
        MultipleLevelMenuPositionBean.DataBean.ItemBean itemBean = new MultipleLevelMenuPositionBean.DataBean.ItemBean();
        itemBean.name = name;
        itemBean.code = code;
        itemBean.type = type;
        userSession.getMenuItems().clear();
        userSession.getMenuItems().add(itemBean);
        userSession.getSelectedMenuItems().clear();
        userSession.getRecentMenuItems().clear();
        if (userSession.getPrimaryMenu() != null) {
            HotelSearchParams.resetValue(userSession.getPrimaryMenu());
        }
        if (userSession.getSecondaryMenu() != null) {
            HotelSearchParams.resetValue(userSession.getSecondaryMenu());
        }
        userSession.setKeyword2(TextUtils.isEmpty(code) ? name : null);
        return itemBean;
    }

    /** Tells the hotel list to search again (what 10000, obj true). */
    protected void searchAgain() {
        Message message = Message.obtain();
        message.what = 10000;
        message.obj = Boolean.TRUE;
        EventBus.getDefault().post(message);
    }

    /**
     * Posts params, as JSON, to the hotel server's path; the answer, read as clazz, goes to
     * requestParams.onData with tag, a failure to requestParams.onError3 with tag.
     */
    protected <T> void requestBasicData(String path, Map<String, Object> params, Class<T> clazz, int tag) {
        post(tag, path, params, clazz, new SimpleResponseCallback<T>() {
                    @Override
                    public void onSuccess(T bean, int statusCode) {
                        requestParams.onData(bean, tag);
                    }

                    @Override
                    public void onError(Exception e, int statusCode, String msg) {
                        requestParams.onError3(tag);
                    }
                });
    }

    /** Posts params, as JSON, to the hotel server's path; the answer, read as clazz, goes to callback under id. */
    protected <T> void post(int id, String path, Object params, Class<T> clazz, SimpleResponseCallback<T> callback) {
        ClientFactory.getInstance()
                .createStandardClientB()
                .setId(id)
                .setUrl(EnvironmentConfig.hotelUrl(path))
                .setHeader(RequestHeaders.getInstance().getHeaders())
                .setContent(new Gson().toJson(params))
                .setClazz(clazz)
                .asBuilder()
                .request(callback);
    }

    /** The rooms' guests as an order sends them: name, userCode and the room they stay in (from 1). */
    protected static java.util.List<Map<String, String>> guestList(com.android.sgcc.hotel.bean.HotelRoomAndUserBean rooms) {
        java.util.List<Map<String, String>> users = new java.util.ArrayList<>();
        for (int i = 0; rooms != null && i < rooms.rooms.size(); i++) {
            for (com.android.sgcc.hotel.bean.HotelRoomAndUserBean.Room.Person person : rooms.rooms.get(i).persons) {
                Map<String, String> user = new java.util.HashMap<>();
                user.put("name", person.name);
                user.put("userCode", person.userCode);
                user.put("roomIndex", String.valueOf(i + 1));
                users.add(user);
            }
        }
        return users;
    }

}
