/*
 * A screen for writing a blog post from text plus either up to nine images or a single video,
 * which then uploads the files and publishes the post. The selection lives in localMediaList, the
 * same list object the grid adapter shows, and is also handed to PropertiesUtil as JSON under the
 * SELECT_PIC key. getPicList rebuilds the list from the string PropertiesUtil returns for that key
 * and resizes the grid by selectType. Sending uploads images one at a time through
 * MediaUploadPresenter and joins the returned URLs with commas, or uploads a video with its cover
 * frame. The post is made once the last upload succeeds.
 */
package com.rallarix.lm.module.blogs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.baselibs.widget.ActionSheetDialog;
import com.rallarix.lm.R;
import com.rallarix.lm.module.home.FriendDetailsActivity;
import com.rallarix.lm.widget.GridSpacingItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.luck.picture.lib.tools.MediaSelectorUtil;

import app.base.widget.dialog.ConfirmDialog;
import app.permission.PermissionHelper;
import app.ui.ActivityStack;
import app.util.GsonUtils;
import app.util.ScreenUtils;
import app.util.ToastUtil2;
import app.core.Navigator;
import app.view.PublishView;
import app.presenter.MediaUploadPresenter;

import java.util.ArrayList;
import java.util.List;

public class PostImgDynamicActivity extends BaseActivity implements PublishView, GridImageAdapter.OnAddPicClickListener, GridImageAdapter.OnItemClickListener2 {

    @BindView(R.id.rv_pic)
    public RecyclerView rv_pic;
    private GridImageAdapter gridAdapter;
    private List<LocalMedia> localMediaList;
    @BindView(R.id.tv_cancel)
    public TextView tv_cancel;
    @BindView(R.id.tv_send)
    public TextView tv_send;
    @BindView(R.id.image_rl_loading)
    public RelativeLayout image_rl_loading;
    @BindView(R.id.et_content)
    public TextView et_content;
    private MediaUploadPresenter presenter;

    /**
     * Advanced only after an image upload succeeds, so it points at the item currently being
     * uploaded.
     */
    private int uploadIndex = 0;//当前上传文件的index
    private String uploadPath;//当前上传的文件路径
    /**
     * Rebuilt on every send; URLs are separated by commas, e.g. "u1,u2" for two images.
     */
    private StringBuilder contentBuilder;//存放 文件url

    /**
     * 2 when nothing is chosen, 1 for images, 0 for video; it decides the grid cap, whether
     * getPicList restores the list, and which picker entries appear.
     */
    private int selectType;


    @Override
    @SuppressLint("StringFormatMatches")
    public void initView() {
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rv_pic.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dpToPx(5.0F), true));
        rv_pic.setLayoutManager(manager);
    }

    @Override
    public void init() {
        // Defaults to 2 when the intent carries no type, and with 2 getPicList clears the
        // SELECT_PIC value instead of restoring from it.
        selectType = getIntent().getIntExtra("type", 2);
        // gridAdapter is still null here, so getPicList only fills localMediaList and the adapter
        // keeps its default cap.
        getPicList();

        gridAdapter = new GridImageAdapter(this, this);
        gridAdapter.setOnItemClickListener(this);
        gridAdapter.setList(localMediaList);
        rv_pic.setAdapter(gridAdapter);
        presenter = new MediaUploadPresenter(this);
    }

    @Override
    @OnClick({2131298527, 2131298652, 2131296962, 2131298175})
    public void onClick(View v) {
        // Ignores taps that come too soon after the previous one, so a double tap cannot start two
        // sends.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_cancel:
                showExitDialog();
                break;

            case R.id.rlRoot:
                hideKeyboard();
                break;
            case R.id.tv_send:
                hideKeyboard();
                // Each send starts with an empty URL buffer and index 0, so sending again
                // re-uploads from the first item.
                contentBuilder = new StringBuilder();
                uploadIndex = 0;
                if (localMediaList == null || localMediaList.isEmpty()) {
                    ToastUtil2.show("请选择图片或者视频");
                    return;
                }
                // The loading view also makes tv_send unclickable until cancelLoadingView runs.
                showLoadingView();
                startUpload();

                break;
        }
    }

    @Override
    public void onAddPicClick(List<LocalMedia> medias) {
        // Stores the current list before the picker dialog opens, so that getPicList can rebuild
        // it when a recorder result comes back.
        PropertiesUtil.d().t(PropertiesUtil.SpKey.SELECT_PIC, GsonUtils.toJson(medias));
        localMediaList = medias;
        if (medias.isEmpty()) {
            // With nothing selected the type returns to 2, which adds the local video entry to the
            // dialog.
            selectType = 2;
        }
        showChoseDialog();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 2775:
                    //图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The picker's result replaces the whole selection; a non-empty one is stored
                    // and reloaded so the grid shows it with a cap of 9.
                    localMediaList = selectList;
                    if (selectList != null && !selectList.isEmpty()) {
                        PropertiesUtil.d().t(PropertiesUtil.SpKey.SELECT_PIC, GsonUtils.toJson(localMediaList));
                        selectType = 1;
                        getPicList();
                    }
                    break;
                case 2776:
                    //视频选择结果回调
                    localMediaList = PictureSelector.obtainMultipleResult(data);
                    // Only the first returned item is used, and only if its path is non-empty.
                    if (localMediaList != null && !localMediaList.isEmpty() && localMediaList.get(0) != null) {
                        String localVideoPath = localMediaList.get(0).getPath();
                        if (!TextUtils.isEmpty(localMediaList.get(0).getPath())) {
                            selectType = 0;
                            postVideoBlog(localVideoPath);
                        }
                    }
                    break;
            }
        }
        // Checked whatever the requestCode is: 100 reloads the stored selection as images and 99
        // as a video.
        if (resultCode == 100) {

            selectType = 1;
            getPicList();

        } else if (resultCode == 99) {
            selectType = 0;
            getPicList();
        }
    }


    /**
     * 取消发布
     */
    private void showExitDialog() {
        // Asks for confirmation only when something is selected; an empty screen closes at once.
        if (localMediaList != null && !localMediaList.isEmpty()) {
            ConfirmDialog.create(this, "提示", "取消后，内容将不会被保留。确定取消发布吗？", true, new ConfirmDialog.ConfirmCallback() {

                @Override
                public void doOkAction() {
                    finish();
                }

                @Override
                public void doCancelAction() {

                }
            }).show();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {

        // Back goes through the same confirmation as the cancel button.
        showExitDialog();
    }

    /**
     * 隐藏输入框
     */
    private void hideKeyboard() {
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(et_content.getWindowToken(), 0);
        et_content.clearFocus();
    }

    private void getPicList() {
        // Type 2 clears the stored string and leaves localMediaList as it is; other types replace
        // localMediaList with a new list parsed from the stored JSON.
        if (selectType == 2) {
            PropertiesUtil.d().t(PropertiesUtil.SpKey.SELECT_PIC, "");
        } else {
            String jsonStr = PropertiesUtil.d().i(PropertiesUtil.SpKey.SELECT_PIC, "");
            localMediaList = GsonUtils.parseList(jsonStr, LocalMedia.class);
        }
        // A null list is replaced with an empty one, so the adapter and the later size checks
        // never get null.
        if (localMediaList == null) {
            localMediaList = new ArrayList<>();
        }
        if (gridAdapter != null) {

            gridAdapter.setList(localMediaList);
            // A video allows one cell, so a single video leaves no add cell, while images allow
            // nine.
            gridAdapter.setSelectMax(selectType == 0 ? 1 : 9);
            // A full refresh is needed because the adapter may now hold a different list object.
            gridAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Builds a LocalMedia for the chosen video path, makes it the only selected item, stores it
     * and reloads, so the grid shows one video cell.
     */
    private void postVideoBlog(String localVideoPath) {
        LocalMedia media = new LocalMedia();
        media.setPath(localVideoPath);
        media.setPictureType(PictureMimeType.createVideoType(localVideoPath));
        media.setDuration(PictureMimeType.getLocalVideoDuration(localVideoPath));
        // Marked as the video type so the upload sends this item through the video path.
        media.setMimeType(PictureMimeType.ofVideo());
        if (localMediaList != null) {
            // Cleared in place because the adapter may hold this same list object.
            localMediaList.clear();
        } else {
            localMediaList = new ArrayList<>();
        }
        localMediaList.add(media);
        // Stored before getPicList, which rebuilds localMediaList from this value because
        // selectType is 0 here.
        PropertiesUtil.d().t(PropertiesUtil.SpKey.SELECT_PIC, GsonUtils.toJson(localMediaList));

        getPicList();
    }


    /**
     * 显示bottomDialog
     */
    private void showChoseDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(this)
                .build()
                .addItem("拍摄",
                        ActionSheetDialog.SheetItemColor.Black,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The capture entry is always offered, and the current selectType
                                // is passed to the recorder.
                                PermissionHelper.requestCaptureMedia(PostImgDynamicActivity.this, getString(R.string.live_video_target), new PermissionHelper.PermissionGrantedListener() {
                                    @Override
                                    public void onRequestSuccess() {
                                        Navigator.startBlogVideoRecordForResult(PostImgDynamicActivity.this, selectType);
                                    }
                                });
                            }
                        });

        //判断当前选中的类型
        if (selectType == 2) {
            // Local video is offered only when nothing is selected, since a video replaces the
            // whole selection.
            dialog.addItem("本地视频",
                    ActionSheetDialog.SheetItemColor.Black,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            PermissionHelper.requestStorage(PostImgDynamicActivity.this, getString(R.string.local_upload_pic_video), new PermissionHelper.PermissionGrantedListener() {
                                @Override
                                public void onRequestSuccess() {
                                    MediaSelectorUtil.selectVideo(PostImgDynamicActivity.this, 1, false);
                                }
                            });
                        }
                    });
        }

        dialog.addItem("本地图片",
                ActionSheetDialog.SheetItemColor.Black,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        PermissionHelper.requestStorage(PostImgDynamicActivity.this, getString(R.string.local_upload_pic_video), new PermissionHelper.PermissionGrantedListener() {
                            @Override
                            public void onRequestSuccess() {
                                // The current selection is handed to the picker together with a
                                // limit of 9.
                                MediaSelectorUtil.selectImg(PostImgDynamicActivity.this, 9, false, localMediaList);
                            }
                        });
                    }
                });
        dialog.show();
    }


    @Override
    public void onItemClick(int position, View v) {
        // localMediaList is normally the list the adapter shows, so the tapped position indexes it
        // directly.
        if (localMediaList.size() > 0) {
            LocalMedia media = localMediaList.get(position);
            // Values other than 1, 2 and 3 match no case and open no preview.
            int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
            switch (pictureType) {
                case 1:
                    // 预览图片
                    PictureSelector.create(this).themeStyle(R.style.picture_default_style).openExternalPreview(position, localMediaList);
                    break;
                case 2:
                    // 预览视频
                    Navigator.startBlogVideoPreview(this, media.getPath(), null);
                    break;
                case 3:
                    // 预览音频
                    PictureSelector.create(this).externalPictureAudio(media.getPath());
                    break;
            }
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_post_dynamic;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void onTipMsg(String massage) {
        ToastUtil2.show(massage);


    }

    @Override
    public void onTipMsg(int msg) {

    }

    @Override
    public void onDestroy() {
        // Clears the stored selection so the next visit starts empty, then detaches the presenter
        // before the base teardown.
        PropertiesUtil.d().t(PropertiesUtil.SpKey.SELECT_PIC, "");
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    //****************************** 发布动态 ***************************************

    @Override
    public void onUploadPicFileFail(String errorMsg, int index) {
        // A failed upload hides the loading view and offers a retry.
        cancelLoadingView();
        showErrorDialog();
    }

    private void showErrorDialog() {
        ConfirmDialog.create(this, "", "文件上传失败，是否重试？", true, new ConfirmDialog.ConfirmCallback() {

            @Override
            public void doOkAction() {
                showLoadingView();
                // A retry uploads only the item at uploadIndex and keeps the URLs already
                // collected.
                uploadImgFile();
            }

            @Override
            public void doCancelAction() {

            }
        }).show();
    }

    @Override
    public void onUploadPicFileSuccess(String picPathUrl, int index) {
        // An empty URL stops the chain with a tip and uploads nothing further.
        if (TextUtils.isEmpty(picPathUrl)) {
            onTipMsg("文件上传失败");
            return;
        }
        // Only an index of 1 moves the chain on; other values are ignored here.
        if (index == 1) {
            contentBuilder.append(picPathUrl);
            // For the last item the joined URLs are posted with an empty cover, e.g. three images
            // finish at uploadIndex 2.
            if (uploadIndex == localMediaList.size() - 1) {
                if (TextUtils.isEmpty(contentBuilder)) {
                    ToastUtil2.show("发布失败，请重新选择文件");
                    return;
                }
                presenter.postBlog(et_content.getText().toString(), contentBuilder.toString(), "");
            } else {
                // Adds a comma before the next URL, then uploads the next item, which may itself
                // take the video branch.
                contentBuilder.append(",");
                uploadIndex++;
                startUpload();
            }
        }
    }

    @Override
    public void uploadVideoFileSuccess(String coverUrl, String videoUrl) {
        // A video post sends the video URL as content and the cover URL as the third argument.
        presenter.postBlog(et_content.getText().toString(), videoUrl, coverUrl);
    }

    @Override
    public void postBlogFail(String errorMsg) {
        ToastUtil2.show(errorMsg);
        cancelLoadingView();
    }

    @Override
    public void onPublishSuccess() {
        ToastUtil2.show("发布成功，等待后台审核");
        cancelLoadingView();
        //刷新 好友详情页
        FriendDetailsActivity activity = (FriendDetailsActivity) ActivityStack.getInstance().findActivity(FriendDetailsActivity.class);
        //刷新 我的动态
        BlogMineActivity dynamic = (BlogMineActivity) ActivityStack.getInstance().findActivity(BlogMineActivity.class);
        // The friend details and my-blog screens are flagged to reload only if they are still on
        // the activity stack.
        if (activity != null) {
            activity.setNeedRefresh(true);
        }
        if (dynamic != null) {
            dynamic.setNeedsReload(true);
        }
        finish();
    }

    @Override
    public void compressVideoFail(String errorMsg) {
        cancelLoadingView();
        ToastUtil2.show(errorMsg);
    }

    private void showLoadingView() {
        image_rl_loading.setVisibility(View.VISIBLE);
        // With the send button unclickable, a second send cannot start while uploads run.
        tv_send.setClickable(false);
    }

    private void cancelLoadingView() {
        image_rl_loading.setVisibility(View.GONE);
        tv_send.setClickable(true);
    }

    private void startUpload() {
        if (localMediaList == null || localMediaList.isEmpty()) {
            return;
        }
        // Does nothing once uploadIndex is past the last item.
        if (uploadIndex >= localMediaList.size()) {
            return;
        }
        // Video items go to the presenter together with a cover frame; every other type goes
        // through uploadImgFile.
        if (localMediaList.get(uploadIndex).getMimeType() == PictureMimeType.ofVideo()) {
            String localVideoPath = localMediaList.get(uploadIndex).getPath();
            if (TextUtils.isEmpty(localVideoPath)) {
                cancelLoadingView();
                ToastUtil2.show("文件获取失败，请重新选择文件~");
                return;
            }
            // A first-frame image is required, and without it the send stops with a tip.
            String localVideoCover = PictureMimeType.getLocalVideoFirstPicPath(localVideoPath);
            if (TextUtils.isEmpty(localVideoCover)) {
                cancelLoadingView();
                ToastUtil2.show("文件读取失败，请重新选择文件~");
                return;
            }
            presenter.startUploadVideoFile(localVideoCover, localVideoPath);

        } else {
            uploadImgFile();
        }
    }

    private void uploadImgFile() {
        // Uses the compressed file if there is one, otherwise the original path; if both are empty
        // the send stops.
        uploadPath = localMediaList.get(uploadIndex).getCompressPath();
        if (TextUtils.isEmpty(uploadPath)) {
            uploadPath = localMediaList.get(uploadIndex).getPath();
            if (TextUtils.isEmpty(uploadPath)) {
                cancelLoadingView();
                ToastUtil2.show("上传失败，请重新选择文件~");
                return;
            }
        }
        // selectType is passed to the presenter with each file path.
        presenter.uploadFile(uploadPath, selectType);
    }

}
