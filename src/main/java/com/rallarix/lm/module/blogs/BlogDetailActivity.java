/*
 * Shows one feed post passed in as JSON: the author header, badge icons, a media list, praise and
 * comment counts, and a paged comment list with a reply input bar. init parses the intent extra
 * into blog, fills the header and media list, creates the CommentPresenter and asks for the first
 * comment page. The presenter answers through the CommentListView callbacks: showComments,
 * onLikeSuccess, onCommentSent, onDeleteSuccess and showCommentError. commentOffset is the paging
 * cursor shared by showComments, onCommentSent and onLoadMoreRequested. Leaving by back, or after
 * a delete, sets an OK result carrying from_tag so the caller can refresh its own copy of the
 * post.
 */
package com.rallarix.lm.module.blogs;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;
import com.rallarix.lm.dialog.CompleteinfoDialog;
import com.rallarix.lm.widget.GridNotOutDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo;
import com.dalretec.torvatix.data.model.dynamic.DynamicModel;

import app.dravino.CallManager;

import app.base.widget.dialog.ConfirmDialog;
import app.util.GsonUtils;
import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.util.ToastUtil2;
import app.core.Navigator;
import app.lib.core.input.comment.CommentInputBar;
import app.view.CommentListView;
import app.presenter.CommentPresenter;
import app.call.api.UserRepository2;
import app.data.model.IconInfo;
import app.data.model.UserInfo2;
import app.badge.BadgeManager;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to both the picture adapter and the comment adapter, so onItemClick tells them apart by
 * the adapter's type.
 */
public class BlogDetailActivity extends BaseActivity implements
        BaseQuickAdapter.OnItemClickListener,
        CommentListView,
        CommentInputBar.InputListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Time of the last accepted click for isClickAllowed; being static, the throttle is shared by
     * every instance of this screen in the process.
     */
    private static long lastClickTime;
    @BindView(R.id.v_line)
    public View v_line;
    @BindView(R.id.iv_head)
    public ImageView iv_head;
    @BindView(R.id.tv_nick)
    public TextView tv_nick;
    @BindView(R.id.tv_age)
    public TextView tv_age;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;
    @BindView(R.id.iv_label)
    public ImageView iv_label;
    @BindView(R.id.iv_vip)
    public ImageView iv_vip;
    @BindView(R.id.ll_tags)
    public LinearLayout ll_tags;
    @BindView(R.id.tv_location)
    public TextView tv_location;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.rv_list)
    public RecyclerView rv_list;

    @BindView(R.id.ll_comment)
    public LinearLayout ll_comment;
    @BindView(R.id.tv_comment_more)
    public TextView tv_comment_more;

    @BindView(R.id.tv_praise)
    public TextView tv_praise;
    @BindView(R.id.tv_comment)
    public TextView tv_comment;
    @BindView(R.id.tv_delete)
    public TextView tv_delete;

    @BindView(R.id.rv_comment)
    public RecyclerView rv_comment;

    @BindView(R.id.ll_root)
    public LinearLayout ll_root;

    /**
     * The post being shown, parsed from the "data" extra; its praise and comment fields are
     * changed in place and sent back as JSON from onBackPressed.
     */
    private DynamicModel blog;

    /**
     * Created in init and attached to ll_root; released in onDestroy.
     */
    private CommentInputBar inputBar;
    private UserInfo2 currentUser;
    private CommentPresenter presenter;

    private BlogCommentAdapter commentAdapter;
    /**
     * Offset of the next comment page to request; reset to 0 to reload from the start, and
     * advanced by 20 after every non-null page.
     */
    private int commentOffset = 0;
    /**
     * Value of the from_tag extra, echoed back unchanged in every result Intent; it is 0 when the
     * extra is absent, since that is the field's default.
     */
    private int fromTag;

    @BindView(R.id.nl_wrap)
    public NestedScrollView nl_wrap;

    @BindView(R.id.ll_comment_wrap)
    public LinearLayout ll_comment_wrap;

    /**
     * Lets one call through per 1000 ms. With a click accepted at 5000 ms, a call at 5600 returns
     * false and one at 6000 returns true and becomes the new reference time. Rejected calls do not
     * move lastClickTime.
     */
    public static boolean isClickAllowed() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime >= 1000) {
            lastClickTime = time;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Gives the badge a fixed 16 dp height and keeps the icon's aspect ratio for the width, then
     * loads its image. For w=60 and h=20 the ratio is 3 and the width is dp(48). The division is
     * done in float, so h=0 does not throw, and that case gets a fixed 40 dp width. The params
     * object is changed in place, so it must be the view's own layout params.
     */
    private void bindTagImage(IconInfo iconInfo, ImageView imageView, ViewGroup.LayoutParams layoutParams) {
        // 宽高比
        float wDivideH = (float) iconInfo.realmGet$w() / iconInfo.realmGet$h();
        layoutParams.height = ScreenUtils.dp(16);
        layoutParams.width = ScreenUtils.dp(iconInfo.realmGet$h() == 0 ? 40 : wDivideH * 16);
        ImageLoader2.getInstance().load2(iconInfo.realmGet$url(), imageView);
    }

    /**
     * Hides the view when no icon is given; otherwise shows it, sizes it and loads it.
     * BadgeManager lookups passed in here may return null.
     */
    private void showTagImage(IconInfo iconInfo, ImageView imageView) {
        if (iconInfo == null) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            bindTagImage(iconInfo, imageView, imageView.getLayoutParams());
        }

    }

    /**
     * Starts a call to the post's author through CallManager, unless another throttled click was
     * accepted within the last second.
     */
    private void startChat(DynamicModel feed) {
        if (isClickAllowed()) {
            CallManager.getInstance().startCallWithPermission(this, 2, feed.realmGet$userid());
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_blog_detail;
    }

    /**
     * Handles every page the presenter delivers. At offset 0, a non-null list replaces the adapter
     * data, and the post's comment count and embedded list are rewritten from that page; an empty
     * first page shows 0. At later offsets, null marks a failure, an empty list marks the end, and
     * anything else is appended. A null list at offset 0 also reports a failure.
     */
    @Override
    public void showComments(List<BlogCommentInfo> list) {
        if (commentOffset == 0 && list != null) { // 第一页
            commentAdapter.setNewData(list);
            blog.realmSet$comments(String.valueOf(list.size()));
            // A fresh RealmList copy of the page becomes the post's embedded comments, so the JSON
            // returned on back carries them.
            RealmList<BlogCommentInfo> comments = new RealmList<>();
            comments.addAll(list);
            blog.realmSet$blog_comment(comments);
            tv_comment.setText(String.valueOf(list.size())); // 评论数量
            // Returns the scroll view to the top, which matters when onCommentSent reloads from
            // offset 0.
            nl_wrap.scrollTo(0, 0); // 滚动至顶部
        } else if (list == null) {
            commentAdapter.loadMoreFail();
        } else if (list.size() == 0) {
            commentAdapter.loadMoreEnd();
        } else {
            commentAdapter.loadMoreComplete();
            commentAdapter.addData(list);
        }
        // Advances by a fixed 20 whatever the page length: after pages of 20 and 7 items, the next
        // request uses offset 40. A null list leaves the offset unchanged, so a retry asks for the
        // same page.
        if (list != null)
            commentOffset += 20;
    }

    /**
     * One handler for all header and action views, matched by id; each click first passes through
     * the binding's debouncing listener.
     */
    @OnClick({R.id.iv_head, R.id.tv_praise, R.id.tv_comment, R.id.tv_delete, R.id.tv_private, R.id.tv_title_back, R.id.tv_video})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_private:
                // Opens a text chat with the author; this path has no throttle and no profile
                // check.
                Navigator.startChat(blog.realmGet$userid(),blog.realmGet$nickname());
                break;
            // A setinfo value of 1 shows the complete-info dialog instead of calling; any other
            // value goes to startChat. currentUser is read again here so the check uses the latest
            // stored user.
            case R.id.tv_video:
                currentUser = UserRepository2.getCurrentUser();
                if (currentUser.realmGet$setinfo() == 1) {
                    CompleteinfoDialog completeinfoDialog = new CompleteinfoDialog();
                    completeinfoDialog.show(getSupportFragmentManager(), null);
                }else{
                    startChat(blog);
                }
                break;
            case R.id.iv_head:
                if (null != blog)
                    Navigator.startFriendDetails(BlogDetailActivity.this, blog.realmGet$userid());
                break;
            // Praises the post itself, passing 0 as the position; the UI changes only in
            // onLikeSuccess.
            case R.id.tv_praise: // 点赞
                if (null != blog)
                    presenter.likeComment(blog.realmGet$blogid(), 0);
                break;
            // Clears any reply target so the new comment goes to the post rather than to another
            // comment.
            case R.id.tv_comment: // 打开键盘
                inputBar.setReplyTo(null, null);
                inputBar.show();
                break;
            // Asks for confirmation first; only the OK action calls the presenter, and success
            // arrives in onDeleteSuccess.
            case R.id.tv_delete: // 删除
                if (null != blog) {
                    ConfirmDialog.create(this, null, "该条内容删除后不可恢复，确定删除吗？",
                            true, new ConfirmDialog.ConfirmCallback() {
                                @Override
                                public void doOkAction() {
                                    presenter.deleteComment(blog.realmGet$blogid());
                                }

                                @Override
                                public void doCancelAction() {

                                }
                            }).show();
                }
                break;
            case R.id.tv_title_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Marks the post as praised and adds one to its count locally rather than reloading it, then
     * switches the icon and text colour to the praised style. The changed blog goes back to the
     * caller from onBackPressed.
     */
    @Override
    public void onLikeSuccess(int position) {
        blog.realmSet$praised(1);
        blog.realmSet$praises(blog.realmGet$praises() + 1);
        tv_praise.setText(String.valueOf(blog.realmGet$praises()));
        tv_praise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_prise_p, 0, 0,
                0);
        tv_praise.setTextColor(ContextCompat.getColor(this, R.color.pink));
    }

    /**
     * Must run before any click or presenter callback, because it sets blog, presenter, inputBar
     * and commentAdapter. When the data extra yields a null model, the screen shows a toast and
     * finishes early, leaving those fields null.
     */
    @Override
    public void init() {
        blog = GsonUtils.fromJson(getIntent().getStringExtra("data"), DynamicModel.class);
        fromTag = getIntent().getIntExtra("from_tag", fromTag);
        if (blog == null) {
            ToastUtil2.showToast("获取详情失败");
            finish();
            return;
        }
        // Delete is offered only when the current user's id equals the author's id.
        boolean isMine = UserRepository2.getCurrentUser().realmGet$userid().equals(blog.realmGet$userid());
        tv_delete.setVisibility(isMine ? View.VISIBLE : View.GONE);
        presenter = new CommentPresenter(this);

        ImageLoader2.getInstance().loadCircle(blog.realmGet$avatar(), iv_head);
        tv_nick.setText(blog.realmGet$nickname());
        tv_time.setText(blog.realmGet$lasttime());
        tv_praise.setText(String.valueOf(blog.realmGet$praises()));
        tv_age.setText(blog.realmGet$age());
        // The description row is hidden when the text is null or empty.
        tv_desc.setVisibility(TextUtils.isEmpty(blog.realmGet$description()) ? View.GONE : View.VISIBLE);
        tv_desc.setText(blog.realmGet$description());
        tv_comment.setText(blog.realmGet$comments());
        // Gender 1 picks the male background and icon; any other value picks the female ones.
        tv_age.setBackgroundResource(blog.realmGet$gender() == 1 ? R.drawable.bg_male_age : R.drawable.bg_female_age);
        tv_age.setCompoundDrawablesWithIntrinsicBounds(1 == blog.realmGet$gender() ? R.drawable.ic_sex_male : R.drawable.ic_sex_female, 0, 0, 0);
        // praised == 1 selects the filled icon and pink text; anything else selects the empty icon
        // and grey text.
        tv_praise.setCompoundDrawablesWithIntrinsicBounds(1 == blog.realmGet$praised() ? R.drawable.ic_prise_p : R.drawable.ic_prise_n, 0, 0, 0);
        tv_praise.setTextColor(ContextCompat.getColor(this, 1 == blog.realmGet$praised() ? R.color.pink : R.color.black_999999));
        // 标签数据初始化
        String label = blog.realmGet$gender() == 1 && blog.realmGet$tuhao() != null ? String.format("wealth_%s", blog.realmGet$tuhao().realmGet$level())
                : (blog.realmGet$charm() != null ? String.format("charm_%s", blog.realmGet$charm().realmGet$level()) : "");
        // The label key is wealth_<level> for a gender-1 author with wealth data, otherwise
        // charm_<level> if charm data exists, otherwise an empty key. For example, gender 1 with
        // tuhao level 3 gives wealth_3. A null icon from BadgeManager hides iv_label.
        showTagImage(BadgeManager.getInstance().getIcon(label), iv_label);
        // vip
        showTagImage(BadgeManager.getInstance().getIcon(String.format("vip_%s", blog.realmGet$vip())), iv_vip);
        // 其他标签
        ll_tags.removeAllViews();
        // A non-null tags list shows the row, and each non-null tag becomes an ImageView with a 5
        // dp left margin, sized by showTagImage.
        if (blog.realmGet$tags() != null) {
            for (int i = 0; i < blog.realmGet$tags().size(); i++) {
                IconInfo tag = blog.realmGet$tags().get(i);
                if (tag != null) {
                    ImageView im = new ImageView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = ScreenUtils.dp(5);
                    im.setLayoutParams(params);
                    showTagImage(tag, im);
                    ImageLoader2.getInstance().load2(tag.realmGet$url(), im);
                    ll_tags.addView(im);
                }
            }
            ll_tags.setVisibility(View.VISIBLE);
        } else {
            ll_tags.setVisibility(View.GONE);
        }
        GridNotOutDecoration outDecoration = new GridNotOutDecoration(3, ScreenUtils.dp(5));
        BlogPicAdapter blogPicAdapter = null;
        // A video, or exactly one picture, uses a single-column list; everything else, including a
        // null picture list, uses a 3-column grid with 5 dp gaps.
        if ((!TextUtils.isEmpty(blog.realmGet$video_url())) || (blog.realmGet$picturelist() != null && blog.realmGet$picturelist().size() == 1)) { // 视频或单图
            // For a video with no pictures, the video URL is added as the only list item, so the
            // adapter still has one cell to show and tap.
            if (!TextUtils.isEmpty(blog.realmGet$video_url())) {
                if (blog.realmGet$picturelist() == null) {
                    blog.realmSet$picturelist(new RealmList<>());
                }
                if (blog.realmGet$picturelist().isEmpty()) {
                    blog.realmGet$picturelist().add(blog.realmGet$video_url());
                }
            }
            rv_list.setLayoutManager(new LinearLayoutManager(this));
            blogPicAdapter = new BlogPicAdapter(blog.realmGet$video_url(), 1, blog.realmGet$picturelist());
            rv_list.removeItemDecoration(outDecoration);
        } else { // 多图
            rv_list.addItemDecoration(outDecoration);
            rv_list.setLayoutManager(new GridLayoutManager(this, 3));
            blogPicAdapter = new BlogPicAdapter(blog.realmGet$video_url(), 3, blog.realmGet$picturelist());
        }
        // Nested scrolling is off so the list moves with the surrounding NestedScrollView instead
        // of scrolling by itself.
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setAdapter(blogPicAdapter);
        // Taps on media reach onItemClick, which handles them in its non-comment branch.
        blogPicAdapter.setOnItemClickListener(this);

        inputBar = new CommentInputBar(this, ll_root, this);
        // showComments uses commentAdapter, which is assigned a few lines below, so the result of
        // this request must be delivered after init finishes.
        presenter.loadComments(blog.realmGet$blogid(), 0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_comment.setLayoutManager(layoutManager);
        commentAdapter = new BlogCommentAdapter();
        rv_comment.setAdapter(commentAdapter);
        rv_comment.setFocusable(false);
        layoutManager.setSmoothScrollbarEnabled(true);

        rv_comment.setHasFixedSize(true);
        rv_comment.setNestedScrollingEnabled(false);
        commentAdapter.setOnItemClickListener(this);
        // Reaching the end of rv_comment calls onLoadMoreRequested, which asks for the page at the
        // current commentOffset.
        commentAdapter.setEnableLoadMore(true);
        commentAdapter.setOnItemChildClickListener(this);
        commentAdapter.setOnLoadMoreListener(this, rv_comment);
    }

    @Override
    public void initView() {
        setTitle("动态详情");
        getTitleBar().titleLeftBtn.setText("返回");
        getTitleBar().titleLeftBtn.setVisibility(View.VISIBLE);
        v_line.setVisibility(View.GONE);
    }

    @Override
    public void onTipMsg(int resId) {

    }

    @Override
    public void onTipMsg(String msg) {
        ToastUtil2.showToast(msg);
    }

    /**
     * After a comment is sent, the input is cleared and the list reloads from offset 0.
     * showComments then takes its first-page branch: it replaces the list, updates the count and
     * scrolls to the top.
     */
    @Override
    public void onCommentSent() {
        if (inputBar != null)
            inputBar.clear();
        commentOffset = 0;
        presenter.loadComments(blog.realmGet$blogid(), commentOffset);
    }

    /**
     * Passes the reply target from the input bar, null for a top-level comment, to the presenter;
     * the result comes back through onCommentSent.
     */
    @Override
    public void sendComment(String content, String replyto) {
        BlogCommentInfo commenter = new BlogCommentInfo();
        commenter.realmSet$blog_id(blog.realmGet$blogid());
        presenter.sendComment(blog.realmGet$blogid(), replyto, content);
    }

    /**
     * Returns type blog_delete with from_tag and no data extra, so the caller can remove the post
     * instead of updating it.
     */
    @Override
    public void onDeleteSuccess() {
        Intent intent = new Intent();
        intent.putExtra("from_tag", fromTag);
        intent.putExtra("type", "blog_delete");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Does nothing once the screen is finishing; otherwise marks the current load-more attempt as
     * failed so it can be retried.
     */
    @Override
    public void showCommentError(String msg) {
        if (isFinishing()) return;
        if (commentAdapter != null)
            commentAdapter.loadMoreFail();
    }

    /**
     * Returns OK with the post as JSON, carrying local praise and comment changes back to the
     * caller.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("data", GsonUtils.toJson(blog));
        intent.putExtra("from_tag", fromTag);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // inputBar is null when init finished early, hence the check.
        if (inputBar != null) inputBar.release();
    }

    /**
     * Only the avatar inside a comment row is handled; taps on a missing item and fast repeated
     * taps are dropped.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        BlogCommentInfo info = (BlogCommentInfo) baseQuickAdapter.getItem(i);
        if (info == null || DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_head:
                Navigator.startFriendDetails(this, info.realmGet$userid());
                break;
        }
    }

    /**
     * Serves both adapters. A tap on a comment opens the input bar replying to that comment's
     * replyto_id and nickname. A tap on media opens the video preview when the post has a video;
     * otherwise it opens a full-screen preview of all pictures, starting at the tapped index i.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (blog == null) return;
        if (baseQuickAdapter instanceof BlogCommentAdapter) {
            BlogCommentInfo commenter = ((BlogCommentAdapter) baseQuickAdapter).getItem(i);
            if (commenter == null) return;
            inputBar.setReplyTo(commenter.realmGet$replyto_id(), commenter.realmGet$nickname());
            inputBar.show();
        } else {
            if (!TextUtils.isEmpty(blog.realmGet$video_url())) { // 视频
                Navigator.startBlogVideoPreview(this, blog.realmGet$video_url(), null);
            } else { // 图片
                List<LocalMedia> list = new ArrayList<>();
                if (blog.realmGet$picturelist() == null)
                    return;
                for (int j = 0; j < blog.realmGet$picturelist().size(); j++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(blog.realmGet$picturelist().get(j));
                    list.add(localMedia);
                }
                PictureSelector.create(this).themeStyle(R.style.picture_default_style).openExternalPreview(i, list);
            }
        }
    }

    /**
     * Asks for the page at the current offset; showComments then decides whether to append it, end
     * paging or report a failure.
     */
    @Override
    public void onLoadMoreRequested() {
        presenter.loadComments(blog.realmGet$blogid(), commentOffset);
    }

}
