/*
 * Implements IModifyData with a native modifyData and adds two helpers that turn uploaded-picture
 * beans into FileBean JSON through JsonUtils.toJson3. One helper flattens every list in the
 * picture map held by the PicUpManagerProxy singleton. The other converts a single list passed in
 * by the caller. Both copy the id, file name and inner flag of each bean.
 */
package app.modify;

import com.jalbevia.trip.reimbursement.adapter.core.datahelper.IDataCache;
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.IModifyData;
import com.jalbevia.trip.reimbursement.bean.FileBean;
import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;
import com.jalbevia.trip.reimbursement.bean.Template;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.reimbursement.navigation.PicUpManagerProxy;
import app.util2.JsonUtils;

public class PicUploadModifier implements IModifyData {
    @Override
    public native void modifyData(int cId, Template template, IDataCache cache, String result);

    /**
     * Returns an empty string when the map is null or empty. Otherwise it merges all lists in map
     * iteration order, so keys holding 2 and 1 beans give 3 FileBeans.
     */
    private String collectCachedFiles() {
        Map<String, List<PicUpBean>> pics = PicUpManagerProxy.getInstance().getPics();
        if (pics == null || pics.size() <= 0) {
            return "";
        }
        List<FileBean> result = new ArrayList<FileBean>();
        if (pics.size() > 0) {
            for (Map.Entry<String, List<PicUpBean>> entry : pics.entrySet()) {
                List<PicUpBean> value = entry.getValue();
                for (int i = 0; i < value.size(); i++) {
                    PicUpBean bean = value.get(i);
                    FileBean fileBean = new FileBean();
                    // String concatenation turns the id into text, so 42 becomes "42".
                    fileBean.setId(bean.getId() + "");
                    fileBean.setFileName(bean.getFileName());
                    fileBean.setInnerPcFlag(bean.isInnerPcFlag());
                    result.add(fileBean);
                }
            }
        }
        return JsonUtils.toJson3(result);
    }

    /**
     * Does the same conversion for one list; null or empty input returns an empty string rather
     * than empty JSON.
     */
    private String toFileJson(List<PicUpBean> beans) {
        if (beans == null || beans.size() <= 0) {
            return "";
        }
        List<FileBean> result = new ArrayList<FileBean>();
        for (int i = 0; i < beans.size(); i++) {
            PicUpBean bean = beans.get(i);
            FileBean fileBean = new FileBean();
            fileBean.setId(bean.getId()+"");
            fileBean.setFileName(bean.getFileName());
            fileBean.setInnerPcFlag(bean.isInnerPcFlag());
            result.add(fileBean);
        }
        return JsonUtils.toJson3(result);
    }
}
