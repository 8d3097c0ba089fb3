package com.jalbevia.trip.reimbursement.view.holder;

import com.jalbevia.trip.reimbursement.adapter.core.IViewHolder;

/**
 * Holder管理工厂
 *
 */
public class ViewHolderManager {

    public static native ViewHolderManager create();

    public native IViewHolder get(int type);

}
