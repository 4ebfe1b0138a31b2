/*
 * Payment screen callbacks: showPaymentInfo and showPaymentResult carry a FullscreenTarget and a
 * JumpInfo, user and room details arrive separately, and showPaymentError bundles a message
 * result, error dialog info, a FullscreenTarget and sign-in info into one call.
 */
package app.view;

import app.data.model.FullscreenTarget;
import app.data.model.InitConfig;
import app.data.model.JumpInfo;
import app.data.model.MessageListResult;
import app.data.model.SignInInfo2;
import app.data.model.UserInfo2;
import app.ui.lifecycle.mvp.TipView;

import com.dalretec.torvatix.data.model.ErrorDialogInfo;

/**
 * 支付页面
 */
public interface PaymentView extends TipView {

    void showPaymentInfo(FullscreenTarget baseThirdPayResponse);

    void showPaymentUser(UserInfo2 userInfo2);

    void showPaymentRoom(InitConfig initConfig);

    void showPaymentError(MessageListResult messageListResult, ErrorDialogInfo errorDialogInfo,
                          FullscreenTarget baseThirdPayResponse, SignInInfo2 signInInfo);

    void showPaymentResult(JumpInfo jumpInfo);

}
