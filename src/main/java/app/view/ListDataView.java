/*
 * A TipView with separate callbacks for a BannerInfo list and a ChatSession list.
 */
package app.view;

import app.data.model.BannerInfo;
import app.data.model.ChatSession;
import app.ui.lifecycle.mvp.TipView;

import java.util.List;

/**
 * 列表数据页面
 */
public interface ListDataView extends TipView {

    void showListData(List<BannerInfo> bannerInfoList);

    void showListItems(List<ChatSession> chatSessions);

}
