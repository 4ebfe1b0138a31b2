/*
 * Groups app-level network calls: device and config setup, upgrade info, and two ways of
 * downloading a file to a path. getCachedConfig serves the InitConfig held by DataCache when it is
 * valid; otherwise it calls fetchConfig, which writes each successful result back to that cache.
 * downloadFile reports through a DownloadCallback from OkHttp's callback thread. downloadResource
 * writes the body to disk inside the Rx chain through saveStream and writeStream.
 */
package app.call.api;

import com.dalretec.torvatix.net.ApiGenerator;

import app.data.model.InitConfig;
import app.data.model.UpgradeInfo;
import app.call.model.delete.DataCache;
import app.badge.RequestHeaders;
import app.nearby.api.SystemApi;
import api.rx.AppSingleton;
import api.rx.ResponseTransformer;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 资源数据远程仓库
 */
public class ResourceRepository {

    /**
     * 将下载的文件流保存到本地
     */
    public static void saveStream(InputStream inputStream, String filePath) {
        // writeStream replaces any existing file and rethrows failures as RuntimeException, so a
        // failed save surfaces to the caller.
        writeStream(inputStream, filePath);
    }

    /**
     * 获取服务器的配置
     */
    public static Single<AppSingleton> fetchServerConfig() {
        String data = RequestHeaders.buildEncryptedParams();
        // The signature is built over the same data string that is sent with it, so the two must
        // come from one call.
        String sign = RequestHeaders.signSorted("device", data);
        return ApiGenerator.create(SystemApi.class)
                .initDevice(data, sign)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    /**
     * 下载文件到指定路径
     */
    public static void downloadFile(String url, final String filePath,
                                    final DownloadCallback callback) {
        // A new client is built for each download. enqueue returns at once, and the callback fires
        // later on an OkHttp thread, not the caller's.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network-level failures such as no connection or a timeout arrive here. A null
                // callback means the outcome is simply dropped.
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream inputStream = null;
                // Each read can move up to 1024 * 128 = 131072 bytes.
                byte[] buffer = new byte[1024 * 128];
                int len;
                FileOutputStream fileOutputStream = null;
                try {
                    // An error status or a missing body counts as a failure. The finally block
                    // still runs, and both streams are null at that point.
                    if (!response.isSuccessful() || response.body() == null) {
                        if (callback != null) {
                            callback.onError();
                        }
                        return;
                    }
                    inputStream = response.body().byteStream();

                    // Any file already at the path is removed before the new content is written.
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    fileOutputStream = new FileOutputStream(file);
                    while ((len = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, len);
                    }
                    fileOutputStream.flush();
                    // onSuccess runs only after every byte has been written and flushed.
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } catch (Exception e) {
                    // Read or write exceptions report onError. An exception thrown by onSuccess
                    // itself also lands here.
                    if (callback != null) {
                        callback.onError();
                    }
                    e.printStackTrace();
                } finally {
                    try {
                        // The null checks also cover an exception thrown before either stream was
                        // opened.
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 资源下载回调
     */
    public interface DownloadCallback {
        /**
         * 下载成功
         */
        void onSuccess();

        /**
         * 下载错误
         */
        void onError();
    }


    /**
     * 下载资源
     */
    public static Flowable<ResponseBody> downloadResource(String url, final String filePath) {
        // The body's stream is read and saved in doOnNext before the body is passed on, so the
        // subscriber receives an already-consumed body on the main thread. A write failure becomes
        // an error of this Flowable.
        return ApiGenerator.create(SystemApi.class)
                .downloadByUrl(url)
                .doOnNext(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(final ResponseBody body) throws Exception {
                        saveStream(body.byteStream(), filePath);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 初始化配置，优先使用缓存
     */
    public static Single<InitConfig> getCachedConfig() {
        InitConfig config = DataCache.getInstance().getMsgIconInfo();
        // A cached config is used only when it is non-null and isValid(). Otherwise the network
        // call runs, and fetchConfig refreshes the cache.
        if (config != null && config.isValid()) {
            return Single.just(config);
        }
        return fetchConfig();
    }

    /**
     * 远程获取配置信息
     */
    public static Single<InitConfig> fetchConfig() {
        return ApiGenerator.create(SystemApi.class)
                .init()
                .compose(ResponseTransformer.getInstance(InitConfig.class))
                .doOnSuccess(new Consumer<InitConfig>() {
                    @Override
                    public void accept(InitConfig infoConfig) throws Exception {
                        DataCache.getInstance().saveMsgIconInfo(infoConfig);
                    }
                });
    }

    /**
     * 版本升级
     */
    public static Single<UpgradeInfo> fetchInfo() {
        return ApiGenerator.create(SystemApi.class)
                .getNewExt()
                .compose(ResponseTransformer.getInstance(UpgradeInfo.class));
    }

    /**
     * 将输入流写入文件
     */
    private static void writeStream(InputStream inputStream, String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // 2 KiB read buffer. Exceptions are printed and rethrown unchecked, so callers see
            // a failed write.
            byte[] buffer = new byte[2 * 1024];
            int n;
            // The loop copies until read returns -1. Only n bytes per read are written, so a short
            // final read copies no stale bytes from the buffer.
            while ((n = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, n);
            }
            fileOutputStream.flush();
            inputStream.close();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
