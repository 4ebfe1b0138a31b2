package com.huawei.hmf.tasks;

/** Stand-in for Huawei HMS: called when a task ends. */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
