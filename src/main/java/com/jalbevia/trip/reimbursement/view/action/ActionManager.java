package com.jalbevia.trip.reimbursement.view.action;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.jalbevia.trip.reimbursement.adapter.core.IAction;

import java.util.List;

/**
 * 单据操作
 *
 */
public class ActionManager {

    private Context context;
    private List list;
    private Handler handler;

    public static native ActionManager create();

    /**
     * 设置统一参数
     */
    public native void setActionConing(Context context, Handler handler, List list, Bundle params);

    public native IAction getAction(int type);

    private Bundle bundle;
}
