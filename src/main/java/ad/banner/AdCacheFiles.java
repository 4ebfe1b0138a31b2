/*
 * Prepares the on-disk layout for cached APKs, videos, request/response logs and a JSON index of
 * cached APKs. Each path uses external storage when it is mounted and the app's private files
 * directory otherwise. Every path helper first makes sure the SDK root exists through
 * ensureSdkDir, directly or via ensureLogDir, ensureVideoDir or getApkInfoPath. Any plain file
 * found where a directory is expected is deleted and replaced by a directory. saveApkInfo rewrites
 * the index, and the getCached* readers scan it by md5url. All methods are static synchronized on
 * the class, so directory setup, periodic purges and index rewrites never interleave between
 * threads.
 */
package ad.banner;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import ad.report.util.AdUtil;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdCacheFiles {

    // 计算一个路径下可用空间的字节数
    public static long getAvailableBytes(String path) {
        // Free bytes are block size times available blocks on the volume that holds path, so a
        // subdirectory reports the same figure as its volume. Example: 4096-byte blocks with
        // 250000 free blocks gives 1,024,000,000 bytes.
        StatFs stat = new StatFs(path);
        long blockSize = 0;
        long availableBlocks = 0;
        // Below API 18 only the int getters exist; both values are stored in long locals, so the
        // product is computed in long.
        if (Build.VERSION.SDK_INT < 18) {
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
        } else {
            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
        }
        return blockSize * availableBlocks;
    }

    /**
     * Returns the APK directory only when its volume has strictly more free bytes than
     * downloadApkSize, and an empty string otherwise, so callers must treat "" as no space. The
     * directory is created, and once the file-check interval has expired it is emptied, whatever
     * the return value.
     */
    public synchronized static String getApkCachePath(Context context, long downloadApkSize, boolean isGrantedWritePermission) {
        File file = null;

        String path = "";
        ensureSdkDir(context);
        // The external branch needs both a mounted state and a granted WRITE_EXTERNAL_STORAGE; if
        // either is missing, app-private storage is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                &&
                (context.getPackageManager().checkPermission(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        context.getPackageName()) == PackageManager.PERMISSION_GRANTED)
        ) {

            path = Environment.getExternalStorageDirectory().getAbsolutePath();
            // Despite the .apk suffix this path is made a directory; a plain file already at that
            // path is deleted and replaced.
            String apks = path + "/com.adx.sdk/c.ad.apk";
            file = new File(apks);
            if (!file.exists()) {
                file.mkdirs();
            } else if (file.exists() && file.isFile()) {
                file.delete();
                file.mkdirs();
            }
            // Measured after mkdirs so StatFs gets an existing path. Example: 50 MB free for a 60
            // MB download gives ""; equal sizes also give "" because the test is strict.
            long canUsedSdSize = getAvailableBytes(apks);
            if ((canUsedSdSize) > downloadApkSize) {
                path = apks;
            } else {
                path = "";
            }
            // 到期后删除历史文件
            if (PrefsHelper.isFileCheckExpired(context)) {
                //删除之前的下载文件
                File[] files = file.listFiles();
                // Deletes every direct entry; File.delete does not recurse, so a non-empty
                // subdirectory stays. Saving the check time afterwards restarts the expiry
                // interval.
                if (files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        files[i].delete();
                    }
                }
                CloudLog.debug("delete " + apks + " list files !!");
                PrefsHelper.saveFileCheckTime(context);
            }
        } else {
            // Mirrors the external branch under getFilesDir, with the same creation, free-space
            // test and timed purge.
            path = context.getFilesDir().getAbsolutePath();
            String apks = path + "/com.adx.sdk/c.ad.apk";
            file = new File(apks);
            if (!file.exists()) {
                file.mkdirs();
            } else if (file.exists() && file.isFile()) {
                file.delete();
                file.mkdirs();
            }
            long canUsedSdSize = getAvailableBytes(apks);
            if ((canUsedSdSize) > downloadApkSize) {
                path = apks;
            } else {
                path = "";
            }

            // 到期后删除历史文件
            if (PrefsHelper.isFileCheckExpired(context)) {
                File[] files = file.listFiles();
                if (files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        files[i].delete();
                    }
                }
                CloudLog.debug("delete " + apks + " list files !!");
                PrefsHelper.saveFileCheckTime(context);
            }
            // Only the internal-storage tree gets chmodRecursive; the external branch skips it.
            AdUtil.chmodRecursive(apks);
        }
        return path;
    }


    /**
     * 读取cache 的 apk 地址 md5url与文件地址相互映射关系
     */
    public synchronized static String getCachedApkPath(Context c, String md5url){
        // Returns apkpath of the index entry whose md5url equals the argument. It returns "" when
        // the index is blank, nothing matches or parsing fails; the exception is logged, not
        // rethrown. The first match is enough because saveApkInfo keeps at most one entry per
        // md5url.
        String apkpath = "";
        try {
            // getApkInfoPath also creates the .CKds directory, so even a lookup can create
            // directories.
            String CACHE_PATH = getApkInfoPath(c);
            String fileStr = AdUtil.readFileToString(CACHE_PATH);
            boolean isGet = false;
            JSONArray jsonArray;
            if (AdUtil.isNotBlank(fileStr)){
                jsonArray = new JSONArray(fileStr);
                if (jsonArray.length() > 0){
                    for (int i = 0; i < jsonArray.length(); i++){
                        JSONObject jo = (JSONObject) jsonArray.get(i);
                        String url = jo.getString("md5url");
                        // md5url is the receiver, so a null argument throws NullPointerException,
                        // which the catch turns into "".
                        if (md5url.equals(url)){
                            apkpath = jo.getString("apkpath");
                            isGet = true;
                            break;
                        }
                    }
                    if (isGet){
                        return apkpath;
                    }
                }
            }
        }catch (Exception e){
            CloudLog.error(e);
        }
        return apkpath;
    }

    /**
     * 缓存apk存储的pkgname和版本号
     */
    public synchronized static void saveApkInfo(Context c, String md5url, String apkpath, String pkgname, String versionCode) {
        // Rewrites the whole index. Entries with a different md5url are copied into a new array
        // and the new entry is appended last, so saving the same md5url again replaces its entry
        // rather than adding a second one. Example: [A, B] plus a save for B gives [A, B']; a save
        // for C gives [A, B, C].
        try {
            JSONArray jsonArrayNew = new JSONArray();
            JSONArray jsonArray = new JSONArray();
            //获取存储的 c_apks_infos 数据
            String CACHE_PATH = getApkInfoPath(c);
            String fileStr = AdUtil.readFileToString(CACHE_PATH);
            if (AdUtil.isNotBlank(fileStr)) {
                jsonArray = new JSONArray(fileStr);
            }
            if (jsonArray.length() == 0) {
                jsonArray = new JSONArray();
            }
            JSONObject jo = new JSONObject();
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // An entry without md5url makes getString throw, which aborts the save before
                    // the write, leaving the file as it was.
                    if (!((JSONObject) jsonArray.get(i)).getString("md5url").equals(md5url)) {
                        jsonArrayNew.put((JSONObject) jsonArray.get(i));
                    }
                }
            }
            jo.put("md5url", md5url);
            jo.put("apkpath", apkpath);
            jo.put("pkg_name", pkgname);
            jo.put("version_code", versionCode);
            jsonArrayNew.put(jo);
            // This read-modify-write is atomic only against the other synchronized methods of this
            // class in the same process.
            AdUtil.writeStringToFile(jsonArrayNew.toString(), CACHE_PATH);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Ensures the c.ad.log directory under the SDK root exists, replacing a plain file of that
     * name; it returns true whether or not mkdirs succeeds.
     */
    public synchronized static boolean ensureLogDir(Context context){
        boolean isSuccess = true;
        String logPath;
        File file;
        ensureSdkDir(context);
        // Only the mounted state is checked here, not the write permission, so logs can sit on
        // external storage while APK paths fall back to internal storage.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.adx.sdk/c.ad.log";
        }else {
            logPath = context.getFilesDir().getAbsolutePath() + "/com.adx.sdk/c.ad.log";
        }
        
        file = new File(logPath);
        if (file.exists() && file.isFile()){
            file.delete();
            file.mkdirs();
        }else if (!file.exists()){
             file.mkdirs();
        }
        return isSuccess;
    }


    /**
     * 获取缓存apk的版本号
     */
    public synchronized static String getCachedVersionCode(Context c, String md5url) {
        // Same scan as getCachedApkPath but returns version_code. A blank index returns "" at
        // once, and an entry without version_code throws into the catch, which also gives "".
        String versionCode = "";
        try {
            String CACHE_PATH = getApkInfoPath(c);
            String fileStr = AdUtil.readFileToString(CACHE_PATH);
            boolean isGet = false;
            JSONArray jsonArray;
            if (AdUtil.isNotBlank(fileStr)) {
                jsonArray = new JSONArray(fileStr);
            } else {
                return versionCode;
            }
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jo = (JSONObject) jsonArray.get(i);
                    String url = jo.getString("md5url");
                    if (md5url.equals(url)) {
                        versionCode = jo.getString("version_code");
                        isGet = true;
                        break;
                    }
                }
                if (isGet) {
                    return versionCode;
                }
            }
        } catch (Exception e) {
            CloudLog.error(e);
        }
        return versionCode;
    }

    /**
     * Creates the SDK root that every other path nests under, replacing a plain file of that name;
     * it always returns true.
     */
    public synchronized static boolean ensureSdkDir(Context context){
        boolean isSuccess = true;
        String adLog;
        int cach = 0;
        File file;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            adLog = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.adx.sdk";
        } else {
            adLog = context.getFilesDir().getAbsolutePath() + "/com.adx.sdk";
            // cach records that the internal branch was taken, the only case in which
            // chmodRecursive is applied to the root.
            cach = 1;
        }
        file = new File(adLog);
        if (file.exists() && file.isFile()) {
            file.delete();
            file.mkdirs();
        } else if (!file.exists()) {
            file.mkdirs();
        }
        if (cach != 0) {
            AdUtil.chmodRecursive(adLog);
        }
        return isSuccess;
    }

    public synchronized static HashMap<File, Boolean> getVideoFileMap(Context context, String url){
        // Returns a one-entry map from the cache file for url to true if that file already
        // existed, or false if it was just created empty. null means an exception or a url that
        // escapes the package directory. When the video-clear interval has expired, the package
        // directory is emptied first, so lookups right after a purge report false.
        try {
            HashMap<File, Boolean> map = new HashMap<>();
            if (context != null){
                ensureVideoDir(context);
            }
            String videoLog;
            File file;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                // Each host package gets its own subdirectory named by getPackageName.
                videoLog = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.adx.sdk/c.ad.video" + File.separator + context.getPackageName();
            } else {
                videoLog = context.getFilesDir().getAbsolutePath() + "/com.adx.sdk/c.ad.video" + File.separator + context.getPackageName();
            }
            file = new File(videoLog);
            if (!file.exists()) {
                file.mkdirs();
            } else if (file.exists() && file.isFile()) {
                file.delete();
                file.mkdirs();
            }

            if (PrefsHelper.isVideoClearExpired(context)) {
                //删除之前的视频文件
                File[] files = file.listFiles();
                for (File file2 : files) {
                    if (file2 != null) {
                        file2.delete();
                    }
                }
                PrefsHelper.saveVideoClearTime(context);
            }
            File file3 = new File(videoLog + File.separator + url);
            // Canonical paths resolve ".." segments and symbolic links, so a url such as "../x"
            // lands outside the package directory and is rejected. The trailing separator stops a
            // sibling such as "pkg2" from matching the prefix "pkg".
            if (!file3.getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
                CloudLog.warn("video file outside cache dir: " + url);
                return null;
            }
            if(file3.exists()){
                map.put(file3, true);
            } else {
                // false marks a freshly created empty file.
                file3.createNewFile();
                map.put(file3, false);
            }
            return map;
        } catch (Exception e){
            CloudLog.error(e);
        }
        return null;
    }

    /**
     * Creates c.ad.video under the SDK root; getVideoFileMap and createVideoFile add the
     * per-package subdirectories. It always returns true.
     */
    public synchronized static boolean ensureVideoDir(Context context){
        boolean isSuccess = true;
        String videoLog;
        File file;
        ensureSdkDir(context);
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            videoLog = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.adx.sdk/c.ad.video";
        }else {
            videoLog = context.getFilesDir().getAbsolutePath() + "/com.adx.sdk/c.ad.video";
        }

        file = new File(videoLog);
        if (file.exists() && file.isFile()){
            file.delete();
            file.mkdirs();
        }else if (!file.exists()){
            file.mkdirs();
        }
        return isSuccess;
    }

    /**
     * 获取缓存apk的pkgname
     */
    public synchronized static String getCachedPkgName(Context c, String md5url) {
        // Third index reader: the same md5url scan, returning pkg_name, or "" when the index is
        // blank, nothing matches or an error occurs.
        String pkg = "";
        try {
            String CACHE_PATH = getApkInfoPath(c);
            String fileStr = AdUtil.readFileToString(CACHE_PATH);
            boolean isGet = false;
            JSONArray jsonArray;
            if (AdUtil.isNotBlank(fileStr)) {
                jsonArray = new JSONArray(fileStr);
            } else {
                return pkg;
            }
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jo = (JSONObject) jsonArray.get(i);
                    String url = jo.getString("md5url");
                    if (md5url.equals(url)) {
                        pkg = jo.getString("pkg_name");
                        isGet = true;
                        break;
                    }
                }
                if (isGet) {
                    return pkg;
                }
            }
        } catch (Exception e) {
            CloudLog.error(e);
        }
        return pkg;
    }

    public synchronized static void deleteOldLogs(Context context) {
        // Deletes per-package request/response logs older than three days, judging age by the date
        // in each file name rather than by file timestamps. Nothing happens when the directory is
        // missing or is a plain file.
        String adLog;
        File file;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            adLog = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.adx.sdk/c.ad.log"+ File.separator + context.getPackageName();
        } else {
            adLog = context.getFilesDir().getAbsolutePath() + "/com.adx.sdk/c.ad.log" + File.separator + context.getPackageName();
        }
        file = new File(adLog);
        if (!file.exists() || file.isFile()) {
            return ;
        }
        try {
            // 遍历 删除文件名中时间超过3天的文件
            File[] files = file.listFiles();
            long nowTime = System.currentTimeMillis();
            for (File file2 : files) {
                // Takes the text between the first "s" and the last ".". For "reqRes" + date +
                // ".txt" the first "s" is at index 5, so the substring starts at index 6, where
                // the date begins.
                String fileLogDate = file2.getName().substring(file2.getName().indexOf("s") + 1, file2.getName().lastIndexOf("."));
                // A name that does not parse throws, and since the catch wraps the whole loop, the
                // remaining files are skipped in this run.
                long logTime = AdLogWriter.dateFormat.parse(fileLogDate).getTime();
                // 3*24*60*60*1000 = 259,200,000 ms fits in int, so the constant does not overflow
                // before it is compared with the long difference.
                if ((nowTime - logTime) > 3 * 24 * 60 * 60 * 1000){
                    CloudLog.warn("delete old req&rs cache" + AdLogWriter.dateFormat.format(new Date(logTime)));
                    file2.delete();
                }
            }
        } catch (Exception e) {
            CloudLog.error(e);
        }
    }

    public synchronized static File createVideoFile(Context c, String videoUrl) {

        // Returns a new empty file named HashUtil.hash(videoUrl) in the per-package video
        // directory, or null on an exception. Unlike getVideoFileMap, this path is always under
        // getFilesDir, even when external storage is mounted.
        File file = null;
        try {
            if (c != null){
                ensureVideoDir(c);
            }
            String VIDEO_PATH = c.getFilesDir().getAbsolutePath() + "/com.adx.sdk/c.ad.video" + File.separator + c.getPackageName();
            File directory = new File(VIDEO_PATH);
            if (!directory.exists()) {
                directory.mkdirs();
            } else if (directory.exists() && directory.isFile()) {
                directory.delete();
                directory.mkdirs();
            }
            File videoFile = new File(VIDEO_PATH + File.separator + HashUtil.hash(videoUrl));
            // An earlier file of the same name is deleted, so the caller always gets an empty
            // file.
            if (videoFile.exists()) {
                videoFile.delete();
            }
            videoFile.createNewFile();
            return videoFile;
        } catch (Exception e){
            CloudLog.error(e);
        }
        return file;
    }

    public synchronized static String getApkInfoPath(Context c) {
        // Returns the path of the c_apks_infos index inside a .CKds directory under the SDK root.
        // It creates that directory but never the file itself. Storage is chosen with the same
        // mounted-plus-permission test as getApkCachePath, so the index and the APK directory are
        // on the same storage.
        String CACHE_PATH = "";
        File directory;
        ensureSdkDir(c);
        String path = "";
        // 检查sdcard是否能读写
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && (c.getPackageManager().checkPermission(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        c.getPackageName()) == PackageManager.PERMISSION_GRANTED)
        ) {
            // 获取sd卡绝对路径
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.adx.sdk" + File.separator + ".CKds";
            directory = new File(path);
            // !isDirectory catches any existing non-directory entry at this path, not just regular
            // files.
            if (directory.exists() && !directory.isDirectory()) {
                directory.delete();
                directory.mkdirs();
            } else if (!directory.exists()){
                directory.mkdirs();
            }
            CACHE_PATH = path;
        } else {
            CACHE_PATH = c.getFilesDir().getAbsolutePath() + "/com.adx.sdk" + File.separator + ".CKds";
            directory = new File(CACHE_PATH);
            if (directory.exists() && !directory.isDirectory()) {
                directory.delete();
                directory.mkdirs();
            } else if (!directory.exists()){
                directory.mkdirs();
            }
        }
        CACHE_PATH = CACHE_PATH + File.separator + "c_apks_infos" ;
        CloudLog.debug(" sdk apks info path:  " + CACHE_PATH);
        return CACHE_PATH;
    }

    public synchronized static File getReqResLogFile(Context c) {
        // Returns reqRes<date>.txt in the per-package log directory, with the current time
        // formatted by AdLogWriter.dateFormat, creating the file if absent. Calls that format to
        // the same date share one file, which deleteOldLogs later ages out by that date.
        File file = null;
        if (c != null){
            ensureLogDir(c);
        }
        long nowTime = System.currentTimeMillis();
        String dateLog = AdLogWriter.dateFormat.format(new Date(nowTime));
        String REQ_RES_PATH = "";
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            REQ_RES_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.adx.sdk/c.ad.log" + File.separator + c.getPackageName();
        } else {
            REQ_RES_PATH = c.getFilesDir().getAbsolutePath() + "/com.adx.sdk/c.ad.log"+ File.separator + c.getPackageName();
        }

        File directory = new File(REQ_RES_PATH);
        if (!directory.exists()){
             directory.mkdirs();
        } else if (directory.exists() && directory.isFile()){
             directory.delete();
             directory.mkdirs();
        }
        file = new File(REQ_RES_PATH + File.separator + "reqRes" + dateLog + ".txt");

        try {
            // An existing regular file is returned as is; only a non-file entry at this path is
            // deleted and recreated.
            if (file.exists() && !file.isFile()){
                 file.delete();
                 file.createNewFile();
            } else if (!file.exists()) {
                 file.createNewFile();
            }
        } catch (Exception e) {
            CloudLog.error(e);
        }
        // The File is returned even when creation threw; the error is only logged.
        return file;
    }


}
