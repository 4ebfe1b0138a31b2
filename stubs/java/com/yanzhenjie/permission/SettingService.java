// Stand-in for AndPermission 2.0.3 (com.yanzhenjie.permission), not served by Maven Central:
// execute() opens the system's settings page of this app, where the user can grant permissions.
package com.yanzhenjie.permission;

public interface SettingService {
    void execute();

    void cancel();
}
