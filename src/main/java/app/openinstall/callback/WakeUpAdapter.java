/*
 * Passes every wake-up on to handleData and ignores the error entirely, replacing a null appData
 * with an empty AppData.
 */
package app.openinstall.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fm.openinstall.model.AppData;

import app.openinstall.error.OpenInstallError;

/**
 * 唤醒通用回调，数据为空时传入空的AppData
 */
public abstract class WakeUpAdapter implements WakeUpListener {
    @Override
    public void onWakeUp(@Nullable AppData appData, @Nullable OpenInstallError error) {
        if (appData == null) appData = new AppData();
        handleData(appData);
    }

    public abstract void handleData(@NonNull AppData data);
}
