/*
 * Tracks which documents are picked, matching entries by order number rather than object identity,
 * and refuses picks beyond a configurable cap. toggleSelection adds or removes one entry, then
 * tells the listener whether anything remains picked; clearSelection empties the list without
 * telling it. The listener is transient, so Java serialization leaves it out.
 */
package app.summary.ui;

import com.daltaza.fkb.saas.android.bean.SummarySubmitListResult;

import toast.ToastUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**

 * 维护单据的选中状态，通过 Bundle 传给列表适配器。

 */

public class SelectedOrders implements Serializable {

    private transient SelectionListener listener;

    /**
     * "-1" means no id; a toggle that empties the list or clearSelection puts it back, and
     * isNoneSelected compares against it.
     */
    private String selectedId = "-1";

    private List<SummarySubmitListResult> selectedItems = new ArrayList<>();

    // 最多可选数量

    int maxCount = Integer.MAX_VALUE;

    interface SelectionListener {

        void onSelectionChanged(boolean hasSelection);

    }

    /**

     * 从列表中删除与指定对象单号相同的对象

     */

    private void removeMatching(List<SummarySubmitListResult> list, SummarySubmitListResult t) {

        Iterator<SummarySubmitListResult> iter = list.listIterator();

        while (iter.hasNext()) {

            SummarySubmitListResult r = iter.next();

            // Every entry with the same order number is removed, not just the first.
            if (r.getOrderNo().equals(t.getOrderNo())) {

                iter.remove();

            }

        }

    }

    /**

     * 切换选择结果

     */

    public void toggleSelection(SummarySubmitListResult newSelected) {

        if (contains(newSelected)) {

            removeMatching(selectedItems, newSelected);

            if (selectedItems.size() == 0) {

                selectedId = "-1";

            }

        } else {

            // At the cap the item is refused with a toast: with maxCount 3 and three picked, a
            // fourth tap only shows the message, though the listener still fires.
            if (selectedItems.size() < maxCount) {

                selectedItems.add(newSelected);

            } else {

                ToastUtils2.show("最多可选择" + maxCount + "条数据");

            }

        }

        if (listener != null) {

            listener.onSelectionChanged(selectedItems.size() > 0 ? true : false);

        }
    }

    /**

     * 清空选中的项

     */

    public void clearSelection() {

        selectedId = "-1";

        selectedItems.clear();

    }

    /**

     * 是否已选中与指定对象单号相同的对象

     */

    public boolean contains(SummarySubmitListResult t) {

        if (selectedItems.size() == 0) {

            return false;

        }

        for (int i = 0; i < selectedItems.size(); i++) {

            if (selectedItems.get(i).getOrderNo().equals(t.getOrderNo())) {

                return true;

            }

        }

        return false;

    }

    /**

     * 获取选择的orderNos

     */

    public ArrayList<String> getOrderNos() {

        // Returns a new list each call, in the order items were picked.
        ArrayList<String> list = new ArrayList<>();

        for (int i = 0; i < selectedItems.size(); i++) {

            list.add(selectedItems.get(i).getOrderNo());

        }

        return list;

    }

    public String getSelectedId() {

        return this.selectedId;

    }

    public boolean isResultSelected(SummarySubmitListResult t) {

        return contains(t);

    }

    public boolean isNoneSelected() {

        return selectedId.equals("-1");

    }

    public void setListener(SelectionListener listener) {

        this.listener = listener;

    }

    public void setSelectedId(String selectedId) {

        this.selectedId = selectedId;

    }

    public void setMaxCount(int maxCount) {

        this.maxCount = maxCount;

    }
}
