// Stand-in for the app's fork of PictureSelector 2.x (com.luck.picture.lib), which no registry
// serves: reads what the system picker opened by MediaSelectorUtil returned (each picked file is
// copied into the app's cache so that the app can read it by path), previews pictures full screen
// and plays audio.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.compress.CompressImgUtil;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static Context pickContext;
    private static int pickMax = 1;
    private static boolean pickCompress;
    private static List<LocalMedia> pickSelected = new ArrayList<>();

    private final Activity activity;
    private int themeStyle = android.R.style.Theme_Black_NoTitleBar_Fullscreen;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector themeStyle(int styleId) {
        themeStyle = styleId;
        return this;
    }

    /** Remembers what the pick started by MediaSelectorUtil is for. */
    public static void startPick(Activity activity, int max, boolean compress, List<LocalMedia> selected) {
        pickContext = activity.getApplicationContext();
        pickMax = Math.max(1, max);
        pickCompress = compress;
        pickSelected = selected == null ? new ArrayList<>() : new ArrayList<>(selected);
    }

    /** The earlier selection followed by the files picked now, up to the pick's maximum. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>(pickSelected);
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (result.size() >= pickMax || pickContext == null) {
                break;
            }
            LocalMedia media = readPicked(pickContext, uri);
            if (media != null) {
                result.add(media);
            }
        }
        for (int i = 0; i < result.size(); i++) {
            result.get(i).setPosition(i);
        }
        return result;
    }

    private static LocalMedia readPicked(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String path;
        String type;
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
            type = PictureMimeType.fileToType(new File(path));
        } else {
            type = resolver.getType(uri);
            if (type == null) {
                type = PictureMimeType.fileToType(new File(String.valueOf(uri.getLastPathSegment())));
            }
            File dir = new File(context.getCacheDir(), "picture_selector");
            dir.mkdirs();
            File out = new File(dir, System.nanoTime() + "." + type.substring(type.indexOf('/') + 1));
            try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    os.write(buffer, 0, n);
                }
            } catch (IOException | SecurityException e) {
                return null;
            }
            path = out.getAbsolutePath();
        }
        int kind = PictureMimeType.isPictureType(type);
        LocalMedia media = new LocalMedia(path, 0, kind, type);
        if (kind == PictureMimeType.ofImage()) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            media.setWidth(bounds.outWidth);
            media.setHeight(bounds.outHeight);
            if (pickCompress) {
                String compressPath = CompressImgUtil.compressFile(context, path);
                media.setCompressPath(compressPath);
                media.setCompressed(compressPath != null);
            }
        } else {
            media.setDuration(PictureMimeType.getLocalVideoDuration(path));
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                media.setWidth(parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
                media.setHeight(parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
            } catch (RuntimeException ignored) {
                // not a readable video: no size
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        return media;
    }

    private static int parse(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }

    /** Shows the pictures full screen, from position on; a tap closes it. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Dialog dialog = new Dialog(activity, themeStyle);
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                LocalMedia media = medias.get(i);
                String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                ImageView image = new ImageView(activity);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                image.setImageBitmap(path == null ? null : BitmapFactory.decodeFile(path, options));
                image.setOnClickListener(v -> dialog.dismiss());
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }

    /** Plays the audio file until it ends or the dialog is closed. */
    public void externalPictureAudio(String path) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            player.release();
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(new File(path).getName())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnDismissListener(d -> player.release());
        player.setOnCompletionListener(mp -> dialog.dismiss());
        dialog.show();
    }
}
