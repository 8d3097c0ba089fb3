/*
 * Turns traffic icon results into quick-entry beans and answers lookups on the user's business
 * items. The business items come from UserManager when the constructor is asked to reload and
 * otherwise stay an empty list; buildQuickList works only on its argument.
 */
package app.user;

import android.content.Context;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.HomeBusinessItemBean;
import com.daltaza.fkb.saas.android.bean.QuickBean;
import com.daltaza.fkb.saas.android.bean.TrafficIconListBean;

import java.util.ArrayList;
import java.util.List;

public class QuickEntryManager {
    private List<QuickBean> quickList;
    private QuickBean lastQuick;
    private ArrayList<HomeBusinessItemBean> businessItems =  new ArrayList<>();

    public QuickEntryManager(Context context, boolean reloadItems) {
        if (reloadItems) {
            ArrayList<HomeBusinessItemBean> stored = UserManager
                    .getInstance(context)
                    .getBusinessList2();
            // A missing or empty stored list keeps the empty default, so later lookups see no
            // items rather than null.
            if (stored != null && stored.size() > 0) {
                businessItems = stored;
            }
        }
    }

    /**
     * Builds a fresh list on each call, keeping only ids that resolveIconRes accepts, in input
     * order; lastQuick ends as the last kept entry, or keeps its old value when none is kept.
     */
    public List<QuickBean> buildQuickList(List<TrafficIconListBean.Result> iconResults) {
        quickList = new ArrayList<>();
        for (TrafficIconListBean.Result item : iconResults) {
            int id = item.getId();
            int iconResId = resolveIconRes(id);
            if (iconResId == -1) {
                continue;
            }
            lastQuick = createQuick(item.getIcon(), item.getShowName(), id, iconResId);
            quickList.add(lastQuick);
        }
        return quickList;
    }

    /**
     * True as soon as any business item has one of ids 1, 2, 3, 4, 6, 8, 10, 11, 101, 102 or 103;
     * false when there are no items.
     */
    public boolean hasVisibleItem() {
        if (businessItems == null || businessItems.size() == 0) {
            return false;
        }
        for (int i = 0; i < businessItems.size(); i++) {
            int id = businessItems.get(i).getId();
            if (id == 1 || id == 2 || id == 3 || id == 4 || id == 6
                    || id == 8 || id == 10 || id == 11 || id == 103
                    || id == 102 || id == 101) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first item with that id, or null when there is none.
     */
    public HomeBusinessItemBean findItemById(int itemId) {
        if (businessItems == null || businessItems.size() == 0) {
            return null;
        }
        for (int i = 0; i < businessItems.size(); i++) {
            if (itemId == businessItems.get(i).getId()) {
                return businessItems.get(i);
            }
        }
        return null;
    }

    public boolean containsItemId(int itemId) {
        if (businessItems == null || businessItems.size() == 0) {
            return false;
        }
        for (int i = 0; i < businessItems.size(); i++) {
            if (itemId == businessItems.get(i).getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 1 to 4, 6, 8 to 11 and 101 to 103 all map to the same empty placeholder drawable; any
     * other id gives -1, which buildQuickList skips.
     */
    private int resolveIconRes(int id) {
        if (id == 1 || id == 2 || id == 3 || id == 4 || id == 6) {
            return R.drawable.sgcc_icon_home_quick_icon_empty;
        }
        switch (id) {
            case 8:
            case 9:
            case 10:
            case 11:
                return R.drawable.sgcc_icon_home_quick_icon_empty;
            default:
                break;
        }
        if (id == 101 || id == 102 || id == 103) {
            return R.drawable.sgcc_icon_home_quick_icon_empty;
        }
        return -1;
    }

    private QuickBean createQuick(String icon, String showName, int id, int iconResId) {
        return new QuickBean(icon, showName, id, iconResId);
    }
}
