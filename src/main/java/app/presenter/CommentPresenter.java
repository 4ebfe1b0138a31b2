/*
 * Drives a comment screen: each public method starts one ApiRepository request, turns it into a
 * Flowable, subscribes a SafeSubscriber and registers it with addSubscribe. Outcomes reach the
 * CommentListView in mView only through callbacks, and the presenter keeps no state between calls.
 * Load and send call the SafeSubscriber super methods before the view, delete skips them, and a
 * failed like reports nothing.
 */
package app.presenter;

import api.rx.AppSingleton;
import api.rx.SafeSubscriber;
import app.call.api.ApiRepository;
import app.ui.lifecycle.mvp.RxPresenter;
import app.view.CommentListView;

import com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo;

import java.util.List;

/**
 * 评论页面
 */
public class CommentPresenter extends RxPresenter<CommentListView> {

    public CommentPresenter(CommentListView v) {
        super(v);
    }

    public void loadComments(String blogId, int page) {
        // page passes through with the fixed value 20, the same constant every list load in these
        // presenters sends.
        addSubscribe(ApiRepository.fetchComments(blogId, page, 20).toFlowable()
                .subscribeWith(new SafeSubscriber<List<BlogCommentInfo>>() {

                    @Override
                    public void onNext(List<BlogCommentInfo> commentInfoList) {
                        super.onNext(commentInfoList);

                        mView.showComments(commentInfoList);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);

                        mView.showCommentError(msg);
                    }

                }));
    }

    public void sendComment(String blogId, String comment, String atReceiver) {
        // The blogId, the comment text and atReceiver go to fetchGroupInfo in that order; the
        // AppSingleton response is never read, and only its arrival triggers onCommentSent.
        addSubscribe(ApiRepository.fetchGroupInfo(blogId, comment, atReceiver)
                .toFlowable()
                .subscribeWith(new SafeSubscriber<AppSingleton>() {

                    @Override
                    public void onNext(AppSingleton response) {
                        super.onNext(response);

                        mView.onCommentSent();
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);

                        mView.onTipMsg(msg);
                    }

                }));
    }

    public void deleteComment(String blogId) {
        addSubscribe(ApiRepository.fetchRoomTags(blogId).toFlowable()
                .subscribeWith(new SafeSubscriber<AppSingleton>() {

                    // Neither handler here calls super, so SafeSubscriber's own onNext and onError
                    // bodies do not run for a delete.
                    @Override
                    public void onNext(AppSingleton response) {
                        mView.onDeleteSuccess();
                    }

                    @Override
                    public void onError(String msg) {
                        mView.onTipMsg(msg);
                    }

                }));
    }

    public void likeComment(String commentId, int position) {
        addSubscribe(ApiRepository.praiseBlog(commentId).toFlowable()
                .subscribeWith(new SafeSubscriber<AppSingleton>() {

                    @Override
                    public void onNext(AppSingleton response) {
                        super.onNext(response);

                        // position is captured from the call and handed back unchanged so the view
                        // knows which row was liked.
                        mView.onLikeSuccess(position);
                    }

                    @Override
                    public void onError(String msg) {
                        // 点赞失败不做处理
                    }

                }));
    }

}
