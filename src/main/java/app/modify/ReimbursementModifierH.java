/*
 * Implements IModifyData with modifyData declared native, so its work on the template, cache and
 * result string runs in native code.
 */
package app.modify;

import com.jalbevia.trip.reimbursement.adapter.core.datahelper.IDataCache;
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.IModifyData;
import com.jalbevia.trip.reimbursement.bean.Template;

public class ReimbursementModifierH implements IModifyData {

    @Override
    public native void modifyData(int cId, Template template, IDataCache cache, String result);
}
