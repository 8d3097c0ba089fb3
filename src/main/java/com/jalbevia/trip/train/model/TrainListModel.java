/*
 * Requests the train list, seat warnings, standby checks and standby queue levels, and sorts and
 * filters the train list in place. Three query methods build an org.json body and use the
 * inherited sendRequest with ids 1, 2 and 5, while queryWaitingLevel issues its own request with
 * id 4. The three sort methods share one pattern: trains without seats are set aside, the rest are
 * sorted, and the seatless ones are appended in their original order. filterTrains rebuilds the
 * shown list from the full response using the selected filter codes and returns how many codes are
 * selected.
 */
package com.jalbevia.trip.train.model;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import adapter.ClientFactory;
import app.config.ServerConfig;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import com.jalbevia.trip.train.bean.TrainCandidateResultBean;
import com.jalbevia.trip.train.bean.TrainListResBean;
import com.jalbevia.trip.train.bean.TrainWarnMessage;
import train.TrainDataManager;
import app.ext.JsonExtensions;
import app.ext.JsonObjectExtensionsKt;
import app.net.headers.CommonHeaders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrainListModel extends TrainBaseModel {

    public TrainListModel(Context context, DataCallback view) {
        super(context, view);
    }

    // 车次列表 reserve/queryTrainList，结果码 1
    public void queryTrains(boolean isRefresh, long trainDate, String seatCodes, boolean isExceedStandard, String excessiveNum) {
        // Station and application codes come from the shared TrainDataManager, so they must be set
        // there before this call; a missing station yields null for its code.
        TrainDataManager data = TrainDataManager.getInstance();
        JSONObject params = new JSONObject();
        JsonObjectExtensionsKt.putLong(params, "trainDate", trainDate);
        JsonObjectExtensionsKt.putObject(params, "departStationCode", data.getDepartStation() == null ? null : data.getDepartStation().getStationCode());
        JsonObjectExtensionsKt.putObject(params, "arriveStationCode", data.getArriveStation() == null ? null : data.getArriveStation().getStationCode());
        JsonObjectExtensionsKt.putObject(params, "applicationCode", data.getApplicationCode());
        JsonObjectExtensionsKt.putObject(params, "seatCodes", seatCodes);
        JsonObjectExtensionsKt.putBoolean(params, "isExceedStandard", isExceedStandard);
        JsonObjectExtensionsKt.putObject(params, "excessiveNum", excessiveNum);
        // A pull-to-refresh keeps quiet about server messages; the first load shows them.
        sendRequest(1, params.toString(), "reserve/queryTrainList", TrainListResBean.class, !isRefresh);
    }

    // 车次余票提示 reserve/queryTrainWarn，结果码 2
    public void queryTrainSeats(long startTime, long enterStationTime) {
        JSONObject params = new JSONObject();
        JsonObjectExtensionsKt.putLong(params, "startTime", startTime);
        JsonObjectExtensionsKt.putLong(params, "enterStationTime", enterStationTime);
        // Through sendRequest a failed status ends in onError3, with the server message shown
        // because isMsgBack is true.
        sendRequest(2, params.toString(), "reserve/queryTrainWarn", TrainWarnMessage.class, true);
    }

    // 候补提交校验 standbyTicketing/checkStandby，结果码 5（原样的 JSON 文本）
    public void queryCandidates() {
        TrainDataManager data = TrainDataManager.getInstance();
        JSONObject params = new JSONObject();
        JsonObjectExtensionsKt.putObject(params, "applicationCode", data.getApplicationCode());
        JsonObjectExtensionsKt.putObject(params, "personnelList", data.getPersonCodes());
        // String.class keeps the reply as raw JSON text; hasError parses statusCode from it before
        // the text reaches onData.
        sendRequest(5, params.toString(), "standbyTicketing/checkStandby", String.class, true);
    }

    /**
     *  按照出发时间排序
     */
    public void sortTrainsByStartTime(List<TrainListResBean.DataBean.TrainListBean> pureList){
        // 将无座车厢的车次暂时移除
        List<TrainListResBean.DataBean.TrainListBean> tempReserveBeanArrayList = new ArrayList<>();
        // Walks backwards so remove(i) never shifts an index not yet visited, and inserting at 0
        // restores the original order of the removed trains. For [A with seats, B none, C none],
        // i=2 moves C and i=1 puts B before it, leaving [B, C] aside and [A] to sort.
        for (int i = pureList.size() - 1; i >= 0; i--) {
            if (pureList.get(i).seatList == null || pureList.get(i).seatList.isEmpty()) {
                tempReserveBeanArrayList.add(0, pureList.get(i));
                pureList.remove(i);
            }
        }
        // Collections.sort is stable, so trains with equal startTime keep their order from the
        // server list.
        Collections.sort(pureList, TrainListModel::compareByStartTime);
        // Seatless trains always end up last, whatever the sort key.
        pureList.addAll(tempReserveBeanArrayList);
    }

    /**
     * 按耗时短 -> 耗时长
     */
    public void sortTrainsByTravelTime(List<TrainListResBean.DataBean.TrainListBean> pureList){
        // 将无座车厢的车次暂时移除
        List<TrainListResBean.DataBean.TrainListBean> tempReserveBeanArrayList = new ArrayList<>();
        for (int i = pureList.size() - 1; i >= 0; i--) {
            if (pureList.get(i).seatList == null || pureList.get(i).seatList.isEmpty()) {
                tempReserveBeanArrayList.add(0, pureList.get(i));
                pureList.remove(i);
            }
        }
        // Shortest sortTraveTime first.
        Collections.sort(pureList, TrainListModel::compareByTravelTime);
        pureList.addAll(tempReserveBeanArrayList);
    }

    /**
     *  默认排序 -> 按 sortTraveTime 从大到小排序；如果相同，则按照开车时间先后顺序进行排序
     */
    public void sortTrainsDefault(List<TrainListResBean.DataBean.TrainListBean> pureList){
        // 将无座车厢的车次暂时移除
        List<TrainListResBean.DataBean.TrainListBean> tempReserveBeanArrayList = new ArrayList<>();
        for (int i = pureList.size() - 1; i >= 0; i--) {
            if (pureList.get(i).seatList == null || pureList.get(i).seatList.isEmpty()) {
                tempReserveBeanArrayList.add(0, pureList.get(i));
                pureList.remove(i);
            }
        }
        // Larger sortTraveTime comes first, and equal values fall back to the earlier startTime.
        // For a.sortTraveTime 5 and b 3, Long.compare(3, 5) is negative, so a sorts before b.
        Collections.sort(pureList, (a, b) -> {
            if (a.sortTraveTime == b.sortTraveTime) {
                return Long.compare(a.startTime, b.startTime);
            } else {
                return Long.compare(b.sortTraveTime, a.sortTraveTime);
            }
        });
        pureList.addAll(tempReserveBeanArrayList);
    }

    /**
     * 过滤车次
     */
    public int filterTrains(List<TrainListResBean.DataBean.TrainListBean> pureList, TrainListResBean data){
        // pureList is the output: it is emptied and refilled from data.data.trainList, which stays
        // untouched for the next filter pass.
        pureList.clear();

        ArrayList<ArrayList<String>> sList = buildFilterGroups(data);

        for (int i = 0; i < data.data.trainList.size(); i++) {
            TrainListResBean.DataBean.TrainListBean trainListBean = data.data.trainList.get(i);
            // accordFilterList must not be null, since copying a null list throws; matchesFilter
            // intersects this copy.
            ArrayList<String> allList = new ArrayList<>(trainListBean.accordFilterList);
            boolean b = true;
            // A train is kept only if it matches every group: groups combine with AND, and the
            // codes inside one group combine with OR.
            for (ArrayList<String> filterStrList : sList) {
                if (!matchesFilter(allList, filterStrList)){
                    b = false;
                    break;
                }
            }

            if (b) {
                pureList.add(trainListBean);
            }
        }

        // Returns the number of selected codes across all groups, not the number of trains kept;
        // groups [[G, D], [], [X]] give 3.
        int count = 0;
        for (ArrayList<String> spcificList : sList) {
            count += spcificList.size();
        }
        return count;
    }

    private static ArrayList<ArrayList<String>> buildFilterGroups(TrainListResBean response) {
        ArrayList<ArrayList<String>> groups = new ArrayList<>();
        List<TrainListResBean.DataBean.FilterListBean> filterList = response.data.filterList;
        // Adds one group per filterList entry, in order, including groups with nothing selected.
        for (int i = 0; i < filterList.size(); i++) {
            TrainListResBean.DataBean.FilterListBean filterGroup = filterList.get(i);
            ArrayList<String> selectedItems = new ArrayList<>();
            List<TrainListResBean.DataBean.FilterListBean.ListBean> subList = filterGroup.list;
            for (int j = 0; j < subList.size(); j++) {
                TrainListResBean.DataBean.FilterListBean.ListBean item = subList.get(j);
                // The first item of each group is never collected, even when selected. For items
                // [first selected, G selected, D not], the group is [G]; if only the first item is
                // selected, the group is empty and passes every train.
                if (j != 0 && item.select) {
                    selectedItems.add(item.code);
                }
            }
            groups.add(selectedItems);
        }
        return groups;
    }

    private static int compareByTravelTime(TrainListResBean.DataBean.TrainListBean a,
                                           TrainListResBean.DataBean.TrainListBean b){
        // Long.compare avoids the overflow that a long subtraction cast to int could cause.
        return Long.compare(a.sortTraveTime, b.sortTraveTime);
    }

    private static int compareByStartTime(TrainListResBean.DataBean.TrainListBean a,
                                          TrainListResBean.DataBean.TrainListBean b){
        return Long.compare(a.startTime, b.startTime);
    }

    private boolean matchesFilter(ArrayList<String> list, ArrayList<String> filterList) {
        // An empty group places no limit on the train.
        if (filterList.isEmpty()) {
            return true;
        }
        // A group holding a single null or empty code is also treated as no limit.
        if (filterList.size() == 1 && TextUtils.isEmpty(filterList.get(0))) {
            return true;
        }

        // The copies keep retainAll from changing the caller's lists, and a non-empty intersection
        // means a match. Train codes [G, D] against group [D] leave [D], so the train passes.
        ArrayList<String> tempList = new ArrayList<>(list);
        ArrayList<String> tempListCopy = new ArrayList<>(filterList);
        tempList.retainAll(tempListCopy);
        return !tempList.isEmpty();
    }

    // 候补排队数
    // standbyTicketing/getWaitingLevel
    public void queryWaitingLevel(List<Bundle> bundles) {
        // Each Bundle becomes one JSON object, with some keys renamed on the way, such as
        // departTime to startTime and arrivalTime to arriveTime; an absent long is read as 0.
        JSONArray array = new JSONArray();
        for (Bundle bundle : bundles) {
            JSONObject item = new JSONObject();
            JsonObjectExtensionsKt.putLong(item, "trainDate", bundle.getLong("trainDate"));
            JsonObjectExtensionsKt.putLong(item, "startTime", bundle.getLong("departTime"));
            JsonObjectExtensionsKt.putLong(item, "arriveTime", bundle.getLong("arrivalTime"));
            JsonObjectExtensionsKt.putObject(item, "trainName", bundle.getString("trainName"));
            JsonObjectExtensionsKt.putObject(item, "trainCode", bundle.getString("trainCode"));
            JsonObjectExtensionsKt.putObject(item, "departStationName", bundle.getString("departStation"));
            JsonObjectExtensionsKt.putObject(item, "arriveStationName", bundle.getString("arrivalStation"));
            JsonObjectExtensionsKt.putObject(item, "seatName", bundle.getString("seatName"));
            JsonObjectExtensionsKt.putObject(item, "seatCode", bundle.getString("seatCode"));
            // The Bundle holds an int; only 1 becomes true, and any other value becomes false.
            JsonObjectExtensionsKt.putBoolean(item, "isExceedStandard", bundle.getInt("isExceedStandard") == 1);
            JsonObjectExtensionsKt.putObject(item, "excessiveNum", bundle.getString("excessiveNum"));
            JsonObjectExtensionsKt.putObject(item, "ticketPrice", bundle.getString("ticketPrice"));
            JsonObjectExtensionsKt.putObject(item, "travelTimeStr", bundle.getString("travelTime"));
            JsonObjectExtensionsKt.putObject(item, "startTrainDate", bundle.getString("startTrainDate"));

            JsonExtensions.putValue(array, item);
        }

        JSONObject params = new JSONObject();
        // The array is sent wrapped in an object under trainInfoList.
        JsonObjectExtensionsKt.putObject(params, "trainInfoList", array);

        // id 4 is the code the view receives; this request builds its URL with buildApiUrl rather
        // than BASE_URL.
        ClientFactory.getInstance().createDefault()
                .setId(4)
                .setUrl(ServerConfig.buildApiUrl("standbyTicketing/getWaitingLevel"))
                .setHeader(CommonHeaders.getInstance().getHeaders())
                .setContent(params.toString())
                .setClazz(TrainCandidateResultBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<TrainCandidateResultBean>() {
                    @Override
                    public void onSuccess(TrainCandidateResultBean response, int code) {
                        // Checked with hasError; a true result or a failed request gives onError3 without
                        // calling handleError.
                        boolean error = hasError(response);
                        if (error){
                            view.onError3(code);
                            return;
                        }
                        view.onData(response, code);
                    }

                    @Override
                    public void onError(Exception e, int code, String msg) {
                        view.onError3(code);
                    }
                });
    }
}
