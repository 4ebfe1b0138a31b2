/*
 * Callbacks DynamicPresenter drives; the list arrives as a Realm RealmList, and like and detail
 * results carry the caller's list position back.
 */
package app.view;

import app.data.model.dynamic.BlogWrapper;
import app.ui.lifecycle.mvp.TipView;

import com.dalretec.torvatix.data.model.dynamic.DynamicModel;

import io.realm.RealmList;

/**
 * 动态列表页面
 */
public interface DynamicListView extends TipView {

    void showDynamicList(RealmList<DynamicModel> list);

    void showDynamicError(String error);

    void onDynamicLikeSuccess(int position);

    void onDynamicDeleteSuccess();

    void showDynamicDetail(BlogWrapper blog, int position);

}
