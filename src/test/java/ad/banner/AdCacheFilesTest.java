package ad.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class AdCacheFilesTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void apkInfoIsFoundByItsUrlHash() {
        String key = HashUtil.hash("https://cdn.adnet.example/app.apk");
        AdCacheFiles.saveApkInfo(context, key, "/x/app.apk", "com.example.game", "12");
        assertEquals("/x/app.apk", AdCacheFiles.getCachedApkPath(context, key));
        assertEquals("com.example.game", AdCacheFiles.getCachedPkgName(context, key));
        assertEquals("", AdCacheFiles.getCachedApkPath(context, HashUtil.hash("other")));
    }

    @Test
    public void downloadedApksAreDroppedOnceTheirWeekIsOver() throws Exception {
        String dir = context.getFilesDir() + "/com.adx.sdk/c.ad.apk";
        ShadowStatFs.registerStats(dir, 1000, 1000, 1000);
        assertEquals(dir, AdCacheFiles.getApkCachePath(context, 1, false));
        File apk = new File(dir, "old.apk");
        assertTrue(apk.createNewFile());
        // Checked a moment ago: the file stays.
        AdCacheFiles.getApkCachePath(context, 1, false);
        assertTrue(apk.exists());
        context.getSharedPreferences("cloooud_poly_config", Context.MODE_PRIVATE).edit()
                .putLong("fileCheckTime", System.currentTimeMillis() - PrefsHelper.FILE_CHECK_INTERVAL - 1000).commit();
        AdCacheFiles.getApkCachePath(context, 1, false);
        assertFalse(apk.exists());
    }
}
