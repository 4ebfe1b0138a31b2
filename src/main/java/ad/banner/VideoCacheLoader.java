/*
 * Downloads a URL on a TaskExecutor thread to an .mp4 named after the URL's hash, in the
 * c.ad.video folder under the app cache. It reports onStart, then onSuccess with the file path or
 * onFailed with the URL, then onFinish. cancel stops only the success or failure call; onStart and
 * onFinish still arrive.
 */
package ad.banner;

import android.content.Context;

import java.io.File;

/** Fetches a reward video into the app's cache on a background thread; cancel drops the result. */
public class VideoCacheLoader {
    public interface VideoCacheListener {
        void onStart();

        void onSuccess(String path);

        void onFailed(String url);

        void onFinish();
    }

    /**
     * Volatile so that a cancel from any thread is seen by the worker when it checks the flag
     * after the download.
     */
    private volatile boolean cancelled;

    public void load(Context context, final String url, final VideoCacheListener listener) {
        final File dir = new File(context.getCacheDir(), "c.ad.video");
        // The name depends only on the URL, so loading the same URL again writes to the same file.
        final String name = HashUtil.hash(url) + ".mp4";
        TaskExecutor.execute(() -> {
            listener.onStart();
            // A blank URL fails at once without a download.
            boolean ok = AdRequestUtil.isNotBlank(url) && AdRequestUtil.downloadVideo(url, dir.getAbsolutePath(), name);
            if (!cancelled) {
                if (ok) {
                    listener.onSuccess(new File(dir, name).getAbsolutePath());
                } else {
                    listener.onFailed(url);
                }
            }
            listener.onFinish();
        });
    }

    public void cancel() {
        cancelled = true;
    }
}
