// Stand-in for AndPermission 2.0.3 (com.yanzhenjie.permission), not served by Maven Central:
// the dangerous permissions, in the groups asked for together, and their names for the user.
package com.yanzhenjie.permission;

import android.Manifest;
import android.content.Context;

import com.rallarix.lm.R;

import java.util.ArrayList;
import java.util.List;

public final class Permission {
    public static final class Group {
        public static final String[] CAMERA = {Manifest.permission.CAMERA};
        public static final String[] MICROPHONE = {Manifest.permission.RECORD_AUDIO};
        public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        private Group() {
        }
    }

    private Permission() {
    }

    /** The user-facing names of the permissions' groups, each once. */
    public static List<String> transformText(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        for (String permission : permissions) {
            int res;
            if (Manifest.permission.CAMERA.equals(permission)) {
                res = R.string.permission_name_camera;
            } else if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
                res = R.string.permission_name_microphone;
            } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                res = R.string.permission_name_storage;
            } else {
                // Other permissions are left out; AndPermission names every dangerous group.
                continue;
            }
            String name = context.getString(res);
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }
}
