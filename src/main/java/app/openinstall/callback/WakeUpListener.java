package app.openinstall.callback;

import androidx.annotation.Nullable;

import com.fm.openinstall.model.AppData;

import app.openinstall.error.OpenInstallError;

/**
 * 唤醒通用回调
 */
public interface WakeUpListener {
    /**
     * 拉起回调
     *
     * @param appData 拉起时的携带数据，若无则为空
     * @param error 拉起错误信息，若无则为空
     */
    void onWakeUp(@Nullable AppData appData, @Nullable OpenInstallError error);
}
