/*
 * Holds form components as one LiveData per component id, so views can observe each field, and
 * offers updates that change the held component and then re-post it. setComponents must run first,
 * because every other method looks components up in the map it fills. Updates change the existing
 * component object in place and then call setValue so observers are notified. Subclasses reach the
 * map directly through the protected field.
 */
package app.form;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.reflect.TypeToken;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.CostListBean;

import app.util2.JsonUtils;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class FormComponentStore extends ViewModel {
    /**
     * Ordered by component id; when two components share an id, only the last one's LiveData is
     * kept.
     */
    protected Map<Integer, MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean>> componentLiveData = new TreeMap<>();
    private List<ApplyDetailBean.DataBean.DtComponentListBean> componentList;

    /**
     * The map is not cleared between calls, so ids absent from a later list keep their earlier
     * LiveData, while getComponents returns only the latest list.
     */
    public void setComponents(List<ApplyDetailBean.DataBean.DtComponentListBean> components) {
        this.componentList = components;
        for (ApplyDetailBean.DataBean.DtComponentListBean component : components) {
            MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> liveData = new MutableLiveData<>();
            liveData.setValue(component);
            componentLiveData.put(component.getComponentId(), liveData);
        }
    }

    public void updateCostItem(int componentId, CostListBean.DataBean.ResultBean resultBean) {
        if (componentLiveData == null || resultBean == null) return;

        MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> liveData = componentLiveData.get(componentId);
        if (liveData == null) return;
        ApplyDetailBean.DataBean.DtComponentListBean oldComponent = liveData.getValue();

        if (oldComponent == null) return;


        Type type = new TypeToken<List<CostListBean.DataBean.ResultBean>>() {
        }.getType();

        String valueJson = oldComponent.getValue();

        if (TextUtils.isEmpty(valueJson)) {
            return;
        }

        // The component's value holds the cost list as JSON; an empty value or an empty list ends
        // the update, so an item is never added to a list that has none.
        List<CostListBean.DataBean.ResultBean> costList = JsonUtils.fromJsonType(valueJson, type);

        if (costList == null || costList.size() == 0) {
            return;
        }

        // Replace the item with the same id in place, or append it when absent
        int position = 0;
        // position counts the items before the match. For ids [a, b, c] and an incoming b it stops
        // at 1, b is removed and the new item is put back at 1. With no match it ends equal to the
        // size and the item is appended.
        Iterator<CostListBean.DataBean.ResultBean> iterator = costList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId().equals(resultBean.getId())) {
                iterator.remove();
                break;
            }
            ++position;
        }

        costList.add(position, resultBean);

        // Both value and data receive the same JSON, so either field reflects the edit.
        oldComponent.setValue(JsonUtils.toJson3(costList));
        oldComponent.setData(JsonUtils.toJson3(costList));
        liveData.setValue(oldComponent);
    }

    /**
     * Writes the display text to data and the raw value to value; unknown ids, or a LiveData
     * holding no component, are ignored.
     */
    public void updateComponent(int componentId, final String tip, final String value) {
        MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> liveData = componentLiveData.get(componentId);
        if (liveData == null) return;

        ApplyDetailBean.DataBean.DtComponentListBean component = liveData.getValue();
        if (component == null) {
            return;
        }
        component.setData(tip);
        component.setValue(value);
        liveData.setValue(component);
    }

    public void setOtherProps(int componentId, List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> otherprops) {
        MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> liveData = componentLiveData.get(componentId);
        if (liveData == null) return;

        ApplyDetailBean.DataBean.DtComponentListBean component = liveData.getValue();
        if (component == null) {
            return;
        }
        component.setOtherpropJsonObject(otherprops);
        liveData.setValue(component);
    }


    /**
     * Returns null for an id that setComponents never registered.
     */
    public MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> getComponent(int componentId) {
        return componentLiveData.get(componentId);
    }

    public List<ApplyDetailBean.DataBean.DtComponentListBean> getComponents() {
        return componentList;
    }

}
