/*
 * A TipView with a single completion callback, onActionDone, that carries no result.
 */
package app.view;

import app.ui.lifecycle.mvp.TipView;

/**
 * 单个方法回调页面
 */
public interface ActionView extends TipView {

    void onActionDone();

}
