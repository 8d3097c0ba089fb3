/*
 * Passes one selected approver, carried as an ActType, to the listener.
 */
package app.callback3;

import com.daltaza.fkb.saas.android.bean.ActType;

public interface ApproverCallback {
    void onApproverSelected(ActType approver);
}
