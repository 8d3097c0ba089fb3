/*
 * Drives an application form on top of the component store. It keeps per-component picture lists,
 * lazily created LiveData for form-wide state, and rules that carry one component's change into
 * others. Changing component 1 through updateComponent reloads the date option of component 3 from
 * its options, which in turn sets component 8, and blanks components 4 and 5. recalculateTotal
 * adds amounts from components 551, 552 and 557 and writes the sum to component 542.
 * setApplyDetail must be called before any component update, since it fills the store.
 */
package app.form;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.BorrowerListBean;
import com.daltaza.fkb.saas.android.bean.DateOptionsBean;
import com.daltaza.fkb.saas.android.bean.OtherComponentsBean;
import com.daltaza.fkb.saas.android.bean.OtherCostTypeDTOListBean;
import com.daltaza.fkb.saas.android.bean.PicBean;
import com.daltaza.fkb.saas.android.bean.Practice;
import com.daltaza.fkb.saas.android.bean.PracticePerson;

import app.common.MoneyFormatter;
import app.util2.JsonUtils;

import app.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class ApplyFormViewModel extends FormComponentStore {
    private int step;
    private ApplyDetailBean.DataBean applyDetail;
    /**
     * Lists are created on demand by getPics or addPic and stay in the map until clearPics.
     */
    private final Map<Integer, List<PicBean>> picturesByComponent = new HashMap<>();
    private boolean editable;
    private int mode = 0;

    private MutableLiveData<BorrowerListBean.DataBean.ListBean> borrower;
    private MutableLiveData<Boolean> visibleFlag;
    private MutableLiveData<Double> totalAmount;
    private MutableLiveData<Boolean> validFlag;
    private MutableLiveData<Boolean> submitEnabled;
    private MutableLiveData<String> remark;
    private MutableLiveData<Practice> practice;
    private MutableLiveData<List<PracticePerson>> practicePersons;
    private MutableLiveData<PracticePerson> selectedPerson;

    /**
     * Expects value to be an integer string and component 3 to carry at least one other-prop entry
     * with date options. Every option whose use type equals that integer applies its first date,
     * so the last match wins. Components 4 and 5 are then cleared through updateComponent, which
     * does not come back here, because only id 1 triggers this method.
     */
    private void refreshDateOptions(String value) {
        List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> jsonObjectList = componentLiveData.get(3).getValue().getOtherpropJsonObject();
        ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean bean = jsonObjectList.get(0);
        List<DateOptionsBean> dateOptionsBeanList = bean.getDateOptionsBean();
        for (DateOptionsBean options : dateOptionsBeanList) {
            if (options.getUseType() == Integer.parseInt(value)) {
                applyDateOption(3, options.getDates().get(0).getShowContent(), options.getDates().get(0));
            }
        }
        updateComponent(4, "", "");
        updateComponent(5, "", "");
    }


    /**
     * Updates every picture in the list with a matching path, not only the first; unknown ids are
     * ignored.
     */
    public void setPicStatus(int componentId, String path, int status) {
        List<PicBean> list = picturesByComponent.get(componentId);
        if (list == null) return;
        for (PicBean temp : list) {
            if (path.equals(temp.getPath())) {
                temp.setStatus(status);
            }
        }
    }

    /**
     * Replaces the held component outright, unlike updateComponent, which changes it in place; the
     * id must already be registered.
     */
    public void setComponent(int componentId, ApplyDetailBean.DataBean.DtComponentListBean component) {
        componentLiveData.get(componentId).setValue(component);
    }

    /**
     * Stores the date as JSON in value and the tip in data, and also sets component 8 from the
     * date's return flag: its value becomes "true" or "false" and its text one of two fixed
     * labels.
     */
    public void applyDateOption(int componentId, final String tip, DateOptionsBean.DatesBean datesBean) {
        MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> liveData = componentLiveData.get(componentId);
        ApplyDetailBean.DataBean.DtComponentListBean bean = liveData.getValue();
        bean.setData(tip);
        bean.setValue(JsonUtils.toJson3(datesBean));
        updateComponent(8,datesBean.getReturnFlag() ? "允许" :"不允许",datesBean.getReturnFlag() + "");
        liveData.setValue(bean);
    }

    public void recalculateTotal() {

        ApplyDetailBean.DataBean.DtComponentListBean costTypeDetail = null;
        // Each source is optional; a missing component simply adds nothing.
        LiveData<ApplyDetailBean.DataBean.DtComponentListBean> liveData = componentLiveData.get(552);
        if (liveData != null) {
            costTypeDetail = liveData.getValue();
        }

        ApplyDetailBean.DataBean.DtComponentListBean otherComponentOutFees = null;
        liveData = componentLiveData.get(551);
        if (liveData != null) {
            otherComponentOutFees = liveData.getValue();
        }

        ApplyDetailBean.DataBean.DtComponentListBean totalAmountComponent = null;
        liveData = componentLiveData.get(557);

        if (liveData != null) {
            totalAmountComponent = liveData.getValue();
        }


        Double totalAmount = 0d;
        //其它项金额合计
        if (otherComponentOutFees != null) {
            // Only the first child of each entry counts, and an entry with no children is skipped.
            List<OtherComponentsBean> otherComponentsBeans = otherComponentOutFees.getOtherComponents();
            for (OtherComponentsBean componentsBean : otherComponentsBeans) {
                if (componentsBean.getChildList() == null || componentsBean.getChildList().size() < 1) {
                    continue;
                }
                ApplyDetailBean.DataBean.DtComponentListBean item0 = componentsBean.getChildList().get(0);
                String value = item0.getValue();
                if (!TextUtils.isEmpty(value)) {
                    totalAmount = MoneyFormatter.add(totalAmount, Double.valueOf(value));
                }
            }
        }
        //费用明细中的其它费用
        if (costTypeDetail != null && costTypeDetail.getOtherCostTypeDTOList() != null) {
            for (OtherCostTypeDTOListBean costTypeDTOListBean : costTypeDetail.getOtherCostTypeDTOList()) {
                totalAmount = MoneyFormatter.add(totalAmount, costTypeDTOListBean.getRmb());
            }
        }
        if (totalAmountComponent != null) {
            if (!TextUtils.isEmpty(totalAmountComponent.getValue())) {
                totalAmount = MoneyFormatter.add(totalAmount, Double.parseDouble(totalAmountComponent.getValue()));
            }
        }
        // Example: other items of 100 and 50, a cost-type rmb of 20 and component 557 holding 30
        // give 200, which is formatted into both the text and the value of 542.
        updateComponent(542, MoneyFormatter.format(totalAmount), MoneyFormatter.format(totalAmount));
    }

    /**
     * Wraps data and value each as a JSON object under the key "value"; for a missing id or
     * component the exception is logged and nothing changes.
     */
    public void setJsonValues(int componentId, String data, String value) {
        try {
            MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> liveData = componentLiveData.get(componentId);
            ApplyDetailBean.DataBean.DtComponentListBean bean = Objects.requireNonNull(liveData).getValue();

            JSONObject dataJson = new JSONObject();
            JSONObject valueJson = new JSONObject();

            dataJson.put("value", data);
            valueJson.put("value", value);

            bean = Objects.requireNonNull(bean);
            bean.setValue(valueJson.toString());
            bean.setData(dataJson.toString());
            liveData.setValue(bean);
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
    }

    /**
     * The existing data and value must already be JSON objects, as setJsonValues leaves them;
     * otherwise parsing throws, the error is logged and the component stays as it was. The same
     * string is stored under "costTypeAddInfo" in both.
     */
    public void addCostTypeInfo(int componentId, String data) {
        try {
            MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> liveData = componentLiveData.get(componentId);
            ApplyDetailBean.DataBean.DtComponentListBean bean = Objects.requireNonNull(liveData).getValue();

            bean = Objects.requireNonNull(bean);

            String dataV = bean.getData();
            String valueV = bean.getValue();
            JSONObject dataJson = new JSONObject(dataV);
            JSONObject valueJson = new JSONObject(valueV);

            dataJson.put("costTypeAddInfo", data);
            valueJson.put("costTypeAddInfo", data);

            bean.setData(dataJson.toString());
            bean.setValue(valueJson.toString());
            liveData.setValue(bean);
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
    }

    @Override
    public void updateComponent(int componentId, final String tip, final String value) {
        // The base update runs first, so component 1 already holds the new value before dependent
        // components are refreshed.
        super.updateComponent(componentId, tip, value);
        switch (componentId){
            case 1:
                refreshDateOptions(value);
                break;
        }
    }

    /**
     * Each LiveData getter creates its holder on the first call, so every caller shares one
     * instance; only remark starts with a value, an empty string.
     */
    public MutableLiveData<Boolean> getSubmitEnabled() {
        if (submitEnabled == null) {
            submitEnabled = new MutableLiveData<>();
        }
        return submitEnabled;
    }

    public MutableLiveData<Boolean> getValidFlag() {
        if (validFlag == null) {
            validFlag = new MutableLiveData<>();
        }
        return validFlag;
    }

    public MutableLiveData<Double> getTotalAmount() {
        if (totalAmount == null) {
            totalAmount = new MutableLiveData<>();
        }
        return totalAmount;
    }

    public MutableLiveData<String> getRemark() {
        if (remark == null) {
            remark = new MutableLiveData<>("");
        }
        return remark;
    }

    public MutableLiveData<Boolean> getVisibleFlag() {
        if (visibleFlag == null) {
            visibleFlag = new MutableLiveData<>();
        }
        return visibleFlag;
    }

    public MutableLiveData<BorrowerListBean.DataBean.ListBean> getBorrower() {
        if (borrower == null) {
            borrower = new MutableLiveData<>();
        }
        return borrower;
    }

    /**
     * True only when a picture with this path exists in the component's list with status 1.
     */
    public boolean hasPicUploaded(int componentId, String path) {
        List<PicBean> list = picturesByComponent.get(componentId);
        if (list == null || list.size() == 0) {
            return false;
        }
        for (PicBean temp : list) {
            if (path.equals(temp.getPath()) && temp.getStatus() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike hasPicUploaded, registers an empty list for an unknown id, so the returned list can
     * be filled and is seen by later calls.
     */
    public List<PicBean> getPics(int componentId) {
        List<PicBean> list = picturesByComponent.get(componentId);
        if (list == null) {
            list = new ArrayList<>();
            picturesByComponent.put(componentId, list);
        }
        return list;
    }


    public MutableLiveData<Practice> getPractice() {
        if (this.practice == null) {
            this.practice = new MutableLiveData<>();
        }
        return practice;
    }


    public MutableLiveData<List<PracticePerson>> getPracticePersons() {
        if (this.practicePersons == null) {
            this.practicePersons = new MutableLiveData<>();
        }
        return practicePersons;
    }


    public MutableLiveData<PracticePerson> getSelectedPerson() {
        if (this.selectedPerson == null) {
            this.selectedPerson = new MutableLiveData<>();
        }
        return selectedPerson;
    }

    /**
     * Must run before any update, since it registers every component of the detail in the store.
     */
    public void setApplyDetail(ApplyDetailBean.DataBean applyDetail) {
        this.applyDetail = applyDetail;
        setComponents(this.applyDetail.getDtComponentList());
    }

    /**
     * Appends the picture and stores the list, creating it for the first picture of an id.
     */
    public void addPic(int componentId, PicBean pic) {
        List<PicBean> list = picturesByComponent.get(componentId);
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(pic);
        picturesByComponent.put(componentId, list);
    }


    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Drops every list, including ones already handed out by getPics, which then no longer reach
     * the map.
     */
    public void clearPics() {
        picturesByComponent.clear();
    }

    public int getStep() {
        return step;
    }

    public int getMode() {
        return mode;
    }

    public Map<Integer, List<PicBean>> getPicturesByComponent() {
        return picturesByComponent;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
