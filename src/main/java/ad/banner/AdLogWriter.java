/*
 * Collects log strings on a background loop and appends them to a file. run wakes every 500 ms,
 * drains the shared MessageQueue with takeAll, and hands the batch to writeLogs, which appends
 * each entry to the file from AdCacheFiles.getReqResLogFile. getInstance hands out one shared
 * instance, whose constructor also stores the context statically and prunes old logs. stop ends
 * the loop after the current pass and clears the instance, so the next getInstance builds a new
 * writer.
 */
package ad.banner;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.LinkedList;

public class AdLogWriter implements Runnable {
    public static Context appContext;
    public static AdLogWriter instance;
    public static SimpleDateFormat dateFormat;
    public boolean stopped;
    public LinkedList<String> pendingLogs;

    public AdLogWriter(Context context) {
        stopped = false;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        appContext = context;
        try {
            // Old logs are pruned on each construction; a failure there is only printed, so the
            // writer is still built.
            AdCacheFiles.deleteOldLogs(context);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static AdLogWriter getInstance(Context context) {
        if (instance == null) {
            // Double-checked creation: only the first caller's context is kept, and later contexts
            // are ignored while an instance exists.
            synchronized (AdLogWriter.class) {
                if (instance == null) {
                    instance = new AdLogWriter(context);
                }
            }
        }
        return instance;
    }

    public void stop() {
        stopped = true;
        instance = null;
    }

    public final void sleepMillis(int millis) throws InterruptedException {
        Thread.sleep(millis);
    }

    public final void writeLogs(LinkedList<String> logs) {
        if (logs == null || logs.size() == 0) {
            return;
        }
        File targetFile = AdCacheFiles.getReqResLogFile(appContext);
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(targetFile, true)));
            Iterator<String> iterator = logs.iterator();
            while (iterator.hasNext()) {
                String log = iterator.next();
                writer.write(log);
                writer.write("\r\n");
                // Each entry is followed by three CRLF pairs and flushed on its own, so entries
                // written before an IOException stay in the file.
                writer.write("\r\n");
                writer.write("\r\n");
                writer.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Cleared in finally, so after each pass isPendingEmpty reports true whether or not
            // the write succeeded.
            pendingLogs = null;
        }
    }

    public boolean isPendingEmpty() {
        return pendingLogs == null || pendingLogs.size() == 0;
    }

    @Override
    public void run() {
        while (!stopped) {
            try {
                // An interrupted sleep is only printed; the loop still drains the queue and keeps
                // going until stopped is set.
                sleepMillis(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
            pendingLogs = MessageQueue.getInstance().takeAll();
            writeLogs(pendingLogs);
        }
    }
}
