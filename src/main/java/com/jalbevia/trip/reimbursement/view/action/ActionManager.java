/*
 * setActionConing stores a shared context, handler, row list and bundle. Every getAction call then
 * creates a new action for the id and hands it those values, together with this manager and the
 * id. If getAction is called before setActionConing, the action receives null for all four values.
 */
package com.jalbevia.trip.reimbursement.view.action;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.jalbevia.trip.reimbursement.adapter.core.IAction;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action.ChooseCarLicensePlateAction;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action.ApportionrHandlerAction;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action.ChooseAssetNumberAction;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action.ChooseInnerOrderAction;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action.ChooseWBSAction;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action.ChooseWidgetDateAction;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action.ValroVexMoreAction;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action.BillHintMessageMaxCountAction;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action.FeeCostDelAction;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action.NotifyDataSetAction;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action.EditBillDetailsAction;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action.PicUpAction;

import java.util.List;

/**
 * 单据操作
 *
 * Makes the action registered for an id (a component id or an operation code), bound to the
 * form's context, handler, rows and arguments; null for an id without one.
 */
public class ActionManager {

    private Context context;
    /**
     * A raw list of the form's rows, passed unchanged to every action.
     */
    private List list;
    private Handler handler;

    public static ActionManager create() {
        return new ActionManager();
    }

    /**
     * 设置统一参数
     */
    public void setActionConing(Context context, Handler handler, List list, Bundle params) {
        this.context = context;
        this.handler = handler;
        this.list = list;
        // Only the references are stored, so a later call changes what newly created actions
        // receive.
        this.bundle = params;
    }

    /**
     * Each call creates a new instance, so two calls with the same id return separate actions.
     */
    public IAction getAction(int type) {
        IAction action;
        switch (type) {
            case 100005: // 收款人
                action = new ValroVexMoreAction();
                break;
            case 100009: // WBS
                action = new ChooseWBSAction();
                break;
            case 100012: // 内部订单
                action = new ChooseInnerOrderAction();
                break;
            case 100002: // 费用日期
                action = new ChooseWidgetDateAction();
                break;
            case 100035: // 车牌号
                action = new ChooseCarLicensePlateAction();
                break;
            case 100030: // 资产编号
                action = new ChooseAssetNumberAction();
                break;
            case 200015: // 手动分摊
                action = new ApportionrHandlerAction();
                break;
            case 300004: // 刷新列表
                action = new NotifyDataSetAction();
                break;
            case 300005: // 超过上限的提示
                action = new BillHintMessageMaxCountAction();
                break;
            case 120010: // 费用记录
                action = new FeeCostDelAction();
                break;
            case 100004: // 发票
                action = new EditBillDetailsAction();
                break;
            case 100031: // 附件
                action = new PicUpAction();
                break;
            default:
                // Unknown ids return before any setter runs, so callers must check for null.
                return null;
        }
        // The setters run after the switch, so every known id is wired the same way, and
        // setActionId records which id the action was created for.
        action.setContext(context);
        action.setHandler(handler);
        action.setBindDateList(list);
        action.setArguments(bundle);
        action.setActionManager(this);
        action.setActionId(type);
        return action;
    }

    /**
     * Declared last but set together with the other shared values in setActionConing.
     */
    private Bundle bundle;
}
