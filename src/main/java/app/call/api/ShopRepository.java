/*
 * Reads and writes the shop settings and the per-type fee rates, pairing remote calls on
 * SettingApi with a local Realm cache. With cache true, each observe method concatenates a
 * one-shot read of the cached copy ahead of the network fetch, so a subscriber may get a cached
 * value first and then the fresh one. With cache false, only the fetch runs. Successful fetches
 * rewrite the cache in an asynchronous Realm transaction. Cached reads return detached copies, so
 * their values stay usable after the Realm instance is closed.
 */
package app.call.api;

import api.rx.AppSingleton;
import api.rx.ResponseTransformer;

import app.data.model.FeeRate;
import app.data.model.InitConfig;
import app.data.model.SystemSettings;
import app.nearby.api.SettingApi;

import app.call.model.delete.DataCache;

import com.dalretec.torvatix.net.ApiGenerator;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.List;

import org.reactivestreams.Publisher;

public class ShopRepository {

  public interface ModeType {
    int MODE_FIRST = 0;
    int MODE_SECOND = 1;
  }

  /**
   * Passes both strings to SettingApi.sendFeedback and unwraps the response into an AppSingleton
   * through ResponseTransformer; nothing is written to the cache.
   */
  public static Single<AppSingleton> fetchToken(String openid, String ext) {
    return ApiGenerator.create(SettingApi.class)

        .sendFeedback(openid,ext)
        .compose(ResponseTransformer.getInstance(AppSingleton.class));
  }

  /**
   * The type selects which remote list is fetched and also keys the cached rows. Concat subscribes
   * to the cached stream first and starts the fetch only after it completes, so an empty cache
   * just lets the network result through.
   */
  public static Flowable<List<FeeRate>> observeTypedItems(int type, boolean cache) {
    return cache
        ? Flowable.concat(observeCachedTypedItems(type), fetchTypedItems(type).toFlowable())
        : fetchTypedItems(type).toFlowable();
  }

  private static Flowable<List<FeeRate>> observeCachedTypedItems(int type) {
    Realm realm = Realm.getDefaultInstance();
    // findAllAsync first emits an unloaded result, so filtering on isLoaded and taking the first
    // match yields exactly one loaded snapshot. The stream then becomes a Flowable again so it can
    // be concatenated.
    return realm.where(FeeRate.class)
        .equalTo("type", type)
        .findAllAsync()
        .<List<FeeRate>>asFlowable()
        .filter(RealmResults::isLoaded)
        .firstOrError()
        .toFlowable()
        .flatMap(items -> {
          // An invalid or empty result completes without emitting, so concat moves straight on to
          // the fetch instead of pushing an empty list. copyFromRealm detaches the rows before
          // realm is closed in doOnTerminate or doOnCancel.
          return items != null && items.isValid() && !items.isEmpty() ? Flowable.just(
              realm.copyFromRealm(items)) : Flowable.empty();
        })
        .doOnTerminate(realm::close)
        .doOnCancel(realm::close);
  }

  private static Single<List<FeeRate>> fetchTypedItems(final int type) {
    // Type 1 selects the audio fee rates; every other value, for example 0 or 2, selects the video
    // fee rates.
    return ((type == 1) ?
            ApiGenerator.create(SettingApi.class).getAudioFeeRate():
            ApiGenerator.create(SettingApi.class).getVideoFeeRate())
        // 匿名子类用于保留列表的泛型类型
        .compose(ResponseTransformer.getInstance(new TypeToken<List<FeeRate>>() {
        }.getType()))
        .doOnSuccess(new Consumer<List<FeeRate>>() {
          @Override public void accept(final List<FeeRate> items) throws Exception {
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransactionAsync(new Realm.Transaction() {
              @Override public void execute(Realm realm) {
                // Old rows of this type are deleted so the cache mirrors the latest response, and
                // each item is stamped with the type because the cached read filters on that
                // field.
                realm.where(FeeRate.class).equalTo("type", type).findAll().deleteAllFromRealm();
                for (FeeRate item : items) item.realmSet$type(type);
                realm.insert(items);
              }
            });
            realm.close();
          }
        });
  }

  // region 设置

  public static Flowable<SystemSettings> observeSettings(boolean cache) {
    return cache ? Flowable.concat(
        observeCachedSettings(),
        fetchSettings().toFlowable()
    ) : fetchSettings().toFlowable();
  }

  public static Flowable<SystemSettings> observeCachedSettings() {
    Realm realm = Realm.getDefaultInstance();
    // findFirstAsync returns an object that becomes loaded later, which is why the stream below
    // waits on isLoaded before using it.
    SystemSettings asyncSettings = realm.where(SystemSettings.class)
        .findFirstAsync();
    return asyncSettings.<SystemSettings>asFlowable()
        .filter(RealmObject::isLoaded)
        .firstOrError()
        .toFlowable()
        .flatMap(new Function<SystemSettings, Publisher<SystemSettings>>() {
          @Override public Publisher<SystemSettings> apply(SystemSettings settings) throws Exception {
            // With no stored settings the result is not valid, and the stream completes empty so
            // that concat falls through to fetchSettings.
            if (settings != null && settings.isValid()) {
              return Flowable.just(realm.copyFromRealm(settings));
            }
            return Flowable.empty();
          }
        })
        .doOnTerminate(realm::close)
        .doOnCancel(realm::close);
  }

  /**
   * On success the fetched settings are written as the copy that observeCachedSettings later
   * reads.
   */
  public static Single<SystemSettings> fetchSettings() {
    return ApiGenerator.create(SettingApi.class)
        .get()
        .compose(ResponseTransformer.getInstance(SystemSettings.class))
        .doOnSuccess(new Consumer<SystemSettings>() {
          @Override public void accept(final SystemSettings settings) throws Exception {
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransactionAsync(new Realm.Transaction() {
              @Override public void execute(Realm realm) {
                realm.insertOrUpdate(settings);
              }
            });
            realm.close();
          }
        });
  }

  // endregion

  // region 用户设置

  public static Single<AppSingleton> updateSettings(
          final Integer msgaccept,
          final Integer callaccept,
          final Integer msgcharge,
          final Integer guess
  ) {
    // A null argument leaves that field unchanged in the cache, while the server call still
    // receives all four values as given.
    return ApiGenerator.create(SettingApi.class)
        .updateSettings(msgaccept, callaccept, msgcharge, guess)
        .compose(ResponseTransformer.getInstance(AppSingleton.class))
        .doOnSuccess(new Consumer<AppSingleton>() {
          @Override public void accept(AppSingleton result) throws Exception {
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransactionAsync(new Realm.Transaction() {
              @Override public void execute(Realm realm1) {
                SystemSettings settings;
                SystemSettings oldSettings =
                    realm1.where(SystemSettings.class).findFirst();
                // An existing row is copied so it can be edited as a plain object. With none, the
                // defaults callaccept 1, msgaccept 1 and msgcharge 2 apply; for example,
                // updateSettings(0, null, null, null) on an empty cache stores msgaccept 0,
                // callaccept 1 and msgcharge 2.
                if (oldSettings != null) settings = realm1.copyFromRealm(oldSettings);
                else {
                  // default value if empty
                  settings = new SystemSettings();
                  settings.realmSet$callaccept(1);
                  settings.realmSet$msgaccept(1);
                  settings.realmSet$msgcharge(2);
                }
                if (msgaccept != null) settings.realmSet$msgaccept(msgaccept);
                if (callaccept != null) settings.realmSet$callaccept(callaccept);
                if (msgcharge != null) settings.realmSet$msgcharge(msgcharge);
                // put guess into cache
                if (guess != null){
                  InitConfig age = DataCache.getInstance().getMsgIconInfo();
                  // The guess value goes into the cached InitConfig as a string, not into
                  // SystemSettings. When no InitConfig is cached, this return leaves the
                  // transaction before insertOrUpdate, so the other field changes are not stored
                  // either.
                  if (age == null) return;
                  age.realmGet$setting().realmSet$setting_guess(String.valueOf(guess));
                  DataCache.getInstance().saveMsgIconInfo(age);
                }
                realm1.insertOrUpdate(settings);
              }
            });
            realm.close();
          }
        });
  }

  // endregion

  // region 费用设置

  public static Single<AppSingleton> fetchWithType(int type, String fee) {
    // Type 1 sets the audio fee and any other type sets the video fee; the fee string is sent
    // unchanged.
    return (type == 1) ? ApiGenerator.create(SettingApi.class)
        .setAudioFee(fee)
        .compose(ResponseTransformer.getInstance(AppSingleton.class))
        : ApiGenerator.create(SettingApi.class)
            .setVideoFee(fee)
            .compose(ResponseTransformer.getInstance(AppSingleton.class));
  }

  // endregion
}
