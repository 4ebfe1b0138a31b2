/*
 * Profile panel that fills a block of bound child views from one UserInfo2 object. bindUser stores
 * the user and the isMe flag, sets the id and signature text, and passes the labels, album and VIP
 * level to their show methods. The bound fields stay null until FriendInfoView_ViewBinding has
 * looked them up in the layout returned by getViewId. Click handlers later read the stored user
 * and isMe to open the blog list, the photo manager or viewer, or a medals page in a browser. The
 * blog and medal show methods build a new RecyclerView adapter and click listener on every call.
 */
package com.rallarix.lm.module.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.baselibs.base.BaseFrameView;
import com.rallarix.lm.R;
import com.rallarix.lm.module.home.adapter.MedalAdapter;
import com.rallarix.lm.module.mine.ManagePhotoActivity;
import com.rallarix.lm.module.mine.PhotoViewActivity;
import com.rallarix.lm.module.mine.adapter.FriendBlogAdapter;

import app.core.Navigator;
import app.util.GsonUtils;
import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.util.ToastUtil2;
import app.data.model.IconInfo;
import app.data.model.dynamic.DynamicSection;
import app.data.model.PlistItem;
import app.data.model.UserAlbum;
import app.data.model.UserInfo2;
import app.data.model.LabelInfo;
import app.data.model.MedalModel;
import app.data.model.MedalsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * description:好友信息
 */

public class FriendInfoView extends BaseFrameView {


    @BindView(R.id.id_bar)
    public RelativeLayout idBar;
    @BindView(R.id.tv_id)
    public TextView tvId;
    @BindView(R.id.tv_signature)
    public TextView tvSignature;



    @BindView(R.id.vip_bar)
    public View vipBar;


    @BindView(R.id.vip_bar_divider)
    public View vipBarDivider;
    @BindView(R.id.tv_vip)
    public LinearLayout tvVip;



    @BindView(R.id.medal_title)
    public TextView medalTitle;
    @BindView(R.id.medal_subtitle)
    public TextView medalSubtitle;
    @BindView(R.id.rv_medals)
    public RecyclerView rvMedals;
    @BindView(R.id.ll_medal)
    public LinearLayout ll_medal;

    @BindView(R.id.rv_label)
    public RecyclerView rv_label;

    @BindView(R.id.tv_gift_sum)
    public TextView tvGiftSum;
    @BindView(R.id.receive_gift_bar)
    public RelativeLayout receive_gift_bar;

    @BindView(R.id.ll_album)
    public RelativeLayout ll_album;
    @BindView(R.id.tv_num_photo)
    public TextView tv_num_photo;
    @BindView(R.id.rv_photo)
    public RecyclerView rv_photo;

    /**
     * User last passed to bindUser. openBlogs, the album click handler, the medal click handler
     * and showVip all read it, so they rely on bindUser having stored a non-null user first.
     */
    private UserInfo2 userInfo;


    public FriendInfoView(@NonNull Context context) {
        super(context);
    }

    public FriendInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FriendInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getViewId() {
        // Layout whose children the binding class looks up by id. Every bound field must exist in
        // it, or the required-view lookups throw.
        return R.layout.include_friend_head_bottom;
    }

    /**
     * Hides both sections outright. A later showAlbum call with a non-empty album makes the album
     * section visible again.
     */
    public void hideBlogsAndAlbum() {
        llBlogs.setVisibility(GONE);
        ll_album.setVisibility(GONE);

    }

    public void setGiftSum(String num) {
        tvGiftSum .setText(num);
    }

    //是否本人
    private boolean isMe;

    /**
     * A null user only shows a toast and returns, leaving views and stored state unchanged. isMe
     * is set before showAlbum runs because showAlbum reads it to decide whether to insert a
     * placeholder. Blogs, medals and the gift sum are not filled here.
     */
    public void bindUser(UserInfo2 userInfo, boolean me) {
        if (userInfo == null) {
            ToastUtil2.show("初始化信息出错，请返回重试");
            return;
        }
        isMe = me;
        this.userInfo = userInfo;
        tvId.setText(userInfo.realmGet$username());
        tvSignature.setText(userInfo.realmGet$signtext());
        showLabels(userInfo.realmGet$profile());
        showAlbum(userInfo.realmGet$album_photo());
        showVip(userInfo.realmGet$vip());

    }


    /**
     * 动态
     */
    private void showBlogs(DynamicSection list) {
        // A missing or empty model list hides the whole blog section instead of showing a zero
        // count.
        if (list == null || list.realmGet$dynamicModels() == null || list.realmGet$dynamicModels().isEmpty()) {
            llBlogs.setVisibility(GONE);
        } else {
            // The count is the number of dynamic models, so three models show "3".
            tvNumBlogs.setText(String.valueOf(list.realmGet$dynamicModels().size()));
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            rvBlogs.setLayoutManager(layoutManager);
            BaseQuickAdapter adapter = new FriendBlogAdapter();
            rvBlogs.setAdapter(adapter);
            adapter.setNewData(list.realmGet$dynamicModels());
            // Every item opens the same full list, whatever position was tapped.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    openBlogs();
                }
            });

        }
    }

    @BindView(R.id.rv_blogs)
    public RecyclerView rvBlogs;
    @BindView(R.id.ll_blogs)
    public LinearLayout llBlogs;
    @BindView(R.id.tv_num_blogs)
    public TextView tvNumBlogs;

    private void openBlogs() {
        // The own profile goes to the own-blog screen with no data. Another user's profile passes
        // the nickname and the blog models as JSON, so userInfo and its blog must be non-null
        // here.
        if (isMe) {
            Navigator.startBlogMine(getContext());
        } else {

            Navigator.startBlogOther(getContext(), userInfo.realmGet$nickname(), GsonUtils.toJson(userInfo.realmGet$blog().realmGet$dynamicModels()));
        }
    }

    /**
     * 标签
     */
    private void showLabels(List<LabelInfo> labels) {

        // An empty label list hides nothing, and the RecyclerView keeps whatever it showed before.
        if (labels == null || labels.isEmpty())
            return;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_label.setLayoutManager(layoutManager);
        BaseQuickAdapter<LabelInfo, BaseViewHolder> adapter = new FriendInfoLabelAdapter();
        adapter.setNewData(labels);
        rv_label.setAdapter(adapter);

    }

    /**
     * 相册
     */
    private void showAlbum(UserAlbum userAlbum) {


        // A missing album leaves the section's visibility untouched.
        if (userAlbum == null || userAlbum.realmGet$album() == null) {
            return;
        }

        // For the own profile, a blank PlistItem is inserted at index 0 directly into the user's
        // list. The list is then never empty for isMe, so the section stays visible. Each call on
        // the same object adds another placeholder.
        if (isMe)
            userAlbum.realmGet$album().add(0, new PlistItem());

        if (userAlbum.realmGet$album().isEmpty()) {
            ll_album.setVisibility(GONE);
            return;
        } else {
            ll_album.setVisibility(VISIBLE);
        }

        ll_album.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only items with a non-empty src are passed on, which drops the placeholder. For
                // example, a placeholder plus two photos gives a list of two.
                List<PlistItem> dataList = new ArrayList<>();
                for (int i = 0; i < userAlbum.realmGet$album().size(); i++) {
                    if (!TextUtils.isEmpty(userAlbum.realmGet$album().get(i).realmGet$src())) {
                        dataList.add(userAlbum.realmGet$album().get(i));
                    }
                }
                if (isMe) {
                    // The own profile opens the photo manager in a new task, with the filtered
                    // list as JSON.
                    Navigator.startNewTaskWithExtra(getContext(), ManagePhotoActivity.class, "album_photo", GsonUtils.toJson(dataList));
                } else {
                    // Other users open the viewer at position 0 with type 2.
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
                    // activity.
                    Intent intent = new Intent(getContext(), PhotoViewActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("position", 0);
                    intent.putExtra("isMe", isMe);
                    intent.putExtra("dataList", GsonUtils.toJson(dataList));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * vip
     */
    private void showVip(int vipLevel) {
        // Level 0 hides the bar and its divider. Any other value shows both, even when no icon is
        // added.
        if (vipLevel == 0) {
            vipBar.setVisibility(View.GONE);
            vipBarDivider.setVisibility(View.GONE);

        } else {

            // Icons come from the stored userInfo and are appended to tvVip without clearing icons
            // added earlier.
            List<IconInfo> list = userInfo.realmGet$tags_vip();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    IconInfo iconInfo = list.get(i);
                    if (iconInfo != null) {
                        ImageView imageView = new ImageView(getContext());
                        // The width keeps the icon's aspect ratio at a fixed 14dp height, computed
                        // as w * height / h. For example, w 60, h 20 and a 42px height give 60 *
                        // 42 / 20 = 126px. Multiplying before dividing keeps precision in the
                        // integer division.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconInfo.realmGet$w() * ScreenUtils.dp2px(14.0F) / iconInfo.realmGet$h(), ScreenUtils.dp2px(14.0F));
                        layoutParams.rightMargin = ScreenUtils.dp2px(5.0F);
                        imageView.setLayoutParams(layoutParams);
                        // Backslashes are stripped from the URL before it is loaded.
                        ImageLoader2.getInstance().load2(iconInfo.realmGet$url().replace("\\", ""), imageView);
                        tvVip.addView(imageView);
                    }
                }
            }

            vipBar.setVisibility(View.VISIBLE);
            vipBarDivider.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Only the blog section is wired here. The binding class calls this through a debouncing
     * listener.
     */
    @OnClick({R.id.ll_blogs,})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_blogs:
                openBlogs();
                break;

        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Turns off touch-mode focus and nested scrolling for the three inner lists, so they neither
     * take focus nor scroll apart from the surrounding container.
     */
    @Override
    public void onViewReady() {
        super.onViewReady();
        rv_label.setFocusableInTouchMode(false);
        rvMedals.setFocusableInTouchMode(false);
        rvBlogs.setFocusableInTouchMode(false);
        rv_label.setNestedScrollingEnabled(false);
        rvMedals.setNestedScrollingEnabled(false);
        rvBlogs.setNestedScrollingEnabled(false);
    }

    private void showMedals(MedalsInfo medalsInfo) {
        if (medalsInfo == null) {
            return;
        }
        // The section becomes visible with its title and subtitle even when the medal list turns
        // out empty.
        ll_medal.setVisibility(VISIBLE);
        medalTitle.setText(medalsInfo.realmGet$title());
        medalSubtitle.setText(medalsInfo.realmGet$subtitle());
        List<MedalModel> list = medalsInfo.realmGet$medallist();
        if (list == null || list.isEmpty())
            return;

        // Lays the medals out four per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);

        rvMedals.setNestedScrollingEnabled(false);
        rvMedals.setLayoutManager(layoutManager);
        BaseQuickAdapter<MedalModel, BaseViewHolder> adapter = new MedalAdapter();
        adapter.setNewData(list);
        rvMedals.setAdapter(adapter);
        rvMedals.setFocusable(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The medals page address is built from the stored user's id and opened in a
                // browser titled with the section title.
                String url = "https://app.example/user/medals.php?userid=" + userInfo.realmGet$userid();
                Navigator.startBrowser(getContext(), url, medalsInfo.realmGet$title(), true);
            }
        });
    }
}
