/*
 * Serves as the view model for an application form. setApplyData loads the form's components into
 * the inherited id-to-LiveData map, and the other setters edit those components in place and
 * re-post them. Setting component 1 cascades: the overridden setComponentValue calls
 * updateDateOptions, which fills component 3 through setDateComponent, and setDateComponent also
 * writes component 8 before components 4 and 5 are cleared. calculateTotal folds values from
 * components 551, 552 and 557 into component 542. Uploaded pictures are tracked per component id,
 * each with a status looked up by its path. Separate LiveData holders for borrower, practice,
 * people, remark and the loading, saving and submitting flags are created on first access.
 */
package applyform;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.BorrowerListBean;
import com.daltaza.fkb.saas.android.bean.DateOptionsBean;
import com.daltaza.fkb.saas.android.bean.OtherComponentsBean;
import com.daltaza.fkb.saas.android.bean.OtherCostTypeDTOListBean;
import com.daltaza.fkb.saas.android.bean.PicBean;
import com.daltaza.fkb.saas.android.bean.Practice;
import com.daltaza.fkb.saas.android.bean.PracticePerson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.LogUtils2;

import org.json.JSONObject;

import app.util2.DecimalUtils;
import app.util2.NumberUtils;
import app.util2.JsonUtils;

public class ApplyViewModel extends ComponentStore {
    private int stepIndex;
    private boolean editable;
    //申请单
    private ApplyDetailBean.DataBean applyData;

    private MutableLiveData<BorrowerListBean.DataBean.ListBean> borrower;//借款人
    private MutableLiveData<Practice> practice;//实习
    private MutableLiveData<List<PracticePerson>> practiceList;//实习人
    private MutableLiveData<PracticePerson> selectedPerson;//选择实习人
    /**
     * Index of the selected practice person; it starts at 0 and is only stored and returned here.
     */
    private int selectedIndex = 0;
    private MutableLiveData<Double> total;
    private MutableLiveData<String> remark;//备注
    private MutableLiveData<Boolean> loadingState;//加载中状态
    private MutableLiveData<Boolean> savingState;//保存中状态
    private MutableLiveData<Boolean> submittingState;//提交中状态

    //上传的图片
    private final Map<Integer, List<PicBean>> pictures = new HashMap<>();

    /**
     * Components are looked up by id afterwards, so this must run before any method that reads a
     * component by id.
     */
    public void setApplyData(ApplyDetailBean.DataBean applyData) {
        this.applyData = applyData;
        this.loadComponents(applyData.getDtComponentList());
    }


    /**
     * Wraps each string in a one-key JSON object, so data "A" and value "1" become {"value":"A"}
     * and {"value":"1"}. An unknown id causes a NullPointerException, which is caught and logged,
     * and the component is left as it was.
     */
    public void setJsonValue(int componentId, String data, String value) {
        try {
            MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> mutableLiveData = componentMap.get(componentId);
            ApplyDetailBean.DataBean.DtComponentListBean component = mutableLiveData.getValue();
            JSONObject dataJson = new JSONObject();
            JSONObject valueJson = new JSONObject();
            dataJson.put("value", data);
            valueJson.put("value", value);
            component.setValue(valueJson.toString());
            component.setData(dataJson.toString());
            mutableLiveData.setValue(component);
        } catch (Exception e) {
            LogUtils2.logStackTrace(e);
        }
    }

    /**
     * Parses the existing data and value as JSON objects and adds the same costTypeAddInfo key to
     * both. If either is not JSON object text, for example an empty string, the parse throws
     * before anything is written, so the component stays unchanged.
     */
    public void setCostTypeAddInfo(int componentId, String addInfo) {
        try {
            MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> mutableLiveData = componentMap.get(componentId);
            ApplyDetailBean.DataBean.DtComponentListBean component = mutableLiveData.getValue();
            String data = component.getData();
            String value = component.getValue();

            JSONObject dataJson = new JSONObject(data);
            JSONObject valueJson = new JSONObject(value);
            dataJson.put("costTypeAddInfo", addInfo);
            valueJson.put("costTypeAddInfo", addInfo);
            component.setData(dataJson.toString());
            component.setValue(valueJson.toString());
            mutableLiveData.setValue(component);
        } catch (Exception e) {
            LogUtils2.logStackTrace(e);
        }
    }

    @Override
    public void setComponentValue(int id, String data, String value) {
        // The base update runs first, so component 1 already holds the new value when the date
        // options are derived from it.
        super.setComponentValue(id, data, value);
        // The value for component 1 must be an integer string, because updateDateOptions parses
        // it. The nested calls here target components 3, 4, 5 and 8, so they never re-enter this
        // branch.
        if (id == 1) {
            updateDateOptions(value);
        }
    }

    // Picks the dates of component 3 matching the use type, then clears components 4 and 5
    private void updateDateOptions(String value) {
        MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> dateComp = componentMap.get(3);
        ApplyDetailBean.DataBean.DtComponentListBean dataComponent = dateComp.getValue();
        List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> otherComponents =
                dataComponent.getOtherpropJsonObject();
        // Only the first extra-property entry of component 3 supplies the date options.
        ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean otherComponent = otherComponents.get(0);
        List<DateOptionsBean> dateOptionsBeans = otherComponent.getDateOptionsBean();
        // Every option whose use type matches overwrites component 3 with its first date, so when
        // several options match, the last one wins.
        for (DateOptionsBean option : dateOptionsBeans) {
            if (option.getUseType() == Integer.parseInt(value)) {
                setDateComponent(
                        3, option.getDates().get(0).getShowContent(), option.getDates().get(0)
                );
            }
        }
        // Components 4 and 5 are cleared even when no option matched.
        setComponentValue(4, "", "");
        setComponentValue(5, "", "");
    }


    /**
     * Pictures are identified by path. Every picture in the component's list with that path gets
     * the status, and an unknown component does nothing.
     */
    public void setPicStatus(int componentId, String id, int status) {
        List<PicBean> pics = pictures.get(componentId);
        if (pics == null) {
            return;
        }
        for (PicBean pic : pics) {
            if (id.equals(pic.getPath())) {
                pic.setStatus(status);
            }
        }
    }

    /**
     * Expects the component id to be loaded; an unknown id throws a NullPointerException.
     */
    public void setComponent(int componentId, ApplyDetailBean.DataBean.DtComponentListBean component) {
        componentMap.get(componentId).setValue(component);
    }

    /**
     * The display text goes into data and the serialized date bean into value. The bean's return
     * flag is mirrored into component 8 as display text plus "true" or "false". The target
     * component is re-posted last, after component 8 has changed.
     */
    public void setDateComponent(int componentId, String data, DateOptionsBean.DatesBean datesBean) {
        MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> mutableLiveData = componentMap.get(componentId);
        ApplyDetailBean.DataBean.DtComponentListBean dataComponent = mutableLiveData.getValue();
        dataComponent.setData(data);
        dataComponent.setValue(JsonUtils.toJson3(datesBean));
        setComponentValue(8,
                datesBean.getReturnFlag() ? "允许" : "不允许",
                datesBean.getReturnFlag() + "");
        mutableLiveData.setValue(dataComponent);
    }

    /**
     * Starts at zero and folds in three sources in order, each added through
     * DecimalUtils.addTruncated: the first child value of each entry in component 551, the RMB
     * amount of each item listed in component 552, and the parsed value of component 557. For
     * example, sources of 10, 20 and 4 are added in that order, formatted with
     * NumberUtils.toFixedString, and written to both data and value of component 542. Any of the
     * three components may be absent, but the total LiveData is not updated here.
     */
    public void calculateTotal() {
        double value = 0.00;
        ApplyDetailBean.DataBean.DtComponentListBean costTypeComponent = null;
        MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> costTypeComponentList = componentMap.get(552);
        if (costTypeComponentList != null) {
            costTypeComponent = costTypeComponentList.getValue();
        }

        ApplyDetailBean.DataBean.DtComponentListBean otherCostTypeDTOListComponent = null;
        MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> otherCostTypeDTOList = componentMap.get(551);
        if (otherCostTypeDTOList != null) {
            otherCostTypeDTOListComponent = otherCostTypeDTOList.getValue();
        }

        ApplyDetailBean.DataBean.DtComponentListBean expenseSum = null;
        MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> expenseSumList = componentMap.get(557);
        if (expenseSumList != null) {
            expenseSum = expenseSumList.getValue();
        }

        if (otherCostTypeDTOListComponent != null) {
            for (OtherComponentsBean otherComponent : otherCostTypeDTOListComponent.getOtherComponents()) {
                // Entries without children add nothing. A non-empty child value must parse as a
                // double, or Double.valueOf throws.
                if (otherComponent.getChildList() != null && otherComponent.getChildList().size() >= 1) {
                    String controlable = otherComponent.getChildList().get(0).getValue();
                    if (!TextUtils.isEmpty(controlable)) {
                        value = DecimalUtils.addTruncated(value, Double.valueOf(controlable));
                    }
                } else {
                    continue;
                }
            }
        }
        if (costTypeComponent != null && costTypeComponent.getOtherCostTypeDTOList() != null) {
            List<OtherCostTypeDTOListBean> otherCostTypeDTOList2 = costTypeComponent.getOtherCostTypeDTOList();
            for (OtherCostTypeDTOListBean costTypeDTOList2 : otherCostTypeDTOList2) {
                value = DecimalUtils.addTruncated(value, costTypeDTOList2.getRmb());
            }
        }

        if (expenseSum != null && !TextUtils.isEmpty(expenseSum.getValue())) {
            value = DecimalUtils.addTruncated(value, Double.parseDouble(expenseSum.getValue()));
        }

        String fixedString = NumberUtils.toFixedString(value);
        setComponentValue(542, fixedString, fixedString);
    }


    /**
     * These getters create their LiveData on the first call and return the same instance
     * afterwards. Remark is the only one that starts with a value, an empty string.
     */
    public MutableLiveData<Boolean> getSavingState() {
        if (savingState == null) {
            savingState = new MutableLiveData<>();
        }
        return savingState;
    }

    public MutableLiveData<Boolean> getLoadingState() {
        if (loadingState == null) {
            loadingState = new MutableLiveData<>();
        }
        return loadingState;
    }

    public MutableLiveData<Double> getTotal() {
        if (total == null) {
            total = new MutableLiveData<>();
        }
        return total;
    }

    public MutableLiveData<Boolean> getSubmittingState() {
        if (submittingState == null) {
            submittingState = new MutableLiveData<>();
        }
        return submittingState;
    }


    public MutableLiveData<String> getRemark() {
        if (remark == null) {
            remark = new MutableLiveData<>("");
        }
        return remark;
    }


    public MutableLiveData<BorrowerListBean.DataBean.ListBean> getBorrower() {
        if (borrower == null) {
            borrower = new MutableLiveData<>();
        }
        return borrower;
    }

    /**
     * Returns true only if a picture with that path in the component's list has status 1; pictures
     * with other paths are ignored.
     */
    public boolean hasApprovedPic(int componentId, String id) {
        List<PicBean> pics = pictures.get(componentId);
        if (pics == null || pics.size() == 0) {
            return false;
        }
        for (PicBean pic : pics) {
            if (!id.equals(pic.getPath())) {
                continue;
            }
            if (pic.getStatus() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first picture for a component creates its list. Later calls put back the same list,
     * which is harmless.
     */
    public void addPicture(int componentId, PicBean pic) {
        List<PicBean> list = pictures.get(componentId);
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(pic);
        pictures.put(componentId, list);
    }

    /**
     * An empty list is registered in the map, so pictures the caller adds to the returned list are
     * kept for that component.
     */
    public List<PicBean> getPictureList(int componentId) {
        List<PicBean> list = pictures.get(componentId);
        if (list == null) {
            list = new ArrayList<>();
            pictures.put(componentId, list);
        }
        return list;
    }

    public MutableLiveData<Practice> getPractice() {
        if (practice == null) {
            practice = new MutableLiveData<>();
        }
        return practice;
    }

    public MutableLiveData<List<PracticePerson>> getPracticeList() {
        if (practiceList == null) {
            practiceList = new MutableLiveData<>();
        }
        return practiceList;
    }

    public MutableLiveData<PracticePerson> getSelectedPerson() {
        if (selectedPerson == null) {
            selectedPerson = new MutableLiveData<>();
        }
        return selectedPerson;
    }


    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public int getStepIndex() {
        return stepIndex;
    }

    public void setStepIndex(int stepIndex) {
        this.stepIndex = stepIndex;
    }


    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }


    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Returns the live map itself, so changes made by the caller affect this view model's state.
     */
    public Map<Integer, List<PicBean>> getPictures() {
        return pictures;
    }

    public boolean getEditable() {
        return editable;
    }

    /**
     * Drops the picture lists of every component at once.
     */
    public void clearPictures() {
        pictures.clear();
    }

}
