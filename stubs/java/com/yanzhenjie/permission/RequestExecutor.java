// Stand-in for AndPermission 2.0.3 (com.yanzhenjie.permission), not served by Maven Central:
// after a rationale was shown: execute() asks the system for the permissions, cancel() reports
// them denied.
package com.yanzhenjie.permission;

public interface RequestExecutor {
    void execute();

    void cancel();
}
