/*
 * Supplies the validation and approver-selection steps of a BaseCommit, with approver candidates
 * taken from the FeeInfo singleton. check hands the whole decision to
 * FormDataErrorHelper.validateForm, using the mode and needsCheck flag fixed at construction.
 * select reports a single candidate at once or opens SelectFlowPersonView in mode 2, and that
 * view's pick returns through onActTypeSelected.
 */
package approval;

import android.content.Context;

import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.helper.FormDataErrorHelper;
import com.daltaza.fkb.saas.android.template.BaseCommit;
import com.daltaza.fkb.saas.android.window.SelectFlowPersonView;

import reimbursement.FeeInfo;
import app.user.UserManager;

import java.util.List;

import app.callback3.ActTypeCallback;

/**
 * Same selection flow as ComponentFlowAction, but candidates come from FeeInfo instead of
 * the form.
 */
public class GlobalFlowAction extends BaseCommit implements ActTypeCallback {

    private final Context context;

    private final ApplyDetailBean.DataBean applyData;

    private final int mode;

    private final boolean needsCheck;

    public GlobalFlowAction(Context context, ApplyDetailBean.DataBean applyData, int mode, boolean needsCheck) {
        this.context = context;
        this.applyData = applyData;
        this.mode = mode;
        this.needsCheck = needsCheck;
    }
    /**
     * 校验表单数据
     */
    @Override
    public boolean check() {
        FormDataErrorHelper formDataErrorHelper = new FormDataErrorHelper(context);
        return formDataErrorHelper.validateForm(applyData, mode, needsCheck);
    }

    @Override
    public void select() {
        // A null applyData ends selection early, even though the candidates do not come from it.
        if (applyData == null) {
            return;
        }
        /**
         * 审批人数量
         * 1：不需要选择，直接回调
         * 多个：弹窗选择
         */
        List<ActType> candidates = FeeInfo.getInstance().getActTypes();
        if (!candidates.isEmpty()) {
            // A single candidate, or hasMergerApproval, skips the dialog and reports the first
            // candidate to the inherited listener. An empty list reports nothing.
            if (candidates.size() == 1 || UserManager.getInstance(context).hasMergerApproval()) {
                if (listener != null) {
                    listener.onActTypeSelected(candidates.get(0));
                }
            } else {
                SelectFlowPersonView selectFlowPersonView = new SelectFlowPersonView(context);
                selectFlowPersonView.setMode(2);
                selectFlowPersonView.setPersonList(candidates);
                selectFlowPersonView.setSelectListener(this);
                selectFlowPersonView.loadCandidates();
            }
        }
    }

    @Override
    public void onActTypeSelected(ActType type) {
        // SelectFlowPersonView calls this with the user's pick, which is forwarded unchanged.
        listener.onActTypeSelected(type);
    }
}
