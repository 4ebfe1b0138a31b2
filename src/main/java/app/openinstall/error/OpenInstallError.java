/*
 * Holds an error code and message for the wake-up callbacks. It also decides whether a failure can
 * be retried: only the unknown, network and server codes count as retryable.
 */
package app.openinstall.error;

import androidx.annotation.Nullable;

/**
 * 错误信息
 */
public final class OpenInstallError {

    public static final int ERROR_UNKNOWN = -1;
    public static final int ERROR_INVALID_PARAM = -2;
    public static final int ERROR_NETWORK = -4;
    public static final int ERROR_SERVER = -8;
    public static final int ERROR_CANCELLED = -12;
    public static final int ERROR_DATA = -7;

    private int code;
    private String message;

    /**
     * Leaves the code at 0 and the message null; code 0 is not one of the listed constants, so
     * such an error is never retryable unless setCode changes it.
     */
    public OpenInstallError() {

    }

    public OpenInstallError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * For example, ERROR_NETWORK (-4) is retryable, while ERROR_CANCELLED (-12) and
     * ERROR_INVALID_PARAM (-2) are not.
     */
    public boolean isRetryable() {
        return getCode() == ERROR_UNKNOWN || getCode() == ERROR_NETWORK || getCode() == ERROR_SERVER;
    }

    @Override
    public String toString() {
        return "Error {" +
                "code=" + code +
                ", msg='" + message + '\'' +
                '}';
    }
}
