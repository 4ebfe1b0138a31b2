/*
 * Loads gift lists from a remote API and keeps the latest result in the local Realm Gift table.
 * loadGifts and loadGiftsByKey can put a one-shot cached read in front of the network fetch, so a
 * subscriber may get the cached list first and then the fresh one. Each fetch through fetchGifts
 * replaces the whole Gift table on success, and the next cached read returns that table. Category
 * and badge lookups use the same API and response transformer but leave the Gift table alone.
 */
package app.call.api;

import com.dalretec.torvatix.data.model.gift.Gift;
import com.dalretec.torvatix.net.ApiGenerator;

import app.data.model.GiftInfo;
import e.v.a.b.d.gift.GiftCategory;
import app.badge.CacheUtil;
import app.nearby.api.GiftApi;
import api.rx.ResponseTransformer;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.realm.Realm;
import io.realm.RealmResults;

import java.lang.reflect.Type;
import java.util.List;

import org.reactivestreams.Publisher;

/**
 * 礼物数据远程仓库
 */

public class GiftRepository {

    /**
     * 获取礼物列表
     * @param needCache 是否需要优先读取缓存
     * @param page 分页的下标
     */
    public static Flowable<List<Gift>> loadGifts(boolean needCache, int page) {
        // With needCache false, only the network page is emitted. Otherwise concat subscribes to
        // the cache stream first and starts the request only after that stream completes, so an
        // empty cache yields just the network list.
        if (!needCache) {
            return fetchGiftsPage(page).toFlowable();
        }
        // 优先返回缓存
        return Flowable.concat(loadCachedGifts(), fetchGiftsPage(page).toFlowable());
    }

    /**
     * 获取礼物列表
     */
    public static Flowable<List<Gift>> loadGiftsByKey(boolean needCache, String key) {
        // Key searches always ask for page 0. Because fetchGifts replaces the table, a key result
        // also becomes the cached list.
        if (!needCache) {
            return fetchGifts(0, key).toFlowable();
        }
        // 优先返回缓存
        return Flowable.concat(loadCachedGifts(), fetchGifts(0, key).toFlowable());
    }

    /**
     * 获取缓存中的礼物数据
     */
    public static Flowable<List<Gift>> loadCachedGifts() {
        // The instance is opened when this method is called and stays open until the returned
        // stream terminates or is cancelled.
        final Realm realm = Realm.getDefaultInstance();
        return realm.where(Gift.class)
                .findAllAsync()
                .asFlowable()
                .filter(new Predicate<RealmResults<Gift>>() {
                    @Override
                    public boolean test(RealmResults<Gift> gifts) throws Exception {
                        return gifts.isLoaded();
                    }
                })
                .firstOrError()
                .toFlowable()
                .flatMap(new Function<RealmResults<Gift>, Publisher<List<Gift>>>() {
                    @Override
                    public Publisher<List<Gift>> apply(RealmResults<Gift> gifts) throws Exception {
                        // The results are copied out so the list stays usable after realm.close().
                        // An empty or invalid result emits nothing, and the stream just completes.
                        if (gifts != null && gifts.isValid() && !gifts.isEmpty()) {
                            return Flowable.just(realm.copyFromRealm(gifts));
                        }
                        return Flowable.empty();
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Closing on both terminate and cancel releases the instance whether the
                        // read finishes, fails or is abandoned by the subscriber.
                        realm.close();
                    }
                })
                .doOnCancel(new Action() {
                    @Override
                    public void run() throws Exception {
                        realm.close();
                    }
                });
    }

    /**
     * 获取默认的礼物数据
     */
    private static Single<List<Gift>> fetchDefaultGifts() {
        return fetchGifts(0, "");
    }

    /**
     * 获取礼物列表
     */
    private static Single<List<Gift>> fetchGiftsPage(int page) {
        // Page requests always send an empty key.
        return fetchGifts(page, "");
    }

    /**
     * 获取礼物列表，并替换缓存
     */
    private static Single<List<Gift>> fetchGifts(int page, String key) {
        // The TypeToken keeps the List<Gift> element type, which erasure would otherwise drop, so
        // ResponseTransformer can decode the list.
        return ApiGenerator.create(GiftApi.class)
                .getGiftShop(page, key)
                .compose(ResponseTransformer.<List<Gift>>getInstance(new TypeToken<List<Gift>>() {}
                        .getType()))
                .doOnSuccess(new Consumer<List<Gift>>() {
                    @Override
                    public void accept(final List<Gift> gifts) throws Exception {
                        // The table is cleared and refilled inside one async transaction. The
                        // transaction writes through its own realm argument, not the outer
                        // instance closed just below.
                        Realm realm = Realm.getDefaultInstance();
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.delete(Gift.class);
                                realm.insert(gifts);
                            }
                        });
                        realm.close();
                    }
                });
    }

    /**
     * 获取分类礼物
     */
    public static Flowable<List<GiftCategory>> fetchGiftItems(String type) {
        // Each category's gift list is handed to CacheUtil before the categories reach the
        // subscriber, and the Single is exposed as a Flowable.
        return ApiGenerator.create(GiftApi.class)
                .getGifts(type)
                .compose(ResponseTransformer.<List<GiftCategory>>getInstance(
                        new TypeToken<List<GiftCategory>>() {}.getType()))
                .doOnSuccess(new Consumer<List<GiftCategory>>() {
                    @Override
                    public void accept(List<GiftCategory> categories) throws Exception {
                        if (categories != null) {
                            for (int k = 0; k < categories.size(); k++) {
                                // Categories without a gift list are skipped, and a null category
                                // list skips the loop entirely.
                                if (categories.get(k).giftList == null) {
                                    continue;
                                }
                                CacheUtil.cacheGifts(categories.get(k).giftList);
                            }
                        }
                    }
                })
                .toFlowable();
    }

    /**
     * 获取礼物信息列表
     */
    public static Single<List<GiftInfo>> fetchGiftBadges(String type) {
        Type jsonType = new TypeToken<List<GiftInfo>>() {}.getType();
        // User gift info is decoded and returned without any caching.
        return ApiGenerator.create(GiftApi.class)
                .getUserGifts(type)
                .compose(ResponseTransformer.<List<GiftInfo>>getInstance(jsonType));
    }
}
