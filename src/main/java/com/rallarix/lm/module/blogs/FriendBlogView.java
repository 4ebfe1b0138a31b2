/*
 * Shows one user's posts inside a hosting activity, taken from the UserInfo2 passed to
 * setUserBlogs. Before display, each post is stamped with the owner's id, avatar and nickname.
 * onViewReady must run before setUserBlogs, because it creates the adapter, the empty hint and the
 * presenter. Tapping a row loads the full post, and showDynamicDetail opens BlogDetailActivity
 * through the host under request 101; the host has to forward its results to handleActivityResult.
 * Row buttons delete (after a confirmation), like, chat, report or call, and release detaches the
 * presenter.
 */
package com.rallarix.lm.module.blogs;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.dravino.CallManager;
import app.data.model.UserInfo2;
import app.core.Navigator;
import app.data.model.dynamic.BlogWrapper;
import app.presenter.DynamicPresenter;
import app.util.GsonUtils;
import app.util.ScreenUtils;
import app.util.ToastUtil2;
import app.view.DynamicListView;
import app.base.widget.dialog.ConfirmDialog;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarix.baselibs.base.BaseFrameView;
import com.rallarix.lm.R;
import com.rallarix.lm.dialog.CompleteinfoDialog;
import com.luck.picture.lib.tools.DoubleUtils;
import com.dalretec.torvatix.data.model.dynamic.DynamicModel;
import com.tencent.qcloud.tim.uikit.ui.ReportActivity;

import io.realm.RealmList;

import java.util.List;

public class FriendBlogView extends BaseFrameView implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,DynamicListView {

	@BindView(R.id.rv_dynamic)
	public RecyclerView rvDynamic;
	@BindView(R.id.root_view)
	public LinearLayout root_layout;

	private BlogAdapter adapter;
	private DynamicPresenter presenter;
	private TextView emptyText;
	/**
	 * Position of the latest child click; onDynamicDeleteSuccess removes the row at this position.
	 */
	private int clickedPosition;
	private Activity activity;
	/**
	 * Static, so the one-second throttle is shared by every FriendBlogView instance.
	 */
	private static long lastClickTime = 0;
	/**
	 * Set only when a profile with a post list arrives; the video-call tap reads setinfo from it.
	 */
	private UserInfo2 userProfile;

	public FriendBlogView(@NonNull Activity activity) {
		super(activity);
		this.activity = activity;
	}

	// Allows at most one call per second
	public static boolean checkClickInterval() {
		// For example, with the last accepted click at 10000 ms, a call at 10999 ms is refused,
		// while one at 11000 ms is accepted and becomes the new mark.
		if (System.currentTimeMillis() - lastClickTime >= 1000) {
			lastClickTime = System.currentTimeMillis();
			return true;
		}
		return false;
	}

	private void startChat(DynamicModel item) {
		// This throttle applies on top of the DoubleUtils fast-click check in onItemChildClick.
		if (checkClickInterval()) {
			CallManager.getInstance().startCallWithPermission(activity, 2, item.realmGet$userid());
		}
	}

	private int dpToPx(float f) {
		// Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the value is scaled by display density: 200 dp
		// at density 3 gives 600 px.
		return (int) TypedValue.applyDimension(1, f, getResources().getDisplayMetrics());
	}

	@Override
	public void onViewReady() {
		super.onViewReady();
		rvDynamic.setLayoutManager(new LinearLayoutManager(activity));
		rvDynamic.setFocusable(false);
		((SimpleItemAnimator) rvDynamic.getItemAnimator())
			.setSupportsChangeAnimations(false);
		adapter = new BlogAdapter();
		View view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_hint, null);
		emptyText = view.findViewById(R.id.tv_empty);
		adapter.setEmptyView(view);
		rvDynamic.setAdapter(adapter);
		adapter.setOnItemClickListener(this);
		adapter.setOnItemChildClickListener(this);
		// The presenter exists only from here on; getPresenter returns null until this has run.
		presenter = new DynamicPresenter(this);
	}

	/**
	 * Mirrors the activity's result handling: a "blog_delete" result removes the row at
	 * "from_tag", and any other result replaces it with the returned post if it parses and the
	 * position is in range.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 101) {
			if (data == null) {
				return;
			}
			int fromTag = data.getIntExtra("from_tag", -1);
			String type = data.getStringExtra("type");
			if (fromTag < 0) {
				return;
			}
			if (adapter != null && adapter.getData().size() > fromTag) {
				if ("blog_delete".equals(type)) { // 已删除
					adapter.getData().remove(fromTag);
					adapter.notifyDataSetChanged();
				} else {
					String result = data.getStringExtra("data");
					DynamicModel dynamic = GsonUtils.fromJson(result, DynamicModel.class);
					if (dynamic != null)
						adapter.setData(fromTag, dynamic);
				}
			}
		}
	}

	public void release() {
		// Views are unbound first, then the presenter stops delivering callbacks.
		unbindViews();
		if (null != presenter) {
			presenter.detachView();
		}
	}

	@Override
	public void showDynamicList(RealmList<DynamicModel> dynamicModels) {
	}

	public void setUserBlogs(UserInfo2 userProfile, boolean isSelf) {
		// The hint reads "你" for the user's own profile and "TA" for others, and is updated even
		// when no posts follow.
		emptyText.setText(String.format("%s还没有可查看的内容哦~", isSelf ? "你" : "TA"));
		if (userProfile != null && userProfile.realmGet$blog() != null
			&& userProfile.realmGet$blog().realmGet$dynamicModels() != null) {
			this.userProfile = userProfile;
			List<DynamicModel> dynamicModels = userProfile.realmGet$blog()
				.realmGet$dynamicModels();
			if (dynamicModels != null && !dynamicModels.isEmpty()) {
				// Each post is overwritten with the owner's id, avatar and nickname, which the
				// chat, call and report actions later read from the row.
				for (int i = 0; i < dynamicModels.size(); i++) {
					((DynamicModel) dynamicModels.get(i)).realmSet$userid(
						userProfile.realmGet$userid());
					((DynamicModel) dynamicModels.get(i)).realmSet$avatar(
						userProfile.realmGet$avatar());
					((DynamicModel) dynamicModels.get(i)).realmSet$nickname(
						userProfile.realmGet$nickname());
				}
				rvDynamic.setVisibility(View.VISIBLE);
				adapter.setNewData(dynamicModels);
				return;
			}
			// Reached only when the post list exists but is empty; the adapter's data is left as
			// it was.
			int screenHeight = ScreenUtils.SCREEN_HEIGHT;
			ViewGroup.LayoutParams layoutParams = root_layout.getLayoutParams();
			// The container is stretched to the screen height minus 200 dp so the empty hint fills
			// the area: 2340 − 600 = 1740 px at density 3.
			layoutParams.height = screenHeight - dpToPx(200.0f);
			root_layout.setLayoutParams(layoutParams);
		}
	}

	@Override
	public void showDynamicError(String err) {

	}

	@Override
	public void showDynamicDetail(BlogWrapper wrapper, int position) {
		activity.startActivityForResult(new Intent(activity, BlogDetailActivity.class).putExtra("data", GsonUtils.toJson(wrapper.blog)).putExtra("from_tag", position), 101);
	}

	@Override
	public void onDynamicDeleteSuccess() {
		try {
			// Removes the row recorded by the last child click; a position that is out of range is
			// only logged.
			adapter.getData().remove(clickedPosition);
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDynamicLikeSuccess(int position) {
		DynamicModel item = adapter.getItem(position);
		if (item == null) return;
		item.realmSet$praises(item.realmGet$praises() + 1);
		item.realmSet$praised(1);
		adapter.notifyItemChanged(position);
	}

	@Override
	public void onTipMsg(int resId) {

	}

	@Override
	public void onTipMsg(String msg) {
		// Only string tips are shown, as a toast; resource-id tips are ignored.
		ToastUtil2.show(msg);

	}


	/**
	 * Static accessor used by the confirm dialog's anonymous callback to reach this view's
	 * presenter.
	 */
	public static DynamicPresenter getPresenter(FriendBlogView picture) {
		return picture.presenter;
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// Recorded before the guards, so even a click that is then rejected updates the position
		// used for deletion.
		clickedPosition = position;
		DynamicModel item = (DynamicModel) adapter.getItem(position);
		if (item == null || DoubleUtils.isFastDoubleClick()) {
			return;
		}
		switch (view.getId()) {
			case R.id.tv_delete:
				// The delete request is sent only on OK, and the row itself is removed later in
				// onDynamicDeleteSuccess.
				ConfirmDialog.create(getContext(), null, "该条内容删除后不可恢复，确定删除吗？", true,
					new ConfirmDialog.ConfirmCallback() {
						@Override
						public void doOkAction() {
							FriendBlogView.getPresenter(FriendBlogView.this)
								.deleteDynamic(item.realmGet$blogid());
						}

						@Override
						public void doCancelAction() {
						}
					}).show();
				break;
			case R.id.tv_praise:
				if (1 == item.realmGet$praised()) {
					break;
				}
				presenter.likeDynamic(item.realmGet$blogid(), position);
				break;
			case R.id.tv_private:
				Navigator.startChat(item.realmGet$userid(), item.realmGet$nickname());
				break;
			case R.id.blog_report_text:
				Intent intent = new Intent(getContext(), ReportActivity.class);
				intent.putExtra("userid", item.realmGet$userid());
				// NEW_TASK lets the report screen start even when getContext() is not an activity
				// context.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getContext().startActivity(intent);
				break;
			case R.id.tv_video:
				// Uses the profile from the last setUserBlogs call; a setinfo flag of 1 shows the
				// CompleteinfoDialog instead of placing a call.
				if (this.userProfile.realmGet$setinfo() == 1) {
					try {
						// The host is cast to FragmentActivity to get its fragment manager; any
						// failure here is only logged.
						new CompleteinfoDialog().show(
							((FragmentActivity) activity).getSupportFragmentManager(),
							null);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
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
		if (item == null) {
			return;
		}
		// The position travels with the request and comes back through showDynamicDetail as the
		// "from_tag" extra.
		presenter.loadDynamicDetail(item.realmGet$blogid(), position);
	}

	@Override
	public int getViewId() {
		return R.layout.include_friend_dynamic;
	}
}
