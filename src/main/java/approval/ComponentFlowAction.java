/*
 * Supplies the check and approver-selection steps of a BaseCommit for an apply form. check picks a
 * FormDataErrorHelper validation routine based on mode. select collects approver candidates from
 * the form's components and either hands the first one straight to the inherited listener or opens
 * a SelectFlowPersonView. That view calls back into onActTypeSelected with the chosen person, and
 * the choice is forwarded to the same listener.
 */
package approval;

import android.content.Context;
import android.text.TextUtils;

import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;
import com.daltaza.fkb.saas.android.helper.FormDataErrorHelper;
import com.daltaza.fkb.saas.android.template.BaseCommit;
import com.daltaza.fkb.saas.android.window.SelectFlowPersonView;

import app.user.UserManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.callback3.ActTypeCallback;

public class ComponentFlowAction extends BaseCommit implements ActTypeCallback {

    private final Context context;

    private final ApplyDetailBean.DataBean applyData;
    private final Date applyDate;

    private final int mode;

    public ComponentFlowAction(Context context, ApplyDetailBean.DataBean applyData, Date applyDate, int mode) {
        this.context = context;
        this.applyDate = applyDate;
        this.applyData = applyData;
        this.mode = mode;
    }

    /**
     * 收集所有的审批人
     */
    private List<ActType> collectApprovers() {
        List<ActType> actTypes = new ArrayList<>();
        List<DtComponentListBean> components = applyData.getDtComponentList();
        for (DtComponentListBean component : components) {
            int type = component.getComponentId();
            // Only components with id 1 or 2 produce approvers; every other id is skipped.
            switch (type) {
                case 1: {
                    // Id 1 holds a single approver, with getData as the name and getValue as the
                    // numeric user id. Both must be non-empty, and a non-numeric id makes
                    // Long.parseLong throw NumberFormatException, which is not caught here.
                    if (!TextUtils.isEmpty(component.getData()) && !TextUtils.isEmpty(component.getValue())) {
                        ActType type1 = new ActType();
                        type1.setUserName(component.getData());
                        type1.setUserId(Long.parseLong(component.getValue()));
                        actTypes.add(type1);
                    }
                    break;
                }
                case 2: {
                    if (!TextUtils.isEmpty(component.getData()) && !TextUtils.isEmpty(component.getValue())) {
                        String userNames = component.getData();
                        String userIds = component.getValue();
                        // Id 2 holds parallel comma-separated lists, paired by index up to the
                        // shorter list. For example, data "A,B,C" with value "7,9" yields (A,7)
                        // and (B,9) and drops C.
                        String[] names = userNames.split(",");
                        String[] ids = userIds.split(",");
                        for (int i = 0; i < names.length && i < ids.length; i++){
                            ActType type2 = new ActType();
                            type2.setUserName(names[i]);
                            type2.setUserId(Long.parseLong(ids[i]));
                            actTypes.add(type2);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
        return actTypes;
    }

    @Override
    public boolean check() {
        // Mode 2 skips the check; mode 4 validates only the basic components.
        if (mode == 2){
            return false;
        }
        if (mode == 4){
            return new FormDataErrorHelper(context).validateBasicComponents(applyData, applyDate);
        }
        // Every other mode runs validateDtComponents and passes the constant 105 through
        // unchanged.
        return new FormDataErrorHelper(context).validateDtComponents(applyData, applyDate, 105);
    }

    @Override
    public void select() {
        if (applyData == null) {
            return;
        }
        /**
         * 审批人数量
         * 1：不需要选择，直接回调
         * 多个：弹窗选择
         */
        List<ActType> candidates = collectApprovers();
        if (!candidates.isEmpty()) {
            // With exactly one candidate, or when UserManager reports hasMergerApproval, the first
            // candidate is reported directly without a dialog. An empty list reports nothing.
            if (candidates.size() == 1 || UserManager.getInstance(context).hasMergerApproval()) {
                if (listener != null) {
                    listener.onActTypeSelected(candidates.get(0));
                }
            } else {
                SelectFlowPersonView selectFlowPersonView = new SelectFlowPersonView(context);
                selectFlowPersonView.setMode(1);
                selectFlowPersonView.setPersonList(candidates);
                // Registering this object as the select listener routes the user's choice back
                // through onActTypeSelected.
                selectFlowPersonView.setSelectListener(this);
                selectFlowPersonView.loadCandidates();
            }
        }
    }

    @Override
    public void onActTypeSelected(ActType type) {
        listener.onActTypeSelected(type);
    }

}
