/*
 * Keeps one process-wide list of weak references to activities, so groups of them can be finished
 * together without the list keeping them alive. push adds entries and remove takes them out. The
 * finish methods skip entries whose activity has been collected and leave every entry in the list.
 */
package app.util2;

import android.app.Activity;
import android.util.Log;

import app.login.LoginState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityStack
{
    private final List<WeakReference<Activity>> activityRefs = new ArrayList<>();

    private ActivityStack()
    {
    }

    /**
     * The index follows push order; an index out of range throws IndexOutOfBoundsException. The
     * class name is logged only while LoginState logging is enabled.
     */
    public void finishAt(int index)
    {
        WeakReference<Activity> reference = activityRefs.get(index);
        Activity activity = reference.get();
        if (activity != null)
        {
            if (LoginState.instance.isLoggingEnabled())
            {
                Log.i("ActivityTaskManager", "目标Activity是：" + activity.getClass().getCanonicalName());
            }
            activity.finish();
        }
    }

    public void finishAll()
    {
        for (int i = 0; i < activityRefs.size(); i++)
        {
            WeakReference<Activity> reference = activityRefs.get(i);
            Activity activity = reference.get();
            if (activity != null)
            {
                activity.finish();
            }
        }
    }

    /**
     * Compares simple class names, so every activity whose class has that simple name is kept,
     * whatever its package.
     */
    public void finishOthers(String exceptClassName)
    {
        for (int i = 0; i < activityRefs.size(); i++)
        {
            WeakReference<Activity> reference = activityRefs.get(i);
            Activity activity = reference.get();
            if (activity != null)
            {
                if (!activity.getClass()
                        .getSimpleName()
                        .equals(exceptClassName))
                {
                    activity.finish();
                }
            }
        }
    }

    public static ActivityStack getInstance()
    {
        return instance;
    }

    public void push(Activity activity)
    {
        activityRefs.add(new WeakReference<>(activity));
    }

    /**
     * Returns the backing list itself, so changes made through it change the stack.
     */
    public List<WeakReference<Activity>> getActivities()
    {
        return activityRefs;
    }

    /**
     * Walking from the end keeps the remaining indexes valid after each removal, and every entry
     * holding this activity is removed, not only the first.
     */
    public void remove(Activity activity)
    {
        // WeakReference 不重写 equals，按引用的对象查找
        for (int i = activityRefs.size() - 1; i >= 0; i--)
        {
            if (activityRefs.get(i).get() == activity)
            {
                activityRefs.remove(i);
            }
        }
    }

    /**
     * Final and created when the class initializes, so getInstance always returns this same
     * object.
     */
    private static final ActivityStack instance = new ActivityStack();
}
