// Stand-in for AndPermission 2.0.3 (com.yanzhenjie.permission), not served by Maven Central:
// explains to the user why denied permissions are asked for again, then goes on through the
// executor.
package com.yanzhenjie.permission;

import android.content.Context;

import java.util.List;

public interface Rationale {
    void showRationale(Context context, List<String> permissions, RequestExecutor executor);
}
