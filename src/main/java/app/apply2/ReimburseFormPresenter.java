package app.apply2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.adapter.reimburse.ReimburseCreateAdapter;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;
import com.daltaza.fkb.saas.android.bean.CostListBean;
import com.daltaza.fkb.saas.android.bean.PayeeBankListBean;
import com.daltaza.fkb.saas.android.bean.PayeeBean;
import com.daltaza.fkb.saas.android.bean.ReimBankListBean;
import com.daltaza.fkb.saas.android.bean.ReimbursementResultBean;
import com.daltaza.fkb.saas.android.bean.SubmitBean;
import com.daltaza.fkb.saas.android.helper.FormDataErrorHelper;
import com.daltaza.fkb.saas.android.template.BaseCommit;
import com.evtevia.ui.window.PersonnelSelectionWindow;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.List;

import app.callback3.ActionCallback;
import app.loading.LoadingDialogHelper;
import app.picker.SelectionMode;
import app.user.ApplyCommonCache;
import app.user.UserManager;
import app.util.DateUtils;
import app.util.LogUtils2;
import app.util2.JsonUtils;
import approval.GlobalFlowAction;
import kotlin.Unit;
import navigation.ActivityJump;
import reimbursement.FeeInfo;
import reimbursement.PersonPickHelper;
import toast.ToastUtils2;

/**
 * The travel reimbursement form of the create and supplement screens. It shows the form's
 * components in a ReimburseCreateAdapter, fills them from the template (code 5) or from a saved
 * draft (code 8) that the screen's PersonPickHelper loads, keeps the form as it was loaded to tell
 * whether anything changed, and saves (code 10) or submits (code 11) the components with the
 * order number and template id. Results of other pages come back as component values.
 */
public class ReimburseFormPresenter {
    private static final int CODE_TEMPLATE = 5;
    private static final int CODE_DETAIL = 8;
    private static final int CODE_SAVE = 10;
    private static final int CODE_SUBMIT = 11;
    private static final int CODE_PAYEE_BANKS = 21;

    private final Activity activity;
    private final PersonPickHelper repository;
    private final boolean supplement;
    private final ReimburseCreateAdapter adapter;
    private ActionCallback eventListener;
    private RecyclerView recyclerView;
    private String orderNo;
    private String tripOrderNo;
    private long templateId;
    /** The components as JSON when the form was loaded or last saved; null before. */
    private String loadedForm;

    public ReimburseFormPresenter(Activity activity, PersonPickHelper repository, boolean supplement) {
        this.activity = activity;
        this.repository = repository;
        this.supplement = supplement;
        adapter = new ReimburseCreateAdapter(activity);
        adapter.setSupplement(supplement);
        adapter.setEnabled(true);
        // a row that changes an amount (a cost swiped off the cost list sets the subsidy back) saves the subsidy anew
        // and redraws the rows and the total
        adapter.setPresenter(position -> saveSubsidyAmounts());
        // the cost list's add picks among the user's self-paid costs; the pick comes back under 11007;
        // a subsidy row's auto compute works out the trip's days for the reimburser (5890 for 11017, 5891 for 11009);
        // the payee row's add picks a payee among the reimbursers
        adapter.setHandler((view, position) -> {
            ApplyDetailBean.DataBean.DtComponentListBean component = adapter.getComponents().get(position - 1);
            if (component.getComponentId() == 11007) {
                ActivityJump.openSelfPaymentWithOrder(activity, 11007, orderNo, component.getValue(), 3);
            } else if (component.getComponentId() == 11022) {
                pickPayee();
            } else if (view.getId() == R.id.is_auto_compute) {
                FeeInfo info = FeeInfo.getInstance();
                long reimburser = info.getActTypes().isEmpty() ? 0 : info.getActTypes().get(0).getUserId();
                ActivityJump.openSubsidyAutoComputeForResult(activity, String.valueOf(templateId), tripOrderNo,
                        info.getStartDate().getTime(), info.getEndDate().getTime(), JsonUtils.toJson3(component.getOtherpropJsonObject()),
                        orderNo, component.getComponentId() == 11009 ? 5891 : 5890, "", 1, null, reimburser, false);
            }
        });
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    public void setEventListener(ActionCallback eventListener) {
        this.eventListener = eventListener;
    }

    /** Whether the locked fields (11025 to 11031) can be edited. */
    public void setAdapterEditable(boolean editable) {
        adapter.setLocked(editable);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /** A new form for a trip order: the order heads the form and its template is loaded. */
    public void loadTripOrder(ApplyListBean.DataBean.ResultBean tripOrder) {
        if (tripOrder == null) {
            LoadingDialogHelper.dismiss();
            return;
        }
        tripOrderNo = tripOrder.getOrderNo();
        adapter.bindApplyResult(tripOrder);
        repository.loadReimbursementTemplate(tripOrderNo, null);
    }

    public void onData(Object object, int code) {
        switch (code) {
            case CODE_TEMPLATE:
                LoadingDialogHelper.dismiss();
                if (object instanceof ApplyDetailBean) {
                    ApplyDetailBean.DataBean data = ((ApplyDetailBean) object).getData();
                    if (data != null) {
                        templateId = data.getId();
                        // a supplement's template carries the reimbursement it supplements and that one's trip
                        if (data.getHistReimbursementListVo() != null) {
                            adapter.setReimburseResult(data.getHistReimbursementListVo());
                        }
                        if (data.getBizTripInfoVo() != null) {
                            tripOrderNo = data.getBizTripInfoVo().getOrderNo();
                            adapter.bindApplyResult(data.getBizTripInfoVo());
                        }
                        showForm(data);
                    }
                }
                break;
            case CODE_DETAIL:
                if (object instanceof ReimbursementResultBean) {
                    ReimbursementResultBean result = (ReimbursementResultBean) object;
                    templateId = result.getTemplateId();
                    adapter.setReimburseResult(result.getResultReimburseHeadBean());
                    // the trip the draft reimburses heads the form, as a new form's trip order does
                    if (result.getResultBean() != null) {
                        adapter.bindApplyResult(result.getResultBean());
                    }
                    if (result.getResultReimburseHeadBean() != null) {
                        tripOrderNo = result.getResultReimburseHeadBean().getTripOrderNo();
                    }
                    showForm(result.getModelData());
                }
                break;
            case CODE_SAVE:
            case CODE_SUBMIT:
                LoadingDialogHelper.dismiss();
                if (object instanceof SubmitBean && ((SubmitBean) object).getStatusCode() == 200) {
                    SubmitBean bean = (SubmitBean) object;
                    if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getOrderNo())) {
                        orderNo = bean.getData().getOrderNo();
                    }
                    loadedForm = formJson();
                    if (eventListener != null) {
                        eventListener.onCancel();
                    }
                    ToastUtils2.show(TextUtils.isEmpty(bean.getMsg()) ? (code == CODE_SAVE ? "保存成功" : "提交成功") : bean.getMsg());
                    if (code == CODE_SUBMIT) {
                        activity.finish();
                    }
                }
                break;
            case CODE_PAYEE_BANKS:
                // the payees' cards: each payee's default card is its payment method
                if (object instanceof PayeeBankListBean) {
                    FeeInfo.getInstance().bindPayeeBanks((PayeeBankListBean) object);
                    adapter.notifyDataSetChanged();
                }
                break;
            case -1000:
                // A submit refused with a message only.
                if (object instanceof String) {
                    ToastUtils2.show((String) object);
                }
                if (eventListener != null) {
                    eventListener.onCancel();
                }
                break;
            default:
                break;
        }
    }

    private void showForm(ApplyDetailBean.DataBean data) {
        adapter.setDetailData(data);
        readSubsidyBasis();
        loadedForm = formJson();
        if (eventListener != null) {
            eventListener.onCheckedChanged(false);
        }
    }

    /**
     * What the subsidy rows work from, read from the form as the detail screens read it: the trip's
     * dates (11023, 11024) and the reimburser (11000, whose code is the "id" his subsidy amounts are
     * saved under); the cost assignment looks WBS up under the reimburser's profit centre. The payee
     * row lists the form's payees (11022), the cost list a draft's costs (11007), the subsidy rows a
     * draft's amounts (11017).
     */
    private void readSubsidyBasis() {
        FeeInfo info = FeeInfo.getInstance();
        info.setPayees(null);
        for (ApplyDetailBean.DataBean.DtComponentListBean component : adapter.getComponents()) {
            String value = component.getValue();
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            if (component.getComponentId() == 11023 || component.getComponentId() == 11024) {
                Date date = DateUtils.parseDateOrNow(DateUtils.createPatternFormat(component.getDateformat(), value), value);
                if (component.getComponentId() == 11023) {
                    info.setStartDate(date);
                } else {
                    info.setEndDate(date);
                }
            } else if (component.getComponentId() == 11000) {
                ActType reimburser = new ActType();
                reimburser.setUserId(Long.parseLong(value));
                reimburser.setCode(reimburser.getUserId());
                reimburser.setUserName(component.getData());
                info.setSingleAct(reimburser);
            } else if (component.getComponentId() == 11017) {
                try {
                    new ApplyDataFiller().applyFeeAmounts(info.getActTypes(), value, 11017);
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }
            } else if (component.getComponentId() == 11022) {
                FormDataErrorHelper.savePayeeList(value);
            } else if (component.getComponentId() == 11007) {
                info.setCostList(new Gson().fromJson(value, new TypeToken<List<CostListBean.DataBean.ResultBean>>() {
                }.getType()));
            }
        }
        ApplyCommonCache.getInstance().setApplyId(UserManager.getInstance(activity).getProfitCenter3());
    }

    /** One of the reimbursers becomes a payee; the payees' bank cards come back under CODE_PAYEE_BANKS. */
    private void pickPayee() {
        PersonnelSelectionWindow window = new PersonnelSelectionWindow(activity);
        window.setTitle("选择收款人");
        window.setMode(SelectionMode.SINGLE_CHOICE);
        window.setItemType(10001);
        window.setList(FeeInfo.getInstance().getActTypes());
        window.setOnSingleItemClickCallBack(person -> {
            List<PayeeBean> payees = FeeInfo.getInstance().getPayees();
            for (PayeeBean payee : payees) {
                if (person.getKey().equals(payee.getUserId())) {
                    return Unit.INSTANCE;
                }
            }
            PayeeBean payee = new PayeeBean();
            payee.setUserId(person.getKey());
            payee.setUserName(person.getPersonalName());
            payee.setAmount(FeeInfo.getInstance().calcPayeeTotal(Long.valueOf(person.getKey())));
            payees.add(payee);
            repository.loadPayeeBankCards(payees, CODE_PAYEE_BANKS);
            return Unit.INSTANCE;
        });
        new XPopup.Builder(activity).moveUpToKeyboard(false).asCustom(window).show();
    }

    /** The tip button scrolls to the system check row at the end of the form. */
    public void bindTipButton(ImageView tipButton) {
        if (tipButton == null) {
            return;
        }
        tipButton.setOnClickListener(v -> {
            if (recyclerView != null && adapter.getItemCount() > 0) {
                recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
            }
        });
    }

    /**
     * A page opened from a row returns its choice as "data" (and, where it differs, "value"); the
     * request code is the id of the component it fills.
     */
    public void onActivityResultHandled(int requestCode, Intent data) {
        if (data == null) {
            return;
        }
        if (requestCode == 5632 || requestCode == 5890 || requestCode == 5891) {
            saveSubsidyAmounts();
            return;
        }
        String text = data.getStringExtra("data");
        String value = data.getStringExtra("value");
        if (requestCode == 11007 && text != null) {
            // the picked costs are the form's cost list, which the list row and the total read
            List<CostListBean.DataBean.ResultBean> costs = new Gson().fromJson(text, new TypeToken<List<CostListBean.DataBean.ResultBean>>() {
            }.getType());
            FeeInfo.getInstance().setCostList(costs);
        }
        adapter.updateComponentValue(requestCode, text, value == null ? text : value);
        if (requestCode == 11007) {
            // the total row shows the new personal total
            adapter.setCurrentDate();
        }
    }

    /** The reimbursers' subsidy amounts are 11017's value: the row shows them, the form saves them and the total adds them. */
    private void saveSubsidyAmounts() {
        for (ApplyDetailBean.DataBean.DtComponentListBean component : adapter.getComponents()) {
            if (component.getComponentId() == 11017) {
                String amounts = FeeInfo.getInstance().buildFeeMovementJson(component);
                adapter.updateComponentValue(11017, amounts, amounts);
            }
        }
        adapter.setCurrentDate();
    }

    public void unregisterEvents() {
        if (EventBus.getDefault().isRegistered(activity)) {
            EventBus.getDefault().unregister(activity);
        }
    }

    /** True when nothing was loaded yet or the components are as they were loaded or saved. */
    public boolean isDetailUnchanged() {
        return loadedForm == null || loadedForm.equals(formJson());
    }

    /** Saves (code 10) or submits (code 11) the form, with its payees, each at the amount his row shows (his share, or what was typed there), and their cards (11022). */
    public void submitReimburse(int code) {
        // a submit first passes the form's own checks (relation 11, with their messages) and the choice of its
        // reimburser, as an application form passes ComponentFlowAction; a save goes as it is
        if (code == CODE_SUBMIT) {
            ApplyDetailBean.DataBean form = new ApplyDetailBean.DataBean();
            form.setDtComponentList(adapter.getComponents());
            BaseCommit action = new GlobalFlowAction(activity, form, code, true);
            action.setListener(type -> sendReimburse(code));
            action.submitOrSelect();
        } else {
            sendReimburse(code);
        }
    }

    private void sendReimburse(int code) {
        JSONObject body = new JSONObject();
        try {
            JSONArray payees = new JSONArray();
            for (PayeeBean payee : FeeInfo.getInstance().getPayees()) {
                ReimBankListBean bank = payee.getSelectBank() == null ? new ReimBankListBean() : payee.getSelectBank();
                payees.put(new JSONObject().put("userId", payee.getUserId()).put("userName", payee.getUserName())
                        .put("userType", payee.getUserType()).put("amount", "" + payee.getAmount())
                        .put("bankId", bank.getBankId()).put("bankType", bank.getBankType()).put("bankName", bank.getBankName())
                        .put("cardNo", bank.getCardNo()).put("bizBankCardId", bank.getBizBankCardId()));
            }
            adapter.findComponent(11022).setValue(payees.toString());
            adapter.findComponent(11022).setData(payees.toString());
            if (!TextUtils.isEmpty(orderNo)) {
                body.put("orderNo", orderNo);
            }
            if (!TextUtils.isEmpty(tripOrderNo)) {
                body.put("tripOrderNo", tripOrderNo);
            }
            body.put("templateId", templateId);
            body.put("isSupplement", supplement ? 1 : 0);
            body.put("dtComponentList", new JSONArray(formJson()));
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            return;
        }
        if (eventListener != null) {
            eventListener.onConfirm();
        }
        LoadingDialogHelper.show(activity);
        if (code == CODE_SUBMIT) {
            repository.submitReimbursement(body.toString(), code);
        } else {
            repository.saveReimbursement(body.toString(), code);
        }
    }

    private String formJson() {
        return JsonUtils.toJson3(adapter.getComponents());
    }
}
