/*
 * Declares Retrofit calls for gift data, each returning an RxJava Single of one ApiResponse;
 * absolute annotation URLs override any Retrofit base URL.
 */
package app.nearby.api;

import com.dalretec.torvatix.data.model.gift.Gift;

import api.rx.ApiResponse;

import app.data.model.GiftInfo;
import e.v.a.b.d.gift.GiftCategory;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GiftApi {

    @FormUrlEncoded
    @POST("https://app-server.example/gift/giftshop.php")
    Single<ApiResponse<List<Gift>>> getGiftShop(@Field("is_all") int isAll, @Field("streams_id") String roomId);

    /**
     * Takes only a scene value and returns gifts grouped into categories, not a flat list.
     */
    @FormUrlEncoded
    @POST("https://app-server.example/gift/giftshop/getGifts.php")
    Single<ApiResponse<List<GiftCategory>>> getGifts(@Field("scene") String scene);

    @FormUrlEncoded
    @POST("https://app-server.example/gift/usergift.php")
    Single<ApiResponse<List<GiftInfo>>> getUserGifts(@Field("userid") String userId);
}
