/*
 * Backs a feed screen: every method issues one ApiRepository request, subscribes a SafeSubscriber
 * through addSubscribe, and reports to the DynamicListView in mView. Paging values and list
 * positions pass straight through to the view, so the presenter holds no state of its own. Only
 * the list load has a dedicated error callback; detail and delete errors go to the inherited
 * onTipMsg, and a failed like reports nothing.
 */
package app.presenter;

import app.data.model.dynamic.BlogWrapper;
import app.data.model.dynamic.DynamicResult;
import api.rx.AppSingleton;
import api.rx.SafeSubscriber;
import app.call.api.ApiRepository;
import app.ui.lifecycle.mvp.RxPresenter;
import app.view.DynamicListView;

/**
 * 动态页面
 */
public class DynamicPresenter extends RxPresenter<DynamicListView> {

    public DynamicPresenter(DynamicListView v) {
        super(v);
    }

    public void loadDynamicList(String category, int direct) {
        // fetchMergedFeed is subscribed without toFlowable, unlike the other requests here;
        // category and direct go with the constants 20 and false.
        addSubscribe(ApiRepository.fetchMergedFeed(category, direct, 20, false)
                .subscribeWith(new SafeSubscriber<DynamicResult>() {

                    @Override
                    public void onNext(DynamicResult dynamicResult) {
                        super.onNext(dynamicResult);

                        // A null result is dropped with no view call, so the screen gets neither a
                        // list nor an error; a non-null result's dynamicList is passed on without
                        // its own null check.
                        if (null != dynamicResult) {
                            mView.showDynamicList(dynamicResult.dynamicList);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        mView.showDynamicError(msg);
                    }

                }));
    }

    public void loadDynamicDetail(String blogId, int position) {
        addSubscribe(ApiRepository.fetchLocalConfig(blogId).toFlowable()
                .subscribeWith(new SafeSubscriber<BlogWrapper>() {

                    @Override
                    public void onNext(BlogWrapper blogWrapper) {
                        super.onNext(blogWrapper);

                        // Both the wrapper and its blog must be non-null or the detail is skipped
                        // silently; with position 3 and a valid wrapper the view gets
                        // showDynamicDetail(wrapper, 3).
                        if (null != blogWrapper && null != blogWrapper.blog) {
                            mView.showDynamicDetail(blogWrapper, position);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        mView.onTipMsg(msg);
                    }

                }));
    }

    public void likeDynamic(String blogId, int position) {
        addSubscribe(ApiRepository.praiseBlog(blogId).toFlowable()
                .subscribeWith(new SafeSubscriber<AppSingleton>() {

                    @Override
                    public void onNext(AppSingleton response) {
                        super.onNext(response);

                        mView.onDynamicLikeSuccess(position);
                    }

                    @Override
                    public void onError(String msg) {
                        // 点赞失败不做处理
                    }

                }));
    }

    public void deleteDynamic(String blogId) {
        addSubscribe(ApiRepository.fetchRoomTags(blogId).toFlowable()
                .subscribeWith(new SafeSubscriber<AppSingleton>() {

                    // Declaring onError first changes nothing; neither handler calls super, unlike
                    // the list load above.
                    @Override
                    public void onError(String msg) {
                        mView.onTipMsg(msg);
                    }

                    @Override
                    public void onNext(AppSingleton response) {
                        mView.onDynamicDeleteSuccess();
                    }

                }));
    }

}
