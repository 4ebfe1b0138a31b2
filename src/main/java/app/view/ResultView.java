/*
 * A TipView receiving a MessageListResult or a MessageList, with onResultEmpty for the case with
 * no data.
 */
package app.view;

import app.data.model.MessageList;
import app.data.model.MessageListResult;
import app.ui.lifecycle.mvp.TipView;

/**
 * 结果页面
 */
public interface ResultView extends TipView {

    void showResultInfo(MessageListResult messageListResult);

    void showResult(MessageList messageList);

    void onResultEmpty();

}
