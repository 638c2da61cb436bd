package com.callalio.mall.utils;

import com.callalio.mall.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every live BaseActivity, added in onCreate and removed in onDestroy, so a screen can
 * close the others.
 */
public class ActivityCollector {
    private static final List<BaseActivity> activities = new ArrayList<>();

    public static void addActivity(BaseActivity activity) {
        activities.add(activity);
    }

    public static void removeActivity(BaseActivity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every collected activity whose class name differs from className.
     */
    public static void finishOtherActivity(String className) {
        // A copy, because finishing can reach removeActivity while iterating.
        for (BaseActivity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().getName().equals(className) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
