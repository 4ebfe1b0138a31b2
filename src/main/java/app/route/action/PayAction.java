/*
 * Starts a third-party payment chosen by the paymode query parameter. It either goes to WeChat pay
 * directly from ready arguments, pays through Alipay with a signed string, or sends a request
 * through PrePayPresenter whose result string returns through showSingleString. That string is
 * then opened as a VIEW Intent, unless an xcxid was given, in which case a WeChat mini program is
 * launched instead. Launch failures become a message dialog.
 */
package app.route.action;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.core.Navigator;
import app.pay.AlipayPayHelper;
import app.presenter.PrePayPresenter;
import app.util.GsonUtils;
import app.util.ToastUtil2;
import app.view.SingleStringView;

import com.dalretec.torvatix.data.model.WxpayArgs;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 第三方支付
 */
public class PayAction extends BaseAction implements SingleStringView {

    /**
     * These are the paymode values the class recognises. Any other value, including null, falls
     * through to the extended presenter request.
     */
    private static final String WXPAY_TYPE = "wxpay";
    private static final String ALIPAY_TYPE = "alipay";
    private String url;
    private String referer;
    private String payMode;
    private String alipaySign;
    private String body;
    private String method;
    private String head;
    private String miniProgramId;
    private String miniProgramPath;
    private String wxpayArgs;
    private PrePayPresenter payPresenter;

    public PayAction(Activity activity, String url, String referer, String payMode
            , String alipaySign, String body, String method, String head
            , String miniProgramId, String miniProgramPath, String wxpayArgs) {
        super(activity);
        this.url = url;
        Log.d("wwwdd", "CustomPayAction: "+url);
        this.referer = referer;
        this.payMode = payMode;
        this.alipaySign = alipaySign;
        this.body = body;
        this.method = method;
        this.head = head;
        this.miniProgramId = miniProgramId;
        this.miniProgramPath = miniProgramPath;
        this.wxpayArgs = wxpayArgs;

        // The action is the presenter's view, so it must be attached before execute can start a
        // request whose result is delivered back here.
        payPresenter = new PrePayPresenter();
        payPresenter.attachView(this);
    }

    /**
     * Copies every payment query parameter exactly as given, and absent keys become null. execute
     * then decides which values matter for the chosen paymode.
     */
    public static PayAction create(Activity activity, Uri uri) {
        String url = uri.getQueryParameter("url");
        String referer = uri.getQueryParameter("referer");
        String payMode = uri.getQueryParameter("paymode");
        String alipaySign = uri.getQueryParameter("alipay_sign");
        String body = uri.getQueryParameter("body");
        String method = uri.getQueryParameter("method");
        String head = uri.getQueryParameter("head");
        String miniProgramId = uri.getQueryParameter("xcxid");
        String miniProgramPath = uri.getQueryParameter("xcxpath");
        String wxpayArgs = uri.getQueryParameter("wxpay_args");
        return new PayAction(activity,url,referer,payMode,alipaySign,body,method,head,miniProgramId,miniProgramPath,wxpayArgs);
    }

    /**
     * Shows a dialog whose single button only dismisses it.
     */
    private void showMessageDialog(Context context, String msg) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void execute() {
        // Branch order matters. wxpay with non-empty wxpay_args is tried first, then alipay, then
        // wxpay without args, then everything else. For example, paymode wxpay with an empty
        // wxpay_args skips the first branch and ends in requestWxApi.
        if (WXPAY_TYPE.equals(payMode) && !TextUtils.isEmpty(wxpayArgs)) {
            // The JSON is parsed into WxpayArgs and handed straight to Navigator.startWxPay, with
            // no presenter request.
            WxpayArgs args = GsonUtils.fromJson(wxpayArgs, WxpayArgs.class);
            Navigator.startWxPay(activity, args);
        } else if (ALIPAY_TYPE.equals(payMode)) {
            new AlipayPayHelper(activity).pay(alipaySign);
        } else if (WXPAY_TYPE.equals(payMode)) {
            payPresenter.requestWxApi(url, referer, payMode);
        } else {
            // A missing or unrecognised paymode also sends head, body and method, so the request
            // is built from the route's own values.
            payPresenter.requestWxApiExtended(url, referer, payMode,head,body,method);
        }
    }

    @Override
    public void showSingleString(final String s) {
        // An empty result or a closed Activity stops here, because nothing could be opened from
        // either.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The launch is posted to the UI thread before any dialog or Activity is started.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A non-empty xcxid takes priority. The mini program opens at xcxpath in its
                // release type, and s is ignored on this branch.
                if(!TextUtils.isEmpty(getMiniProgramId(PayAction.this))){
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(activity,
                            "YOUR_WECHAT_APP_ID");
                    // The app is registered with the WeChat API before the request is sent, as the
                    // SDK requires.
                    msgApi.registerApp("YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = getMiniProgramId(PayAction.this);//"小程序原始ID";
                    req.path = getMiniProgramPath(PayAction.this);
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    msgApi.sendReq(req);
                }else {

                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(s));
                        activity.startActivity(intent);

                    } catch (Exception e) {
                        String msg = "无法启动支付";
                        if (s.startsWith("weixin://")) {
                            msg = "无法打开微信客户端，请检查是否已安装微信";
                        } else if (s.startsWith("alipays://")) {
                            msg = "无法打开支付宝客户端，请检查是否已安装支付宝";
                        }
                        showMessage(PayAction.this,activity,msg);
                    }
                }
            }
        });
    }

    /**
     * These static helpers let the anonymous Runnable read the mini program fields and show the
     * dialog through the enclosing action.
     */
    public static String getMiniProgramId(PayAction action){
        return action.miniProgramId;
    }

    public static String getMiniProgramPath(PayAction action){
        return action.miniProgramPath;
    }

    public static void showMessage(PayAction action , Context context, String message){
        action.showMessageDialog(context , message);
    }

    /**
     * Presenter tips are shown as toasts, either from text or from a string resource id.
     */
    @Override
    public void onTipMsg(String msg) {
        ToastUtil2.showToast(msg);
    }

    @Override
    public void onTipMsg(int strId) {
        ToastUtil2.showToastRes(strId);
    }
}
