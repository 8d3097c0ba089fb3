/*
 * Contract for a store of PicUpBean lists keyed by id, with an enabled flag and completion queries
 * over all lists.
 */
package app.reimbursement.navigation;

import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;

import java.util.List;
import java.util.Map;

public interface PicUpManager {
    boolean isEnabled();

    void clear();

    boolean allDone();

    int countDone();

    Map<String, List<PicUpBean>> getPics();

    void setEnabled(boolean enabled);

    List<PicUpBean> getOrCreateList(String id);
}
