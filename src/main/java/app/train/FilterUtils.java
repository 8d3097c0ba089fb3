/*
 * Keeps train-list filter groups consistent between searches. It merges a fresh server filter list
 * into the one the user already edited, sets default selections, and marks which stop stations lie
 * on the rider's leg. The filter methods match groups by parentName and items by code. They change
 * the beans in place rather than returning new lists.
 */
package app.train;

import com.jalbevia.trip.train.bean.HighSpeedAndMotorBean;
import com.jalbevia.trip.train.bean.TrainListResBean;
import com.jalbevia.trip.train.bean.TrainStopStationItemBean;

import java.util.List;

import app.util.LogUtils2;

/**
 * 车次列表筛选工具类
 * 负责筛选逻辑的同步、默认值应用等
 */
public class FilterUtils {

    /**
     * 同步筛选数据，保留用户之前选择的选项
     */
    public static void syncFilterSelection(List<TrainListResBean.DataBean.FilterListBean> newFilterList,
                                           List<TrainListResBean.DataBean.FilterListBean> oldFilterList) {
        // The old list is the one updated; the new list is only read. Each old group takes values
        // from the first new group with the same parentName. Old groups or items with no
        // counterpart keep their current values.
        for (int i = 0; i < oldFilterList.size(); i++) {
            TrainListResBean.DataBean.FilterListBean oldFilterListBean = oldFilterList.get(i);
            for (int j = 0; j < newFilterList.size(); j++) {
                TrainListResBean.DataBean.FilterListBean newFilterListBean = newFilterList.get(j);
                if (oldFilterListBean.parentName.equals(newFilterListBean.parentName)) {
                    List<TrainListResBean.DataBean.FilterListBean.ListBean> oldListBeans = oldFilterListBean.list;
                    List<TrainListResBean.DataBean.FilterListBean.ListBean> newListBeans = newFilterListBean.list;
                    for (int k = 0; k < oldListBeans.size(); k++) {
                        TrainListResBean.DataBean.FilterListBean.ListBean oldListBean = oldListBeans.get(k);
                        boolean isExit = false;
                        for (int m = 0; m < newListBeans.size(); m++) {
                            TrainListResBean.DataBean.FilterListBean.ListBean newListBean = newListBeans.get(m);
                            // Copies name and select from the new item with the same code; isExit
                            // ends true only when that new item is selected.
                            if (oldListBean.code.equals(newListBean.code)) {
                                oldListBean.name = newListBean.name;
                                oldListBean.select = newListBean.select;
                                isExit = newListBean.select;
                                break;
                            }
                        }
                        // The first item of each old group is forced to selected when its
                        // counterpart is missing or unselected, even if the new list marks it
                        // false.
                        if (!isExit && k == 0) {
                            oldListBean.select = true;
                            LogUtils2.logError("name::" + oldListBean.name + "----" + oldListBean.select + "--Code==" + oldListBean.code);
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * 应用默认筛选选项
     */
    public static void applyDefaultSelection(List<TrainListResBean.DataBean.FilterListBean> filterListBeans,
                                            HighSpeedAndMotorBean highSpeedAndMotorBean) {
        // Only sets select to true and never clears it, so earlier selections remain.
        for (int i = 0; i < filterListBeans.size(); i++) {
            TrainListResBean.DataBean.FilterListBean filterListBean = filterListBeans.get(i);
            for (int j = 0; j < filterListBean.list.size(); j++) {
                TrainListResBean.DataBean.FilterListBean.ListBean listBean = filterListBean.list.get(j);
                // In the "车次类型" group, when the flag is on, only the item with code "101" is
                // selected. All other groups select their first item. The flag is read for every
                // item, so highSpeedAndMotorBean must be non-null whenever a group has items.
                if ("车次类型".equals(filterListBean.parentName)
                        && highSpeedAndMotorBean.isOnlyHighSpeedAndMotor()) {
                    if ("101".equals(listBean.code)) {
                        listBean.select = true;
                    }
                } else {
                    //默认选中第一项
                    if (j == 0) {
                        listBean.select = true;
                    }
                }
            }
        }
    }

    /**
     * 标记经停站起点终点范围
     */
    public static void markStationRange(List<TrainStopStationItemBean> lists, String startStationName, String endStationName) {
        // Range values: -1 for stops off the leg, 1 for the start and end stations, and 0 for
        // stops between them.
        if (lists == null) {
            return;
        }
        boolean start = false; //起点开始
        boolean end = false;   //终点结束
        int startIndex = -1;
        int endIndex = -1;
        // Example: stops A, B, C, D, E with start B and end D give -1, 1, 0, 1, -1. If the end
        // name comes before the start, every stop ends at -1. If the end is never found, every
        // stop after the start gets 0. Each station name must be non-null.
        for (int i = 0; i < lists.size(); i++) {
            //列车起点开始
            if (lists.get(i).getStationName().equals(startStationName)) {
                lists.get(i).setRange(1);
                startIndex = i;
                start = true;
            }
            //列车终点结束
            if (lists.get(i).getStationName().equals(endStationName)) {
                lists.get(i).setRange(1);
                endIndex = i;
                end = true;
            }
            //起点尚未找到
            if (!start) {
                lists.get(i).setRange(-1);
            }
            //起点之前的站
            if (start && i < startIndex) {
                lists.get(i).setRange(-1);
            }
            //起点之后、终点之前的站
            if (start && !end && i > startIndex) {
                lists.get(i).setRange(0);
            }
            //终点之后的站
            if (start && end && i > endIndex) {
                lists.get(i).setRange(-1);
            }
        }
    }
}
