/*
 * Sends an event and its value to AppLog as one space-joined line. It also stores or loads one
 * Java-serialized object per key, in a file of that name in the app's files dir.
 */
package app.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.log.AppLog;

/**
 * Records events: a named event goes to the log, a named object is kept in a file of the app so
 * that a later start can read it back.
 */
public class EventLogger {

    public static void logEvent(String event, String value) {
        AppLog.track(event + " " + value);
    }

    public static void record(Context context, String key, Object value) {
        // The key is used as the file name, so it must be a valid name. Recording an existing key
        // overwrites the earlier object.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            // Every failure is only logged, including a value that cannot be serialized, and the
            // caller is not told.
            AppLog.e("record " + key + " failed: " + e);
        }
    }

    /** null when nothing was recorded under the key. */
    public static Object readObject(Context context, String key) {
        File file = new File(context.getFilesDir(), key);
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // A read failure, such as a class that no longer matches the stored one, is logged and
            // gives null.
            return in.readObject();
        } catch (Exception e) {
            AppLog.e("read " + key + " failed: " + e);
            return null;
        }
    }
}
