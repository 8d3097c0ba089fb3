/*
 * Narrows a list of city beans to those matching a search string and returns a new list in input
 * order, never null. filterCities uses InputKindUtil.classify to choose how to match. Letters-only
 * input is matched against pinyin prefixes, with an optional fallback to jianpin prefixes. Any
 * other input is matched against the show name. The other two filters ignore the input kind and
 * use plain substring tests.
 */
package app.city;

import android.text.TextUtils;

import com.jalbevia.trip.common.bean.city.CommonCityBean;

import java.util.ArrayList;
import java.util.List;

public class CityFilter {

    /**
     * A null or empty cityBeans gives an empty list. s must be non-null, because classify runs a
     * regex over it before any emptiness check. A filterType of 0 turns on the jianpin fallback,
     * and any other value turns it off.
     */
    public static List<CommonCityBean> filterCities(List<CommonCityBean> cityBeans, String s, int filterType) {
        List<CommonCityBean> resultList = new ArrayList<>();
        if (cityBeans != null && !cityBeans.isEmpty()) {
            int index = InputKindUtil.classify(s);
            if (index == 1) {
                for (CommonCityBean resource : cityBeans) {
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(resource.getPinYin())) {
                        String pinYin = resource.getPinYin();
                        String pY = resource.getPinYin();
                        // The pinyin is compared with s fully upper-cased and fully lower-cased,
                        // so pinyin "beijing" matches s "BEi" through the lower form.
                        if (pinYin.startsWith(s.toUpperCase())
                                || pinYin.startsWith(s.toLowerCase())
                                || pY.startsWith(s.toUpperCase())
                                || pY.startsWith(s.toLowerCase())) {
                            resultList.add(resource);
                        }
                    }
                }

                // The fallback runs only when no pinyin prefix matched, so pinyin hits always win.
                // Both sides are case-folded here, so jianpin "BJ" matches s "bj".
                if (filterType == 0 && resultList.isEmpty()) {
                    for (CommonCityBean resource : cityBeans) {
                        if (!TextUtils.isEmpty(resource.getJianPin())) {
                            String jianPinOld = resource.getJianPin();
                            if (!TextUtils.isEmpty(s)) {
                                String jianPinUpper = jianPinOld.toUpperCase();
                                String jianPinLower = jianPinOld.toLowerCase();
                                String sUpper = s.toUpperCase();
                                String sLower = s.toLowerCase();
                                if (jianPinUpper.startsWith(sUpper)
                                        || jianPinUpper.startsWith(sLower)
                                        || jianPinLower.startsWith(sUpper)
                                        || jianPinLower.startsWith(sLower)
                                ) {
                                    resultList.add(resource);
                                }
                            }
                        }
                    }
                }

            } else {
                // This branch handles empty, Chinese or mixed input, and the test is
                // case-sensitive. For an empty s, every bean with a non-empty show name matches,
                // because startsWith("") is true.
                for (CommonCityBean resource : cityBeans) {
                    String showName = resource.getShowName();
                    if (!TextUtils.isEmpty(showName) && showName.startsWith(s)) {
                        resultList.add(resource);
                    }
                }
            }

        }
        return resultList;
    }

    /**
     * Keeps beans whose non-empty show name contains s anywhere, so an empty s keeps all of them.
     */
    public static List<CommonCityBean> filterByNameContains(List<CommonCityBean> cityBeans, String s) {
        List<CommonCityBean> resultList = new ArrayList<>();
        if (cityBeans != null && !cityBeans.isEmpty()) {

            for (CommonCityBean resource : cityBeans) {
                String showName = resource.getShowName();
                if (!TextUtils.isEmpty(showName) && showName.contains(s)) {
                    resultList.add(resource);
                }
            }
        }
        return resultList;
    }
    public static List<CommonCityBean> filterByAnyField(List<CommonCityBean> cityBeans, String s) {
        List<CommonCityBean> resultList = new ArrayList<>();
        if (cityBeans != null && !cityBeans.isEmpty()) {
                for (CommonCityBean resource : cityBeans) {
                    // All three fields are dereferenced directly, so each must be non-null. A
                    // case-sensitive substring hit in any one field keeps the bean.
                    if (resource.getShowName().contains(s) || resource.getPinYin().contains(s) || resource.getJianPin().contains(s)) {
                        resultList.add(resource);
                    }
                }

        }
        return resultList;
    }
}
