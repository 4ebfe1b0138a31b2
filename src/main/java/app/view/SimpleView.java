/*
 * A TipView with two outcomes that carry no arguments: done or empty.
 */
package app.view;

import app.ui.lifecycle.mvp.TipView;

/**
 * 简单逻辑页面
 */
public interface SimpleView extends TipView {

    void onSimpleDone();

    void onSimpleEmpty();

}
