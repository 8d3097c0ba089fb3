/*
 * Lookup of modify rules by id, held in a SparseArray that the constructor starts empty.
 */
package com.jalbevia.trip.reimbursement.adapter.core.cache;

import android.util.SparseArray;

import com.jalbevia.trip.reimbursement.adapter.core.datahelper.IModifyData;

public class ModifyDataManager {

    private SparseArray<IModifyData> array;

    public static ModifyDataManager create() {
        return new ModifyDataManager();
    }

    private ModifyDataManager() {
        array = new SparseArray<>();
    }

    /**
     * Returns null for an id with no entry.
     */
    public IModifyData get(int iModifyData) {
        return array.get(iModifyData);
    }
}
