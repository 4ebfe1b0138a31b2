// Stand-in for SVGAPlayer-Android 2.x (com.opensource.svgaplayer), not served by Maven Central.
// The SVGA renderer is not rebuilt: the parser reads an animation file from the app's assets on
// a worker thread and reports, on the main thread, an entity holding its bytes or an error when
// the asset can't be read.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import svgaplayer.log.SvgaLog;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = context.getAssets().open(name)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                SVGAVideoEntity entity = new SVGAVideoEntity(out.toByteArray());
                main.post(() -> callback.onComplete(entity));
            } catch (IOException e) {
                SvgaLog.INSTANCE.errorWithCause("SVGAParser", "can't read asset " + name, e);
                main.post(callback::onError);
            }
        }).start();
    }
}
