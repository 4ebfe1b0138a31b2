/*
 * Static helpers that wrap a VideoApi service for call setup and media upload. Each method builds
 * a fresh service through ApiGenerator, sends one request and passes the reply through
 * ResponseTransformer to get a typed Single or Flowable. The call-record methods sign a fixed set
 * of key/value pairs with RequestHeaders.signSorted before sending. Image uploads go through
 * compressAndUploadImage. It rewrites the local file in place, first as a scaled JPEG and then as
 * xorBytes output, signs the transformed bytes, and hands the file to uploadStream. There an int
 * type selects which multipart slot carries the field key.
 */
package app.call.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.dalretec.torvatix.data.model.Guardian;
import com.dalretec.torvatix.data.model.JoinInfo;
import com.dalretec.torvatix.net.ApiGenerator;

import app.util.XorCipher;
import app.data.model.UserInfo2;
import app.badge.RequestHeaders;
import app.nearby.api.VideoApi;
import api.rx.ResponseTransformer;
import api.rx.AppSingleton;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CallRepository {
    public interface HangupReason {
        String CALLER_HANGUP = "caller_hangup";
        String REJECT = "reject";
        String TIMEOUT = "timeout";
    }

    public static Single<JoinInfo> getJoinInfo(String mockCallKey) {
        VideoApi api = ApiGenerator.createService(VideoApi.class);
        // Goes through the joinAudio endpoint with the given key and maps the reply body to
        // JoinInfo.
        return api.joinAudio(mockCallKey).compose(ResponseTransformer.getInstance(JoinInfo.class));
    }

    public static Single<JoinInfo> getJoinInfoById(String channelId) {
        VideoApi api = ApiGenerator.createService(VideoApi.class);
        // Same mapping as getJoinInfo, but the channel id goes to the joinVideoRoom endpoint.
        return api.joinVideoRoom(channelId).compose(ResponseTransformer.getInstance(JoinInfo.class));
    }

    public static Flowable<JoinInfo> observeJoinInfo(String mockCallKey) {
        VideoApi api = ApiGenerator.createService(VideoApi.class);
        // Uses createVideoRoom instead of a join endpoint and exposes the single result as a
        // Flowable that emits one JoinInfo and then completes.
        return api.createVideoRoom(mockCallKey).compose(ResponseTransformer.getInstance(JoinInfo.class)).toFlowable();
    }

    public static Single<JoinInfo> startCall(String callerId, String calledId, String channelId, String price) {
        VideoApi api = ApiGenerator.createService(VideoApi.class);
        String key = "caller_userid";
        String key2 = "channelid";
        String key3 = "called_userid";
        // The signature covers only caller id, channel id and called id; price is sent in the
        // request but is never passed to signSorted.
        String sign = RequestHeaders.signSorted(key, callerId, key2, channelId, key3, calledId);
        return api.verifyCdr(callerId, calledId, channelId, price, sign).compose(ResponseTransformer.getInstance(JoinInfo.class));
    }

    public static Single<AppSingleton> updateCallStatus(String calledId, String channelId, String status, String remark) {
        VideoApi api = ApiGenerator.createService(VideoApi.class);
        String key = "called_userid";
        String key2 = "channelid";
        String key3 = "status";
        // The signature covers called id, channel id and status; remark is sent but is not signed.
        String sign = RequestHeaders.signSorted(key, calledId, key2, channelId, key3, status);
        return api.reportCdr(calledId, channelId, status, remark, sign).compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    public static Single<Guardian> getGuardian(String callerId, String calledId, String channelId) {
        VideoApi api = ApiGenerator.createService(VideoApi.class);
        // Signs the same three pairs as startCall, written inline instead of through locals.
        String sign = RequestHeaders.signSorted("caller_userid", callerId, "channelid", channelId, "called_userid", calledId);
        return api.getSession(callerId, calledId, channelId, sign).compose(ResponseTransformer.getInstance(Guardian.class));
    }

    /**
     * 上传验证照片
     */
    public static Single<AppSingleton> uploadVerifyImage(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("image", file.getName(), body);
        VideoApi api = ApiGenerator.createService(VideoApi.class);
        // On success the cached user gets videoVerified 2 and videoVerifyTip 0 and is saved; if no
        // user is cached, the server result still passes through unchanged.
        return api.verifyVideo(multipartBody).compose(ResponseTransformer.getInstance(AppSingleton.class)).doOnSuccess(result -> {
            UserInfo2 userInfo = UserRepository2.getCurrentUser();
            if (userInfo != null) {
                userInfo.realmSet$videoVerified(2);
                userInfo.realmSet$videoVerifyTip(0);
                UserRepository2.saveUser(userInfo);
            }
        });
    }



    /**
     * 上传图片
     *
     * @param file 文件
     * @param type 0、1 或其他值，决定 key 放在哪个字段
     */

    public static Single<AppSingleton> uploadFile(String guestId, File file, String key, String sign, int type) {
        // Forwards every argument unchanged to uploadStream.
        return uploadStream(guestId, file, key, sign, type);
    }


    private static Single<AppSingleton> uploadStream(String guestId, File file, String key, String sign, int type) {
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("stream", file.getName(), body);
        VideoApi api = ApiGenerator.createService(VideoApi.class);
        // type picks the slot of uploadVideoFile that carries key: 0 puts it third and 1 puts it
        // fourth. Any other value, such as 2, falls through below, where key fills the fifth slot.
        // sign fills the sixth slot for every type.
        if (type == 0) {
            RequestBody keyBody = RequestBody.create(MultipartBody.FORM, key);
            RequestBody signBody = RequestBody.create(MultipartBody.FORM, sign);
            RequestBody noBody = null;
            return api.uploadVideoFile(guestId, multipartBody, keyBody, noBody, noBody, signBody).compose(ResponseTransformer.getInstance(AppSingleton.class));
        } else if (type == 1) {
            RequestBody keyBody = RequestBody.create(MultipartBody.FORM, key);
            RequestBody signBody = RequestBody.create(MultipartBody.FORM, sign);
            RequestBody noBody = null;
            return api.uploadVideoFile(guestId, multipartBody, noBody, keyBody, noBody, signBody).compose(ResponseTransformer.getInstance(AppSingleton.class));
        }
        RequestBody signBody = RequestBody.create(MultipartBody.FORM, key);
        RequestBody keyBody = RequestBody.create(MultipartBody.FORM, sign);
        RequestBody noBody = null;
        return api.uploadVideoFile(guestId, multipartBody, noBody, noBody, signBody, keyBody).compose(ResponseTransformer.getInstance(AppSingleton.class));
    }




    /**
     * 上传图片
     *
     * @param filePath 图片路径
     * @param key      上传的字段
     * @return Single
     */
    public static Single<AppSingleton> uploadImage(String guestId, String filePath, String key) {
        // Delegates with type 0, so the key lands in the third slot of uploadVideoFile.
        return compressAndUploadImage(guestId, filePath, key, 0);
    }

    /**
     * 压缩并上传图片
     *
     * @param filePath 要压缩的文件路径
     * @param fileKey  上传的字段
     * @return Single<AppSingleton>
     */
    public static Single<AppSingleton> compressAndUploadImage(String guestId,
                                                              String filePath, String fileKey, int type) {

        // These checks run when the method is called, before any subscription; an empty path or a
        // missing file gives an error Single with no message.
        if (TextUtils.isEmpty(filePath)) {
            return Single.error(new Throwable());
        }

        File localFile = new File(filePath);
        if (!localFile.exists()) {
            return Single.error(new Throwable());
        }

        // The body runs on each subscription. The IOExceptions it can throw reach subscribers as
        // errors, because SingleOnSubscribe.subscribe declares Exception.
        return Single.create((SingleOnSubscribe<byte[]>) emitter -> {
            // 压缩图片
            int myWidth = 320;
            BitmapFactory.Options options = new BitmapFactory.Options();

            // The first decode fills only the dimensions in options and loads no pixels, so the
            // target height can be computed before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(localFile.getPath(), options);

            // Height keeps the aspect ratio at a fixed width of 320: a 1280x960 image gives 320 /
            // 1280 * 960 = 240.
            int myHeight = (int) (myWidth * 1.0f / options.outWidth * options.outHeight);

            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(localFile.getPath(), options);
            Bitmap bm = Bitmap.createScaledBitmap(bitmap, myWidth, myHeight, false);

            // Overwrites the file at filePath with the scaled JPEG at quality 100, so the caller's
            // source image is replaced from here on.
            FileOutputStream out = new FileOutputStream(localFile);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();

            bm.recycle();

            // 读取压缩后的内容
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Reads the compressed JPEG back in 2048-byte chunks to get its full byte array for
            // xorBytes.
            FileInputStream inputStream = new FileInputStream(localFile);

            byte[] buffer = new byte[2048];
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, count);
            }
            inputStream.close();

            byte[] bufferArray = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();

            // xor
            byte[] targetBuffer = XorCipher.xorBytes(bufferArray, "YOUR_XOR_KEY");

            // 读写结果
            ByteArrayInputStream is = new ByteArrayInputStream(targetBuffer);
            // Overwrites the file a second time with the xorBytes output, so the stream part
            // uploaded later carries these transformed bytes rather than the JPEG.
            FileOutputStream fos = new FileOutputStream(localFile);
            while ((count = is.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
            }
            is.close();
            fos.close();


            // 传递xor 后的数据
            emitter.onSuccess(targetBuffer);
        }).flatMap(data -> uploadFile(guestId, localFile, fileKey, RequestHeaders.signBytes(data, fileKey), type).doOnSuccess(appSingleton -> {
            // The signature passed to uploadFile is computed with fileKey over the emitted
            // xorBytes output, the same bytes now in the file; after a successful upload that file
            // is deleted.
            if (localFile.exists()) {
                localFile.delete();
            }
        }).doOnError(throwable -> {
            // A failed upload puts the compressed image back so the file can be decoded again.
            FileOutputStream restore = new FileOutputStream(localFile);
            // The finally block closes the stream even if the write throws; the upload error still
            // reaches the subscriber once this handler returns.
            try {
                restore.write(XorCipher.xorBytes(data, "YOUR_XOR_KEY"));
            } finally {
                restore.close();
            }
        }));
    }

    /**
     * Builds the same request as the default branch of uploadStream: key in the fifth slot and
     * sign in the sixth.
     */
    private static Single<AppSingleton> uploadStreamWithParams(String guestId, File file, String key, String sign) {
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("stream", file.getName(), body);
        VideoApi api = ApiGenerator.createService(VideoApi.class);
        RequestBody signBody = RequestBody.create(MultipartBody.FORM, key);
        RequestBody keyBody = RequestBody.create(MultipartBody.FORM, sign);
        RequestBody noBody = null;
        return api.uploadVideoFile(guestId, multipartBody, noBody, noBody, signBody, keyBody).compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    private static Single<AppSingleton> uploadStreamWithFlag(String guestId, File file, String key, String sign, boolean flag) {
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("stream", file.getName(), body);
        VideoApi api = ApiGenerator.createService(VideoApi.class);
        // flag true matches uploadStream's default branch; false puts key in the third slot, like
        // type 0, and sign stays sixth either way.
        if (flag) {
            RequestBody signBody = RequestBody.create(MultipartBody.FORM, key);
            RequestBody keyBody = RequestBody.create(MultipartBody.FORM, sign);
            RequestBody noBody = null;
            return api.uploadVideoFile(guestId, multipartBody, noBody, noBody, signBody, keyBody).compose(ResponseTransformer.getInstance(AppSingleton.class));
        } else {
            RequestBody signBody = RequestBody.create(MultipartBody.FORM, key);
            RequestBody keyBody = RequestBody.create(MultipartBody.FORM, sign);
            RequestBody noBody = null;
            return api.uploadVideoFile(guestId, multipartBody, signBody, noBody, noBody, keyBody).compose(ResponseTransformer.getInstance(AppSingleton.class));
        }


    }



}
