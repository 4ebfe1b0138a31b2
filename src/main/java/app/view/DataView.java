/*
 * A TipView that receives one MessageListResult through showDataInfo.
 */
package app.view;

import app.data.model.MessageListResult;
import app.ui.lifecycle.mvp.TipView;

/**
 * 数据页面
 */
public interface DataView extends TipView {

    void showDataInfo(MessageListResult messageListResult);

}
