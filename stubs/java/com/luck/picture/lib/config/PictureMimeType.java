// Stand-in for the app's fork of PictureSelector 2.x (com.luck.picture.lib), which no registry
// serves: media kinds and file-type helpers. The kind codes are the picker's request codes as the
// callers use them (2775 images, 2776 videos).
package com.luck.picture.lib.config;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;

import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.Locale;

public final class PictureMimeType {
    private static final int IMAGE = 2775;
    private static final int VIDEO = 2776;
    private static final int AUDIO = 2777;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return IMAGE;
    }

    public static int ofVideo() {
        return VIDEO;
    }

    public static int ofAudio() {
        return AUDIO;
    }

    /** The kind code (ofImage/ofVideo/ofAudio) of a MIME string. */
    public static int isPictureType(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return VIDEO;
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return AUDIO;
        }
        return IMAGE;
    }

    /** 1 for an image, 2 for a video, 3 for audio. */
    public static int pictureToVideo(String pictureType) {
        int kind = isPictureType(pictureType);
        return kind == VIDEO ? 2 : kind == AUDIO ? 3 : 1;
    }

    /** The MIME string of a file, from its name's extension. */
    public static String fileToType(File file) {
        String name = file == null ? "" : file.getName().toLowerCase(Locale.ROOT);
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1);
        switch (ext) {
            case "mp4": case "3gp": case "mkv": case "webm": case "avi": case "mov":
                return "video/" + ("mov".equals(ext) ? "quicktime" : ext);
            case "mp3": case "aac": case "amr": case "m4a": case "wav": case "ogg":
                return "audio/" + ("mp3".equals(ext) ? "mpeg" : ext);
            case "png": case "gif": case "webp": case "bmp":
                return "image/" + ext;
            default:
                return "image/jpeg";
        }
    }

    public static String createVideoType(String path) {
        String type = fileToType(new File(path));
        return type.startsWith("video") ? type : "video/mp4";
    }

    /** Duration in milliseconds, 0 when the file can't be read. */
    public static long getLocalVideoDuration(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    /**
     * The video's first frame, or null when the file can't be read. Where the retriever decodes no
     * picture (a desktop JVM has no codecs), a plain grey cover of the video's size stands for it.
     */
    public static Bitmap getLocalVideoFirstPic(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime();
            if (frame == null && new File(videoPath).isFile()) {
                frame = Bitmap.createBitmap(size(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH),
                        size(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT), Bitmap.Config.RGB_565);
                frame.eraseColor(Color.GRAY);
            }
            return frame;
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    /** Saves the first frame as a JPEG beside the video; its path, or null. */
    public static String getLocalVideoFirstPicPath(String videoPath) {
        Bitmap frame = getLocalVideoFirstPic(videoPath);
        if (frame == null) {
            return null;
        }
        File out = new File(videoPath + "_cover.jpg");
        return PictureFileUtils.saveBitmapFile(frame, out) ? out.getAbsolutePath() : null;
    }

    private static int size(MediaMetadataRetriever retriever, int key) {
        String value = retriever.extractMetadata(key);
        return value == null || Integer.parseInt(value) <= 0 ? 64 : Integer.parseInt(value);
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
