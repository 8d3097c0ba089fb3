/*
 * Keeps the derived amounts of a cost form in step. A base amount times a rate goes to component
 * 11008, and the cost list in component 11007 is summed per owner into the payees of 11022 and the
 * entries of 11016. Both setters rerun the per-owner sums before writing the product, so any
 * change to rate or base refreshes every derived component. The store must be filled with
 * setComponents first.
 */
package app.form;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.CostListBean;
import com.daltaza.fkb.saas.android.bean.MuiltItemBean;
import com.daltaza.fkb.saas.android.bean.PayeeBean;

import app.common.MoneyFormatter;
import app.util2.JsonUtils;

import app.util.Logger;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CostAmountCalculator extends FormComponentStore {
    /**
     * Both start at zero, so the product is zero until both setters have run.
     */
    private double baseAmount;
    private double rate;

    /**
     * Reads component 11007's value as a JSON cost list and adds the amounts of items whose owner
     * matches; an empty value gives 0. Example: owner 7 with 10.5 and 2 and owner 8 with 3 give
     * 12.5 for owner 7.
     */
    private double sumAmountByOwner(int userId) {
        MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> costLiveData = getComponent(11007);
        String value = costLiveData == null || costLiveData.getValue() == null ? null : costLiveData.getValue().getValue();
        if (TextUtils.isEmpty(value)) {
            return 0;
        }

        List<CostListBean.DataBean.ResultBean> costList = JsonUtils.fromJsonType(value, new TypeToken<List<CostListBean.DataBean.ResultBean>>() {
        }.getType());

        double sum = 0;
        for (CostListBean.DataBean.ResultBean resultBean : costList) {
            if (resultBean.getOwnerUserId() != userId) {
                continue;
            }
            String amount = String.valueOf(resultBean.getAmount());
            sum += new BigDecimal(amount).doubleValue();
        }
        return sum;
    }


    /**
     * Rewrites component 11016's value as a JSON array holding the name, id and per-owner amount
     * of each entry; an entry that fails to serialise is logged and left out.
     */
    private void buildMultiItemJson() {
        MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> liveData = getComponent(11016);
        if (liveData == null) {
            return;
        }

        ApplyDetailBean.DataBean.DtComponentListBean value = liveData.getValue();
        if (value == null || TextUtils.isEmpty(value.getValue())) {
            return;
        }

        List<MuiltItemBean> items = JsonUtils.fromJsonList(value.getValue(), MuiltItemBean.class);

        JSONArray jsonArray = new JSONArray();
        for (MuiltItemBean itemBean : items) {
            JSONObject itemObj = new JSONObject();
            try {
                itemObj.put("name", itemBean.getName());
                itemObj.put("id", itemBean.getId());
                itemObj.put("amount", MoneyFormatter.format(sumAmountByOwner(itemBean.getId())));
                jsonArray.put(itemObj);
            } catch (JSONException e) {
                Logger.printStackTrace(e);
            }

            value.setValue(jsonArray.toString());
            liveData.setValue(value);
        }
    }

    /**
     * Both steps read the same cost list on their own, so their order does not change the results.
     */
    private void recalculateAll() {
        fillPayeeAmounts();
        buildMultiItemJson();
    }

    /**
     * Each payee's userId string must parse as an int; its amount is replaced by that owner's sum,
     * not added to it.
     */
    private void fillPayeeAmounts() {
        MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> liveData = getComponent(11022);
        if (liveData != null && liveData.getValue() != null && !TextUtils.isEmpty(liveData.getValue().getValue())) {
            ApplyDetailBean.DataBean.DtComponentListBean component = liveData.getValue();
            List<PayeeBean> payees = JsonUtils.fromJsonList(component.getValue(), PayeeBean.class);
            for (PayeeBean payeeBean : payees) {
                payeeBean.setAmount(sumAmountByOwner(Integer.parseInt(payeeBean.getUserId())));
            }
            component.setValue(JsonUtils.toJson3(payees));
            liveData.setValue(component);
        }
    }

    public void setRate(double rate) {
        this.rate = rate;
        recalculateAll();
        // Example: a base of 200 and a rate of 0.5 give 100, written as the formatted text and
        // value of 11008.
        double targetAmount = MoneyFormatter.multiply(baseAmount, this.rate);
        updateComponent(11008, MoneyFormatter.format(targetAmount), MoneyFormatter.format(targetAmount));
    }


    public void setBaseAmount(double baseAmount) {
        this.baseAmount = baseAmount;
        // The product is taken before the sums are rerun; recalculateAll does not touch base or
        // rate, so the result is the same as in setRate.
        double targetAmount = MoneyFormatter.multiply(baseAmount, rate);
        recalculateAll();
        updateComponent(11008, MoneyFormatter.format(targetAmount), MoneyFormatter.format(targetAmount));
    }
}
