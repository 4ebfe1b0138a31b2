/*
 * Adapts wake-up callbacks for subclasses that need to know whether a failure is worth retrying. A
 * null appData is replaced by an empty AppData, and the error is reduced to one retryable flag
 * before handleData is called.
 */
package app.openinstall.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fm.openinstall.model.AppData;

import app.openinstall.error.OpenInstallError;

/**
 * 唤醒回调，同时告知错误是否可重试
 */
public abstract class RetryableWakeUpAdapter implements WakeUpListener {
    /**
     * @param appData 拉起时的携带数据，若无则为空
     * @param error   错误信息，若无则为空。
     */
    @Override
    public void onWakeUp(@Nullable AppData appData, @Nullable OpenInstallError error) {
        if (appData == null) appData = new AppData();
        // A null error counts as not retryable; otherwise OpenInstallError.isRetryable decides.
        final boolean isRetryable = error != null && error.isRetryable();
        handleData(appData, isRetryable);
    }

    public abstract void handleData(@NonNull AppData data, boolean isRetryable);
}
