/*
 * Shows a read-only list of another user's posts, parsed from the JSON list in the launching
 * intent's "data" extra, with the "type" extra used as the name in the title. A BlogAdapter
 * displays the rows. Tapping a row asks the DynamicPresenter for the full post, and its
 * showDynamicDetail callback opens BlogDetailActivity under request code 101. When that screen
 * returns, onActivityResult removes or replaces the row at the "from_tag" position it was given.
 * Likes go through the presenter and, on success, bump the count locally. The posting bar and
 * pull-to-refresh are switched off, since this screen has no reload path.
 */
package com.rallarix.lm.module.blogs;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dravino.CallManager;
import app.call.api.UserRepository2;
import app.data.model.UserInfo2;
import app.core.Navigator;
import app.data.model.dynamic.BlogWrapper;
import app.presenter.DynamicPresenter;
import app.util.GsonUtils;
import app.view.DynamicListView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;
import com.rallarix.lm.dialog.CompleteinfoDialog;
import com.luck.picture.lib.tools.DoubleUtils;
import com.dalretec.torvatix.data.model.dynamic.DynamicModel;

import io.realm.RealmList;

import java.util.List;

public class BlogOtherActivity extends BaseActivity<DynamicPresenter> implements
		DynamicListView,BaseQuickAdapter.OnItemChildClickListener,
		BaseQuickAdapter.OnItemClickListener {

	@BindView(R.id.rv_list)
	public RecyclerView rv_list;
	@BindView(R.id.tv_fail_tips)
	public TextView tvFailTips;
	@BindView(R.id.refreshLayout)
	public SwipeRefreshLayout refreshLayout;
	@BindView(R.id.ll_blog_send)
	public LinearLayout ll_blog_send;

	private BlogAdapter adapter;
	/**
	 * Row position last reported back by the detail screen; it is set and read only inside
	 * onActivityResult.
	 */
	private int fromTag;
	/**
	 * The current user, read fresh on every video-call tap rather than cached at start.
	 */
	private UserInfo2 userProfile;

	@Override
	public int getContentViewId() {
		return R.layout.fragment_blog_list;
	}
	@Override
	public void initView() {
		this.setBack();
	}

	@Override
	public void initPresenter() {
		super.initPresenter();
		// Created after the base setup so that this instance is the one the click handlers use and
		// onDestroy detaches.
		presenter = new DynamicPresenter(this);
	}
	@Override
	public void init() {
		ll_blog_send.setVisibility(View.GONE);
		String title = getIntent().getStringExtra("type");
		String result = getIntent().getStringExtra("data");
		// The rows come only from this extra; nothing on this screen fetches more.
		List<DynamicModel> data = GsonUtils.parseList(result, DynamicModel.class);
		// For example, a "type" of "X" gives the title "X的动态".
		setTitle(String.format("%s的动态",title));

		rv_list.setLayoutManager(new LinearLayoutManager(this));
		adapter = new BlogAdapter();
		rv_list.setAdapter(adapter);
		((SimpleItemAnimator)rv_list.getItemAnimator()).setSupportsChangeAnimations(false);

		// The adapter shows this hint view in place of rows whenever its data list is empty.
		View view = LayoutInflater.from(this).inflate(R.layout.view_empty_hint, null);
		TextView tv_hint = view.findViewById(R.id.tv_empty);
		tv_hint.setText("好像有点冷清，你来热个场吧");
		adapter.setEmptyView(view);
		adapter.setOnItemChildClickListener(this);
		adapter.setOnItemClickListener(this);
		adapter.setNewData(data);
		rv_list.setVisibility(View.VISIBLE);
		// Refresh is disabled because showDynamicList is empty, so a pull could never bring new
		// data.
		refreshLayout.setEnabled(false);

	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 101 is the request code used by showDynamicDetail, so only results from the detail
		// screen are handled.
		if (requestCode == 101){
			if (data == null) {
				return;
			}
			// A missing extra falls back to -1, which the next check rejects.
			fromTag = data.getIntExtra("from_tag", -1);
			String type = data.getStringExtra("type");
			if (fromTag < 0){
				return;
			}
			// Bounds check against the current list: with 3 rows, a fromTag of 3 is ignored, but 2
			// is accepted.
			if (adapter != null && adapter.getData().size() > fromTag) {
				// A delete removes the row and redraws the whole list, because every later
				// position shifts down by one.
				if ("blog_delete".equals(type)){   // 已删除
					adapter.getData().remove(fromTag);
					adapter.notifyDataSetChanged();
				} else {
					// Otherwise the returned JSON replaces the row in place; if it cannot be
					// parsed, the row is left unchanged.
					String result = data.getStringExtra("data");
					DynamicModel dynamic = GsonUtils.fromJson(result, DynamicModel.class);
					if (dynamic != null)
						adapter.setData(fromTag, dynamic);
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (null != presenter) {
			// Detaching stops presenter callbacks from reaching this finished activity.
			presenter.detachView();
		}
	}

	@Override
	public void showDynamicList(RealmList<DynamicModel> dynamicModels) {
	}

	@Override
	public void showDynamicError(String err) {

	}

	@Override
	public void showDynamicDetail(BlogWrapper wrapper, int position) {
		// the fresh post opens in its detail screen, which hands it back under request 101
		startActivityForResult(new Intent(this, BlogDetailActivity.class).putExtra("data", GsonUtils.toJson(wrapper.blog)).putExtra("from_tag", position), 101);
	}

	@Override
	public void onDynamicDeleteSuccess() {

	}

	@Override
	public void onDynamicLikeSuccess(int position) {
		// Updates the local row instead of reloading: 4 praises become 5 and the row is marked as
		// liked, and only that position is redrawn.
		DynamicModel item = adapter.getItem(position);
		if (item == null) return;;
		item.realmSet$praises(item.realmGet$praises() + 1);
		item.realmSet$praised(1);
		adapter.notifyItemChanged(position);
	}

	@Override
	public void onTipMsg(String msg) {

	}

	@Override
	public void onTipMsg(int resId) {

	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		DynamicModel item = (DynamicModel) adapter.getItem(position);
		// Rapid repeat taps and positions with no item are dropped before any action.
		if (item == null || DoubleUtils.isFastDoubleClick()) {
			return;
		}
		switch (view.getId()) {
			case R.id.tv_praise:
				// An already-liked post sends no request, so the count cannot be raised twice.
				if (1 == item.realmGet$praised()) {
					break;
				}
				presenter.likeDynamic(item.realmGet$blogid(), position);
				break;
			case R.id.iv_head:
				Navigator.startFriendDetails(this, item.realmGet$userid());
				break;
			case R.id.tv_private:
				Navigator.startChat(item.realmGet$userid(), item.realmGet$nickname());
				break;
			case R.id.tv_video:
				userProfile = UserRepository2.getCurrentUser();
				// A user whose setinfo flag is 1 gets the CompleteinfoDialog instead of a call.
				if (userProfile.realmGet$setinfo() == 1) {
					CompleteinfoDialog completeinfoDialog = new CompleteinfoDialog();
					completeinfoDialog.show(getSupportFragmentManager(), null);
				}else{
					startChat(item);
				}
				break;
		}

	}
	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		if (DoubleUtils.isFastDoubleClick()) {
			return;
		}
		DynamicModel item = (DynamicModel) adapter.getItem(position);
		if (item == null) return;
		// The position travels with the request and comes back through showDynamicDetail as the
		// "from_tag" extra.
		presenter.loadDynamicDetail(item.realmGet$blogid(), position);
	}
	private void startChat(DynamicModel item){
		// Starts a call to the post's author through CallManager, which handles the permission
		// check.
		CallManager.getInstance().startCallWithPermission(this, 2, item.realmGet$userid());
	}

}
