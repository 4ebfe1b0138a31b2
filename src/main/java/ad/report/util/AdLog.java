package ad.report.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

import org.json.JSONObject;

/**
 * Leveled log whose minimum level can be set from a config file on external storage.
 */
public final class AdLog {

    public static final int LEVEL_NONE = -1;
    public static final int LEVEL_VERBOSE = 1;
    public static final int LEVEL_DEBUG = 2;
    public static final int LEVEL_INFO = 3;
    public static final int LEVEL_WARN = 4;
    public static final int LEVEL_ERROR = 5;

    /**
     * Verbose, so every message is logged until a config raises the level.
     */
    public static final Integer defaultLevel = LEVEL_VERBOSE;
    /**
     * Null until loadConfig runs. isLoggable treats null as defaultLevel.
     */
    public static Integer level = null;

    /**
     * Set before loadConfig and cleared after it, so init only ever loads once.
     */
    public static boolean initializing = false;

    /**
     * Every element is followed by a space, so the result has a trailing space. Null elements
     * print as "null". A null array throws.
     */
    public static String join(Object[] args) {
        StringBuilder sb = new StringBuilder();
        for (Object s : args) {
            sb.append(s);
            sb.append(' ');
        }
        return sb.toString();
    }

    public static void loadConfig(Context context) {
        JSONObject obj = readConfig(context);
        if (null != obj) {
            // optInt falls back to defaultLevel when the key is missing or not numeric.
            level = obj.optInt("log_level", defaultLevel);
        } else {
            level = defaultLevel;
        }

        initializing = false;
    }

    public static JSONObject readConfig(Context context) {
        JSONObject json = null;
        FileInputStream fis = null;
        ByteArrayOutputStream baos = null;
        try {
            if (!isStorageReadable(context)) {
                return null;
            }

            File dir = Environment.getExternalStorageDirectory();
            // Fixed path: a directory and a file under the external storage root.
            String path = dir.getAbsolutePath() + "/" + "cloooud.sdk" + File.separator + "cloooud.config";
            File file = new File(path);
            // A directory with the file's name is treated as no config.
            if (!file.exists() || !file.isFile()) {
                return null;
            }
            int count = 0;
            byte[] buffer = new byte[1024 * 4];
            fis = new FileInputStream(file);
            baos = new ByteArrayOutputStream();
            while ((count = fis.read(buffer, 0, buffer.length)) > 0) {
                baos.write(buffer, 0, count);
            }
            // Decoded with the platform default charset. Any failure, including malformed JSON,
            // leaves json null, so loadConfig uses defaultLevel.
            json = new JSONObject(baos.toString());

        } catch (Throwable e) {

        } finally {
            if (fis != null) try {
                fis.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (baos != null) try {
                baos.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return json;
    }

    public static boolean isStorageReadable(final Context context) {
        // Below API 23 permissions are granted at install. The write permission is checked;
        // granting it also grants read access.
        final boolean hasPermission = Build.VERSION.SDK_INT < 23
                || ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        // Only "mounted" counts. A read-only mount is treated as unreadable.
        final boolean storageReadable = "mounted".equals(Environment.getExternalStorageState());
        return hasPermission && storageReadable;
    }

    /**
     * Send a {@link #LEVEL_VERBOSE} log message.
     *
     * @param msg The message you would like logged.
     */
    public static int verbose(final String msg) {
        // Returns -1 when filtered out; otherwise returns Log's own result.
        if (!isLoggable(LEVEL_VERBOSE)) return -1;
        return Log.v("CLOOOUD_POLY", msg);
    }

    /**
     * Send a {@link #LEVEL_VERBOSE} log message and log the exception.
     *
     * @param msg The message you would like logged.
     * @param throwable An exception to log
     */
    public static int verbose(final String msg, final Throwable throwable) {
        if (!isLoggable(LEVEL_VERBOSE)) return -1;
        return Log.v("CLOOOUD_POLY", msg, throwable);
    }

    /**
     * Send a {@link #LEVEL_VERBOSE} log with an empty message
     * and log the exception
     *
     * @param throwable An exception will be logged
     */
    public static int verbose(final Throwable throwable) {
        // Delegates so the level check runs once, in the two-argument overload.
        return verbose("", throwable);
    }

    /**
     * Send a {@link #LEVEL_VERBOSE} log message by one or more object(s). The
     * message is the string concatenation of the given objects' toString values.
     *
     * @param objects The objects you would like logged.
     */
    public static int verbose(Object... objects) {
        // Checked before join so filtered calls skip building the string.
        if (!isLoggable(LEVEL_VERBOSE)) return -1;
        return verbose(join(objects));
    }

    /**
     * Send a {@link #LEVEL_DEBUG} log message.
     *
     * @param msg The message you would like logged.
     */
    public static int debug(final String msg) {
        if (!isLoggable(LEVEL_DEBUG)) return -1;
        return Log.d("CLOOOUD_POLY", msg);
    }

    /**
     * Send a {@link #LEVEL_DEBUG} log message and log the exception.
     *
     * @param msg The message you would like logged.
     * @param throwable An exception to log
     */
    public static int debug(final String msg, final Throwable throwable) {
        if (!isLoggable(LEVEL_DEBUG)) return -1;
        return Log.d("CLOOOUD_POLY", msg, throwable);
    }

    /**
     * Send a {@link #LEVEL_DEBUG} log with an empty message
     * and log the exception.
     *
     * @param throwable An exception will be logged
     */
    public static int debug(final Throwable throwable) {
        return debug("", throwable);
    }

    /**
     * Send a {@link #LEVEL_DEBUG} log message by one or more object(s). The
     * message is the string concatenation of the given objects' toString values.
     *
     * @param objects The objects you would like logged.
     */
    public static int debug(Object... objects) {
        if (!isLoggable(LEVEL_DEBUG)) return -1;
        return debug(join(objects));
    }

    /**
     * Send a {@link #LEVEL_INFO} log message.
     *
     * @param msg The message you would like logged.
     */
    public static int info(final String msg) {
        if (!isLoggable(LEVEL_INFO)) return -1;
        return Log.i("CLOOOUD_POLY", msg);
    }

    /**
     * Send a {@link #LEVEL_INFO} log message and log the exception.
     *
     * @param msg The message you would like logged.
     * @param throwable An exception to log
     */
    public static int info(final String msg, final Throwable throwable) {
        if (!isLoggable(LEVEL_INFO)) return -1;
        return Log.i("CLOOOUD_POLY", msg, throwable);
    }

    /**
     * Send a {@link #LEVEL_INFO} log with an empty message
     * and log the exception.
     *
     * @param throwable An exception will be logged
     */
    public static int info(final Throwable throwable) {
        return info("", throwable);
    }

    /**
     * Send a {@link #LEVEL_INFO} log message by one or more object(s). The
     * message is the string concatenation of the given objects' toString values.
     *
     * @param objects The objects you would like logged.
     */
    public static int info(Object... objects) {
        if (!isLoggable(LEVEL_INFO)) return -1;
        return info(join(objects));
    }

    /**
     * Send a {@link #LEVEL_WARN} log message.
     *
     * @param msg The message you would like logged.
     */
    public static int warn(final String msg) {
        if (!isLoggable(LEVEL_WARN)) return -1;
        return Log.w("CLOOOUD_POLY", msg);
    }

    /**
     * Send a {@link #LEVEL_WARN} log message and log the exception.
     *
     * @param msg The message you would like logged.
     * @param throwable An exception to log
     */
    public static int warn(final String msg, final Throwable throwable) {
        if (!isLoggable(LEVEL_WARN)) return -1;
        return Log.w("CLOOOUD_POLY", msg, throwable);
    }

    /**
     * Send a {@link #LEVEL_WARN} log with an empty message
     * and log the exception.
     *
     * @param throwable An exception will be logged
     */
    public static int warn(final Throwable throwable) {
        return warn("", throwable);
    }

    /**
     * Send a {@link #LEVEL_WARN} log message by one or more object(s). The
     * message is the string concatenation of the given objects' toString values.
     *
     * @param objects The objects you would like logged.
     */
    public static int warn(Object... objects) {
        if (!isLoggable(LEVEL_WARN)) return -1;
        return warn(join(objects));
    }

    /**
     * Send a {@link #LEVEL_ERROR} log message.
     *
     * @param msg The message you would like logged.
     */
    public static int error(final String msg) {
        if (!isLoggable(LEVEL_ERROR)) return -1;
        return Log.e("CLOOOUD_POLY", msg);
    }

    /**
     * Send a {@link #LEVEL_ERROR} log message and log the exception.
     *
     * @param msg The message you would like logged.
     * @param throwable An exception to log
     */
    public static int error(final String msg, final Throwable throwable) {
        if (!isLoggable(LEVEL_ERROR)) return -1;
        return Log.e("CLOOOUD_POLY", msg, throwable);
    }

    /**
     * Send a {@link #LEVEL_ERROR} log with an empty message
     * and log the exception.
     *
     * @param throwable An exception will be logged
     */
    public static int error(final Throwable throwable) {
        return error("", throwable);
    }

    /**
     * Send a {@link #LEVEL_ERROR} log message by one or more object(s). The
     * message is the string concatenation of the given objects' toString values.
     *
     * @param objects The objects you would like logged.
     */
    public static int error(Object... objects) {
        if (!isLoggable(LEVEL_ERROR)) return -1;
        return error(join(objects));
    }

    /**
     * Synchronized so concurrent first calls load the config once. After level is set, later calls
     * do nothing.
     */
    public static synchronized void init(final Context context) {
        if (!initializing && level == null) {
            initializing = true;
            loadConfig(context);
        }
    }

    /**
     * Checks whether a message of the given level is logged.
     *
     * @param level one of the LEVEL_ constants
     * @return true if the given level is equal to or above the configured level.
     */
    public static boolean isLoggable(int level) {
        // A configured level of 6 or higher suppresses every message, since the highest level is
        // 5.
        final int localLevel = null == AdLog.level ? defaultLevel : AdLog.level;
        return level >= localLevel;
    }

    // The short names the layer's callers use: log and i at info, print at debug, e at error.
    public static int log(String msg) {
        return info(msg);
    }

    public static int i(String msg) {
        return info(msg);
    }

    public static int print(String msg) {
        return debug(msg);
    }

    public static int e(String msg) {
        return error(msg);
    }
}
