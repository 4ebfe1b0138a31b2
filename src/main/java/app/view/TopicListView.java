/*
 * Callbacks TopicPresenter drives: a BlogContent list or error text, and a single BlogWrapper
 * detail with its list position.
 */
package app.view;

import app.data.model.dynamic.BlogContent;
import app.data.model.dynamic.BlogWrapper;
import app.ui.lifecycle.mvp.TipView;

import java.util.List;

/**
 * 动态列表页面
 */
public interface TopicListView extends TipView {

    void showTopicList(List<BlogContent> list);

    void showTopicError(String error);

    void showTopicDetail(BlogWrapper blog, int position);

}
