/*
 * Drives the pickers for the child fields inside one group of a travel-subsidy component and
 * recomputes the group's subsidy amounts. start stores the component and the group and child
 * indexes, then showComponentPicker opens a person, city or date-range picker depending on the
 * child's component id. Each picker callback writes display text and a JSON value into the child,
 * updates derived children such as the person or day count, and calls updateCosts. A city choice
 * first fetches the city's travel standard through TravelStandardModel, whose onData stores it on
 * the group and recomputes. Callbacks share the component, both indexes and dateJson, so start
 * must run before any of them.
 */
package com.daltaza.fkb.saas.android.dt.logic;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.lxj.xpopup.XPopup;
import com.evtevia.ui.window.VerticalTimeSelectorView;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;
import com.daltaza.fkb.saas.android.bean.BorrowerListBean;
import com.daltaza.fkb.saas.android.bean.BusinessTravelBean;
import com.daltaza.fkb.saas.android.bean.OtherComponentsBean;
import com.daltaza.fkb.saas.android.greendao.City;
import com.daltaza.fkb.saas.android.view.CountryPopView;
import com.daltaza.fkb.saas.android.view.PersonPopView;

import callback.DataCallback;

import app.loading.LoadingDialogHelper;

import app.approval.TravelStandardModel;

import kotlin.Unit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.util.LogUtils2;
import app.util.DateUtils;
import app.util2.DecimalUtils;
import app.util2.JsonUtils;
import app.picker.DateType;
import applyform.ApplyViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class InterClickLogic extends BaseLogic implements DataCallback {
    /**
     * Created once per instance with this class as its callback, so every travel standard response
     * arrives in onData or onError3.
     */
    private final TravelStandardModel presenter;
    private ApplyDetailBean.DataBean.DtComponentListBean component;
    private int childIndex;
    private int parentIndex;
    /**
     * Date-range JSON of the child being edited. showComponentPicker sets it before the date
     * picker opens, and onDateRangeSelected writes the chosen dates into it.
     */
    JSONObject dateJson;

    public InterClickLogic(Context context) {
        super(context);
        presenter = new TravelStandardModel(context, this);
    }

    private void showComponentPicker() {
        // parentIndex picks the group in getOtherComponents and childIndex picks the child within
        // that group's child list. Both must be in range or get throws.
        ApplyDetailBean.DataBean.DtComponentListBean childComponent = component.getOtherComponents().get(parentIndex).getChildList().get(childIndex);
        switch (childComponent.getComponentId()) {
            case 1000:
                PersonPopView personPopView = new PersonPopView(context);
                personPopView.setTitle(childComponent.getLabel());
                // maxlen caps the number of people; a value of 1 also switches the picker to
                // single choice a few lines below.
                personPopView.setMaxSelections(childComponent.getMaxlen());
                List<BorrowerListBean.DataBean.ListBean> borrowerList = new ArrayList<>();
                if (!TextUtils.isEmpty(childComponent.getValue())) {
                    // The child's value holds the previously selected people as a JSON list, which
                    // is loaded into the picker.
                    borrowerList.addAll(JsonUtils.fromJsonList(childComponent.getValue(), BorrowerListBean.DataBean.ListBean.class));
                }
                personPopView.loadList(borrowerList);
                personPopView.setMultipleChoice(childComponent.getMaxlen() == 1 ? false : true);
                // borrowerList is captured by the callback, which clears and refills it with the
                // new choice.
                personPopView.setCallback(list -> onPersonSelected(borrowerList, childComponent, list));
                break;
            case 999:
                CountryPopView countryPopView = new CountryPopView(context);
                countryPopView.setTitleSuffix(childComponent.getLabel());
                countryPopView.setMaxHistory(1);
                List<City> cities = new ArrayList<>();
                if (!TextUtils.isEmpty(childComponent.getValue())) {
                    // Previously chosen cities are restored from the JSON value and passed to the
                    // picker as the selected cities.
                    cities = JsonUtils.fromJsonList(childComponent.getValue(), City.class);
                }
                countryPopView.setEditMode(true);
                countryPopView.setSelectedCities(cities);
                countryPopView.setOnCitySelectedListener(list -> onCitySelected(childComponent, list));
                countryPopView.loadData();
                break;
            case 1002:
                String defaultStartDate = "";
                String defaultEndDate = "";
                if (!TextUtils.isEmpty(childComponent.getValue())) {
                    try {
                        // A stored value is read as JSON with startDate and endDate strings in
                        // yyyy/MM/dd form, which is the form onDateRangeSelected writes.
                        dateJson = new JSONObject(childComponent.getValue());
                        defaultStartDate = dateJson.getString("startDate");
                        defaultEndDate = dateJson.getString("endDate");
                    } catch (JSONException e) {
                        LogUtils2.logStackTrace(e);
                    }
                } else {
                    dateJson = new JSONObject();
                }
                // Both bounds are taken in GMT+8: previous is 60 months before now and next is 60
                // months after now.
                Calendar previous = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                previous.setTime(new Date());
                previous.add(Calendar.MONTH, -60);
                Calendar next = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                next.setTime(new Date());
                next.add(Calendar.MONTH, 60);
                VerticalTimeSelectorView timeSelectorDialog = new VerticalTimeSelectorView(context);
                timeSelectorDialog.setMode(DateType.DATE_RANGE);
                timeSelectorDialog.setTitle("选择"+childComponent.getLabel());
                timeSelectorDialog.setShowRestHoliday(true);
                SimpleDateFormat formaterCN = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
                try {
                    // When earlier dates are allowed, the calendar starts 60 months back and shows
                    // 121 months (60 back, the current month, 60 ahead). Otherwise it starts today
                    // and shows 61 months.
                    if (childComponent.getOtherpropJsonObject().get(0).isAllowBeforeDate()) {
                        timeSelectorDialog.setCanChoiceBeforeToday(true);
                        timeSelectorDialog.setBenchmarkDate(previous.getTime());
                        timeSelectorDialog.setCalendarCountMonth(121);
                    } else {
                        timeSelectorDialog.setCanChoiceBeforeToday(false);
                        timeSelectorDialog.setBenchmarkDate(new Date());
                        timeSelectorDialog.setCalendarCountMonth(61);
                    }
                    // The mode settings above run first inside the same try. A parse failure on
                    // the start date therefore skips both default-date calls but keeps the mode
                    // already applied.
                    timeSelectorDialog.setDefaultStartDate(formaterCN.parse(defaultStartDate));
                    timeSelectorDialog.setDefaultEndDate(formaterCN.parse(defaultEndDate));
                } catch (ParseException e) {
                    LogUtils2.logStackTrace(e);
                }
                timeSelectorDialog.setOnDateRangeSelectCallback((startDate, endDate) ->
                     onDateRangeSelected(formaterCN, childComponent, startDate, endDate)
                );
                new XPopup.Builder(context).asCustom(timeSelectorDialog).show();
                break;
            case 1008:
                // This child opens no picker. The click only recomputes the amounts with isSave
                // false, so calculateTotal is the only view model call.
                updateCosts(false);
                break;
        }
    }

    /**
     * Joins the city names with commas as display text and stores the chosen cities as JSON in the
     * child's value. It then saves the parent component to the view model and requests the travel
     * standard for the first city's code. The loading dialog shown here is closed in onData or
     * onError3.
     */
    private void onCitySelected(ApplyDetailBean.DataBean.DtComponentListBean childComponent, List<City> list) {
        StringBuilder citySubsidy = new StringBuilder();
        for (City bean : list) {
            if (citySubsidy.length() == 0) {
                citySubsidy.append(bean.getName());
            } else {
                citySubsidy.append(",");
                citySubsidy.append(bean.getName());
            }
            childComponent.setValue(JsonUtils.toJson3(list));
            childComponent.setData(citySubsidy.toString());
            ApplyViewModel viewModel = new ViewModelProvider((BaseActivity) context).get(ApplyViewModel.class);
            viewModel.setComponentValue(component.getComponentId(), component.getData(), component.getValue());
            LoadingDialogHelper.show(context);
            presenter.loadTravelSubsidy(list.get(0).getCode());
        }
    }

    /**
     * The Unit return type lets this method serve as the date picker's Kotlin callback.
     */
    private Unit onDateRangeSelected(SimpleDateFormat formaterCN, ApplyDetailBean.DataBean.DtComponentListBean childComponent, Date startDate, Date endDate) {
        // A null start or end date leaves the child and dateJson unchanged.
        if (startDate != null && endDate != null) {
            String startday = formaterCN.format(startDate);
            String endday = formaterCN.format(endDate);
            try {
                dateJson.put("startDate", startday);
                dateJson.put("endDate", endday);
                // Display text is the two formatted dates joined by a hyphen, while the value is
                // the full JSON with startDate and endDate.
                childComponent.setData(startday + "-" + endday);
                childComponent.setValue(dateJson.toString());
                // The day count is written into child 1003 before costs are recomputed, because
                // updateCosts reads the days from that child.
                updateChildValue(1003, String.valueOf(DateUtils.getInclusiveDayCount(new Date(startday), new Date(endday))));
                updateCosts(true);
            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
            }
        }
        return null;
    }

    private void onPersonSelected(List<BorrowerListBean.DataBean.ListBean> borrowerList,
                                  ApplyDetailBean.DataBean.DtComponentListBean childComponent, List<BorrowerListBean.DataBean.ListBean> list) {
        // Clears and refills the list captured in showComponentPicker so that it matches the
        // picker's result.
        borrowerList.clear();
        borrowerList.addAll(list);
        StringBuilder personString = new StringBuilder();
        for (BorrowerListBean.DataBean.ListBean bean : borrowerList) {
            if (personString.length() == 0) {
                personString.append(bean.getUserName());
            } else {
                personString.append(",");
                personString.append(bean.getUserName());
            }
        }
        childComponent.setData(personString.toString());
        childComponent.setValue(JsonUtils.toJson3(borrowerList));
        // The person count goes into child 1001 before updateCosts, which reads it from there.
        updateChildValue(1001, String.valueOf(borrowerList.size()));
        updateCosts(true);
    }

    /**
     * Recomputes the group's amounts from three children: person count from 1001, days from 1003
     * and ratio from 1008, each left at zero when its data is empty. Person-days multiply each of
     * the food, hotel and other fees; the three are summed, and the sum times the ratio gives the
     * proportional cost. Example: 2 people for 3 days give 6 person-days. Fees of 100, 300 and 50
     * then give 600, 1800 and 300, a total of 2700, and a ratio of 0.5 gives 1350. Without a
     * travel standard on the group, nothing is recomputed.
     */
    private void updateCosts(boolean isSave) {
        ApplyViewModel viewModel = new ViewModelProvider((BaseActivity) context).get(ApplyViewModel.class);
        if (component.getOtherComponents().get(parentIndex).getCityTravelStandardInfo() != null
                && component.getOtherComponents().get(parentIndex).getCityTravelStandardInfo() != null) {
            OtherComponentsBean other = component.getOtherComponents().get(parentIndex);
            int personCount = 0;
            int days = 0;
            double ratio = 0;
            for (ApplyDetailBean.DataBean.DtComponentListBean child : other.getChildList()) {
                switch (child.getComponentId()) {
                    case 1001:
                        if (!TextUtils.isEmpty(child.getData())) {
                            // Person count and days must be decimal integers, while the ratio in
                            // 1008 is parsed as a double.
                            personCount = Integer.valueOf(child.getData());
                        }
                        break;
                    case 1003:
                        if (!TextUtils.isEmpty(child.getData())) {
                            days = Integer.valueOf(child.getData());
                        }
                        break;
                    case 1008:
                        if (!TextUtils.isEmpty(child.getData())) {
                            ratio = Double.valueOf(child.getData());
                        }
                        break;
                }
            }
            Double totalPeopleDay = DecimalUtils.multiplyHalfUp(personCount, days);
            BusinessTravelBean.DataDTO dataDTO = component.getOtherComponents().get(parentIndex).getCityTravelStandardInfo();
            Double foodSubsidy = DecimalUtils.multiplyTruncated(totalPeopleDay, dataDTO.getFoodFee());
            Double hotelSubsidy = DecimalUtils.multiplyTruncated(totalPeopleDay, dataDTO.getHotelFee());
            Double otherSubsidy = DecimalUtils.multiplyTruncated(totalPeopleDay, dataDTO.getOtherFee());
            double totalSubsidy = DecimalUtils.addThreeTruncated(foodSubsidy, hotelSubsidy, otherSubsidy);
            Double totalProportionalCosts = DecimalUtils.multiplyTruncated(totalSubsidy, ratio);
            // Writes the results back. Children 1004 (hotel), 1005 (food), 1006 (other) and 1007
            // (total) get formatted money plus the currency as display text and the raw number as
            // value. Child 1009 gets the proportional cost as a plain decimal in both.
            for (ApplyDetailBean.DataBean.DtComponentListBean child : other.getChildList()) {
                switch (child.getComponentId()) {
                    case 1004:
                        child.setData(DecimalUtils.formatMoney(String.valueOf(hotelSubsidy)) + " " + dataDTO.getCurrency());
                        child.setValue(String.valueOf(hotelSubsidy));
                        break;
                    case 1005:
                        child.setData(DecimalUtils.formatMoney(String.valueOf(foodSubsidy)) + " " + dataDTO.getCurrency());
                        child.setValue(String.valueOf(foodSubsidy));
                        break;
                    case 1006:
                        child.setData((DecimalUtils.formatMoney(String.valueOf(otherSubsidy)) + " " + dataDTO.getCurrency()));
                        child.setValue(String.valueOf(otherSubsidy));
                        break;
                    case 1007:
                        child.setData((DecimalUtils.formatMoney(String.valueOf(totalSubsidy)) + " " + dataDTO.getCurrency()));
                        child.setValue(String.valueOf(totalSubsidy));
                        break;
                    case 1009:
                        child.setData(DecimalUtils.toDecimal(totalProportionalCosts));
                        child.setValue(DecimalUtils.toDecimal(totalProportionalCosts));
                        break;
                }
            }
        }
        // Only callers passing true push the parent component to the view model. calculateTotal
        // runs either way, so totals refresh even when the component value is not saved.
        if(isSave){
            viewModel.setComponentValue(component.getComponentId(), component.getData(), component.getValue());
        }
        viewModel.calculateTotal();
    }


    @Override
    public void onError3(int requestCode) {
        LoadingDialogHelper.dismiss();
    }

    @Override
    public void onData(Object object, int requestCode) {
        LoadingDialogHelper.dismiss();
        BusinessTravelBean bean = (BusinessTravelBean) object;
        // Stores the travel standard on the current group so that updateCosts can use its fees and
        // currency.
        component.getOtherComponents().get(parentIndex).setCityTravelStandardInfo(bean.getData());
        updateCosts(true);
    }

    @Override
    public void onComponentSelected(DtComponentListBean dtComponentListBean) {

    }

    /**
     * onComponentSelected is empty here, so this method is how a picker opens. It sets the shared
     * fields that every later callback relies on.
     */
    public void start(DtComponentListBean dtComponentListBean, int childIndex, int parentIndex) {
        this.component = dtComponentListBean;
        this.childIndex = childIndex;
        this.parentIndex = parentIndex;
        showComponentPicker();

    }

    /**
     * Sets both data and value of every child in the current group whose id matches. Callers pass
     * counts such as people and days.
     */
    public void updateChildValue(int componentId, String city) {
        for (ApplyDetailBean.DataBean.DtComponentListBean child : component.getOtherComponents().get(parentIndex).getChildList()) {
            if (componentId == child.getComponentId()) {
                child.setData(city);
                child.setValue(city);
            }
        }

    }
}
