/*
 * Stores the form's components as one MutableLiveData per component id, in a TreeMap so that
 * iteration follows ascending id. loadComponents fills the map. Each setter then looks up the
 * holder by id, mutates the bean in place, and calls setValue on the same holder so observers are
 * notified; setValue must run on the main thread, as LiveData requires. Unknown ids and null beans
 * make these setters return without doing anything. updateCostItem treats a component's value as a
 * JSON list of cost items and replaces one of them by id.
 */
package applyform;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.reflect.TypeToken;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.CostListBean;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.util2.JsonUtils;

public abstract class ComponentStore extends ViewModel {
    private List<ApplyDetailBean.DataBean.DtComponentListBean> components;
    protected Map<Integer, MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean>>
            componentMap = new TreeMap<>();


    /**
     * Each component gets its own holder. If two components share an id, the later one replaces
     * the earlier. Calling this again adds or replaces entries but keeps entries whose ids no
     * longer appear, while getComponents returns only the newest list.
     */
    public void loadComponents(List<ApplyDetailBean.DataBean.DtComponentListBean> components) {
        this.components = components;
        for (ApplyDetailBean.DataBean.DtComponentListBean comp : components) {
            MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> d = new MutableLiveData<>();
            d.setValue(comp);
            componentMap.put(comp.getComponentId(), d);
        }
    }

    public  void updateCostItem(int id, CostListBean.DataBean.ResultBean result) {
        if (componentMap == null || result == null) {
            return;
        }
        MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean>
                dtComponent = componentMap.get(id);
        if (dtComponent == null) {
            return;
        }
        ApplyDetailBean.DataBean.DtComponentListBean component = dtComponent.getValue();
        if (component == null) {
            return;
        }
        Type type = new TypeToken<List<CostListBean.DataBean.ResultBean>>() {
        }.getType();
        String value = component.getValue();

        if (TextUtils.isEmpty(value)) {
            return;
        }
        List<CostListBean.DataBean.ResultBean> results = JsonUtils.fromJsonType(value, type);
        if (results == null || results.size() == 0) {
            return;
        }
        // Removes the first item whose id equals the new item's id and remembers its position. If
        // none matches, index ends at the list size and the new item is appended. For ids [a, b,
        // c], a new b lands at index 1, giving [a, b', c], while a new d is appended at index 3.
        Iterator<CostListBean.DataBean.ResultBean> iterator = results.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            CostListBean.DataBean.ResultBean next = iterator.next();
            if (next.getId().equals(result.getId())) {
                iterator.remove();
                break;
            }
            index++;
        }
        results.add(index, result);
        // The same JSON list is written to both value and data.
        component.setValue(JsonUtils.toJson3(results));
        component.setData(JsonUtils.toJson3(results));
        dtComponent.setValue(component);
    }

    public void setComponentValue(int id, String data, String value) {
        MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean>
                dtComponent = componentMap.get(id);
        if (dtComponent == null) {
            return;
        }
        ApplyDetailBean.DataBean.DtComponentListBean component = dtComponent.getValue();
        if (component != null) {
            component.setData(data);
            component.setValue(value);
            dtComponent.setValue(component);
        }
    }

    public void setComponentOtherprop(int id, List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> otherprop) {
        MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean>
                dtComponent = componentMap.get(id);
        if (dtComponent == null) {
            return;
        }
        ApplyDetailBean.DataBean.DtComponentListBean component = dtComponent.getValue();
        if (component != null) {
            component.setOtherpropJsonObject(otherprop);
            dtComponent.setValue(component);
        }
    }

    /**
     * Returns null for an id that was never loaded, and callers check for that.
     */
    public MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> getComponent(int componentId) {
        return componentMap.get(componentId);
    }


    public List<ApplyDetailBean.DataBean.DtComponentListBean> getComponents() {
        return components;
    }

}
