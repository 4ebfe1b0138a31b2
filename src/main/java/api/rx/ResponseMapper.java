/*
 * Turns an API envelope into its data or an error: code 0 yields the data, code 301 logs in again
 * and replays the stored upstream request through RefreshTokenMapper, and codes 202, 303 and 207
 * post a message to the dispatcher's handler before failing. Every other code fails with an
 * ApiError carrying the response's code and msg.
 */
package api.rx;

import android.os.Handler;
import android.os.Message;

import com.dalretec.torvatix.data.model.ErrorButtonInfo;
import com.dalretec.torvatix.net.ApiError;

import app.call.api.UserRepository2;
import app.data.model.LoginInfo;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class ResponseMapper<T> implements Function<ApiResponse<T>, SingleSource<T>> {
    public final ResponseTransformer transformer;
    /**
     * Kept so RefreshTokenMapper can resubscribe to the original request.
     */
    public final Single upstream;

    public ResponseMapper(ResponseTransformer transformer, Single<ApiResponse<T>> single) {
        this.transformer = transformer;
        this.upstream = single;
    }

    @Override
    public SingleSource<T> apply(@NonNull ApiResponse<T> tApiResponse) throws Exception {
        int code = tApiResponse.code;
        if (code == 0) {
            return Single.just(tApiResponse.data);
        } else if (code == 301 && transformer != null) {
            // Logs in again and replays the call once; the replay's mapper has no transformer, so a second 301 is an error.
            LoginInfo loginInfo = UserRepository2.getCurrentLogin();
            // Without stored credentials there is nothing to log in with, so the 301 surfaces as
            // an error.
            if (loginInfo == null) {
                throw new ApiError(code, tApiResponse.msg);
            }
            return UserRepository2.loginWithUserId(loginInfo.realmGet$userid(), loginInfo.realmGet$password()).flatMap(new RefreshTokenMapper<T>(this));
        } else if (code == 202 || code == 303 || code == 207) {
            Message msg = new Message();
            msg.what = code;
            // The message obj is the button info for 202, data_err for 207, and stays null for
            // 303.
            if (code == 202) {
                ErrorButtonInfo errorButtonInfo = new ErrorButtonInfo();
                errorButtonInfo.content = tApiResponse.content;
                errorButtonInfo.button = tApiResponse.button;
                msg.obj = errorButtonInfo;
            } else if (code == 207) {
                msg.obj = tApiResponse.data_err;
            }
            Handler handler = MessageDispatcher.getHandler();
            // Dispatch is skipped when no handler is registered, but the error is still thrown.
            if (handler != null) {
                MessageDispatcher.dispatch(msg);
            }
            throw new ApiError(code, tApiResponse.msg);
        }
        throw new ApiError(code, tApiResponse.msg);
    }
}
