/*
 * Turns a Throwable from a network call into a user-facing message by checking exception types in
 * a fixed order. Cancellation and empty-stream errors give an empty string, and parse errors and
 * API errors map directly. Host-lookup, TLS-handshake and timeout errors first check connectivity,
 * and ask DomainManager to refresh the domain when the network is up.
 */
package app.net;

import android.util.Log;

import app.badge.DomainManager;
import com.rallarix.baselibs.utils.NetworkUtil;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.dalretec.torvatix.net.ApiError;

import app.AppContext;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

import javax.net.ssl.SSLHandshakeException;

public class ErrorHandler {


    /**
     * 处理异常
     */

    public static final String NETWORK_ERROR_MSG = "网络连接异常，请检查您的网络状态";
    public static final String TIMEOUT_ERROR_MSG = "网络连接超时，请检查您的网络状态，稍后重试";
    public static final String PARSE_ERROR_MSG = "数据解析失败";
    public static final String SERVER_ERROR_MSG = "服务器访问异常";
    public static final String UNKNOWN_ERROR_MSG = "未知异常,请稍后重试";

    /**
     * Anything not matched keeps the unknown-error message. This includes a null throwable, since
     * instanceof is false for null.
     */
    public static String getErrorMessage(Throwable throwable) {
        String msg = UNKNOWN_ERROR_MSG;
        if (throwable instanceof NoSuchElementException || throwable instanceof CancellationException) {
            // An empty string here tells callers there is nothing to show, as opposed to the
            // unknown-error text.
            msg = "";
        } else if (throwable instanceof JsonSyntaxException || throwable instanceof MalformedJsonException) {
            msg = PARSE_ERROR_MSG;
        } else if (throwable instanceof ApiError) {
            // ApiError carries its own server message, which is returned unchanged.
            msg = ((ApiError) throwable).getMsg();
        } else if (throwable instanceof ConnectException) {
            msg = NETWORK_ERROR_MSG;
        } else if (throwable instanceof UnknownHostException || throwable instanceof SSLHandshakeException || throwable instanceof SocketTimeoutException) {
            //网络出现错误
            if (NetworkUtil.isNetworkAvailable(AppContext.getContext())) {
                msg = throwable instanceof SocketTimeoutException ? TIMEOUT_ERROR_MSG : SERVER_ERROR_MSG;
                Log.d("wwwdd", "handleException: DomainSocketUtil");
                DomainManager.getInstance().refreshDomain();
            } else {
                msg = NETWORK_ERROR_MSG;
            }
        }
        return msg;
    }

}
