/*
 * Declares Retrofit calls for the shop, quick recharge, VIP list, order creation, payment
 * notification, withdrawal, history and account queries. Each returns an RxJava Single that emits
 * one ApiResponse or an error, so every subscription issues one request. Form-encoded POSTs carry
 * their fields in the request body, while GET calls put parameters in the query string.
 */
package app.nearby.api;

import com.dalretec.torvatix.data.model.VipBuyNoInfo;

import api.rx.ApiResponse;
import api.rx.AppSingleton;

import app.data.model.GoldPackItem;
import app.data.model.MyAccount;
import app.data.model.PayInfo;
import app.data.model.ProductListResult;
import app.data.model.ProductListResult2;
import app.data.model.WebLink;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PayApi {
    /**
     * 获取商城商品
     */
    @FormUrlEncoded
    @POST("https://app-server.example/pay/shop.php")
    Single<ApiResponse<ProductListResult>> getShop(@Field("limit") int limit, @Field("offset") int offset, @Field("brand") String brand);

    /**
     * 快捷充值
     */
    @FormUrlEncoded
    @POST("https://app-server.example/pay/quicklist.php")
    Single<ApiResponse<ProductListResult2>> getQuickList(@Field("brand") String brand, @Field("action") String action, @Field("scene") String scene);

    /**
     * 获取VIP 列表
     */
    @GET("https://app-server.example/pay/vip_shop_new.php")
    Single<ApiResponse<VipBuyNoInfo>> getVipShop();

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("https://app-server.example/pay/order.php")
    Single<ApiResponse<PayInfo>> createOrder(@Field("productid") String productId, @Field("paymode") String paymode, @Field("quantity") int quantity, @Field("cardpwd") String cardpwd, @Field("cardno") String cardno);

    /**
     * H5 create order
     */
    @GET("https://app-server.example/pay/web_order.php")
    Single<ApiResponse<Object>> createWebOrder(@Query("paymode") String paymode, @Query("productid") String productid, @Query("userid") String userid, @Query("ua") String ua, @Query("url") String url, @Query("_t") String _t);

    /**
     * Plain GET with no parameters; the payload is a single GoldPackItem, not a list.
     */
    @GET("https://app-server.example/pay/shop/opengoods.php")
    Single<ApiResponse<GoldPackItem>> getOpenGoods();

    /**
     * Sends both user ID and type as form fields; getHistory and getAccount reuse the same type
     * field name without a user ID.
     */
    @FormUrlEncoded
    @POST("https://app-server.example/pay/withdraw.php")
    Single<ApiResponse<AppSingleton>> withdraw(@Field("userid") String userId, @Field("type") String type);

    @FormUrlEncoded
    @POST("https://app-server.example/pay/history.php")
    Single<ApiResponse<AppSingleton>> getHistory(@Field("type") String type);


    /**
     * The receipt goes as one string field, so any structured receipt must be serialized by the
     * caller before this call.
     */
    @FormUrlEncoded
    @POST("https://app-server.example/pay/notify.php")
    Single<ApiResponse<AppSingleton>> notifyPayment(@Field("paymode") String paymode, @Field("receiptdata") String receiptdata);

    /**
     * Though it only reads account data, this is a form-encoded POST, so the type value travels in
     * the body rather than the URL.
     */
    @FormUrlEncoded
    @POST("https://app-server.example/pay/myaccount.php")
    Single<ApiResponse<MyAccount>> getAccount(@Field("type") String type);

    /**
     * h5 pay request
     */
    @FormUrlEncoded
    @POST("https://app-server.example/pay/web_order/prepay_request.php")
    Single<ApiResponse<WebLink>> prepayRequest(@Field("request_headers") String request_headers, @Field("response_headers") String response_headers, @Field("body") String body, @Field("paymode") String paymode);
}
