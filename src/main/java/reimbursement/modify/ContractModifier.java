/*
 * Implements IModifyData with a native modifyData that receives a data index, a Template, an
 * IDataCache and a nest key and returns nothing.
 */
package reimbursement.modify;

import com.jalbevia.trip.reimbursement.adapter.core.datahelper.IDataCache;
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.IModifyData;
import com.jalbevia.trip.reimbursement.bean.Template;

public class ContractModifier implements IModifyData {
    // implemented in native code
    @Override
    public native void modifyData(int dataIndex, Template templateBean, IDataCache dataCache, String nestKey);
}
