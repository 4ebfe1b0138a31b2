package app.ui.lifecycle.mvp;

import androidx.annotation.StringRes;

/**
 * A view that can show a short text message.
 */
public interface TipView extends MvpView {
    /**
     * Show tip for the string
     */
    void onTipMsg(String msg);

    /**
     * Show tip for the string id
     */
    void onTipMsg(@StringRes int id);
}
