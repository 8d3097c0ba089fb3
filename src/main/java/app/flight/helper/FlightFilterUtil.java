package app.flight.helper;

import com.evtevia.tmc.flight.bean.PrivateFlightBean;
import com.evtevia.tmc.flight.bean.SelectedOptionBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sorting and filtering of the private-flight list. Sorts return a new list; "descending" true
 * means highest price or latest departure first.
 */
public class FlightFilterUtil {

    private FlightFilterUtil() {
    }

    /** By lowest fare (bestSelling); a missing or unreadable fare counts as 0. */
    public static List<PrivateFlightBean.DataBean.PrivateFlightInfoListBean> sortByPrice(
            List<PrivateFlightBean.DataBean.PrivateFlightInfoListBean> flights, boolean descending) {
        List<PrivateFlightBean.DataBean.PrivateFlightInfoListBean> sorted = new ArrayList<>(flights);
        Comparator<PrivateFlightBean.DataBean.PrivateFlightInfoListBean> byPrice =
                (a, b) -> Double.compare(toDouble(a.getBestSelling()), toDouble(b.getBestSelling()));
        Collections.sort(sorted, descending ? byPrice.reversed() : byPrice);
        return sorted;
    }

    /** By departure: the departure timestamp when both have one, else the departure time text. */
    public static List<PrivateFlightBean.DataBean.PrivateFlightInfoListBean> sortByTime(
            List<PrivateFlightBean.DataBean.PrivateFlightInfoListBean> flights, boolean descending) {
        List<PrivateFlightBean.DataBean.PrivateFlightInfoListBean> sorted = new ArrayList<>(flights);
        Comparator<PrivateFlightBean.DataBean.PrivateFlightInfoListBean> byTime = (a, b) -> {
            if (a.getAllMilliseconds() != 0 && b.getAllMilliseconds() != 0) {
                return Long.compare(a.getAllMilliseconds(), b.getAllMilliseconds());
            }
            return nonNull(a.getDepartTime()).compareTo(nonNull(b.getDepartTime()));
        };
        Collections.sort(sorted, descending ? byTime.reversed() : byTime);
        return sorted;
    }

    /**
     * Marks each option of the filter groups as chosen when the selection holds an option of the
     * same group (screenType) with the same value, and clears the others. Returns the same list.
     */
    public static List<PrivateFlightBean.DataBean.ScreenListBean> markSelectedOptions(
            List<PrivateFlightBean.DataBean.ScreenListBean> screenList, List<SelectedOptionBean> selected) {
        if (screenList == null) {
            return new ArrayList<>();
        }
        for (PrivateFlightBean.DataBean.ScreenListBean group : screenList) {
            boolean groupChosen = false;
            List<PrivateFlightBean.DataBean.ScreenListBean.OptionListBean> options = group.getOptionList();
            if (options == null) {
                continue;
            }
            for (PrivateFlightBean.DataBean.ScreenListBean.OptionListBean option : options) {
                boolean chosen = isChosen(group.getScreenType(), option.getOptionValue(), selected);
                option.setChecked(chosen);
                groupChosen |= chosen;
            }
            group.setChecked(groupChosen);
        }
        return screenList;
    }

    /**
     * Keeps the flights that match the selection: within one group (parentType) any chosen value
     * matches, and every group must match. A flight's value is its field named by the group.
     * compareType "0" compares the values as equal; any other compare type accepts a flight value
     * that contains the option value.
     */
    public static JSONArray filterByOptions(JSONArray flights, List<SelectedOptionBean> selected) {
        Map<String, List<SelectedOptionBean>> groups = new LinkedHashMap<>();
        if (selected != null) {
            for (SelectedOptionBean bean : selected) {
                if (bean == null || bean.getParentType() == null || bean.getOptionListBean() == null) {
                    continue;
                }
                List<SelectedOptionBean> list = groups.get(bean.getParentType());
                if (list == null) {
                    list = new ArrayList<>();
                    groups.put(bean.getParentType(), list);
                }
                list.add(bean);
            }
        }
        JSONArray result = new JSONArray();
        for (int i = 0; i < flights.length(); i++) {
            JSONObject flight = flights.optJSONObject(i);
            if (flight == null) {
                continue;
            }
            boolean keep = true;
            for (Map.Entry<String, List<SelectedOptionBean>> group : groups.entrySet()) {
                String value = flight.optString(group.getKey(), "");
                boolean any = false;
                for (SelectedOptionBean bean : group.getValue()) {
                    String wanted = nonNull(bean.getOptionListBean().getOptionValue());
                    if ("0".equals(bean.getCompareType()) ? value.equals(wanted) : value.contains(wanted)) {
                        any = true;
                        break;
                    }
                }
                if (!any) {
                    keep = false;
                    break;
                }
            }
            if (keep) {
                result.put(flight);
            }
        }
        return result;
    }

    private static boolean isChosen(String screenType, String optionValue, List<SelectedOptionBean> selected) {
        if (selected == null) {
            return false;
        }
        for (SelectedOptionBean bean : selected) {
            if (bean != null && bean.getOptionListBean() != null
                    && nonNull(screenType).equals(nonNull(bean.getParentType()))
                    && nonNull(optionValue).equals(nonNull(bean.getOptionListBean().getOptionValue()))) {
                return true;
            }
        }
        return false;
    }

    private static double toDouble(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
