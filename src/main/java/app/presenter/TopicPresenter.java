/*
 * Loads a topic list and single topics from ApiRepository, subscribing a SafeSubscriber via
 * addSubscribe for each request and reporting to the TopicListView in mView. Paging values and
 * positions pass straight through to the view, so no state is kept between calls.
 */
package app.presenter;

import app.data.model.dynamic.BlogContent;
import app.data.model.dynamic.BlogWrapper;
import api.rx.SafeSubscriber;
import app.call.api.ApiRepository;
import app.ui.lifecycle.mvp.RxPresenter;
import app.view.TopicListView;

import java.util.List;

/**
 * 动态页面
 */
public class TopicPresenter extends RxPresenter<TopicListView> {

    public TopicPresenter(TopicListView v) {
        super(v);
    }

    public void loadTopicList(int page) {
        // page goes with the constant 20; the emitted list reaches showTopicList unchecked, so a
        // null or empty list is left to the view.
        addSubscribe(ApiRepository.fetchNewsList(page, 20)
                .toFlowable().subscribeWith(new SafeSubscriber<List<BlogContent>>() {

                    @Override
                    public void onNext(List<BlogContent> contentList) {
                        super.onNext(contentList);

                        mView.showTopicList(contentList);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);

                        mView.showTopicError(msg);
                    }

                }));
    }

    public void loadTopic(String topicId, int position) {
        addSubscribe(ApiRepository.fetchLocalConfig(topicId).toFlowable()
                .subscribeWith(new SafeSubscriber<BlogWrapper>() {

                    @Override
                    public void onNext(BlogWrapper blogWrapper) {
                        super.onNext(blogWrapper);

                        // The wrapper and its blog must both be non-null or the detail is dropped
                        // silently; errors skip super and go only to onTipMsg.
                        if (null != blogWrapper && null != blogWrapper.blog) {
                            mView.showTopicDetail(blogWrapper, position);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        mView.onTipMsg(msg);
                    }

                }));
    }

}
