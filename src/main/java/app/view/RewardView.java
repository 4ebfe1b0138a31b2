/*
 * Extends MvpView directly and receives one ReWard through showReward.
 */
package app.view;

import app.ui.lifecycle.mvp.MvpView;

import com.dalretec.torvatix.data.model.ReWard;

/**
 * 奖励页面
 */
public interface RewardView extends MvpView {

    void showReward(ReWard reward);

}
