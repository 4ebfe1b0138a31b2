/*
 * Displays a post's image URLs, sizing every image from the column count given at construction. A
 * play icon is shown over each image whenever a video path is set. updateVideoAndPics swaps the
 * path and images later, but the image size stays as it was computed.
 */
package com.rallarix.lm.module.blogs;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.AppContext;
import app.util.ImageLoader2;
import app.util.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.R;

import io.realm.RealmList;

import java.util.List;

public class BlogPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

	private String videoPath;
	private int width;
	private int height;
	private int picCount;

	public BlogPicAdapter(int columns){
		super(R.layout.item_community_pic);
		initSize(columns);
	}
	public BlogPicAdapter(String videoPath, int columns, RealmList<String> data) {
		super(R.layout.item_community_pic, data);
		this.videoPath = videoPath;
		if (data != null) {
			picCount = data.size();
		}
		initSize(columns);
	}
	private void initSize(int columns) {
		if (columns > 1){
			// Screen width minus 5 dp gaps between columns and 72 dp of side space, split evenly:
			// at 1080 px and density 3, 3 columns give (1080 − 30 − 216) / 3 = 278 px squares.
			width = (int) ((ScreenUtils.SCREEN_WIDTH - ScreenUtils.dp2px(AppContext.getContext(), 5) * (columns - 1) - ScreenUtils.dp2px(AppContext.getContext(), 72)) / columns);
			height = width;
		} else {
			// A single image takes 60% of the screen width at a 2:3 shape; for example, 1080 px
			// gives 648 × 972.
			width = (int) (ScreenUtils.SCREEN_WIDTH * 0.6f);
			height = (int) (width * 1.5f);
		}
	}

	@Override
	public void convert(BaseViewHolder helper, String item) {
		ImageView iv = helper.getView(R.id.iv_pic);
		iv.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
		ImageLoader2.getInstance().load2(item, iv);
		// The icon is visible only when videoPath is non-empty, and is gone otherwise.
		helper.setGone(R.id.iv_play, !TextUtils.isEmpty(videoPath));
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
	}

	public String getVideoPath() {
		return videoPath;
	}

	public void updateVideoAndPics(String videoPath, List<String> data) {
		this.videoPath = videoPath;
		if (data != null) {
			picCount = data.size();
		}
		// setNewData replaces the list and refreshes the view; width and height are not
		// recomputed.
		setNewData(data);
	}
}
