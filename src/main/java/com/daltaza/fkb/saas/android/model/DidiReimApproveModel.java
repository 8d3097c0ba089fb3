/*
 * Provides a BaseModel subclass that adds nothing but a context-only constructor.
 */
package com.daltaza.fkb.saas.android.model;

import android.content.Context;

import com.daltaza.fkb.saas.android.base.model.BaseModel;

public class DidiReimApproveModel extends BaseModel {

    public DidiReimApproveModel(Context context) {
        super(context);
    }

}
