package com.huawei.hms.common;

/** Stand-in for Huawei HMS: an HMS call that failed. */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
