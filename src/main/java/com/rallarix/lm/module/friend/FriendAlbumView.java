/*
 * Shows a three-column grid of album photos inside a root layout whose height is derived from the
 * screen height, and shows an empty-state text instead when the list is empty. Tapping a photo
 * opens the photo viewer with only the items that have a non-empty src, serialized to JSON.
 * `onViewReady` must run before `setAlbumData`, because the adapter is created there.
 * `setAlbumData` stores the list that `onItemClick` later reads to rebuild the viewer list and
 * position.
 */
package com.rallarix.lm.module.friend;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarix.baselibs.base.BaseFrameView;
import com.rallarix.lm.R;
import com.rallarix.lm.adapter.FriendAlbumAdapter;
import com.rallarix.lm.module.mine.PhotoViewActivity;
import com.rallarix.lm.widget.GridNotOutDecoration;

import app.data.model.PlistItem;

import app.util.GsonUtils;
import app.util.ScreenUtils;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class FriendAlbumView extends BaseFrameView implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_greet)
    public RecyclerView rv_greet;
    @BindView(R.id.tv_empty)
    public TextView tv_empty;
    @BindView(R.id.root_layout)
    public LinearLayout root_layout;

    private FriendAlbumAdapter adapter;

    /**
     * Set by `setAlbumData` and read by `onItemClick`, so the tapped position always refers to the
     * list the adapter was last given.
     */
    private RealmList<PlistItem> albumList;
    private boolean isMine;//是否是个人的图片列表

    public FriendAlbumView(@NonNull Context context) {
        super(context);
    }

    public FriendAlbumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FriendAlbumView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        return R.layout.friend_album_view;
    }

    /**
     * Converts with this view's own display metrics, and the int cast truncates; for example, 200
     * dp at density 3.0 gives 600 px.
     */
    private int dpToPx(float dp){
       return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items with an empty src are left out of the list sent to the viewer, so position is
        // shifted to index the same photo in that filtered list.
        List<PlistItem> imgList = new ArrayList<>();
        // Example: srcs [a, "", c] with a tap at position 2. When i is 0 the count rises to 1, i
        // is 1 is skipped, and i is 2 is not below 2. That gives imgList [a, c] and
        // filteredPosition 1, which is c.
        int filteredPosition = 0;
            for (int i = 0; i < albumList.size(); i++) {
                if (!TextUtils.isEmpty(albumList.get(i).realmGet$src())) {
                    if (i < position) {
                        filteredPosition++;
                    }
                    imgList.add(albumList.get(i));
                }
            }
            Intent intent = new Intent(getContext(), PhotoViewActivity.class);
            // The type value 2 and isMe false are sent on every tap, whatever `isMine` holds.
            intent.putExtra("type", 2);
            intent.putExtra("position", filteredPosition);
            intent.putExtra("isMe", false);
            intent.putExtra("dataList", GsonUtils.toJson(imgList));
            // Without this flag, `startActivity` fails when `getContext()` is not an Activity
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The grid neither takes focus nor joins nested scrolling with its ancestors.
        rv_greet.setFocusableInTouchMode(false);
        rv_greet.setNestedScrollingEnabled(false);
        adapter = new FriendAlbumAdapter();
        rv_greet.setFocusable(false);
        // The decoration's column count of 3 must match the span count given to the
        // `GridLayoutManager` below.
        rv_greet.addItemDecoration(new GridNotOutDecoration(3, ScreenUtils.dpToPx(5.0F)));
        rv_greet.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rv_greet.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Root height is the screen height minus 200 dp; for example, 2400 px minus 600 px
        // (density 3.0) gives 1800 px. `root_layout` must already have layout params from its
        // parent.
        int height = ScreenUtils.screenHeight;
        ViewGroup.LayoutParams params=root_layout.getLayoutParams();
        params.height=height - dpToPx(200);
        root_layout.setLayoutParams(params);
    }

    /**
     * 方法功能：设置数据
     */
    public void setAlbumData(RealmList<PlistItem> album, boolean isMe) {
        // Call only after `onViewReady`, which creates the adapter; `album` must not be null,
        // since its size is read. An empty list hides the grid and shows `tv_empty`.
        albumList = album;
        isMine = isMe;
        adapter.setNewData(albumList);
        if (albumList.size() == 0) {
            tv_empty.setVisibility(VISIBLE);
            rv_greet.setVisibility(GONE);
        } else {
            tv_empty.setVisibility(GONE);
            rv_greet.setVisibility(VISIBLE);
        }
    }
}
