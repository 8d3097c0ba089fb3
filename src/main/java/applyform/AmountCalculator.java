/*
 * Keeps a base amount and a ratio, and each time either is set it recomputes per-owner cost totals
 * and writes a final figure into component 11008. Cost items are read as a JSON list from
 * component 11007. sumCostByOwner filters them by owner id. updatePayees writes those sums into
 * the payee list of component 11022, and updateMultiItems writes them, rounded, into the owner
 * list of component 11016. All components come from the inherited ComponentStore map, so
 * loadComponents must run first; any component that is absent or has an empty value is skipped.
 */
package applyform;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.CostListBean;
import com.daltaza.fkb.saas.android.bean.MuiltItemBean;
import com.daltaza.fkb.saas.android.bean.PayeeBean;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.List;

import app.util.LogUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.DecimalUtils;
import app.util2.NumberUtils;
import app.util2.JsonUtils;

public class AmountCalculator extends ComponentStore {
    private double baseAmount;
    private double ratio;

    // Sums the amounts of the cost items in component 11007 owned by the given user
    private double sumCostByOwner(int ownerId) {
        MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> costComponent = getComponent(11007);
        ApplyDetailBean.DataBean.DtComponentListBean component =
                costComponent == null ? null : costComponent.getValue();
        Type type = new TypeToken<List<CostListBean.DataBean.ResultBean>>() {
        }.getType();
        String value = component == null ? null : component.getValue();
        double sum = 0;
        if (TextUtils.isEmpty(value)) {
            return sum;
        }
        // The cost list is parsed again on every call, so each payee or owner triggers a fresh
        // parse of component 11007.
        List<CostListBean.DataBean.ResultBean> results = JsonUtils.fromJsonType(value, type);
        for (CostListBean.DataBean.ResultBean r : results) {
            if (r.getOwnerUserId() != ownerId) {
                continue;
            }
            // The amount is passed through its decimal string form before being added. For
            // example, owner 7 with items of 12.5 and 3 sums to 15.5, and items of other owners
            // add nothing.
            String roundAmount = String.valueOf(r.getAmount());
            sum += (new BigDecimal(roundAmount)).doubleValue();
        }
        return sum;
    }

    private void updateMultiItems() {
        MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> multipartForm =
                getComponent(11016);
        if (multipartForm == null) {
            return;
        }
        ApplyDetailBean.DataBean.DtComponentListBean component = multipartForm.getValue();
        if (component == null || TextUtils.isEmpty(component.getValue())) {
            return;
        }
        List<MuiltItemBean> owners = JsonUtils.fromJsonList(component.getValue(), MuiltItemBean.class);
        JSONArray jsonArray = new JSONArray();
        // Each entry is rebuilt with only name, id and amount, so any other fields of the stored
        // owner items are dropped from the component's value.
        for (MuiltItemBean m : owners) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("name", m.getName());
                jsonObject.put("id", m.getId());
                // Unlike payees, owner amounts are rounded with NumberUtils.round2 before being
                // stored.
                jsonObject.put("amount", NumberUtils.round2(sumCostByOwner(m.getId())));
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
            }
            component.setValue(jsonArray.toString());
            multipartForm.setValue(component);
        }
    }

    /**
     * Both steps only read component 11007 and write different components, so their order does not
     * change the sums.
     */
    private void recalculate() {
        updatePayees();
        updateMultiItems();
    }

    private void updatePayees() {
        MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> payeeComponent = getComponent(11022);
        if (payeeComponent == null) {
            return;
        }
        if (payeeComponent.getValue() == null) {
            return;
        }
        if (TextUtils.isEmpty(payeeComponent.getValue().getValue())) {
            return;
        }
        ApplyDetailBean.DataBean.DtComponentListBean component = payeeComponent.getValue();
        List<PayeeBean> payees = JsonUtils.fromJsonList(component.getValue(), PayeeBean.class);
        for (PayeeBean p : payees) {
            // The payee user id is a string; a non-numeric id makes Integer.parseInt throw
            // NumberFormatException, which nothing here catches.
            double amount = sumCostByOwner(Integer.parseInt(p.getUserId()));
            p.setAmount(amount);
        }
        // The whole payee list is serialized back and the same LiveData is set again so observers
        // see the new amounts.
        component.setValue(JsonUtils.toJson3(payees));
        payeeComponent.setValue(component);
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
        recalculate();
        // Uses the new ratio with the stored base amount. The same formatted string goes into both
        // data and value of component 11008.
        double finalAmount = DecimalUtils.addHalfUp(baseAmount, this.ratio);
        setComponentValue(11008,  NumberUtils.toFixedString(finalAmount),
                NumberUtils.toFixedString(finalAmount));
    }

    public void setBaseAmount(double baseAmount) {
        this.baseAmount = baseAmount;
        // Computed from the new base amount and the stored ratio before recalculate runs;
        // recalculate does not touch either field, so the result is the same as computing it
        // afterwards.
        double finalAmount = DecimalUtils.addHalfUp(baseAmount, this.ratio);
        recalculate();
        setComponentValue(11008,  NumberUtils.toFixedString(finalAmount),
                NumberUtils.toFixedString(finalAmount));
    }
}
