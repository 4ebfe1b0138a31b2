package app.view;

import app.ui.lifecycle.mvp.TipView;

/**
 * 用于仅仅显示tip的页面
 */
public interface EmptyView extends TipView {


}
