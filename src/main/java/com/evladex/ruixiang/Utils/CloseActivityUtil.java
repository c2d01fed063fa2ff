package com.evladex.ruixiang.Utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 已打开界面的栈。BaseActivity adds each screen in onCreate and removes it in onDestroy.
 */
public class CloseActivityUtil {

    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭类名（getClass().getName()）相同的界面
     */
    public static void closeActivity(String className) {
        for (Activity activity : snapshot()) {
            if (activity.getClass().getName().equals(className) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有界面
     */
    public static void closeAllActivities() {
        for (Activity activity : snapshot()) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * finish() leads to onDestroy and removeActivity, so callers walk a copy of the list.
     */
    private static synchronized List<Activity> snapshot() {
        return new ArrayList<>(activities);
    }
}
