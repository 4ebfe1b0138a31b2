package app.openinstall.callback;

import androidx.annotation.Nullable;

import com.fm.openinstall.model.AppData;

import app.openinstall.error.OpenInstallError;

/**
 * 带error信息的唤醒回调
 */
public interface WakeUpResultListener {
    /**
     * @param appData 拉起时的携带数据，若无则为空
     * @param error   错误信息，若无则为空。
     */
    void onWakeUp(@Nullable AppData appData, @Nullable OpenInstallError error);
}
