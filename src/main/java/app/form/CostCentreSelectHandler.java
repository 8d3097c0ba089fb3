/*
 * Lets the user pick a cost centre for a form field from a searchable bottom list, loaded for the
 * profit centre held in template 100002 of the same context. action stores the incoming Template
 * and its FromBody, builds a loader that reports back to this handler, and calls showPicker.
 * showPicker reuses the cached items only when they were loaded for the profit centre that
 * template 100002 holds now; otherwise it clears them and requests a fresh list. onData opens the
 * picker from the response, and onItemClick writes the picked entry into the FromBody and calls
 * sendCode with its position. The loading dialog opened before a request is closed in both onData
 * and onError3.
 */
package app.form;

import choice.OnItemClickCallback;
import app.ui.listener.BankMenuItem;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.evtevia.ui.window.BottomSearchSingleChoiceView;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.Template;

import toast.ToastUtils2;

import reimbursement.PersonPickHelper;

import java.util.List;

import callback.DataCallback;

import app.loading.LoadingDialogHelper;

import app.template.TemplateManager;

import app.config.CostAssignmentType;

import app.recycler.BasePresenter;

/**
 * 功能：成本中心选择
 */

public class CostCentreSelectHandler extends BasePresenter<Template> implements OnItemClickCallback, DataCallback {
    /**
     * Rebuilt on every action with this handler as its callback, so results come back through
     * onData or onError3.
     */
    private PersonPickHelper centreLogic;

    private Template template;
    private FromBody fromBody;
    private BottomSearchSingleChoiceView picker;
    /**
     * Entries of the last shown picker, captured only when an entry is clicked, so the first open
     * always loads; null forces a reload in showPicker.
     */
    List<BankMenuItem> items;
    /**
     * Profit centre valueData the cost centre list was last loaded for.
     */
    private String loadedProfitCentre;

    /**
     * Stops with a toast asking for a profit centre when template 100002 is missing or its display
     * value is empty. Otherwise it records that template's valueData as the profit centre being
     * loaded, so showPicker can later tell whether cached items still match, and then requests the
     * list.
     */
    private void openCostCentreSelector() {
        Template fromBodyTemplate = TemplateManager.getInstance().getTemplate(100002, getContext().hashCode() + "");
        if (fromBodyTemplate == null || fromBodyTemplate.getFromBody() == null || TextUtils.isEmpty(fromBodyTemplate.getFromBody().getValue())) {
            ToastUtils2.show("请选择利润中心");
            return;
        }
        LoadingDialogHelper.show(getContext());
        loadedProfitCentre = fromBodyTemplate.getFromBody().getValueData();
        centreLogic.loadInterOrderListSimple(CostAssignmentType.COST_CENTRE.getCode(), fromBodyTemplate.getFromBody().getValueData(), 7);
    }

    /**
     * Example: after one pick for profit centre valueData P, items holds that list and
     * loadedProfitCentre is P. Opening again while template 100002 still holds P shows the same
     * list with the current value preselected; if it now holds Q, the cache is dropped and a new
     * load starts.
     */
    private void showPicker() {
        if (items != null && loadedProfitCentre != null && loadedProfitCentre.equals(currentProfitCentre())) {
            String defaultSelected = fromBody.getValue();
            picker = createPicker(items, "请选择" + template.getLabel(), defaultSelected);
            picker.showWithMaxHeight((Activity) getContext());
        } else {
            items = null;
            openCostCentreSelector();
        }
    }

    /**
     * Returns null when template 100002 has no FromBody, so the equals check in showPicker fails
     * and a reload follows.
     */
    private String currentProfitCentre() {
        Template fromBodyTemplate = TemplateManager.getInstance().getTemplate(100002, getContext().hashCode() + "");
        return fromBodyTemplate.getFromBody() == null ? null : fromBodyTemplate.getFromBody().getValueData();
    }

    /**
     * Search is on here, defaultSelected goes to setConent so the current value can be marked, and
     * clicks come back to onItemClick.
     */
    private BottomSearchSingleChoiceView createPicker(List<? extends BankMenuItem> items, String title, String defaultSelected) {
        BottomSearchSingleChoiceView view = new BottomSearchSingleChoiceView(getContext());
        view.setItemType(30001);
        view.setTitle(title);
        view.setList(items);
        view.setShowSearch(true);
        view.setConent(defaultSelected);
        view.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void action(Message msg) {
        centreLogic = new PersonPickHelper(getContext(), this);
        template = (Template) msg.obj;
        fromBody = template.getFromBody();
        showPicker();
    }



    @Override
    public void onItemClick(View view, int position, int viewId) {
        // Reads the list from the adapter so position refers to what the view holds; the same list
        // becomes the cache for the next open.
        List<BankMenuItem> data = picker.getAdapter().getData();
        this.items = data;
        if (data != null) {
            BankMenuItem bankMenuItem = data.get(position);
            // Only entries of this bean type are written: the display content goes to value and
            // the code goes to valueData.
            if (bankMenuItem instanceof ApplyCommonBean.DataBean.ListBean) {
                ApplyCommonBean.DataBean.ListBean bankInfoBean = (ApplyCommonBean.DataBean.ListBean) bankMenuItem;

                String valueData = bankInfoBean.getCode();
                String value = bankMenuItem.getContent();
                fromBody.setValue(value);
                fromBody.setValueData(valueData);
                sendCode(fromBody.getPosition());
            }
        }
    }

    @Override
    public void onData(Object data, int requestCode) {
        // Closes the dialog before checking the result, so it also goes away when the response is
        // not the expected bean or has no list.
        LoadingDialogHelper.dismissAfter(0);
        if (data instanceof ApplyCommonBean) {
            ApplyCommonBean bean = (ApplyCommonBean) data;
            List<ApplyCommonBean.DataBean.ListBean> dataList = bean.getData().getList();
            if (dataList != null) {
                // A freshly loaded list opens with no preselection.
                picker = createPicker(dataList, "请选择" + template.getLabel(), "");
                picker.showWithMaxHeight((Activity) getContext());
            }
        }
    }

    @Override
    public void onError3(int requestCode) {
        // On failure only the dialog closes; no picker opens and items stays as it was.
        LoadingDialogHelper.dismissAfter(0);
    }

}
