/*
 * Gives the package one shared background executor and a handler on the main looper. execute hands
 * a runnable to the pool, and postToMain posts it to the main thread; both ignore null. The pool
 * is built once, in the static block.
 */
package ad.banner;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor
{
  /**
   * Pool sizes follow the processor count; on 4 cores the core size is 5 and the maximum is 9.
   */
  public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
  public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
  public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

  public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  public static Executor executor;

  static {
    //创建线程池，thread executor
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      // Up to 256 tasks wait in the queue. When every thread is busy and the queue is full, new
      // tasks are silently discarded, and extra threads that sit idle end after 10 seconds.
      executor = new ThreadPoolExecutor(
          CORE_POOL_SIZE,
          MAX_POOL_SIZE,
          10,
          TimeUnit.SECONDS,
          new LinkedBlockingQueue<Runnable>(256),
          new ThreadPoolExecutor.DiscardPolicy());
    } else {
      // Below Honeycomb, the AsyncTask executor is read by reflection. If that fails, a pool of
      // the same size is built that drops the oldest queued task instead.
      try {
        Field executorField = AsyncTask.class.getDeclaredField("sExecutor");
        executorField.setAccessible(true);
        executor = (Executor) executorField.get(null);
      } catch (Exception ex) {
        executor = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAX_POOL_SIZE,
            10,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(256),
            new ThreadPoolExecutor.DiscardOldestPolicy());
      }
    }
  }

  public static void postToMain(Runnable runnable) {
    if (runnable != null && mainHandler != null) {
      mainHandler.post(runnable);
    }
  }

  /**
   * A rejected task is dropped without notice, so callers cannot tell that it never ran.
   */
  public static void execute(Runnable runnable) {
    if (runnable != null && executor != null) {
      try {
        executor.execute(runnable);
      } catch (RejectedExecutionException ex) {
        // ignored
      }
    }
  }
}
