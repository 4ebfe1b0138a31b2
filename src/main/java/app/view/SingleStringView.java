/*
 * A TipView that displays the one string passed to showSingleString.
 */
package app.view;

import app.ui.lifecycle.mvp.TipView;

/**
 * 显示单个字符串页面
 */
public interface SingleStringView extends TipView {

    void showSingleString(String remark);

}
