/*
 * Views are added with a minimum visible percent. Adding one posts a check to the main looper at
 * once, and each check posts itself again after 100 ms while views remain and the tracker is not
 * stopped. removeView and markExposed drop a view; when the map empties the loop ends, and the
 * next addView starts it again. stop cannot be undone because the flag is never reset, so later
 * checks return at once.
 */
package ad.banner;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Watches views for exposure: every 100 ms on the main thread it splits the tracked views into
 * those shown with at least their minimum visible percent and the others, and tells the listener.
 */
public class VisibilityTracker {
    public interface VisibilityListener {
        void onVisibilityChanged(List<View> visibleViews, List<View> invisibleViews);
    }

    private final Map<View, Integer> views = new LinkedHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VisibilityListener listener;
    private boolean stopped;
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            if (stopped) {
                return;
            }
            List<View> visible = new ArrayList<>();
            List<View> invisible = new ArrayList<>();
            for (Map.Entry<View, Integer> e : new ArrayList<>(views.entrySet())) {
                (isVisible(e.getKey(), e.getValue()) ? visible : invisible).add(e.getKey());
            }
            // The listener is called on every tick, even when nothing changed, and each time gets
            // two new lists.
            if (listener != null && !views.isEmpty()) {
                listener.onVisibilityChanged(visible, invisible);
            }
            if (!stopped && !views.isEmpty()) {
                handler.postDelayed(this, 100);
            }
        }
    };

    public VisibilityTracker(Context context) {
    }

    static boolean isVisible(View view, int minPercent) {
        Rect rect = new Rect();
        // A null, hidden or fully clipped view counts as invisible.
        if (view == null || !view.isShown() || !view.getGlobalVisibleRect(rect)) {
            return false;
        }
        long total = (long) view.getWidth() * view.getHeight();
        // Longs keep large views from overflowing. For example, a 200x100 view whose visible rect
        // is 200x50 gives 10000*100 = 1,000,000 >= 20000*50, so it passes at 50 percent but not at
        // 51. A zero-size view never passes.
        return total > 0 && (long) rect.width() * rect.height() * 100 >= total * minPercent;
    }

    /** Tracks view; tag is kept for the caller's own use and may be null. */
    public void addView(View view, int minPercent, Object tag) {
        views.put(view, minPercent);
        // Removing the pending check first means several adds in a row still leave only one check
        // queued.
        handler.removeCallbacks(check);
        handler.post(check);
    }

    public void track(View view, int minPercent, Object tag) {
        addView(view, minPercent, tag);
    }

    public void setVisibilityListener(VisibilityListener listener) {
        this.listener = listener;
    }

    public void removeView(View view) {
        views.remove(view);
    }

    /** The view was counted as exposed: it needs no more watching. */
    public void markExposed(View view) {
        removeView(view);
    }

    public void stop() {
        stopped = true;
        views.clear();
        handler.removeCallbacks(check);
    }

    public void destroy() {
        stop();
    }
}
