/*
 * Same behavior as PicUpStore as a separate PicUpManager implementation: a HashMap from id to
 * PicUpBean list, filled by callers through getOrCreateList, with status 1 counted as done.
 */
package app.reimbursement.navigation;

import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PicUpStoreAlt implements PicUpManager {
    boolean enabled;

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private final Map<String, List<PicUpBean>> pics = new HashMap<>();

    @Override
    public boolean allDone() {
        // Returns false at the first item whose status is not 1, and true when no such item
        // exists, including for an empty map.
        if (pics.size() > 0) {
            for (Map.Entry<String, List<PicUpBean>> entry : pics.entrySet()) {
                List<PicUpBean> picList = entry.getValue();
                if (picList != null && picList.size() > 0) {
                    for (int i = 0; i < picList.size(); i++) {
                        if (picList.get(i).getStatus() != 1) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    @Override
    public int countDone() {
        int count = 0;
        if (pics.size() > 0) {
            for (Map.Entry<String, List<PicUpBean>> entry : pics.entrySet()) {
                List<PicUpBean> picList = entry.getValue();
                for (int i = 0; i < picList.size(); i++) {
                    // Each list is walked in full; one list holding statuses 1, 1 and 0 gives a
                    // count of 2.
                    if (picList.get(i).getStatus() == 1) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    @Override
    public List<PicUpBean> getOrCreateList(String id) {
        List<PicUpBean> list = pics.get(id);
        if (list == null) {
            // Storing the fresh list under id makes repeated calls with the same id return the
            // same list instance.
            list = new ArrayList<>();
            pics.put(id, list);
        }
        return list;
    }


    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void clear() {
        // Only the lists are dropped; the enabled flag keeps its value.
        pics.clear();
    }

    @Override
    public Map<String, List<PicUpBean>> getPics() {
        return pics;
    }

}
