/*
 * Builds the home screen data by combining the account, product list and banner streams into one
 * HomeData object and passing each result to the view. One cache flag read from properties is
 * passed to all three repository calls. Errors from any source reach the view as a tip message.
 */
package app.product.presenter;

import com.rallarix.baselibs.utils.PropertiesUtil;
import com.dalretec.torvatix.data.model.Product;

import api.rx.SafeSubscriber;
import app.call.api.UserRepository;
import app.call.api.UserRepository2;
import app.call.model.HomeData;
import app.data.model.BannerInfo;
import app.data.model.MyAccount;
import app.product.view.ProductListView;
import app.ui.lifecycle.mvp.RxPresenter;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

import org.reactivestreams.Publisher;

public class ProductListPresenter extends RxPresenter<ProductListView> {

    public ProductListPresenter(ProductListView iView) {
        super(iView);
    }

    public void loadProductData() {
        // getBoolean falls back to false when the stored key has no value; the same flag goes to
        // all three requests.
        boolean readCache = PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.READ_CACHE, false);
        Flowable<MyAccount> accountFlowable = UserRepository.observeInfoWithCache(readCache)
                .onErrorResumeNext(new Function<Throwable, Publisher<? extends MyAccount>>() {
                    @Override
                    public Publisher<? extends MyAccount> apply(Throwable throwable) throws Exception {
                        return Flowable.error(throwable);
                    }
                });//获取个人信息

        Flowable<List<Product>> productsFlowable = UserRepository.observeProducts(readCache)
                .onErrorResumeNext(new Function<Throwable, Publisher<? extends List<Product>>>() {
                    @Override
                    public Publisher<? extends List<Product>> apply(Throwable throwable) throws Exception {
                        return Flowable.error(throwable);
                    }
                });//获取分组列表,product列表

        // The banner request takes the fixed argument 101 and the same cache flag as the other
        // two.
        Flowable<BannerInfo> bannerInfoFlowable = UserRepository2.loadCachedThenRemote(101,readCache)
                .onErrorResumeNext(new Function<Throwable, Publisher<? extends BannerInfo>>() {
                    @Override
                    public Publisher<? extends BannerInfo> apply(Throwable throwable) throws Exception {
                        return Flowable.error(throwable);
                    }
                });//banner
        // combineLatest emits nothing until every source has emitted once, and it completes
        // without emitting if any source completes empty. A failure in any one of the three
        // requests is passed on as an error, so it reaches onError; it is delayed, so a source
        // that already gave its cached value still lets the others combine with it.
        Flowable<HomeData> homeDataFlowable = Flowable.combineLatestDelayError(new Function<Object[], HomeData>() {
            @Override
            @SuppressWarnings("unchecked")
            public HomeData apply(Object[] values) throws Exception {
                // Slots in values follow the order of the sources passed below (account, products,
                // banner); reordering those arguments would make these casts fail with
                // ClassCastException.
                HomeData homeData = new HomeData();
                homeData.account = (MyAccount) values[0];
                homeData.products = (List<Product>) values[1];
                homeData.banner = (BannerInfo) values[2];
                return homeData;
            }
        }, accountFlowable, productsFlowable, bannerInfoFlowable);
        addSubscribe(homeDataFlowable.subscribeWith(new SafeSubscriber<HomeData>() {



            @Override
            public void onNext(HomeData homeData) {
                super.onNext(homeData);
                // combineLatest emits again whenever any source emits a new item, so if a source
                // gives a cached value and then a fresh one, the view receives a second HomeData
                // built from the latest value of each.
                mView.showProductResult(homeData);
            }

            @Override
            public void onError(String msg) {
                // The message arrives as a String from SafeSubscriber and is shown as a tip.
                mView.onTipMsg(msg);
            }
        }));
    }
}
