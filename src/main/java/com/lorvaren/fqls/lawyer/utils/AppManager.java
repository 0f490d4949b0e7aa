/*
 * Keeps one app-wide list of open Activity screens in creation order, so the last entry is the one
 * on top. The other methods look at the screens or finish them through that list. The first screen
 * added decides openType, and init resets it when the main screen comes up. The finishing methods
 * walk a copy of the list, because finished screens may later remove themselves from it.
 */
package com.lorvaren.fqls.lawyer.utils;

import android.app.Activity;
import android.content.Intent;

import com.lorvaren.fqls.lawyer.SplashActivity;
import com.lorvaren.fqls.lawyer.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open screens: BaseActivity adds each screen in onCreate and removes it in
 * onDestroy, so the last one is the screen on top.
 */
public class AppManager {

    private static AppManager instance;

    private final List<Activity> activities = new ArrayList<>();

    /**
     * 1 when the app was opened straight at an inner screen (e.g. from a push or a link) instead
     * of through the splash; 0 once the main screen is up.
     */
    private int openType = 0;

    private AppManager() {
    }

    /**
     * The instance is created on the first call and shared after that.
     */
    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Only the first screen of an empty stack sets openType: Splash or Main gives 0, anything
        // else gives 1.
        if (activities.isEmpty()) {
            openType = SplashActivity.class.isInstance(activity) || MainActivity.class.isInstance(activity) ? 0 : 1;
        }
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The screen on top, or null when no screen is open.
     */
    public Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public int getActivityCount() {
        return activities.size();
    }

    public boolean hasMainActivity() {
        for (Activity activity : activities) {
            // A MainActivity that is already finishing does not count.
            if (MainActivity.class.isInstance(activity) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    public int getOpenType() {
        return openType;
    }

    /**
     * Called when the main screen is created: from now on the app runs in its normal order.
     */
    public void init() {
        openType = 0;
    }

    /**
     * Called when the main screen is destroyed: drops screens that are already finishing.
     */
    public void release() {
        // Walks from the end so that removing an entry does not shift the entries not yet visited.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).isFinishing()) {
                activities.remove(i);
            }
        }
    }

    /**
     * Finishes every open screen of this class.
     */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy, so the list may change while screens finish. The class must match
        // exactly, so subclasses are not finished.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open screen except the given one and the main screen (after a login the app
     * goes back to the main screen).
     */
    public void finishOtherActivities(Activity keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Every MainActivity is spared, not only the kept screen.
            if (activity != keep && !MainActivity.class.isInstance(activity)) {
                activity.finish();
            }
        }
    }

    /**
     * Goes back to the topmost screen of this class, finishing the screens above it; when none is
     * open, that screen is started and the open ones are finished.
     */
    public void backToActivity(Class<?> cls) {
        int target = -1;
        // Searches from the top, so the nearest screen of that class becomes the target.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass().equals(cls)) {
                target = i;
                break;
            }
        }
        // With the stack [Main, A, B, C] and cls A, target is 1 and above is [B, C]. With no A
        // open, target stays -1 and above is the whole stack.
        List<Activity> above = new ArrayList<>(activities.subList(target + 1, activities.size()));
        // Runs only when no screen of that class is open: the new screen is started from the top
        // screen, then every open screen is finished. An empty stack does nothing.
        if (target < 0 && !above.isEmpty()) {
            Activity top = above.get(above.size() - 1);
            top.startActivity(new Intent(top, cls));
        }
        for (Activity activity : above) {
            activity.finish();
        }
    }
}
