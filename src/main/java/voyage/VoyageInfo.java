/*
 * Data holder that pairs a list of VoyageListBean entries with label, title, code and count
 * fields. Each field is read and written only through its getter and setter.
 */
package voyage;

import com.android.sgcc.flightlib.bean.VoyageListBean;

import java.util.List;

public class VoyageInfo {
    private String label;
    private List<VoyageListBean> voyageList;
    private String title;
    private String code;
    /**
     * Stored on its own and not derived from the size of voyageList.
     */
    private int count;

    public String getLabel() {
        return label;
    }

    public List<VoyageListBean> getVoyageList() {
        return voyageList;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getVoyageList.
     */
    public void setVoyageList(List<VoyageListBean> voyageList) {
        this.voyageList = voyageList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
