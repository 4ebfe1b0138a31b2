/*
 * Provides a main-thread Handler for posting work to the UI thread and a shared executor for
 * background work. The executor is built once in the static initializer. On API level 11 and above
 * it is a ThreadPoolExecutor over a PriorityBlockingQueue ordered by PriorityComparator. Below
 * that, it reads AsyncTask's private sExecutor field by reflection and falls back to a similar
 * pool if that fails.
 */
package ad.banner;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadUtils {
    public static final Handler MAIN_HANDLER;
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Pool sizes scale with processor count; on 4 processors the core size is 5 and the maximum is
     * 9.
     */
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    public static Executor EXECUTOR;

    static {
        MAIN_HANDLER = new Handler(Looper.getMainLooper());
        if (Build.VERSION.SDK_INT >= 11) {
            // The priority queue is unbounded despite the initial capacity of 256, so the pool
            // never grows past core size and the discard policy only applies after shutdown.
            // Queued tasks are ordered by PriorityComparator; plain runnables rank as priority 0.
            PriorityBlockingQueue workQueue = new PriorityBlockingQueue(256, new PriorityComparator());
            EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 10L, TimeUnit.SECONDS, workQueue, new ThreadPoolExecutor.DiscardPolicy());
        } else {
            try {
                // Reflection on a private field; any failure here falls through to the pool built
                // in the catch.
                Field executorField = AsyncTask.class.getDeclaredField("sExecutor");
                executorField.setAccessible(true);
                EXECUTOR = (Executor) executorField.get((Object) null);
            } catch (Exception e) {
                PriorityBlockingQueue workQueue2 = new PriorityBlockingQueue(256, new PriorityComparator());
                // This fallback pool uses DiscardOldestPolicy rather than DiscardPolicy.
                EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 10L, TimeUnit.SECONDS, workQueue2, new ThreadPoolExecutor.DiscardOldestPolicy());
            }
        }
    }

    /**
     * Null runnables are ignored. The runnable runs on a later main-loop pass, even when this is
     * called from the main thread.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (runnable != null && MAIN_HANDLER != null) {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        if (runnable != null && MAIN_HANDLER != null) {
            MAIN_HANDLER.postDelayed(runnable, delayMillis);
        }
    }

    /**
     * Anything thrown while submitting is printed and swallowed, so the caller sees no failure.
     * Errors thrown by the task itself while it runs are not caught here.
     */
    public static void execute(Runnable runnable) {
        if (runnable != null && EXECUTOR != null) {
            try {
                EXECUTOR.execute(runnable);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
