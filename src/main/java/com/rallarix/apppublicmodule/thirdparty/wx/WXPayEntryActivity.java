/*
 * Starts a WeChat Pay request and receives its result in the same activity. init creates the
 * loading dialog, then either lets the static IWXAPI dispatch an incoming SDK intent to onResp or
 * calls startPay. startPay builds a PayReq either from a PayInfo returned by
 * UserRepository.fetchOrderResult for a Product extra, or directly from a WxpayArgs extra. It then
 * sends the request through a newly created static IWXAPI. onResp toasts according to the error
 * code and reports success to ChatActionFactory's handler, then dismisses the dialog and finishes;
 * onDestroy unregisters, detaches and nulls the static API.
 */
package com.rallarix.apppublicmodule.thirdparty.wx;

import android.content.Intent;
import android.util.Log;

import com.rallarix.apppublicmodule.R;
import com.rallarix.baselibs.base.BaseActivity;
import com.dalretec.torvatix.data.model.Product;
import com.dalretec.torvatix.data.model.WxpayArgs;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import api.rx.SingleErrorObserver;
import app.call.api.UserRepository;
import app.AppContext;
import app.data.model.PayInfo;
import app.core.router.handler.ChatActionFactory;
import app.base.widget.dialog.LiveVideoController;
import app.log.AppLog;
import app.util.ToastUtil2;

/**
 * 发起微信支付并接收支付结果回调
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * Static so that init and onNewIntent on any instance see the API that startPay created; once
     * onDestroy nulls it, init falls through to startPay and onNewIntent just finishes.
     */
    private static IWXAPI wxApi;
    public static final String PRODUCT_EXTRA = "product";
    public static final String PAYARGS_EXTRA = "payargs";

    public static IWXAPI getWxApi() {
        return wxApi;
    }

    /**
     * Returns its argument so the product path can assign and use the API in one expression; the
     * WxpayArgs path assigns the field directly instead.
     */
    public static IWXAPI setWxApi(IWXAPI wxApi) {
        WXPayEntryActivity.wxApi = wxApi;
        return wxApi;
    }

    private LiveVideoController loadingDialog;

    /**
     * Lets the anonymous order observer reach the dialog of the given instance.
     */
    public static LiveVideoController getLoadingDialog(WXPayEntryActivity wxPayEntryActivity) {
        return wxPayEntryActivity.loadingDialog;
    }

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    /**
     * A Product extra needs an order round trip before anything is sent, while a WxpayArgs extra
     * is sent at once; in both cases the dialog stays up until onResp or an order error dismisses
     * it.
     */
    private void startPay() {
        Intent intent = getIntent();
        final Product product = (Product) intent.getSerializableExtra(PRODUCT_EXTRA);
        final WxpayArgs wxpayArgs = (WxpayArgs) intent.getSerializableExtra(PAYARGS_EXTRA);
        // With neither extra there is nothing to pay, so the activity closes after a
        // parameter-error toast and before the dialog is shown.
        if (product == null && wxpayArgs == null) {
            ToastUtil2.show(R.string.param_error);
            finish();
            return;
        }

        loadingDialog.show();
        // When both extras are present, the Product branch wins and the WxpayArgs extra is
        // ignored.
        if (product != null) {
            UserRepository.fetchOrderResult(product.id, "wxpay", 1, null, null)
                    .subscribe(new SingleErrorObserver<PayInfo>() {
                        @Override
                        public void onSuccess(PayInfo t) {
                            // The API is recreated and registered with the app id from the order
                            // response before sending, replacing any earlier static instance.
                            setWxApi(WXAPIFactory.createWXAPI(AppContext.getContext(), t.wxpayArgs.appId, true));
                            getWxApi().registerApp(t.wxpayArgs.appId);
                            PayReq request = new PayReq();
                            request.appId = t.wxpayArgs.appId;
                            request.partnerId = t.wxpayArgs.partnerId;
                            request.prepayId = t.wxpayArgs.prepayId;
                            request.packageValue = t.wxpayArgs.packageName;
                            request.nonceStr = t.wxpayArgs.nonceStr;
                            request.timeStamp = t.wxpayArgs.timestamp;
                            request.sign = t.wxpayArgs.sign;
                            // The pay result arrives later through handleIntent and onResp, not
                            // here, so the dialog is left showing.
                            getWxApi().sendReq(request);
                        }

                        @Override
                        public void onError(String e) {
                            // An order failure undoes the show() above and closes the activity, so
                            // no PayReq is sent.
                            getLoadingDialog(WXPayEntryActivity.this).dismiss();
                            ToastUtil2.show(R.string.pay_failed);
                            finish();
                        }
                    });
        } else {
            // Fills the same PayReq fields, but from the extra's differently named properties such
            // as appid, partnerid and packageX.
            wxApi = WXAPIFactory.createWXAPI(AppContext.getContext(), wxpayArgs.appid, true);
            wxApi.registerApp(wxpayArgs.appid);
            PayReq request = new PayReq();
            request.appId = wxpayArgs.appid;
            request.partnerId = wxpayArgs.partnerid;
            request.prepayId = wxpayArgs.prepayid;
            request.packageValue = wxpayArgs.packageX;
            request.nonceStr = wxpayArgs.noncestr;
            request.timeStamp = wxpayArgs.timestamp;
            request.sign = wxpayArgs.sign;
            wxApi.sendReq(request);
        }
    }

    @Override
    public void init() {
        // Created before the intent check because onResp dismisses it on every path, including
        // callbacks that never reach startPay.
        loadingDialog = new LiveVideoController(this);
        // If the existing API recognises the launching intent as an SDK callback, handleIntent
        // dispatches it and no new payment is started.
        if (wxApi != null && wxApi.handleIntent(getIntent(), this)) {
            return;
        }
        startPay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because the field is static, destroying any instance releases the API for all of them,
        // so a later launch builds a fresh one.
        if (wxApi != null) {
            wxApi.unregisterApp();
            wxApi.detach();
            wxApi = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without an API there is nothing to dispatch the intent to, so the activity simply
        // closes.
        if (wxApi != null) {
            wxApi.handleIntent(intent, this);
        } else {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        int errCode = baseResp.errCode;
        AppLog.log("onPayFinish, errCode = %s", errCode);

        // Only pay responses get a toast; any other response type goes straight to dismissing and
        // finishing.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Log.d("wwwdd", "onSuccess: 用户取消");
                    ToastUtil2.show(R.string.pay_cancel);
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtil2.show(R.string.pay_success);
                    Log.d("wwwdd", "onSuccess: 微信支付成功");
                    // Only ERR_OK reaches the chat action handler, with true and an empty string;
                    // cancel and the other codes just show a toast.
                    ChatActionFactory.getHandler().handlePayResult(WXPayEntryActivity.this, true, "");
                    break;
                default:
                    ToastUtil2.show(R.string.pay_failed);
                    Log.d("wwwdd", "onSuccess: 支付失败");
                    break;
            }
        }
        // Runs for every response type and error code, so each delivered callback ends the
        // activity.
        loadingDialog.dismiss();
        finish();
    }
}
