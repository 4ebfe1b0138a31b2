/*
 * Presenter for a SingleStringView that obtains a payment web link in two stages. requestWxApi and
 * requestWxApiExtended make a raw HTTP request through HttpClient. When the response has a
 * non-empty body, they pass the response headers, the request headers and the body to
 * requestPrePay. requestPrePay sends those through UserRepository.fetchPayInfo and shows the
 * returned URL with showSingleString. Failures in the HTTP stage are only sent to CrashReport,
 * while a fetchPayInfo error is both reported there and shown through onTipMsg.
 */
package app.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;

import app.call.api.UserRepository;
import app.data.model.WebLink;
import app.net.HttpClient;
import app.ui.lifecycle.mvp.RxPresenter;
import app.util.GsonUtils;
import app.view.SingleStringView;
import api.rx.SingleErrorObserver;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PrePayPresenter extends RxPresenter<SingleStringView> {

    public void requestPrePay(String action, final String header, final String body, String webGameUrl) {
        // When called from the HTTP callbacks, action and header hold GsonUtils.toJson output of
        // header text, body is the raw response text, and webGameUrl is passed through unchanged.
        UserRepository.fetchPayInfo(action, header, body, webGameUrl)
                .subscribe(new SingleErrorObserver<WebLink>() {
                    @Override
                    public void onSuccess(WebLink prePayResult) {
                        // A null result never reaches the view: only a CrashReport entry records
                        // it, so the screen gets neither a URL nor a tip.
                        if (prePayResult != null) {
                            mView.showSingleString(prePayResult.url);
                            return;
                        }

                        CrashReport.postCatchedException(new Throwable(String.format("PrePayPresenter.requestPrePay.onSuccess:%s", "prePayResult == null")));
                    }

                    @Override
                    public void onError(String e) {
                        CrashReport.postCatchedException(new Throwable(String.format("PrePayPresenter.requestPrePay.onError:%s", e)));
                        mView.onTipMsg(e);
                    }
                });
    }

    /**
     * 获取微信预支付信息
     *
     * @param wxPayApiUrl wx支付的接口
     * @param orderId     订单id
     */
    public void requestWxApi(final String wxPayApiUrl, final String orderId, final String webGameUrl) {
        // A transport failure only produces a CrashReport entry tagged with the method path; the
        // view is not told.
        HttpClient.getInstance().request(wxPayApiUrl, orderId, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CrashReport.postCatchedException(new Throwable(String.format("PrePayPresenter.requestWxApi.onFailure:%s", e.getMessage())));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                try {
                    // The body is read once with string(), which consumes it in OkHttp, so jsonStr
                    // must be kept rather than reading response.body() again.
                    if (response.body() != null) {
                        String jsonStr = response.body().string();
                        if (!TextUtils.isEmpty(jsonStr)) {
                            // header holds the response headers and action holds the headers of
                            // the request that was sent. Each is flattened with toString and then
                            // passed through GsonUtils.toJson.
                            String header = response.headers().toString();
                            String action = response.request().headers().toString();
                            requestPrePay(GsonUtils.toJson(action), GsonUtils.toJson(header), jsonStr, webGameUrl);
                        } else {
                            CrashReport.postCatchedException(new Throwable(String.format("PrePayPresenter.requestWxApi.onResponse:%s", "TextUtils.isEmpty(jsonStr)")));
                        }
                    } else {
                        CrashReport.postCatchedException(new Throwable(String.format("PrePayPresenter.requestWxApi.onResponse:%s", "response.body()==null")));
                    }
                } catch (Exception e) {
                    // Any exception from reading the body or from starting requestPrePay is caught
                    // and reported here, so it does not leave onResponse.
                    CrashReport.postCatchedException(new Throwable(String.format("PrePayPresenter.requestWxApi.onResponse:%s", e.getMessage())));
                }
            }
        });
    }

    /**
     * 获取微信预支付信息
     *
     * @param wxPayApiUrl wx支付的接口
     * @param orderId     订单id
     */
    public void requestWxApiExtended(final String wxPayApiUrl, final String orderId, final String webGameUrl, final String signKey, final String nonce, final String timeStamp) {
        // Same flow as requestWxApi, except that the request goes through requestWithExtras with
        // signKey, nonce and timeStamp passed after the callback. The CrashReport labels reuse the
        // requestWxApi prefix, so reports from the two methods carry the same text.
        HttpClient.getInstance().requestWithExtras(wxPayApiUrl, orderId, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CrashReport.postCatchedException(new Throwable(String.format("PrePayPresenter.requestWxApi.onFailure:%s", e.getMessage())));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                try {
                    if (response.body() != null) {
                        String jsonStr = response.body().string();
                        if (!TextUtils.isEmpty(jsonStr)) {
                            String header = response.headers().toString();
                            String action = response.request().headers().toString();
                            // Same hand-off as in requestWxApi: the response headers become header
                            // and the request headers become action.
                            requestPrePay(GsonUtils.toJson(action), GsonUtils.toJson(header), jsonStr, webGameUrl);
                        } else {
                            CrashReport.postCatchedException(new Throwable(String.format("PrePayPresenter.requestWxApi.onResponse:%s", "TextUtils.isEmpty(jsonStr)")));
                        }
                    } else {
                        CrashReport.postCatchedException(new Throwable(String.format("PrePayPresenter.requestWxApi.onResponse:%s", "response.body()==null")));
                    }
                } catch (Exception e) {
                    CrashReport.postCatchedException(new Throwable(String.format("PrePayPresenter.requestWxApi.onResponse:%s", e.getMessage())));
                }
            }
        }, signKey, nonce, timeStamp);
    }
}
