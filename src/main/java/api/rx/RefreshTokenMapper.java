/*
 * Replays a mapper's original request once re-login succeeds, mapping the replay with a mapper
 * lacking a transformer.
 */
package api.rx;

import app.data.model.LoginInfo;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RefreshTokenMapper<T> implements Function<LoginInfo, SingleSource<T>> {

    public final ResponseMapper responseMapper;

    public RefreshTokenMapper(ResponseMapper responseMapper) {
        this.responseMapper = responseMapper;
    }

    @Override
    public SingleSource<T> apply(LoginInfo loginInfo) throws Exception {
        // The login result is unused; its arrival just triggers resubscribing upstream on the IO
        // scheduler.
        return (Single<T>) responseMapper.upstream.subscribeOn(Schedulers.io()).flatMap(new ResponseMapper<T>(null, responseMapper.upstream));
    }
}
