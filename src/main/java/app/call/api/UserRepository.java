/*
 * Wraps the payment and account endpoints of PayApi, turning each response into a model through
 * ResponseTransformer. It caches account info, the device product config and the product list in
 * Realm. The observe methods share one pattern: with cache true, a single detached snapshot from
 * Realm is emitted first when one exists, then the network result; successful fetches replace the
 * cached rows asynchronously. Account info is also held in the static cachedInfo: getCachedInfo
 * fills it lazily from Realm, saveUserInfo replaces it, and setGold edits it in memory only.
 */
package app.call.api;

import android.os.Build;

import app.badge.RequestHeaders;
import app.data.model.GoldPackItem;
import app.data.model.MyAccount;
import app.data.model.PayInfo;
import app.data.model.ProductListResult;
import app.data.model.ProductListResult2;
import app.data.model.WebLink;
import app.nearby.api.PayApi;
import api.rx.ResponseTransformer;

import com.dalretec.torvatix.data.model.Product;
import com.dalretec.torvatix.data.model.VipBuyNoInfo;
import com.dalretec.torvatix.net.ApiGenerator;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.List;

public class UserRepository {
  /**
   * Detached copy of the account, so it can be read after its Realm instance is closed; it is null
   * until it is first loaded or saved.
   */
  private static MyAccount cachedInfo;

  public static Single<GoldPackItem> fetchUserProfile() {
    return ApiGenerator.create(PayApi.class)
            .getOpenGoods()
        .compose(ResponseTransformer.getInstance(GoldPackItem.class));
  }

  /**
   * While the field is null, each call queries Realm for the first MyAccount and copies it. If
   * none is stored, the field stays null and the next call queries again.
   */
  public static MyAccount getCachedInfo() {
    if (cachedInfo == null) {
      Realm realm = Realm.getDefaultInstance();
      cachedInfo = realm.where(MyAccount.class).findFirst();
      if (cachedInfo != null) cachedInfo = realm.copyFromRealm(cachedInfo);
      realm.close();
    }
    return cachedInfo;
  }

  /**
   * Passes the six strings unchanged to createWebOrder; the response is parsed as a plain Object.
   */
  public static Single<Object> submitOrder(
          String amount,
          String amount2,
          String rate,
          String body,
          String openid,
          String money
  ) {
    return ApiGenerator.create(PayApi.class)
            .createWebOrder(amount,amount2,rate,body,openid,money)
            .compose(ResponseTransformer.getInstance(Object.class));
  }

  public static Single<VipBuyNoInfo> fetchVipInfo(){
    return ApiGenerator.create(PayApi.class)
            .getVipShop()
            .compose(ResponseTransformer.getInstance(VipBuyNoInfo.class));
  }

  /**
   * Network only, but fetchInfo still updates both cachedInfo and Realm on success.
   */
  public static Flowable<MyAccount> observeInfo() {
    return fetchInfo().toFlowable();
  }

  /** 获取用户信息 支持有缓存 */
  public static Flowable<MyAccount> observeInfoWithCache(boolean cache) {
    if (cache) {
      return Flowable.concat(observeCachedInfo(), fetchInfo().toFlowable());
    } else {
      return fetchInfo().toFlowable();
    }
  }

  /**
   * 本地缓存
   */
  public static Flowable<MyAccount> observeCachedInfo() {
    Realm realm = Realm.getDefaultInstance();
    return realm.where(MyAccount.class)
        .findFirstAsync()
        .<MyAccount>asFlowable()
        .filter(RealmObject::isLoaded)
        .firstOrError()
        .toFlowable()
        .flatMap(info -> {
          // A missing or invalid account completes without emitting, so the concat in
          // observeInfoWithCache goes straight to fetchInfo.
          return info != null && info.isValid() ? Flowable.just(realm.copyFromRealm(info))
              : Flowable.empty();
        })
        .doOnTerminate(realm::close)
        .doOnCancel(realm::close);
  }

  /**
   * 远程获取
   */
  public static Single<MyAccount> fetchInfo() {
    // doOnSuccess runs before the subscriber's success callback, so saveUserInfo has already set
    // cachedInfo by the time the subscriber sees the account.
    return ApiGenerator.create(PayApi.class).getAccount(null)
        .compose(ResponseTransformer.getInstance(MyAccount.class))
        .doOnSuccess(new Consumer<MyAccount>() {
          @Override public void accept(MyAccount info) throws Exception {
            saveUserInfo(info);
          }
        });
  }

  // region 类型区分

  /**
   * 支付类型
   */
  public interface PayType {
    String wxPay = "wxpay";
    String aliPay = "alipay";
    String huaweiPay="huaweipay";
  }

  // endregion

  // region 支付与充值

  /**
   * 充值创建订单
   */
  public static Single<PayInfo> fetchOrderResult(String type,String credit,int count,String method,String channel){
    // Passes the arguments straight to createOrder; method is one of the PayType strings or
    // another value the caller supplies.
    return ApiGenerator.create(PayApi.class)
            .createOrder(type,credit,count,method,channel)
            .compose(ResponseTransformer.getInstance(PayInfo.class));
  }
  /**
   * 充值请求，前三个参数加密后提交
   */
  public static Single<WebLink> fetchPayInfo(String type, String number,
      String money, String body) {
    // Type, number and money are each passed through RequestHeaders.encryptToBase64 before
    // sending; body is sent as given.
    return ApiGenerator.create(PayApi.class)
        .prepayRequest(
            RequestHeaders.encryptToBase64(type),
            RequestHeaders.encryptToBase64(number),
            RequestHeaders.encryptToBase64(money),
            body)
        .compose(ResponseTransformer.getInstance(WebLink.class));
  }

  // endregion

  // region 机型商品

  public static Flowable<ProductListResult2> observeDeviceConfig(boolean cache,String osv,String language) {
    // The cached branch ignores osv and language, so any stored config is emitted whatever values
    // it was fetched with.
    return cache ? Flowable.concat(
          observeCachedDeviceConfig(),
          fetchDeviceConfig(osv,language).toFlowable())
        : fetchDeviceConfig(osv,language).toFlowable();
  }

  public static Flowable<ProductListResult2> observeCachedDeviceConfig() {
    Realm realm = Realm.getDefaultInstance();
    return realm.where(ProductListResult2.class)
        .findFirstAsync()
        .<ProductListResult2>asFlowable()
        .filter(RealmObject::isLoaded)
        .firstOrError()
        .toFlowable()
        .flatMap(config -> {
          return config != null && config.isValid() ? Flowable.just(realm.copyFromRealm(config))
              : Flowable.empty();
        })
        .doOnTerminate(realm::close)
        .doOnCancel(realm::close);
  }

  public static Single<ProductListResult2> fetchDeviceConfig(String osv,String language) {
    // The device maker from Build.MANUFACTURER is sent along with osv and language.
    return ApiGenerator.create(PayApi.class)
            .getQuickList(Build.MANUFACTURER,osv,language)
        .compose(ResponseTransformer.getInstance(ProductListResult2.class))
        .doOnSuccess(new Consumer<ProductListResult2>() {
          @Override public void accept(final ProductListResult2 config) throws Exception {
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransactionAsync(new Realm.Transaction() {
              @Override public void execute(Realm realm) {
                ProductListResult2 oldConfig =
                    realm.where(ProductListResult2.class).findFirst();
                // The first stored config is removed before inserting, so when one config existed
                // the cache still holds a single row for findFirst to read.
                if (oldConfig != null) oldConfig.deleteFromRealm();
                realm.insertOrUpdate(config);
              }
            });
            realm.close();
          }
        });
  }

  // endregion

  // region 个人信息

  /**
   * 保存用户信息
   */
  public static void saveUserInfo(final MyAccount info) {
    // The field is updated at once, while the Realm write runs asynchronously, so getCachedInfo
    // returns the new account before Realm holds it.
    cachedInfo = info;
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransactionAsync(new Realm.Transaction() {
      @Override public void execute(Realm realm) {
        MyAccount oldInfo = realm.where(MyAccount.class).findFirst();
        // The previous account is removed through its own cascadeDelete before the new one is
        // inserted.
        if (oldInfo != null) oldInfo.cascadeDelete();
        realm.insertOrUpdate(info);
      }
    });
    realm.close();
  }

  /**
   * Only the in-memory copy changes, and the Realm row keeps the old gold until the next
   * saveUserInfo; the call does nothing while cachedInfo is null.
   */
  public static void setGold(int sum) {
    if (cachedInfo != null) {
      cachedInfo.realmSet$gold(sum);
    }
  }

  // endregion

  // region 商品

  public static Flowable<List<Product>> observeProducts(boolean cache) {
    return cache ? Flowable.concat(
        observeCachedProducts(),
        fetchProducts().toFlowable())
        : fetchProducts().toFlowable();
  }

  /**
   * 本地缓存
   */
  private static Flowable<List<Product>> observeCachedProducts() {
    Realm realm = Realm.getDefaultInstance();
    return realm.where(Product.class)
        .findAllAsync()
        .<List<Product>>asFlowable()
        .filter(RealmResults::isLoaded)
        .firstOrError()
        .toFlowable()
        .flatMap(products -> {
          // A list that is empty or invalid completes without emitting, so fetchProducts supplies
          // the first value.
          return products != null && products.isValid() && !products.isEmpty()
              ? Flowable.just(realm.copyFromRealm(products))
              : Flowable.empty();
        })
        .doOnTerminate(realm::close)
        .doOnCancel(realm::close);
  }

  /**
   * 远程获取
   */
  private static Single<List<Product>> fetchProducts() {
    // getShop is called with 0, 0 and the device maker; only the data list of the result is passed
    // on and cached.
    return ApiGenerator.create(PayApi.class)
        .getShop(0, 0, Build.MANUFACTURER)
        .compose(ResponseTransformer.getInstance(ProductListResult.class))
        .map(new Function<ProductListResult, List<Product>>() {
          @Override public List<Product> apply(ProductListResult result) throws Exception {
            return result.data;
          }
        })
        .doOnSuccess(new Consumer<List<Product>>() {
          @Override public void accept(final List<Product> products) throws Exception {
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransactionAsync(new Realm.Transaction() {
              @Override public void execute(Realm realm) {
                // Every Product row is deleted before inserting, so the cache holds only the
                // latest list. An empty response leaves it empty, and observeCachedProducts then
                // emits nothing.
                realm.delete(Product.class);
                realm.insert(products);
              }
            });
            realm.close();
          }
        });
  }

  // endregion
}
