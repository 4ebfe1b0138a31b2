// Stand-in for the app's fork of PictureSelector 2.x (com.luck.picture.lib), which no registry
// serves: opens the system's document picker for images (request code PictureMimeType.ofImage())
// or videos (ofVideo()); the caller's onActivityResult reads the pick with
// PictureSelector.obtainMultipleResult. The picker shows no preselection and does no cropping:
// the earlier selection is kept and the new picks are added after it, up to maxSelectNum.
package com.luck.picture.lib.tools;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class MediaSelectorUtil {
    private MediaSelectorUtil() {
    }

    /** compress: each picked image also gets a smaller copy (LocalMedia.getCompressPath). */
    public static void selectImg(Activity activity, int maxSelectNum, boolean compress, List<LocalMedia> selected) {
        open(activity, "image/*", PictureMimeType.ofImage(), maxSelectNum, compress, selected);
    }

    public static void selectVideo(Activity activity, int maxSelectNum, boolean compress) {
        open(activity, "video/*", PictureMimeType.ofVideo(), maxSelectNum, compress, null);
    }

    public static void selectAvatar(Activity activity, boolean compress) {
        open(activity, "image/*", PictureMimeType.ofImage(), 1, compress, null);
    }

    private static void open(Activity activity, String type, int requestCode, int max, boolean compress, List<LocalMedia> selected) {
        PictureSelector.startPick(activity, max, compress, selected);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(type)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
