/*
 * Passes a wake-up on to handleData only when there is no error and the AppData is present and not
 * empty; every other case is dropped silently.
 */
package app.openinstall.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fm.openinstall.model.AppData;

import app.openinstall.error.OpenInstallError;

/**
 * 仅在没有错误且数据非空时回调
 */
public abstract class ValidWakeUpAdapter implements WakeUpResultListener {
    @Override
    public void onWakeUp(@Nullable AppData appData, @Nullable OpenInstallError error) {
        if (error != null) return;
        if (appData == null || appData.isEmpty()) return;
        handleData(appData);
    }

    public abstract void handleData(@NonNull AppData data);
}
