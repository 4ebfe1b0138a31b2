/*
 * Starts once per process. It records itself as the static instance and hands itself to AppContext
 * before registering for activity callbacks, then lets subclasses add their hooks. The callbacks
 * feed two pieces of state. ActivityStack gains each created activity and loses each destroyed
 * one. startedCount rises on start and falls on stop, so isForeground is true while at least one
 * activity sits between those two events.
 */
package com.rallarix.baselibs.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.WindowManager;

import app.AppContext;
import app.ui.ActivityStack;

/**
 * The app's Application base: makes itself the AppContext, keeps ActivityStack in step with the
 * activities, counts started activities to tell foreground from background, and turns screen
 * capture protection on and off for the screen in front.
 */
public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private static BaseApplication instance;
    /** Set when a call came in while the app was in the background and is shown on return. */
    protected boolean debugMode;
    /**
     * The number of activities started and not yet stopped; 0 means the app is in the background.
     */
    private int startedCount;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.init(this);
        registerActivityLifecycleCallbacks(this);
        // Runs last, so subclass hooks already find getInstance and AppContext set.
        initHooks();
    }

    /** Subclasses hook their SDKs in here. */
    public void initHooks() {
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /** true keeps the screen in front out of screenshots and recordings; false lifts that from every screen. */
    public void setSecureFlag(boolean secure) {
        if (secure) {
            Activity top = ActivityStack.getInstance().getTopActivity();
            // With no activity on the stack, there is nothing to protect and the call does
            // nothing.
            if (top == null) return;
            top.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            // Besides the flag on its window, the activity is recorded on the stack as a protected
            // screen.
            ActivityStack.getInstance().addSecureActivity(top);
        } else {
            ActivityStack.getInstance().clearSecureFlags();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.getInstance().addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Paired with onActivityStarted. Opening a second screen moves the count from 1 to 2 when
        // it starts, then back to 1 when the first screen stops, so it does not touch 0 during the
        // switch.
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack.getInstance().getActivities().remove(activity);
    }
}
