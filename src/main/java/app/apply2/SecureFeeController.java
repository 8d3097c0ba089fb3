/*
 * Keeps one secure-fee form component in step with user picks and dictionary lookups, and
 * refreshes whichever list adapters are bound. Adapters register this controller as their listener
 * through the bind methods. onTextSelected then starts a lookup on secureFeeSearcher, and the
 * result arrives in onData or onError3. Each result is written to the bound component as two JSON
 * strings: value holds the "Y"/"N" code and data holds the "是"/"否" display text.
 * bindSecureComponent must run first; without it, selections are ignored and results have nowhere
 * to go. A static training-edit flag, shared by all instances and by the static fillSecureFee,
 * blocks most writes.
 */
package app.apply2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.evtevia.trip.window.SelectFormDataWindow;
import com.daltaza.fkb.saas.android.adapter.apply.ApplyChangeAdapter;
import com.daltaza.fkb.saas.android.adapter.apply.ApplyCreateAdapter;
import com.daltaza.fkb.saas.android.adapter.reimburse.ReimburseCreateAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.SecureBean;
import com.daltaza.fkb.saas.android.bean.SecureListBean;

import app.approval.DictModel;
import app.approve.FillFeeInfoAdapter;
import app.ext.JsonObjectExtensionsKt;
import app.util.LogUtils2;
import app.callback3.TextIndexCallback;
import app.loading.LoadingDialogHelper;
import app.reimbursement3.ReimbursementAdapter;
import app.reimburse.detail.ComponentAdapter;
import callback.DataCallback;
import toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SecureFeeController implements DataCallback, TextIndexCallback {

    /**
     * 申请单、差补、费用 显示安全费用一致性处理
     */
    public static void fillSecureFee(ApplyDetailBean.DataBean.DtComponentListBean bean, String vaule, String data, String code, String value, boolean isBind) {
        // While the static training-edit flag is set, this returns before touching the bean. Calls
        // from ApplyDetailHelper and from applyResult therefore have no effect during training
        // edit.
        if (isTrainingTypeEdit) {
            return;
        }
        if (bean == null) {
            return;
        }
        // One JSONObject is written twice: first with vaule under "value", which is stored as
        // value, then with "value" overwritten by data, which is stored as data. Example:
        // ("N","否","","",false) gives value
        // {"value":"N","secureFeeCode":"","secureFeeName":"","isBind":false}, and data is the same
        // except "value":"否". A null code or name becomes an empty string.
        JSONObject json = new JSONObject();
        JsonObjectExtensionsKt.putObject(json, "value", vaule);
        JsonObjectExtensionsKt.putObject(json, "secureFeeCode", code == null ? "" : code);
        JsonObjectExtensionsKt.putObject(json, "secureFeeName", value == null ? "" : value);
        JsonObjectExtensionsKt.putBoolean(json, "isBind", isBind);
        // The value string must be taken before "value" is overwritten below. Swapping the two
        // steps would store the display text in both fields.
        bean.setValue(json.toString());
        JsonObjectExtensionsKt.putObject(json, "value", data);
        bean.setData(json.toString());
    }

    /**
     * Because this is static, setTrainingEdit on one controller affects every instance and the
     * static fillSecureFee. Each new controller resets it to false in its constructor.
     */
    private static boolean isTrainingTypeEdit = false;
    private final Activity activity;
    /**
     * The component that every result is written to; it is set by bindSecureComponent.
     */
    private ApplyDetailBean.DataBean.DtComponentListBean secureComponent;
    /**
     * The component whose own "value" entry is sent along with a lookup by dictionary code.
     */
    private ApplyDetailBean.DataBean.DtComponentListBean searchComponent;
    private final DictModel secureFeeSearcher;
    /**
     * The code most recently applied or read from the bound component; onData hands it to the
     * pick-list window.
     */
    private String currentDictCode;
    private ApplyChangeAdapter applyChangeAdapter;
    private ApplyCreateAdapter applyCreateAdapter;
    private ReimburseCreateAdapter reimburseAdapter;
    private ReimbursementAdapter detailAdapter;
    private ComponentAdapter componentAdapter;
    private FillFeeInfoAdapter formView;
    /**
     * The page type given at construction. Types 3 and 4 can still pick from the list while
     * training edit is on.
     */
    private final int type;
    /**
     * Set only by bindSecureComponent with a non-null bean. Until then, onTextSelected ignores
     * every event.
     */
    private boolean hasSecureFee = false;

    public SecureFeeController(Activity activity, int pageType) {
        this.activity = activity;
        // The searcher is built with this controller so it can report back. Both onData and
        // onError3 dismiss the loading dialog shown for a lookup.
        secureFeeSearcher = new DictModel(this);
        // Resets the shared static flag, so creating a controller clears a training-edit state
        // that was set through another one.
        isTrainingTypeEdit = false;
        this.type = pageType;
    }

    /**
     * A pick that has a cost type code marks the fee "Y" with that code and name. A pick without a
     * code falls back to "N" with an empty code.
     */
    private void onCostTypeSelected(View view, int i, ApplyCommonBean.DataBean.ListBean item) {
        if (item == null) {
            return;
        }
        if (!TextUtils.isEmpty(item.getCostTypeCode())) {
            applySecureFee("Y", "是", item.getCostTypeCode(), item.getCostTypeDesc());
        } else {
            applySecureFee("N", "否", "", "");
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void applyResult(String value, String dataValue, String dictCode, String dictName, boolean isBind) {
        // The code is stored even when fillSecureFee then returns early because of training edit
        // or a missing component.
        currentDictCode = dictCode;
        fillSecureFee(secureComponent, value, dataValue, dictCode, dictName, isBind);
        // Every bound adapter is refreshed, since any of them may be showing the component.
        if (applyCreateAdapter != null) applyCreateAdapter.notifyDataSetChanged();
        if (applyChangeAdapter != null) applyChangeAdapter.notifyDataSetChanged();
        if (reimburseAdapter != null) reimburseAdapter.notifyDataSetChanged();
        if (detailAdapter != null) detailAdapter.notifyDataSetChanged();
        if (componentAdapter != null) componentAdapter.notifyDataSetChanged();
        if (formView != null) formView.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void applySecureFee(String value, String dataValue, String dictCode, String dictName) {
        // Unlike applyResult, training edit blocks this only outside page types 3 and 4, and
        // isBind is always written as false.
        if (isTrainingTypeEdit && type != 3 && type != 4) {
            return;
        }
        // The code is recorded before the null check, so it changes even when no component is
        // bound.
        currentDictCode = dictCode;
        if (secureComponent == null) {
            return;
        }
        JSONObject json = new JSONObject();
        JsonObjectExtensionsKt.putObject(json, "value", value);
        JsonObjectExtensionsKt.putObject(json, "secureFeeCode", dictCode == null ? "" : dictCode);
        JsonObjectExtensionsKt.putObject(json, "secureFeeName", dictName == null ? "" : dictName);
        JsonObjectExtensionsKt.putBoolean(json, "isBind", false);
        secureComponent.setValue(json.toString());
        JsonObjectExtensionsKt.putObject(json, "value", dataValue);
        secureComponent.setData(json.toString());
        if (applyCreateAdapter != null) applyCreateAdapter.notifyDataSetChanged();
        if (applyChangeAdapter != null) applyChangeAdapter.notifyDataSetChanged();
        if (reimburseAdapter != null) reimburseAdapter.notifyDataSetChanged();
        if (detailAdapter != null) detailAdapter.notifyDataSetChanged();
        if (componentAdapter != null) componentAdapter.notifyDataSetChanged();
        if (formView != null) formView.notifyDataSetChanged();
    }

    public static boolean validateSecureFee(ApplyDetailBean.DataBean.DtComponentListBean bean) {
        // A required component with no value fails first, and its placeholder is shown as the
        // message. The method returns true for a failure and false for a pass.
        if (bean.getRequired() && TextUtils.isEmpty(bean.getValue())) {
            ToastUtils2.showToast(bean.getPlaceholder());
            return true;
        }
        // Value text that cannot be parsed is read as an empty object, which gives an empty
        // "value" and passes. Example: {"value":"Y","secureFeeCode":""} fails with the prompt to
        // choose a secure fee type, while {"value":"N"} passes.
        JSONObject valueObj = JsonObjectExtensionsKt.parseJsonObjectOrDefault(bean.getValue(), new JSONObject());
        String value = JsonObjectExtensionsKt.getStringOrDefault(valueObj, "value", "");
        String secureFeeCode = JsonObjectExtensionsKt.getStringOrDefault(valueObj, "secureFeeCode", "");
        if ("Y".equals(value) && TextUtils.isEmpty(secureFeeCode)) {
            ToastUtils2.showToast("请选择安全费用类型");
            return true;
        }
        return false;
    }


    @Override
    public void onData(Object obj, int code) {
        // The loading dialog is dismissed for every result code, before the code is checked.
        LoadingDialogHelper.dismiss();
        switch (code) {
            // secure fee bound to a single dictionary code
            case 33:
                SecureBean bean = (SecureBean) obj;
                if (bean == null || bean.getData() == null) {
                    // A missing answer resets the component to "N" unbound, the same as onError3
                    // does for this code.
                    applyResult("N", "否", "", "", false);
                    return;
                }
                String dictCode = bean.getData().getDictCode();
                String dictValue = bean.getData().getDictValue();
                String flag = bean.getData().getFlagStr();
                // A flagStr of "1" applies the returned code as "Y" and bound. "2" forces "N" but
                // still marks it bound. Anything else, including null, gives "N" unbound.
                switch (flag == null ? "" : flag) {
                    case "1":
                        applyResult("Y", "是", dictCode, dictValue, true);
                        break;
                    case "2":
                        applyResult("N", "否", "", "", true);
                        break;
                    default:
                        applyResult("N", "否", "", "", false);
                        break;
                }
                break;
            // list of secure fee types to pick from
            case 34:
                SecureListBean listBean = (SecureListBean) obj;
                // An empty answer shows no window.
                if (listBean == null || listBean.getData() == null) {
                    return;
                }
                List<SecureListBean.DataBean.ListBean> list = listBean.getData().getList();
                // Each dictionary entry is copied into the cost-type shape the window accepts: the
                // dict code becomes the cost type code and the dict value the description. A null
                // list still opens the window, just with no entries.
                List<ApplyCommonBean.DataBean.ListBean> objList = new ArrayList<>();
                if (list != null) {
                    for (SecureListBean.DataBean.ListBean item : list) {
                        ApplyCommonBean.DataBean.ListBean bean2 = new ApplyCommonBean.DataBean.ListBean();
                        bean2.setCostTypeCode(item.getDictCode());
                        bean2.setCostTypeDesc(item.getDictValue());
                        objList.add(bean2);
                    }
                }
                SelectFormDataWindow secureWindow = new SelectFormDataWindow(activity);
                secureWindow.setTitle("选择安全费用类型");
                // The current code is passed in with the list. A pick comes back through
                // onCostTypeSelected and from there into applySecureFee.
                secureWindow.updateCostTypeList(objList, currentDictCode);
                secureWindow.setDataType(100005);
                secureWindow.setOnItemClickListener((view, i, item) -> onCostTypeSelected(view, i, item));

                // The popup is freed on dismiss. It neither opens, focuses nor moves for the soft
                // keyboard.
                new XPopup.Builder(activity)
                        .isDestroyOnDismiss(true)
                        .moveUpToKeyboard(false)
                        .autoOpenSoftInput(false)
                        .autoFocusEditText(false)
                        .asCustom(secureWindow)
                        .show();
                break;
        }

    }

    @Override
    public void onTextSelected(String dictCode, int indexType) {
        LogUtils2.logDebug("codeToSearchSecure回调的数据 isHaveSecureFee=" + hasSecureFee + " dictCode=" + dictCode + " type=" + indexType + " isTrainingTypeEdit=" + isTrainingTypeEdit);
        if (!hasSecureFee) {
            return;
        }
        // Training edit blocks index types 1 and 3 outright. Type 2 is checked further down
        // against the page type.
        if (isTrainingTypeEdit && (indexType == 1 || indexType == 3)) {
            return;
        }
        // Type 1 looks up the given code together with the search component's own "value" entry.
        // With no search component bound, nothing is requested.
        if (indexType == 1) {
            if (searchComponent != null) {
                JSONObject valueObj = JsonObjectExtensionsKt.parseJsonObjectOrDefault(searchComponent.getValue(), new JSONObject());
                String value = JsonObjectExtensionsKt.getStringOrDefault(valueObj, "value", "");
                secureFeeSearcher.loadDictByCode(dictCode, value, activity);
            }
        }
        if (indexType == 2) {
            if (isTrainingTypeEdit && type != 3 && type != 4) {
                return;
            }
            // The dialog shown here is dismissed in onData or onError3.
            LoadingDialogHelper.show(activity);
            secureFeeSearcher.loadAllDicts();
        }
        if (indexType == 3) {
            // Type 3 resets the component to "N" unbound without any lookup.
            this.applyResult("N", "否", "", "", false);
        }
    }

    /**
     * Each bind method stores the adapter so it can be refreshed, and registers this controller as
     * its listener. Several adapters can be bound at the same time.
     */
    public void bindFormView(FillFeeInfoAdapter adapter) {
        this.formView = adapter;
        adapter.setSceneListener(this);
    }

    public void bindChangeAdapter(ApplyChangeAdapter applyChangeAdapter) {
        this.applyChangeAdapter = applyChangeAdapter;
        applyChangeAdapter.setCallback(this);
    }

    public void bindCreateAdapter(ApplyCreateAdapter applyCreateAdapter) {
        this.applyCreateAdapter = applyCreateAdapter;
        applyCreateAdapter.setCallback(this);
    }

    public void bindReimburseAdapter(ReimburseCreateAdapter reimburseAdapter) {
        this.reimburseAdapter = reimburseAdapter;
        reimburseAdapter.setSecureListener(this);
    }

    public void bindDetailAdapter(ReimbursementAdapter detailAdapter) {
        this.detailAdapter = detailAdapter;
        detailAdapter.setListener(this);
    }

    public void bindDetailAdapter(ComponentAdapter componentAdapter) {
        this.componentAdapter = componentAdapter;
        // This overload passes only onTextSelected as the listener.
        componentAdapter.setListener(this::onTextSelected);
    }

    @Override
    public void onError3(int requestCode) {
        LoadingDialogHelper.dismiss();
        // Only a failed single-code lookup changes the component. A failed list lookup just closes
        // the dialog.
        if (requestCode == 33) {
            applyResult("N", "否", "", "", false);
        }
    }

    /**
     * Passing null unbinds the component but leaves hasSecureFee as it was.
     */
    public void bindSecureComponent(ApplyDetailBean.DataBean.DtComponentListBean bean) {
        this.secureComponent = bean;
        if (bean == null) {
            return;
        }
        hasSecureFee = true;
        // An empty component gets the default unbound "N"/"否" pair, written directly so training
        // edit does not block it. A component that already has a value only supplies
        // currentDictCode.
        if (TextUtils.isEmpty(secureComponent.getValue())) {
            JSONObject json = new JSONObject();
            JsonObjectExtensionsKt.putObject(json, "value", "N");
            JsonObjectExtensionsKt.putObject(json, "secureFeeCode", "");
            JsonObjectExtensionsKt.putObject(json, "secureFeeName", "");
            JsonObjectExtensionsKt.putBoolean(json, "isBind", false);
            secureComponent.setValue(json.toString());
            JsonObjectExtensionsKt.putObject(json, "value", "否");
            secureComponent.setData(json.toString());
        } else {
            try {
                JSONObject valueJson = new JSONObject(secureComponent.getValue());
                currentDictCode = JsonObjectExtensionsKt.getStringOrDefault(valueJson, "secureFeeCode", "");
            } catch (JSONException e) {
                // Value text that cannot be parsed is logged, and currentDictCode stays unchanged.
                LogUtils2.logStackTrace(e);
            }
        }
    }

    public void applyDefault(String value, String data) {
        // Applies the given value and data with an empty code and name, not bound. This is still
        // skipped while training edit is on.
        this.applyResult(value, data, "", "", false);
    }

    public void setSearchComponent(ApplyDetailBean.DataBean.DtComponentListBean bean) {
        this.searchComponent = bean;
    }

    public void setTrainingEdit(int trainningEditType) {
        // Only 1 turns training edit on; any other number turns it off.
        isTrainingTypeEdit = trainningEditType == 1;
    }
}
