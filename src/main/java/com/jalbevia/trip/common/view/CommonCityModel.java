/*
 * Holds every option for a city picker and opens it: callers chain Builder setters, and build()
 * both shows the popup and returns the model. show chooses CityControlDialog when dialogType is 1
 * and CityUnControlDialog for any other value, hands it this model, and displays it through XPopup
 * as a draggable bottom sheet. The open dialog reads and writes the model's public fields
 * directly, so the model is the state shared between the caller's listeners and the popup. For the
 * uncontrolled dialog, the shared CityStaticData selection is reset before each dismissal.
 */
package com.jalbevia.trip.common.view;

import android.app.Activity;
import android.content.Context;

import listener.PushResultDispatcher;
import listener.CityMatcher;
import listener.CityConfirmListener;

import com.jalbevia.trip.common.bean.city.CityStaticData;
import com.jalbevia.trip.common.bean.city.CommonCityBean;
import com.jalbevia.trip.common.bean.city.TopCityBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

import com.lxj.xpopup.interfaces.SimpleCallback;

import app.util2.AppUtils;

import app.util.LogUtils2;

public class CommonCityModel {

    /**
     * Must be an Activity, because show and both dialogs cast it to Activity to hide the soft
     * input. A null context makes show return without opening anything.
     */
    Context context;

    /**
     * 允许点击 Dialog 外部取消
     */
    public boolean allowOutsideCancel = true;
    public boolean allowBackCancel = true;
    /**
     * 定位模式
     * 1 定位城市作为最近历史城市分组
     * 2 定位城市置于业务位置分组首位
     */
    public int locationMode = 0;
    /**
     * 选择城市上限 默认可选择一个城市
     * 当其 <= 1 的时候显示 单选列表
     * 当其 > 1 时候显示为多选
     */
    public int selectLimit = 1;

    public int style = 0;

    /**
     * 搜索提示
     */
    public String searchHint = "";

    public int popupType = 1;

    /**
     * 不可选择的城市
     */
    public List<CommonCityBean> unselectableCityList;

    /**
     * 已经选中的城市
     */
    public List<CommonCityBean> selectedCityList;

    /**
     * When set before showing, the uncontrolled dialog uses this city instead of requesting
     * location. It is replaced when the location listener reports a city through the dialog.
     */
    public CommonCityBean locationCity;

    /**
     * Receives the picked list. The uncontrolled dialog calls it without a null check; the
     * controlled dialog stays open when it is missing.
     */
    public CityConfirmListener confirmListener;
    public CityMatcher resultListener;
    public CityMatcher pickListener;
    /**
     * Given each successful location fix together with the uncontrolled dialog, which it can
     * answer through onLocationCity.
     */
    public PushResultDispatcher locationListener;
    /**
     * Domestic top groups. The uncontrolled dialog edits them in place: the location or history
     * group, the hot group and the selected-cities group.
     */
    public List<TopCityBean> topCityList;

    /** 历史城市 */
    public List<CommonCityBean> historyCityList;

    /** 全部城市 */
    public List<CommonCityBean> cityList;

    /**
     * 是否显示搜索框
     */
    public boolean showSearchBar;
    /**
     * 0 国内 1 国际 2 国内外 tab
     */
    public int tabMode = 0;
    /** 国际城市的顶部分组 */
    public List<TopCityBean> tabCityList;
    /** 当前控制显示的  */
    CityControlDialog controlDialog;
    /**
     * show sets whichever field matches the dialog just created; the controlled dialog clears both
     * fields when it dismisses.
     */
    CityUnControlDialog unControlDialog;
    public String tip; // 提示
    /**
     * 0 不控制 1 控制
     */
    public int dialogType = 1;
    /**
     * 底部显示文字
     */
    public String bottomTip; // 提示
    public String title = "选择城市";
    /**
     * 顶部提示
     */
    public String topTitle;
    /**
     * Passed to XPopup so the sheet can shift with the keyboard; only setMoveUpToKeyboard2 changes
     * it.
     */
    private boolean moveUpToKeyboard = false;

    /**
     * Private, so reached only through Builder.build. Every call builds a new dialog instance, and
     * the model is handed over before XPopup shows it because the dialogs read it when they are
     * created.
     */
    private void show() {
        if (context == null) {
            return;
        }
        LogUtils2.logInfoWithTag("CommonCityModel", "isMoveUpToKeyboard = " + moveUpToKeyboard);
        AppUtils.hideSoftInput((Activity) context);
        if (dialogType == 1) {
            controlDialog = new CityControlDialog(context);
            controlDialog.setCityModel(this);
            // Dragging is enabled and the search field is not focused on open, so the keyboard
            // stays down until the user taps it.
            new XPopup.Builder(context)
                    .moveUpToKeyboard(moveUpToKeyboard)
                    .enableDrag(true)
                    .autoFocusEditText(false)
                    .asCustom(controlDialog).show();
        } else {
            unControlDialog = new CityUnControlDialog(context);
            unControlDialog.setCityModel(this);
            new XPopup.Builder(context)
                    .moveUpToKeyboard(moveUpToKeyboard)
                    .enableDrag(true)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void beforeDismiss(BasePopupView popupView) {
                            // Runs before each dismissal, so no picks or unselectable cities left
                            // in CityStaticData carry over to the next picker.
                            CityStaticData.getInstance().reset();
                        }
                    })
                    .autoFocusEditText(false)
                    .asCustom(unControlDialog).show();
        }
    }

    /**
     * Each setter writes straight into the model and returns the builder. Nothing is validated,
     * and the setters may be called in any order as long as build comes last.
     */
    public static class Builder {

        CommonCityModel model;

        public Builder(Context context) {
            model = new CommonCityModel();
            model.context = context;
        }

        /**
         * Shows the popup right away. The returned model is the live state the open dialog reads
         * and updates.
         */
        public CommonCityModel build() {
            model.show();
            return model;
        }

        public Builder setTabMode(int tabMode) {
            model.tabMode = tabMode;
            return this;
        }

        public Builder setCityList(List<CommonCityBean> cityBeans) {
            model.cityList = cityBeans;
            return this;
        }

        public Builder setDialogType(int dialogType) {
            model.dialogType = dialogType;
            return this;
        }

        public Builder setPickListener(CityMatcher pickListener) {
            model.pickListener = pickListener;
            return this;
        }

        public Builder setHistoryCityList(List<CommonCityBean> historyCityList) {
            model.historyCityList = historyCityList;
            return this;
        }

        public Builder setTip(String tip) {
            model.tip = tip;
            return this;
        }

        public Builder setTabCityList(List<TopCityBean> tabCityList) {
            model.tabCityList = tabCityList;
            return this;
        }

        public Builder setLocationCity(CommonCityBean locationCity) {
            model.locationCity = locationCity;
            return this;
        }

        public Builder setLocationListener(PushResultDispatcher listener) {
            model.locationListener = listener;
            return this;
        }

        public Builder setLocationMode(int locationMode) {
            model.locationMode = locationMode;
            return this;
        }

        public Builder setSelectLimit(int selectLimit) {
            model.selectLimit = selectLimit;
            return this;
        }

        public Builder setResultListener(CityMatcher listener) {
            model.resultListener = listener;
            return this;
        }


        public Builder setSearchHint(String searchHint) {
            model.searchHint = searchHint;
            return this;
        }

        public Builder setPopupType(int popupType) {
            model.popupType = popupType;
            return this;
        }

        public Builder setSelectedCityList(List<CommonCityBean> selectedCityList) {
            model.selectedCityList = selectedCityList;
            return this;
        }

        public Builder setConfirmListener(CityConfirmListener listener) {
            model.confirmListener = listener;
            return this;
        }

        public Builder setShowSearchBar(boolean show) {
            model.showSearchBar = show;
            return this;
        }

        public Builder setAllowOutsideCancel(boolean allow) {
            model.allowOutsideCancel = allow;
            return this;
        }

        public Builder setAllowBackCancel(boolean allow) {
            model.allowBackCancel = allow;
            return this;
        }

        public Builder setTitle(String title) {
            model.title = title;
            return this;
        }

        public Builder setBottomTip(String bottomTip) {
            model.bottomTip = bottomTip;
            return this;
        }

        public Builder setTopCities(List<TopCityBean> topCityBeans) {
            model.topCityList = topCityBeans;
            return this;
        }

        public Builder setTopTitle(String topTitle) {
            model.topTitle = topTitle;
            return this;
        }

        public Builder setUnselectableCities(List<CommonCityBean> unCanSelectCityList) {
            model.unselectableCityList = unCanSelectCityList;
            return this;
        }

        /**
         * Logs the value as well as storing it.
         */
        public Builder setMoveUpToKeyboard2(boolean moveUpToKeyboard) {
            LogUtils2.logInfoWithTag("CommonCityModel", "setMoveUpToKeyboard() -> " + moveUpToKeyboard);
            model.moveUpToKeyboard = moveUpToKeyboard;
            return this;
        }
    }

}
