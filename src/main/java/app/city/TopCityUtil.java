/*
 * Looks up entries in a list of top-city groups by numeric type, by the first group that has
 * cities, or by the first two characters of a title. The hot group uses type 1 and the location
 * group type 2. Each lookup scans linearly and returns the first match in list order.
 */
package app.city;

import android.text.TextUtils;

import com.jalbevia.trip.common.bean.city.TopCityBean;

import java.util.List;

public class TopCityUtil {

    /**
     * Returns null both for a null list and when no group has the requested type.
     */
    public static TopCityBean findByType(List<TopCityBean> topCityBeanList, int type) {
        if (topCityBeanList == null) {
            return null;
        }
        for (TopCityBean topCityBean : topCityBeanList) {
            if (topCityBean.getType() == type) {
                return topCityBean;
            }
        }
        return null;
    }

    public static TopCityBean findLocationGroup(List<TopCityBean> topCityBeanList) {
        return findByType(topCityBeanList, 2);
    }

    public static TopCityBean findHotGroup(List<TopCityBean> topCityBeanList) {
        return findByType(topCityBeanList, 1);
    }

    /**
     * Returns the type of the first group whose city list is non-null and non-empty. It returns -1
     * for a null or empty list, or when every group is empty.
     */
    public static int getFirstTypeWithCities(List<TopCityBean> topCityBeanList) {
        if (topCityBeanList == null || topCityBeanList.isEmpty()) {
            return  -1;
        }
        for (int i = 0; i < topCityBeanList.size(); i++) {
            TopCityBean topCityBean = topCityBeanList.get(i);
            if (topCityBean.getCityBeans() != null && !topCityBean.getCityBeans().isEmpty()) {
                return topCityBean.getType();
            }
        }

        return -1;
    }

    /**
     * 索引服务：返回标题（前两个字符）与 orderString 相同的非空分组下标，找不到时返回 0
     */
    public static int indexOfTitle(List<TopCityBean> topCityBeanList, String orderString) {
        if (topCityBeanList == null) {
            return 0;
        }
        if (TextUtils.isEmpty(orderString)) {
            return 0;
        }
        for (int i = 0; i < topCityBeanList.size(); i++) {
            // 遍历建议城市列表
            // 确保城市列表不为空
            TopCityBean topCityBean = topCityBeanList.get(i);
            if (topCityBean.getCityBeans() != null && !topCityBean.getCityBeans().isEmpty()) {
                if (!TextUtils.isEmpty(topCityBean.getTitle())) {
                    // 判断长度，取前两个字符是否相等
                    if (topCityBean.getTitle().length() >= 2) {
                        // A title "AB City" is cut to "AB", so an orderString of "AB" matches it.
                        // A one-character title must equal orderString exactly.
                        if (orderString.equals(topCityBean.getTitle().substring(0, 2))) {
                            return i;
                        }
                    } else {
                        if (orderString.equals(topCityBean.getTitle())) {
                            return i;
                        }
                    }
                }
            }
        }
        // This fallback 0 looks the same as a match at index 0, so callers cannot tell the two
        // apart.
        return 0;
    }

}
