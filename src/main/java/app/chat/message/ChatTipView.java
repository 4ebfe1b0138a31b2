/*
 * The chat screen's tip contract, restating both TipView onTipMsg overloads.
 */
package app.chat.message;

import app.ui.lifecycle.mvp.TipView;

public interface ChatTipView extends TipView {

    @Override
    void onTipMsg(String message);

    @Override
    void onTipMsg(int resId);

}
