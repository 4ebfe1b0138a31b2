/*
 * A FrameLayout subclass with only the context constructor and no behaviour of its own.
 */
package app.ad.natives;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * 广告容器
 */
public class AdContainerView extends FrameLayout {

    public AdContainerView(@NonNull Context context) {
        super(context);
    }
}
