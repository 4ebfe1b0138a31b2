/*
 * Collects the cached user's album photos that have a source, and opens ManagePhotoActivity with
 * them serialized to JSON under the album_photo extra.
 */
package app.route.action;

import android.app.Activity;
import android.text.TextUtils;

import app.call.model.delete.DataCache;
import app.core.Navigator;
import app.data.model.PlistItem;
import app.data.model.UserInfo2;
import app.util.GsonUtils;

import com.rallarix.lm.module.mine.ManagePhotoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理相册
 */
public class ManagePhotoAction extends BaseAction {
    public ManagePhotoAction(Activity activity) {
        super(activity);
    }

    public static ManagePhotoAction create(Activity activity) {
        return new ManagePhotoAction(activity);
    }

    @Override
    public void execute() {
        UserInfo2 user = DataCache.getInstance().getUserInfo();
        // With no cached user, the action does nothing.
        if(user == null){
            return;
        }
        List<PlistItem> photos = new ArrayList<>();
        // Items with an empty or null src are dropped; for an album of three where one src is
        // empty, two items reach the JSON list. The loop dereferences album_photo and its album
        // directly, so both must be present.
        for(int i = 0; i < user.realmGet$album_photo().realmGet$album().size(); i++){
            if(!TextUtils.isEmpty(user.realmGet$album_photo().realmGet$album().get(i).realmGet$src())){
                photos.add(user.realmGet$album_photo().realmGet$album().get(i));
            }
        }
        Navigator.startNewTaskWithExtra(activity,
                ManagePhotoActivity.class,
                "album_photo",GsonUtils.toJson(photos));
    }
}
