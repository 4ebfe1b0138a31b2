/*
 * A TipView that receives one UpgradeInfo through showMessage.
 */
package app.view;

import app.data.model.UpgradeInfo;
import app.ui.lifecycle.mvp.TipView;

/**
 * 消息页面
 */
public interface MessageView extends TipView {

    void showMessage(UpgradeInfo upgradeInfo);

}
