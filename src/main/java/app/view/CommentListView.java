/*
 * Callbacks CommentPresenter drives: a loaded list or error text, plus notices for a sent comment,
 * a deletion and a like at a list position.
 */
package app.view;

import app.ui.lifecycle.mvp.TipView;

import com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo;

import java.util.List;

/**
 * 评论页面
 */
public interface CommentListView extends TipView {

    void showComments(List<BlogCommentInfo> list);

    void onCommentSent();

    void showCommentError(String error);

    void onLikeSuccess(int position);

    void onDeleteSuccess();

}
