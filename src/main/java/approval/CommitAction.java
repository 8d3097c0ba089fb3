/*
 * Checks the template data with ApplyFormValidator and, unless that check returns true, sends
 * SubmitAction.COMMIT's code to the registered PositionChangeCallback, if there is one.
 */
package approval;

import com.daltaza.fkb.saas.android.bean.DiDiTemplateBean;

import app.config.SubmitAction;

import app.callback3.PositionChangeCallback;

import approval2.ApplyFormValidator;

public class CommitAction {

    /**
     * 模版数据
     */
    private final DiDiTemplateBean.DataBean templateData;

    private PositionChangeCallback listener;

    public CommitAction(DiDiTemplateBean.DataBean templateData) {
        this.templateData = templateData;
    }

    public void submit() {
        // A true result from validateBody ends the submit without notifying the listener.
        if (checkTemplate()) {
            return;
        }
        if (listener != null) {
            listener.onPositionChanged(SubmitAction.COMMIT.getCode());
        }
    }

    private boolean checkTemplate(){
        ApplyFormValidator validator = new ApplyFormValidator();
        return validator.validateBody(templateData);
    }

    public void setListener(PositionChangeCallback listener) {
        this.listener = listener;
    }

}
