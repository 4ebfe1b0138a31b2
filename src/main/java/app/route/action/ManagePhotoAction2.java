/*
 * Route action that collects the current user's album photos that have a non-empty src. It then
 * opens ManagePhotoActivity in a new task and passes the filtered list as a JSON string extra
 * named album_photo.
 */
package app.route.action;

import android.app.Activity;
import android.text.TextUtils;

import com.rallarix.lm.module.mine.ManagePhotoActivity;

import app.call.api.UserRepository2;
import app.core.Navigator;
import app.data.model.PlistItem;
import app.data.model.UserInfo2;
import app.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ManagePhotoAction2 extends BaseAction {
    private ManagePhotoAction2(Activity activity) {
        super(activity);
    }

    public static ManagePhotoAction2 create(Activity activity) {
        return new ManagePhotoAction2(activity);
    }



    @Override
    public void execute() {
        UserInfo2 userInfo = UserRepository2.getCurrentUser();
        List<PlistItem> albumPhoto = new ArrayList<>();
        // Entries with a null or empty src are dropped. For example, an album of a, an entry with
        // empty src, and b sends only a and b, in their original order.
        for (int i = 0; i < userInfo.realmGet$album_photo().realmGet$album().size(); i++) {
            if (!TextUtils.isEmpty(userInfo.realmGet$album_photo().realmGet$album().get(i).realmGet$src())) {
                albumPhoto.add(userInfo.realmGet$album_photo().realmGet$album().get(i));
            }

        }
        Navigator.startNewTaskWithExtra(activity, ManagePhotoActivity.class, "album_photo", GsonUtils.toJson(albumPhoto));
    }
}
