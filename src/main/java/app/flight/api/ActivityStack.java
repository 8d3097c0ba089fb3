/*
 * Keeps one process-wide list of BaseActivity instances, newest at index 0 because push inserts at
 * the front. finishAll and finishActivitiesAbove only call finish; entries leave the list only
 * through remove.
 */
package app.flight.api;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    private static ActivityStack instance;

    private final List<BaseActivity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void push(BaseActivity activity) {
       activities.add(0, activity);
    }

    public void finishAll() {
        for (BaseActivity activity : activities) {
            activity.finish();
        }
    }

    public void finishActivitiesAbove(Class<?> activityClass) {
        int index = activities.size() - 1;
        // Scans from the oldest entry toward the newest and stops at the first exact class match
        // or at index 0. Example: [C, B, A] with A asked for stops at 2 and finishes C and B; with
        // no match nothing is finished.
        while (index > 0 && !activities.get(index).getClass().equals(activityClass)) {
            index--;
        }
        for (int i = 0; i < index; i++) {
            activities.get(i).finish();
        }
    }

    public void remove(BaseActivity activity) {
        activities.remove(activity);
    }
}
