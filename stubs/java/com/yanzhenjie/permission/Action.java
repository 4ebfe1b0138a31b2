// Stand-in for AndPermission 2.0.3 (com.yanzhenjie.permission), not served by Maven Central:
// told the permissions of a request that were granted, or that were denied.
package com.yanzhenjie.permission;

import java.util.List;

public interface Action {
    void onAction(List<String> permissions);
}
