/*
 * Reusable transformer that applies the app's reply handling to a Single<ApiResponse<T>>. It runs
 * the request on the io scheduler, unwraps or fails each reply through ResponseMapper, and
 * delivers the result on the Android main thread.
 */
package api.rx;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 自动解析器
 */
public class ResponseTransformer<T> implements SingleTransformer<ApiResponse<T>, T> {
    /**
     * One instance per Type, created lazily by getInstance; instances hold no state, so sharing
     * them across requests is harmless.
     */
    private static Map<Type, ResponseTransformer> cache = new HashMap<>();

    private ResponseTransformer() {

    }

    /**
     * The cast from the raw cached value is unchecked; the caller's R decides the element type.
     */
    public static <R> ResponseTransformer<R> getInstance(Type type) {
        ResponseTransformer<R> transformer = cache.get(type);
        if (transformer == null) {
            transformer = new ResponseTransformer<>();
            cache.put(type, transformer);
        }
        return transformer;
    }

    @Override
    public SingleSource<T> apply(Single<ApiResponse<T>> upstream) {
        // The upstream is also passed to ResponseMapper so a 301 reply can re-subscribe to the
        // same request.
        return upstream.subscribeOn(Schedulers.io()).flatMap(new ResponseMapper<T>(this, upstream)).observeOn(AndroidSchedulers.mainThread());
    }
}
