/*
 * Base frame view for the fast-call views, holding a listener through which a view reports errors,
 * messages, warnings, info, a request to close the activity, and a cancel. release is an empty
 * hook that subclasses can override to free their resources.
 */
package com.rallarix.lm.module.rentania;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.rallarix.baselibs.base.BaseFrameView;

import io.reactivex.annotations.Nullable;

public class BaseFastView extends BaseFrameView {
    /**
     * Public and set through setCallBack; null until a caller sets it.
     */
    public FastViewListener callBack;

    public void setCallBack(FastViewListener callBack) {
        this.callBack = callBack;
    }

    public BaseFastView(@NonNull Context context) {
        super(context);
    }

    public BaseFastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void release() {

    }

    public interface FastViewListener {
        void onError(String mess);

        void onMessage(String mess);

        void onWarning(String mess);

        void onInfo(String mess);

        void closeActivity();

        void onCancel();
    }
}
