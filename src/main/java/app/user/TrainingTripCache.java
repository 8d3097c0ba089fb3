/*
 * Caches training trips by department in static fields shared by every instance, including a
 * public cachedTrips map that callers can reach directly. Creating an instance, which getInstance
 * does on first use and again after clear, resets every static collection, so the cached state
 * lasts only until the next instance is built.
 */
package app.user;

import com.google.gson.reflect.TypeToken;
import com.daltaza.fkb.saas.android.bean.TrainingTripBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util2.JsonUtils;

public class TrainingTripCache {
    private static TrainingTripCache instance;
    // 部门行程Map
    private static HashMap<Integer, ArrayList<TrainingTripBean.DataBean>> deptTripMap;
    // 部门List
    private static ArrayList<Integer> deptIds;
    // 暂存行程
    public static HashMap<Integer, ArrayList<TrainingTripBean.DataBean>> cachedTrips =new HashMap<>();
    private static ArrayList<TrainingTripBean.DataBean> deptTrips;

    public TrainingTripCache() {
        deptTripMap = new HashMap<>();
        deptIds = new ArrayList<>();
        deptTrips = new ArrayList<>();
        cachedTrips = new HashMap<>();
    }
    /**
     * Round-trips the map through JSON so the result shares no lists or beans with the source, and
     * changes to nested trips in one do not affect the other.
     */
    public static HashMap<Integer, ArrayList<TrainingTripBean.DataBean>> copyMap(HashMap<Integer, ArrayList<TrainingTripBean.DataBean>> sourceMap) {
        String json = JsonUtils.toJson3(sourceMap);
        return  JsonUtils.fromJsonType(json, new TypeToken<HashMap<Integer, ArrayList<TrainingTripBean.DataBean>>>(){}.getType());
    }
    public static TrainingTripCache getInstance() {
        if (instance == null) {
            instance = new TrainingTripCache();
        }
        return instance;
    }

    /**
     * Sets the department map, id list, cached trips and instance to null; the next getInstance
     * builds a new instance whose constructor creates empty collections again.
     */
    public void clear() {
        deptTripMap = null;
        deptIds = null;
        cachedTrips = null;
        instance = null;
    }

    /**
     * Returns the deptNo of the first trip in deptTrips with that department id, or 0 when none
     * matches.
     */
    public int getDeptNo(int deptId) {
        for (TrainingTripBean.DataBean trip : deptTrips) {
            if (trip.getDeptId() == deptId) {
                return trip.getDeptNo();
            }
        }
        return 0;
    }

    /**
     * Gives each department in the trips an empty list, replacing any list already stored under
     * that id; duplicate ids just reset the same key.
     */
    public void initDeptMap(List<TrainingTripBean.DataBean> trips) {
        for (TrainingTripBean.DataBean trip : trips) {
            deptTripMap.put(trip.getDeptId(), new ArrayList<>());
        }
    }

    public HashMap<Integer, ArrayList<TrainingTripBean.DataBean>> getCachedTrips() {
        return cachedTrips;
    }

    public ArrayList<Integer> getDeptIds() {
        return deptIds;
    }

    public HashMap<Integer, ArrayList<TrainingTripBean.DataBean>> getDeptTripMap() {
        return deptTripMap;
    }

    /**
     * Null for a department that is not in the map.
     */
    public ArrayList<TrainingTripBean.DataBean> getTripsByDept(Integer deptId) {
        return deptTripMap.get(deptId);
    }

    public void putCachedTrips(Integer deptId, ArrayList<TrainingTripBean.DataBean> trips) {
        cachedTrips.put(deptId, trips);
    }

    public void setDeptTrips(ArrayList<TrainingTripBean.DataBean> trips) {
        deptTrips = trips;
    }

    public void setDeptIds(ArrayList<Integer> ids) {
        deptIds = ids;
    }

    public void setDeptTripMap(HashMap<Integer, ArrayList<TrainingTripBean.DataBean>> deptTripMap) {
        TrainingTripCache.deptTripMap = deptTripMap;
    }
}
