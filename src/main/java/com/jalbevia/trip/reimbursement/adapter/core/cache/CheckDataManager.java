/*
 * Per-id cache of check rules that creates a DefCheckDate the first time an id is looked up.
 */
package com.jalbevia.trip.reimbursement.adapter.core.cache;

import android.util.SparseArray;

import com.jalbevia.trip.reimbursement.adapter.core.datahelper.DefCheckDate;
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.ICheckData;

public class CheckDataManager {

    private SparseArray<ICheckData> array;

    public static CheckDataManager create() {
        return new CheckDataManager();
    }

    private CheckDataManager() {
        array = new SparseArray<>();
    }

    /**
     * Never returns null: a missing id gets a new DefCheckDate, which later lookups on this
     * manager return again.
     */
    public ICheckData get(int iModifyData) {
        ICheckData data = array.get(iModifyData);
        if(data==null){
            data=new DefCheckDate();
            array.put(iModifyData,data);
        };
        return data;
    }
}
