/*
 * Binds each blog post in a RecyclerView feed: avatar, name, age badge, badge icons, tags, praise
 * state, a nested list of pictures or a video, and up to three comment previews.
 * getDefItemViewType derives a view type from the post's media. onCreateDefViewHolder uses that
 * type once per holder to build the nested picture RecyclerView with a one-column or three-column
 * layout. convert later casts that nested adapter to BlogPicAdapter and feeds it the post's video
 * and pictures. Taps on the avatar, praise, delete, video, private and report views are only
 * registered as child clicks here and reach the base adapter's child click listener.
 */
package com.rallarix.lm.module.blogs;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.R;
import com.rallarix.lm.widget.GridNotOutDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo;
import com.dalretec.torvatix.data.model.dynamic.DynamicModel;

import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.core.Navigator;
import app.call.api.UserRepository2;
import app.data.model.IconInfo;
import app.badge.BadgeManager;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class BlogAdapter extends BaseQuickAdapter<DynamicModel, BaseViewHolder> {
    /**
     * View type codes returned by getDefItemViewType and read back in onCreateDefViewHolder to
     * pick the nested picture layout.
     */
    public interface ItemViewType{
        int SINGLE_PIC = 111;
        int MULTI_PIC = 222;
    }
    public BlogAdapter() {
        super(R.layout.item_blog_info);
    }
    /**
     * Rebuilds the comment preview inside parent from scratch and shows at most the first three
     * comments, so 5 comments give size 3. Each comment becomes a one-line ellipsized TextView,
     * and every line but the last gets 10dp bottom padding, so with three lines only the first two
     * are padded. A null comments list or parent leaves the container untouched.
     */
    private void fillComments(LinearLayout parent, List<BlogCommentInfo> comments) {
        if (comments == null || parent == null) {
            return;
        }
        // Holders are recycled, so views left from the previous post must be cleared before new
        // ones are added.
        parent.removeAllViews();
        int size;
        if (comments.size() <= 3) {
            size = comments.size();
        } else {
            size = 3;
        }
        for (int i = 0; i < size; i++) {
            BlogCommentInfo bean = comments.get(i);
            // A null entry ends the preview, and later comments are not shown even if they are
            // non-null.
            if (bean == null) {
                break;
            }
            TextView textView = new TextView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (size > i + 1) {
                textView.setPadding(0, 0, 0, ScreenUtils.dpToPx(10.0F));
            }
            textView.setMaxLines(1);
            textView.setTextSize(12);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.black_333333));

            SpannableStringBuilder spannableText = new SpannableStringBuilder();
            // A plain comment reads "name：content" and a reply reads "name 回复 target：content",
            // with both names styled by appendUserName.
            if (TextUtils.isEmpty(bean.realmGet$replyto_userid())) {
                appendUserName(bean.realmGet$nickname() + "：", bean.realmGet$userid(), spannableText);
                spannableText.append(bean.realmGet$content());
            } else {
                appendUserName(bean.realmGet$nickname(), bean.realmGet$userid(), spannableText);
                spannableText.append( " 回复 ");
                appendUserName(bean.realmGet$replyto_nickname() + "：", bean.realmGet$replyto_userid(), spannableText);
                spannableText.append(bean.realmGet$content());
            }
            textView.setText(spannableText);
            parent.addView(textView);
        }
    }
    /**
     * Appends name as a span drawn in gray without underline. An empty name appends nothing, so
     * the text that follows joins straight on.
     */
    private void appendUserName(String name, String userID, SpannableStringBuilder spannableText) {
        if (TextUtils.isEmpty(name)) {
            return;
        }

        if (!TextUtils.isEmpty(name)) {
            SpannableString spannableString = new SpannableString(name);
            final int color = ContextCompat.getColor(mContext, R.color.black_999999);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                }
            };
            // INCLUSIVE_EXCLUSIVE keeps text appended right after the name, such as the content,
            // from taking on the span's styling.
            spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableText.append(spannableString);
        }
    }
    /**
     * Sizes the icon to a fixed 16dp height with its width kept to the icon's w/h ratio, then
     * loads its url; an icon 60 by 20 gives scale 3 and a 48dp width. When h is 0 the ratio is not
     * used and the width falls back to 40dp. bindIcon passes the view's own layout params, so the
     * size is written straight onto the view.
     */
    private void bindIconSize(IconInfo iconInfo, ImageView imageView, ViewGroup.LayoutParams params) {
        float scale = (float) iconInfo.realmGet$w() / (float) iconInfo.realmGet$h();
        params.height = ScreenUtils.dpToPx(16.0F);
        float w = iconInfo.realmGet$h() == 0 ? 40.0F : scale * 16.0F;
        params.width = ScreenUtils.dpToPx(w);
        ImageLoader2.getInstance().load2(iconInfo.realmGet$url(), imageView);
    }

    /**
     * Hides the image when no icon is available. Otherwise it makes the image visible again, which
     * matters for recycled holders, then sizes and loads it.
     */
    private void bindIcon(IconInfo iconInfo, ImageView imageView) {
        if (iconInfo == null) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        bindIconSize(iconInfo, imageView, imageView.getLayoutParams());
    }

    @Override
    public void convert(BaseViewHolder helper, DynamicModel item) {
        ImageView icon = helper.getView(R.id.iv_head);
        TextView praise = helper.getView(R.id.tv_praise);
        TextView age = helper.getView(R.id.tv_age);
        TextView del = helper.getView(R.id.tv_delete);
        TextView video = helper.getView(R.id.tv_video);
        // The delete action is shown only on the current user's own posts and the video action
        // only on others' posts; this expects a current user with a non-null id.
        boolean isSelf = UserRepository2.getCurrentUser().realmGet$userid().equals(item.realmGet$userid());
        del.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        video.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        ImageLoader2.getInstance().loadCircle(item.realmGet$avatar(), icon);
        // setGone shows a view when its flag is true, so the description and location appear only
        // when non-empty and the private action only on other users' posts.
        helper.setText(R.id.tv_nick, item.realmGet$nickname())
                .setText(R.id.tv_time, item.realmGet$lasttime() + "发布")
                .setText(R.id.tv_age, item.realmGet$age())
                .setGone(R.id.tv_desc, !TextUtils.isEmpty(item.realmGet$description()))
                .setText(R.id.tv_desc, item.realmGet$description())
                .setGone(R.id.tv_private, !isSelf)
                .setText(R.id.tv_location, item.realmGet$city())
                .setGone(R.id.tv_location, !TextUtils.isEmpty(item.realmGet$city()))
                .setText(R.id.tv_comment, item.realmGet$comments())
                .setBackgroundRes(R.id.tv_age,item.realmGet$gender() == 1 ? R.drawable.male_age_bg : R.drawable.female_age_bg)
                .addOnClickListener(R.id.iv_head)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_video)
                .addOnClickListener(R.id.tv_private)
                .addOnClickListener(R.id.blog_report_text);

        // Status "2" shows the praise view as "审核中" with no icon and no click listener, which
        // clears any listener a recycled holder still carries. Otherwise it shows the praise
        // count, or "点赞" when the count is 0, with a filled or empty icon chosen from praised.
        if (item.realmGet$status() != null && item.realmGet$status().equals("2")) {
            praise.setText("审核中");
            praise.setOnClickListener(null);
            praise.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        } else {
            praise.setText(item.realmGet$praises() == 0 ? "点赞" : String.valueOf(item.realmGet$praises()));
            helper.addOnClickListener(R.id.tv_praise);
            praise.setCompoundDrawablesWithIntrinsicBounds(1 == item.realmGet$praised() ? R.drawable.ic_prise_p : R.drawable.ic_prise_n, 0, 0, 0);
        }

        // Gender 1 colors the age text blue and any other value colors it red, matching the
        // background chosen above.
        age.setTextColor(item.realmGet$gender() == 1 ? mContext.getResources().getColor(R.color.blue_54CFFE) : mContext.getResources().getColor(R.color.red_EF72F9));

        // Picks one badge key: a wealth level for gender 1 with tuhao data, else a charm level if
        // present, else an empty key. bindIcon hides the image whenever the lookup returns null.
        String label = null;
        if (item.realmGet$gender() == 1 && item.realmGet$tuhao() != null) {
            //男生铭牌
            label = String.format("wealth_%s", item.realmGet$tuhao().realmGet$level());
        } else if (item.realmGet$charm() != null) {
            //魅力等级
            label = String.format("charm_%s", item.realmGet$charm().realmGet$level());
        }
        if (label == null) {
            label = "";
        }
        IconInfo labelIcon = BadgeManager.getInstance().getIcon(label);
        ImageView labelImage = helper.getView(R.id.iv_label);
        bindIcon(labelIcon, labelImage);

        // The VIP key is built from vip directly, so every post looks one up; a vip value of 2
        // gives the key vip_2.
        IconInfo vipIcon = BadgeManager.getInstance().getIcon(String.format("vip_%s", item.realmGet$vip()));
        ImageView vipImage = helper.getView(R.id.iv_vip);
        bindIcon(vipIcon, vipImage);
        // Tag icons are rebuilt on every bind, each with an 8dp left margin. A null tag list hides
        // the row, while an empty list leaves it visible but empty.
        LinearLayout tags = helper.getView(R.id.ll_tags);
        tags.removeAllViews();
        if (item.realmGet$tags() != null) {
            for (int i = 0; i < item.realmGet$tags().size(); i++) {
                IconInfo tag = item.realmGet$tags().get(i);
                if (tag != null) {
                    ImageView tagView = new ImageView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = ScreenUtils.dpToPx(8.0F);
                    tagView.setLayoutParams(params);
                    bindIcon(tag, tagView);
                    ImageLoader2.getInstance().load2(tag.realmGet$url(), tagView);
                    tags.addView(tagView);
                }
            }
            tags.setVisibility(View.VISIBLE);
        } else {
            tags.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = helper.getView(R.id.rv_list);
        // A video post with no pictures gets its video URL stored as its only picture, written to
        // the model itself, so the nested adapter has one item to show. The cast below relies on
        // onCreateDefViewHolder having installed a BlogPicAdapter.
        if (!TextUtils.isEmpty(item.realmGet$video_url())){
            if (item.realmGet$picturelist()==null){
                item.realmSet$picturelist(new RealmList<String>());
            }
            if (item.realmGet$picturelist().isEmpty()){
                item.realmGet$picturelist().add(item.realmGet$video_url());
            }
        }
        ((BlogPicAdapter) recyclerView.getAdapter()).updateVideoAndPics(item.realmGet$video_url(),item.realmGet$picturelist());
        // The comment block shows when there is at least one comment, and the "more" link shows
        // only beyond three, since fillComments previews no more than three.
        helper.setGone(R.id.ll_comment_wrap, item.realmGet$blog_comment() != null && !item.realmGet$blog_comment().isEmpty())
                .setGone(R.id.tv_comment_more, item.realmGet$blog_comment() != null && item.realmGet$blog_comment().size() > 3);
        fillComments(helper.getView(R.id.ll_comment), item.realmGet$blog_comment());
    }

    @Override
    public int getDefItemViewType(int position) {
        List<DynamicModel> data = getData();
        // Positions outside the data and null items fall back to the base view type.
        // onCreateDefViewHolder treats that type like MULTI_PIC because it is not SINGLE_PIC.
        if (data.isEmpty()||data.size()<=position){
            return super.getDefItemViewType(position);
        }else {
            if (getData().get(position)!=null){
                DynamicModel model = getData().get(position);
                // A post with a video, or with exactly one picture, gets the single-column layout;
                // everything else, including zero pictures or a null list, gets the three-column
                // grid.
                if (!TextUtils.isEmpty(model.realmGet$video_url())||(model.realmGet$picturelist()!=null&&model.realmGet$picturelist().size()==1)){
                    return ItemViewType.SINGLE_PIC;
                }else{
                    return ItemViewType.MULTI_PIC;
                }
            }else{
                return super.getDefItemViewType(position);
            }
        }
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_list);
        if (recyclerView != null) {
            recyclerView.setFocusable(false);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            BaseQuickAdapter<String, BaseViewHolder> photoAdapter;

            if (viewType==ItemViewType.SINGLE_PIC){
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                photoAdapter = new BlogPicAdapter(1);
            }else {
                // The 5dp grid decoration is added only at holder creation, so rebinding never
                // stacks extra decorations.
                recyclerView.addItemDecoration(new GridNotOutDecoration(3, ScreenUtils.dpToPx(5.0F)));
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                photoAdapter = new BlogPicAdapter(3);
            }
            // A tap on any picture opens the video preview when the nested adapter holds a video
            // path. Otherwise it opens a full-screen preview of all its pictures, starting at the
            // tapped position.
            photoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    BlogPicAdapter blogPicAdapter = (BlogPicAdapter) adapter;
                    String videoPath = blogPicAdapter.getVideoPath();
                    if (!TextUtils.isEmpty(videoPath)) {
                        Navigator.startBlogVideoPreview(getContextOf(BlogAdapter.this),videoPath,null);
                    } else {
                        List<LocalMedia> selectList = new ArrayList<>();
                        if (blogPicAdapter.getData().isEmpty()){
                            return;
                        }
                        for (int i = 0; i < blogPicAdapter.getData().size(); i++) {
                            LocalMedia media = new LocalMedia();
                            media.setPath(blogPicAdapter.getData().get(i));
                            selectList.add(media);
                        }
                        // The adapter's context must be an Activity for this cast to succeed.
                        PictureSelector.create((Activity) getPreviewContext(BlogAdapter.this)).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                    }
                }
            });
            recyclerView.setAdapter(photoAdapter);
        }
        return baseViewHolder;
    }
    /**
     * Static accessors for the adapter's context, used by the picture click listener above.
     */
    public static Context getPreviewContext(BlogAdapter adapter) {
        return adapter.mContext;
    }
    public static Context getContextOf(BlogAdapter adapter) {
        return adapter.mContext;
    }
}
