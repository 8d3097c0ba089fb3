/*
 * Implements IModifyData with a native modifyData and three native helpers. Each instance keeps a
 * list of OtherPropFileGroups and a loaded flag. The one Java helper turns FileGroupBean records
 * into PicUpBean entries.
 */
package reimbursement.modify;

import com.jalbevia.trip.reimbursement.adapter.core.datahelper.IDataCache;
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.IModifyData;
import com.jalbevia.trip.reimbursement.bean.FileGroupBean;
import com.jalbevia.trip.reimbursement.bean.GroupListBean;
import com.jalbevia.trip.reimbursement.bean.OtherPropFileBean;
import com.jalbevia.trip.reimbursement.bean.OtherPropFileGroups;
import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;
import com.jalbevia.trip.reimbursement.bean.Template;

import java.util.List;

public class OtherPropFileModifier implements IModifyData {

    private List<OtherPropFileGroups> fileGroups;

    private boolean loaded;

    // implemented in native code
    @Override
    public native void modifyData(int dataIndex, Template data, IDataCache dataCache, String nestKey);

    /**
     * Appends one PicUpBean per group to picUps, keeping the groups' order, and never clears
     * picUps first. A null or empty fileGroups adds nothing. The parameter hides the fileGroups
     * field inside this method.
     */
    private void convertFileGroups(List<PicUpBean> picUps, List<FileGroupBean> fileGroups) {
        if (null != fileGroups && fileGroups.size() > 0) {
            for (int i = 0; i < fileGroups.size(); i++) {
                FileGroupBean bean = fileGroups.get(i);
                PicUpBean picUp = new PicUpBean();
                // Every converted entry gets status 1. The URL comes from the group's image URL,
                // and the file name and inner flag are copied as they are.
                picUp.setStatus(1);
                picUp.setUrl(bean.getImageUrl());
                // Integer.parseInt throws NumberFormatException on an id that is not a decimal
                // integer. Entries appended before that point stay in picUps.
                picUp.setId(Integer.parseInt(bean.getId()));
                picUp.setFileName(bean.getFileName());
                picUp.setInnerPcFlag(bean.isInnerPcFlag());
                picUps.add(picUp);
            }
        }
    }

    private native void a(GroupListBean groupList);

    private native void b(OtherPropFileBean propFileBean, GroupListBean groupList);

    private native OtherPropFileGroups c();
}
