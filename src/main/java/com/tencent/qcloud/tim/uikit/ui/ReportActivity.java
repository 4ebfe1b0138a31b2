/*
 * Lets the user choose one report reason, add a note and attach pictures, then sends the report
 * through ReportPresenter. Picked media are kept both in picList and as JSON under the SELECT_PIC
 * preference. Picker results and adapter edits write that key, getPicList reads it back into the
 * grid, and onDestroy clears it. Commit reports at once when nothing is attached. Otherwise
 * pictures upload one at a time, each success callback starting the next, and the comma-joined
 * URLs go into a single report call. init uses the views and reasons that initView sets up, so it
 * has to run after it.
 */
package com.tencent.qcloud.tim.uikit.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.baselibs.widget.ActionSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.MediaSelectorUtil;
import com.tencent.qcloud.tim.uikit.R;

import app.permission.PermissionHelper;
import app.util.GsonUtils;
import app.util.ScreenUtils;
import app.util.ToastUtil2;
import app.data.model.ReportReason;
import app.data.model.ResultStatus;
import app.base.widget.dialog.ConfirmDialog;
import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the listener for both adapters and as the view ReportPresenter calls back, so upload
 * and report results land in the methods below.
 */
public class ReportActivity extends BaseActivity implements GridReportImageAdapter.onAddPicClickListener, GridReportImageAdapter.OnItemClickListener, ReportContentAdapter.OnReportItemClickListener, ReportMvpView {
    private String TAG = ReportActivity.class.getSimpleName();
    private ReportPresenter presenter;
    private List<ReportReason> reportReasons;
    /**
     * Comes from the "type" extra and defaults to 1. A value of 0 caps the grid at one item, 2
     * empties the stored selection in getPicList, and picker results reset it to 1. It is also
     * passed to uploads and the camera handler, and only uploads that come back with 1 continue
     * the chain.
     */
    private int type;

    private RecyclerView report_content_list;
    private RecyclerView rv_pic_list;
    private EditText et_content;
    private TextView report_commit_btn;
    private RelativeLayout image_rl_loading;

    private ReportContentAdapter reportContentAdapter;
    private GridReportImageAdapter imageAdapter;
    private List<LocalMedia> picList;
    /**
     * Position in picList of the picture now uploading; reset to 0 on each commit and moved on by
     * onUploadPicFileSuccess.
     */
    private int upLoadIndex = 0;

    /**
     * Collects uploaded URLs separated by commas, e.g. "u1,u2" after two uploads; a retry keeps
     * what is already here.
     */
    private StringBuilder upLoadImg;
    private String filePath;
    private String jump_tag = "";
    private String userId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_report_view;
    }

    @Override
    public void initView() {
        setBackNoText();
        setTitle("举报");
        // May be null when the extra is absent, hence the null check before comparing it; only
        // "send_card" switches to the other reason list.
        jump_tag = getIntent().getStringExtra("jump_tag");
        report_content_list = (RecyclerView) findViewById(R.id.report_content_list);
        image_rl_loading = (RelativeLayout) findViewById(R.id.image_rl_loading);
        rv_pic_list = (RecyclerView) findViewById(R.id.rv_pic_list);
        et_content = (EditText) findViewById(R.id.et_content);
        report_commit_btn = (TextView) findViewById(R.id.report_commit_btn);

        // Four equal columns for attachments, with 5dp gaps that also pad the outer edges.
        int spanCount = 4;
        int spacing = ScreenUtils.dp2px(5.0F);
        boolean includeEdge = true;
        GridLayoutManager manager = new GridLayoutManager(this, spanCount);
        rv_pic_list.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        rv_pic_list.setLayoutManager(manager);

        if (jump_tag != null && jump_tag.equals("send_card"))
            reportReasons = ReportReason.loadOtherReports();
        else
            reportReasons = ReportReason.loadReports();
        // Six columns let each reason chip take 2, 3, 4 or 6 of them by text length, so short
        // reasons sit three to a row and long ones fill a row.
        GridLayoutManager manager1 = new GridLayoutManager(this, 6);
        manager1.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Lengths 2–5 take 2 columns, 6–8 take 3, 9–11 take 4, and 13 or more take all 6.
                // Any other length, such as 1 or 12, falls through to 1. For example, a
                // 7-character reason gets 3 columns, which is half a row.
                if (reportReasons != null && reportReasons.size() > 0) {
                    ReportReason report = reportReasons.get(i);
                    if (2 <= report.content.length() && report.content.length() < 6)
                        return 2;
                    else if (5 < report.content.length() && report.content.length() < 9)
                        return 3;
                    else if (8 < report.content.length() && report.content.length() < 12)
                        return 4;
                    else if (12 < report.content.length())
                        return 6;
                }
                return 1;
            }
        });
        report_content_list.setLayoutManager(manager1);
        report_commit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter keeps at most one chosen reason, so index 0 is the choice; with none
                // chosen only a toast appears.
                if (reportContentAdapter.getCheckContent() != null && reportContentAdapter.getCheckContent().size() > 0) {
                    if (picList == null || picList.isEmpty()) {
                        // No attachments, so report right away with an empty file string.
                        presenter.report(userId, reportContentAdapter.getCheckContent().get(0).type + "", et_content.getText().toString(), "");
                    } else {
                        // A fresh buffer and index, so a second commit does not append to the
                        // first attempt's URLs.
                        upLoadImg = new StringBuilder();
                        upLoadIndex = 0;
                        showLoadingView();
                        startUpload();
                    }
                } else
                    ToastUtil2.showShort("请选择举报内容");
            }
        });
    }

    /**
     * Reloads picList from SELECT_PIC and pushes it into the grid. With type 2 the preference is
     * emptied and picList stays as it was. A null result becomes an empty list, so callers never
     * see null. The first call from init runs before the adapter exists and only prepares picList.
     */
    private void getPicList() {
        if (type == 2) {
            PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SELECT_PIC, "");
        } else {
            picList = GsonUtils.parseList(PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.SELECT_PIC, ""), LocalMedia.class);
        }
        if (picList == null)
            picList = new ArrayList<>();
        if (imageAdapter != null) {
            imageAdapter.setList(picList);
            imageAdapter.setSelectMax(type == 0 ? 1 : 9);
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the whole selection with one video item built from videoPath, stores it under
     * SELECT_PIC and reloads the grid.
     */
    private void postVideoBlog(String videoPath) {
        LocalMedia media = new LocalMedia();
        media.setPath(videoPath);
        media.setPictureType(PictureMimeType.createVideoType(videoPath));
        media.setDuration(PictureMimeType.getLocalVideoDuration(videoPath));
        media.setMimeType(2776);
        if (picList != null)
            picList.clear();
        else
            picList = new ArrayList<>();
        picList.add(media);
        PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SELECT_PIC, GsonUtils.toJson(picList));
        getPicList();
    }

    @Override
    public void init() {
        type = getIntent().getIntExtra("type", 1);
        userId = getIntent().getStringExtra("userid");
        getPicList();
        imageAdapter = new GridReportImageAdapter(this, this);
        imageAdapter.setOnItemClickListener(this);
        imageAdapter.setList(picList);
        rv_pic_list.setAdapter(imageAdapter);
        reportContentAdapter = new ReportContentAdapter(this, reportReasons);
        reportContentAdapter.setOnItemClickListener(this);
        report_content_list.setAdapter(reportContentAdapter);
        presenter = new ReportPresenter(this);
    }

    private void showLoadingView() {
        image_rl_loading.setVisibility(View.VISIBLE);
    }

    private void cancelLoadingView() {
        image_rl_loading.setVisibility(View.GONE);
    }

    /**
     * Handles the item at upLoadIndex and does nothing once the index has passed the list's end.
     */
    private void startUpload() {
        if (picList == null || picList.isEmpty())
            return;

        if (upLoadIndex < picList.size()) {
            int mediaType = picList.get(upLoadIndex).getMimeType();
            // A video item only gets its path and first frame checked. Nothing is uploaded for it,
            // so the chain stops there, the loading view is hidden and the user is told.
            if (mediaType == com.luck.picture.lib.config.PictureMimeType.ofVideo()) {
                String filePath = picList.get(upLoadIndex).getPath();
                if (TextUtils.isEmpty(filePath)) {
                    cancelLoadingView();
                    ToastUtil2.showMessage("文件获取失败，请重新选择文件~");
                    return;
                }
                String firstFilePath = PictureMimeType.getLocalVideoFirstPicPath(filePath);
                if (TextUtils.isEmpty(firstFilePath)) {
                    cancelLoadingView();
                    ToastUtil2.showMessage("文件读取失败，请重新选择文件~");
                    return;
                }
                cancelLoadingView();
                ToastUtil2.showShort("暂不支持上传视频噢");
            } else {
                uploadImgFile();
            }
        }
    }


    /**
     * Prefers the compressed path and falls back to the original; with neither, the chain stops.
     * The result comes back in onUploadPicFileSuccess or onUploadPicFileFail.
     */
    private void uploadImgFile() {
        filePath = picList.get(upLoadIndex).getCompressPath();
        if (TextUtils.isEmpty(filePath)) {
            filePath = picList.get(upLoadIndex).getPath();
            if (TextUtils.isEmpty(filePath)) {
                cancelLoadingView();
                ToastUtil2.showMessage("上传失败，请重新选择文件~");
                return;
            }
        }
        presenter.uploadFile(filePath, type);
    }

    /**
     * 接受图片返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data is read here; the 99 and 100 checks below
        // look at resultCode alone.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 2775:
                    // The picker's result replaces picList; an empty pick returns before anything
                    // is stored or redrawn.
                    picList = PictureSelector.obtainMultipleResult(data);
                    if (picList == null || picList.isEmpty())
                        return;
                    PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SELECT_PIC, GsonUtils.toJson(picList));
                    type = 1;
                    getPicList();
                    break;
                case 2776: //选择视频返回
                    ToastUtil2.showShort("暂不支持上传视频噢");
                    break;
            }
        }
        // Both codes just reset type to 1 and reload the grid from the stored selection.
        if (99 == resultCode) {
            type = 1;
            getPicList();
        } else if (100 == resultCode) {
            type = 1;
            getPicList();
        }
    }

    @Override
    public void onAddPicClick(List<LocalMedia> list) {
        // The adapter's list becomes the stored selection before the chooser opens, so the picker
        // starts from it.
        PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SELECT_PIC, GsonUtils.toJson(list));
        picList = list;
        if (list.isEmpty())
            type = 1;
        showChoseDialog();
    }

    @Override
    public void onDestroy() {
        // Empties the preference so a later report screen does not reload these pictures.
        PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SELECT_PIC, "");
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(int position, View v) {
        // pictureToVideo sorts the tapped item into 1, 2 or 3; 2 plays the path through the chat
        // action handler, if one is registered.
        if (picList.size() > 0) {
            LocalMedia media = picList.get(position);
            int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
            switch (mediaType) {
                case 1:
                    // 预览图片
                    PictureSelector.create(this).themeStyle(R.style.picture_default_style).openExternalPreview(position, picList);
                    break;
                case 2:
                    ButtonActionHandler handler = ChatActionFactory.getHandler();
                    if (handler != null) {
                        handler.playVideo(this, media.getPath(), null);
                    }
                    break;
                case 3:
                    // 预览音频
                    PictureSelector.create(this).externalPictureAudio(media.getPath());
                    break;
            }
        }
    }

    @Override
    public void onTipMsg(int defId) {

    }


    @Override
    public void onTipMsg(String msg) {
        ToastUtil2.showMessage(msg);
    }

    //选择拍照，还是本地图片
    private void showChoseDialog() {
        // Shooting asks for capture permission, then opens the handler's camera with the current
        // type; local pictures asks for storage permission, then opens the picker for up to 9
        // items, preselecting picList.
        new ActionSheetDialog(this).build()
                .addItem("拍摄", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        PermissionHelper.requestCaptureMedia(ReportActivity.this, getString(R.string.live_video_target), new PermissionHelper.PermissionGrantedListener() {
                            @Override
                            public void onRequestSuccess() {
                                ButtonActionHandler handler = ChatActionFactory.getHandler();
                                if (handler != null) {
                                    handler.openCamera(ReportActivity.this, type, false);
                                }
                            }
                        });
                    }
                }).addItem("本地图片", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                PermissionHelper.requestStorage(ReportActivity.this, getString(R.string.local_upload_pic_video), new PermissionHelper.PermissionGrantedListener() {
                    @Override
                    public void onRequestSuccess() {
                        MediaSelectorUtil.selectImg(ReportActivity.this, 9, false, picList);
                    }
                });
            }
        }).show();
    }

    @Override
    public void compressVideoFail(String message) {
        cancelLoadingView();
        ToastUtil2.showMessage(message);
    }

    @Override
    public void onUploadPicFileSuccess(String path, int type) {
        if (!TextUtils.isEmpty(path)) {
            // Only type 1 moves the chain on. On the last index the report goes out with the
            // joined URLs; otherwise a comma is added and the next item starts. With three
            // pictures this gives "u1,u2,u3" and one report call after the third success.
            if (type == 1) {
                upLoadImg.append(path);
                if (upLoadIndex == picList.size() - 1) {
                    if (!TextUtils.isEmpty(upLoadImg)) {
                        List<ReportReason> t = reportContentAdapter.getCheckContent();
                        presenter.report(userId, t.get(0).type + "", et_content.getText().toString(), upLoadImg.toString());
                    } else {
                        ToastUtil2.showMessage("上传失败，请重新选择文件");
                    }
                } else {
                    upLoadImg.append(",");
                    upLoadIndex++;
                    startUpload();
                }
            }
        } else {
            onTipMsg("文件上传失败");
        }
    }

    @Override
    public void uploadVideoFileSuccess(String filePath, String firstPicPath) {

    }

    @Override
    public void onUploadPicFileFail(String msg, int type) {
        // Hides the loading view and offers a retry of the same upLoadIndex.
        cancelLoadingView();
        showErrorDialog();
    }

    @Override
    public void onReportItemClick(int position, View v) {
        // Puts the previously clicked chip back to the unselected look and remembers this one; the
        // adapter also redraws all chips itself.
        if (contentView != null) {
            contentView.setTextColor(getResources().getColor(R.color.report_content_item));
            contentView.setBackground(getResources().getDrawable(R.drawable.item_report_unselect));
        }
        contentView = (TextView) v;
    }

    private void showErrorDialog() {
        // OK re-runs uploadImgFile for the item that failed, keeping URLs already in upLoadImg;
        // cancel sends nothing.
        ConfirmDialog.create(this, "", "文件上传失败，是否重试？", true, new ConfirmDialog.ConfirmCallback() {
            @Override
            public void doOkAction() {
                uploadImgFile();
            }

            @Override
            public void doCancelAction() {

            }
        }).show();
    }

    /**
     * Last reason view clicked; null until the first click.
     */
    private TextView contentView;

    @Override
    public void postBlogFail(String msg) {
        ToastUtil2.showMessage(msg);
        cancelLoadingView();
    }

    @Override
    public void postBlogSuccess(ResultStatus response) {
        // A report reply shows its info text and closes the screen; a failure above leaves it open
        // so commit can be tried again.
        ToastUtil2.showMessage(response.info);
        cancelLoadingView();
        finish();
    }
}
