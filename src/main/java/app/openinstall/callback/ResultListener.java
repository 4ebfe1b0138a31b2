package app.openinstall.callback;

import androidx.annotation.Nullable;

import app.openinstall.error.OpenInstallError;

/**
 * 结果回调
 *
 * @param <Result> 要返回的结果类型.
 */
public interface ResultListener<Result> {
    /**
     * 回调
     *
     * @param result 要返回的结果.
     * @param error  错误信息.可能为null.
     */
    void onResult(@Nullable Result result, @Nullable OpenInstallError error);
}
