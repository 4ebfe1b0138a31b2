/*
 * Shows the detail list for one red packet whose id arrives as the "data" intent extra. init sets
 * up the RecyclerView with a RedPacketDetailAdapter and hands this activity to an InfoPresenter,
 * which loads that id. showResultData adds a header built from the returned user info and fills
 * the list, and onDestroy detaches the presenter. With no id, only a toast appears, and both
 * adapter and presenter stay null.
 */
package com.rallarix.lm.module.login;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;
import com.rallarix.lm.adapter.RedPacketDetailAdapter;
import com.rallarix.lm.module.RedPacketDetailHeadView;

import app.util.StatusBarUtils;
import app.util.ToastUtil2;
import app.view.ResultDataView;
import app.presenter.InfoPresenter;
import app.data.model.UserListResult;
import app.data.model.UserInfo3;

public class RedPacketDetailActivity extends BaseActivity implements ResultDataView {


    @BindView(R.id.rv_list)
    public RecyclerView rv_list;

    /**
     * Makes the status bar transparent with non-black text as a side effect, each time the layout
     * id is requested.
     */
    @Override
    public int getContentViewId() {

        StatusBarUtils.setStatusBarTransparent(this);
        isStatusBarTextBlack = false;
        return R.layout.activity_red_packet_detail;
    }

    @Override
    public void initView() {

    }

    private RedPacketDetailAdapter adapter ;
    private InfoPresenter presenter;
    @Override
    public void init() {
        String id = getIntent().getStringExtra("data");
        // Returning here skips creating the adapter and presenter, so no load is started.
        if(TextUtils.isEmpty(id )){
            ToastUtil2.showText("获取红包信息失败");
            return;
        }
        adapter = new RedPacketDetailAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(adapter);
            presenter = new InfoPresenter(this);
        presenter.loadInfo(id);
    }

    @Override
    public boolean showTitleBar() {
        // The layout has its own iv_back button, so the base title bar is hidden.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when init returned early because the id was missing.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onTipMsg(int msgRes) {

    }

    @Override
    public void onTipMsg(String msg) {
        ToastUtil2.showText(msg);
    }

    /**
     * setNewData replaces the rows with result.userList; a header is added only when userInfo is
     * present.
     */
    @Override
    public void showResultData(UserListResult result) {
        if(result == null){
            return;
        }
        UserInfo3 userInfo = result.userInfo;
        if(userInfo != null){
            RedPacketDetailHeadView head =new RedPacketDetailHeadView(this);
            head.setData(userInfo);
            adapter.addHeaderView(head);
        }
        adapter.setNewData(result.userList);
    }

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }
}
