// Stand-in for AndroidVideoCache 2.7.1 (com.danikula.videocache), not served by Maven Central.
// No local proxy server: getProxyUrl hands back the cached file once a video has been fetched
// whole, and otherwise the original url while it fetches the video into the app's cache in the
// background; the cache keeps its newest files within maxCacheSize bytes.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {
    private final File cacheDir;
    private final long maxCacheSize;
    private final ExecutorService fetcher = Executors.newSingleThreadExecutor();
    private final Set<String> fetching = Collections.synchronizedSet(new HashSet<>());

    private HttpProxyCacheServer(File cacheDir, long maxCacheSize) {
        this.cacheDir = cacheDir;
        this.maxCacheSize = maxCacheSize;
        cacheDir.mkdirs();
    }

    public String getProxyUrl(String url) {
        File cached = new File(cacheDir, name(url));
        if (cached.exists()) {
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        if (fetching.add(url)) {
            fetcher.execute(() -> {
                try {
                    fetch(url, cached);
                } finally {
                    fetching.remove(url);
                }
            });
        }
        // Until the file is cached, the player gets the network url and streams it apart from the
        // background fetch, so the video comes down twice; the library instead returns a local
        // proxy url whose one stream both plays and fills the cache.
        return url;
    }

    private void fetch(String url, File target) {
        File part = new File(cacheDir, target.getName() + ".download");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[16384];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            if (part.renameTo(target)) {
                trim();
            }
        } catch (IOException e) {
            part.delete();
        }
    }

    /** Deletes the least recently used files until the cache fits maxCacheSize. */
    private void trim() {
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        long total = 0;
        for (File file : files) {
            total += file.length();
            if (total > maxCacheSize && !file.getName().endsWith(".download")) {
                file.delete();
            }
        }
    }

    private static String name(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            String path = Uri.parse(url).getLastPathSegment();
            int dot = path == null ? -1 : path.lastIndexOf('.');
            return hex + (dot < 0 ? "" : path.substring(dot));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only the size limit can be set here, while the library's builder also takes a cache
     * directory, a file count limit and a file name generator.
     */
    public static final class Builder {
        private final Context context;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(new File(context.getCacheDir(), "video-cache"), maxCacheSize);
        }
    }
}
