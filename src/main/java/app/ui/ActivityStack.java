/*
 * Keeps a process-wide record of open activities in three static stacks: a main stack in opening
 * order, plus a secondary and a secure stack that each hold at most one activity per exact class.
 * Callers reach the methods through getInstance, which also creates the stacks on first use.
 * Lookups compare exact runtime classes, so a subclass never matches its parent class. Most
 * finishing methods both call finish and drop the activity from the main stack, while the
 * secondary and secure stacks are emptied only through removeSecondaryActivity and
 * clearSecureFlags.
 */
package app.ui;

import android.app.Activity;
import android.view.WindowManager;

import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {
    private static ActivityStack instance;

    private static Stack<Activity> activities;

    private static Stack<Activity> secondaryActivities;

    private static Stack<Activity> secureActivities;

    private ActivityStack() {
    }

    /**
     * Synchronized so two threads cannot both see a null instance; the stacks are built only
     * together with the first instance, so instance methods never find them null.
     */
    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();

            if (activities == null) activities = new Stack<Activity>();

            if (secondaryActivities == null) secondaryActivities = new Stack<Activity>();

            if (secureActivities == null) secureActivities = new Stack<Activity>();
        }

        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void addSecureActivity(Activity activity) {
        // Deduplicates by class, so a second activity of the same class is ignored even though it
        // is a different object.
        if (!isSecureActivity(activity.getClass())) {
            secureActivities.add(activity);
        }
    }

    public void addSecondaryActivity(Activity activity) {
        if (!isSecondaryActivity(activity.getClass())) {
            secondaryActivities.add(activity);
        }
    }

    public void clearSecureFlags() {
        // Clearing FLAG_SECURE allows screenshots and screen recording of those windows again; the
        // stack is then emptied, so a later call affects only activities added afterwards.
        for (int i = 0; i < secureActivities.size(); i++) {
            secureActivities.get(i).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        secureActivities.clear();
    }


    public void finishAll() {
        for (int i = 0; i < activities.size(); i++) {
            // Entries already finishing are skipped so finish is not called twice on them; the
            // whole stack is cleared either way.
            if (activities.get(i) != null && !activities.get(i).isFinishing()) {
                activities.get(i).finish();
            }
        }

        activities.clear();
    }

    public Activity getTopActivity() {
        if (activities.size() == 0) {
            return null;
        }

        return activities.lastElement();
    }

    /**
     * Get the previous activity
     */
    public Activity getPreviousActivity() {
        if (activities.size() < 2) {
            return null;
        }

        // Second entry from the top, e.g. with [A, B, C] this returns B.
        return activities.get(activities.size() - 2);
    }

    public Activity findActivity(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) return activity;
        }

        return null;
    }

    public Stack<Activity> getActivities() {
        return activities;
    }

    public int getActivityCount() {
        if (null != activities) {
            return activities.size();
        }

        return 0;
    }

    public Stack<Activity> getSecondaryActivities() {
        return secondaryActivities;
    }

    public boolean isSecureActivity(Class<?> cls) {
        for (Activity activity : secureActivities) {
            if (activity.getClass().equals(cls)) return true;
        }

        return false;
    }

    public boolean isSecondaryActivity(Class<?> cls) {
        for (Activity activity : secondaryActivities) {
            if (activity.getClass().equals(cls)) return true;
        }

        return false;
    }

    public boolean containsActivity(Activity a) {
        for (Activity activity : activities) {
            if (activity.equals(a)) return true;
        }

        return false;
    }

    public boolean hasActivity(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) return true;
        }

        return false;
    }

    @SuppressWarnings("rawtypes")
    public void finishOtherActivities(Class cls) {
        // The iterator's remove lets the loop shrink the stack without
        // ConcurrentModificationException; activities of the kept class and ones already finishing
        // stay in the stack.
        for (Iterator<Activity> i = activities.iterator(); i.hasNext(); ) {
            Activity activity = i.next();

            if (!activity.getClass().equals(cls)) {
                if (!activity.isFinishing()) {
                    i.remove();
                    activity.finish();
                }
            }
        }
    }

    @SuppressWarnings("rawtypes")
    public void finishAboveActivity(Class cls) {
        // Finishes from the top down until the top is of class cls or the stack is empty; e.g. [A,
        // B, C] with cls B finishes C and leaves [A, B], and with no B present every activity is
        // finished.
        while (true) {
            Activity activity = getTopActivity();

            if (activity == null) break;

            if (activity.getClass().equals(cls)) break;

            finishActivity(activity);
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);

            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishActivityByClass(Class<?> cls) {
        if (cls != null) {
            Activity activity = null;

            // The variable ends as the last non-finishing match; if none is found, remove(null)
            // leaves the stack unchanged.
            for (Activity a : activities) {
                if (a.getClass().equals(cls)) {
                    if (!a.isFinishing()) {
                        a.finish();

                        activity = a;
                    }
                }
            }

            activities.remove(activity);
        }
    }

    public void removeSecondaryActivity(Activity activity) {
        if (activity != null) {
            secondaryActivities.remove(activity);
        }
    }

    public void finishTopActivity() {
        // Unlike finishActivity, this keeps the entry in the stack; lastElement throws
        // NoSuchElementException on an empty stack.
        Activity activity = activities.lastElement();

        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
