/*
 * Manages the user's photo album in a three-column grid: the list comes from the "album_photo"
 * extra or from the cached user, and an empty-state view shows when it has no items. Tapping a
 * photo opens DeletePhotosActivity, while tapping an empty slot or either add button opens
 * SelectPhotoDialog. Request code 1 from that dialog asks for storage permission and then opens
 * the image picker, and images returned under request code 2775 are each passed to
 * DetailPresenter.loadName. As the ReportView, the activity takes the presenter's results,
 * refreshing the grid and rewriting the cached user's album when a list arrives. Leaving by either
 * back route flags an open FriendDetailsActivity for refresh.
 */
package com.rallarix.lm.module.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.base.BaseDialogFragment;
import com.rallarix.lm.R;
import com.rallarix.lm.dialog.CompleteinfoDialog;
import com.rallarix.lm.dialog.SelectPhotoDialog;
import com.rallarix.lm.module.home.FriendDetailsActivity;
import com.rallarix.lm.module.mine.adapter.ManageAdapter;
import com.rallarix.lm.widget.GridSpacingItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.MediaSelectorUtil;

import app.base.widget.dialog.LiveVideoController;
import app.ui.ActivityStack;
import app.util.GsonUtils;
import app.util.ScreenUtils;
import app.util.ToastUtil2;
import app.view.ReportView;
import app.presenter.DetailPresenter;
import app.permission.PermissionHelper;
import app.call.api.UserRepository2;
import app.call.model.delete.DataCache;
import app.data.model.PlistItem;
import app.data.model.UserInfo2;
import app.data.model.ItemListResponse;
import app.data.model.BannerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 相册管理
 */
public class ManagePhotoActivity extends BaseActivity implements ReportView , BaseQuickAdapter.OnItemChildClickListener, BaseDialogFragment.DialogResultListener {
    @BindView(R.id.rv_manage_list)
    public RecyclerView rv_manage_list;
    @BindView(R.id.ll_photo_null)
    public RelativeLayout ll_photo_null;
    @BindView(R.id.btn_photo)
    public TextView btn_photo;
    /**
     * Mirrors the grid and is serialized to DeletePhotosActivity; depending on which path last
     * changed it, it is cleared in place, replaced by a parsed list, or pointed at the adapter's
     * data.
     */
    public List<PlistItem> photoList = new ArrayList<>();


    /**
     * Holds the compressed path of the last image sent to upload in a multi-pick.
     */
    public  String compressedPath;

    /**
     * The "album_photo" extra, which initPhotoList parses as a JSON list of PlistItem.
     */
    public String albumPath;
    private ManageAdapter photoAdapter;

    private List<LocalMedia> selectedMedia;

    private DetailPresenter presenter;
    private LiveVideoController loadingDialog;

    /**
     * One-based order of the last tapped grid item, used as the order of the item built in
     * onReportReason.
     */
    public int selectedPosition;

    /**
     * From the "user_cae" extra; when true and a cached user exists, the cached album is used
     * instead of parsing albumPath.
     */
    private boolean isUserCase = false;
    private SelectPhotoDialog selectPhotoDialog;

    private UserInfo2 userData;

    @Override
    public int getContentViewId() {
        return R.layout.activity_manage_photo;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

        // The title back and the hardware back do the same thing: flag an open
        // FriendDetailsActivity for refresh, then finish.
        getTitleBar().setTitleAndBack("我的相册", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FriendDetailsActivity activity = (FriendDetailsActivity) ActivityStack.getInstance().findActivity(FriendDetailsActivity.class);
                if (activity != null) {
                    activity.setNeedRefresh(true);
                }
                finish();
            }
        });

        getTitleBar().setRightImage(R.mipmap.ic_add_photo, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current user is re-read on every tap; a setinfo value of 1 shows
                // CompleteinfoDialog in place of the photo picker.
                userData = UserRepository2.getCurrentUser();
                if (userData.realmGet$setinfo() == 1) {
                    new CompleteinfoDialog()
                            .show(getSupportFragmentManager(), null);
                } else {
                    new SelectPhotoDialog()
                            .setResultListener(ManagePhotoActivity.this)
                            .show(getSupportFragmentManager(),null);
                }
            }
        });

        // Same check and dialogs as the title bar's add button.
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userData = UserRepository2.getCurrentUser();
                if (userData.realmGet$setinfo() == 1) {
                    new CompleteinfoDialog()
                            .show(getSupportFragmentManager(), null);
                } else {
                    new SelectPhotoDialog()
                            .setResultListener(ManagePhotoActivity.this)
                            .show(getSupportFragmentManager(),null);
                }

            }
        });

        selectedMedia = new ArrayList<>();
        albumPath = getIntent().getStringExtra("album_photo");
        isUserCase = getIntent().getBooleanExtra("user_cae", false);

        // Created once; uploads show this dialog and the presenter's error and success callbacks
        // dismiss it.
        loadingDialog = new LiveVideoController(this);

        presenter = new DetailPresenter();
        // Attaching makes this activity the ReportView that receives the presenter's callbacks.
        presenter.attachView(this);

        initPhotoList();
    }

    /**
     * 初始化相册
     */
    private void initPhotoList() {
        UserInfo2 user = DataCache.getInstance().getUserInfo();

        // Without the album extra the grid starts empty, but the adapter is still created.
        if (TextUtils.isEmpty(albumPath)) {
            photoList.clear();
        } else if (isUserCase && user != null) {
            // 使用缓存用户的相册列表
            photoList.clear();
            photoList.addAll(user.realmGet$album_photo().realmGet$album());
        } else {
            // 解析传入的相册列表
            photoList = GsonUtils.parseList(albumPath, PlistItem.class);
        }

        //判断是否显示上传相册提示
        if (photoList.size() > 0) {
            ll_photo_null.setVisibility(View.GONE);
        } else {
            ll_photo_null.setVisibility(View.VISIBLE);
        }

        photoAdapter = new ManageAdapter();
        photoAdapter.setNewData(photoList);
        // Three columns, with a spacing of 2dp converted to pixels for the decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_manage_list.setLayoutManager(gridLayoutManager);
        rv_manage_list.setAdapter(photoAdapter);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, ScreenUtils.dp2px(2.0F), true);
        rv_manage_list.addItemDecoration(decoration);
        photoAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0x01 is the DeletePhotosActivity launch from onItemChildClick; result code 2
        // carries the updated list as JSON under "photoList".
        if (requestCode == 0x01 && resultCode == 2) {
            if (data != null) {
                String str = data.getStringExtra("photoList");
                ItemListResponse itemListResponse = GsonUtils.fromJson(str, ItemListResponse.class);
                // The empty-state view follows the returned count, so zero items shows it.
                ll_photo_null.setVisibility(itemListResponse.items.size() > 0 ? View.GONE : View.VISIBLE);
                refreshPhotoList(itemListResponse);
            }
        } else if (resultCode == RESULT_OK && data != null) {
            // Each picked image is uploaded separately with its compressed path, so picking three
            // starts three loadName calls and shows the loading dialog three times.
            if (requestCode == 2775) {
                // 图片选择结果回调
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectedMedia.size(); i++) {
                    compressedPath = selectedMedia.get(i).getCompressPath();
                    uploadPhoto(compressedPath);
                }
            }
        }
    }

    /**
     * 刷新相册
     */
    private void refreshPhotoList(ItemListResponse data) {
        // A fresh list is built, so null data or an empty item list both leave the grid empty;
        // photoList and the adapter then share the new list.
        List<PlistItem> list = new ArrayList<>();
        if (data != null && !data.items.isEmpty()) {
            list.addAll(data.items);
        }
        photoList = list;
        photoAdapter.setNewData(list);
    }

    private void uploadPhoto(String upPath) {
        loadingDialog.show();
        presenter.loadName(upPath);
    }

    @Override
    public void showReportResult(ItemListResponse data) {
        // The server list becomes the grid's data, the cached user's album is replaced with it and
        // saved, and photoList is pointed at the same data for later DeletePhotosActivity
        // launches.
        if (data != null && data.items != null) {
            ll_photo_null.setVisibility(View.GONE);
            ToastUtil2.showToast("照片上传成功，请耐心等待审核");
            photoAdapter.setNewData(data.items);
            UserInfo2 user = DataCache.getInstance().getUserInfo();
            if (user != null) {
                user.realmGet$album_photo().realmGet$album().clear();
                user.realmGet$album_photo().realmGet$album().addAll(photoAdapter.getData());
                DataCache.getInstance().saveUserInfo(user, null);
            }
            photoList = photoAdapter.getData();
            loadingDialog.dismiss();
        }
    }

    /**
     * Tip messages, by code or by text, are ignored on this screen.
     */
    @Override
    public void onTipMsg(int msgCode) {

    }

    @Override
    public void onTipMsg(String msg) {

    }

    /**
     * recyclerView item 点击
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_manage_photo: {
                // Stored one-based: tapping the first cell (position 0) gives 1, and the third
                // gives 3.
                selectedPosition = position + 1;
                PlistItem pItem = (PlistItem) adapter.getItem(position);
                // A non-empty src means a real photo to manage; an empty src is treated as an open
                // slot and offers the picker.
                if (!TextUtils.isEmpty(pItem.realmGet$src())) {
                    Intent intent = new Intent(this, DeletePhotosActivity.class);
                    intent.putExtra("position", position);
                    // The whole current list goes along as JSON with the tapped position, and the
                    // result comes back through onActivityResult under 0x01.
                    intent.putExtra("photoList", GsonUtils.toJson(photoList));
                    startActivityForResult(intent, 0x01);
                }
                else {
                    new SelectPhotoDialog()
                        .setResultListener(this)
                        .show(getSupportFragmentManager(),null);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //处理具体事件。
                FriendDetailsActivity activity = (FriendDetailsActivity) ActivityStack.getInstance().findActivity(FriendDetailsActivity.class);
                if (activity != null) {
                    activity.setNeedRefresh(true);
                }
                finish();
                // Returning true keeps the default back handling from running after this finish.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDialogResult(int requestCode, Intent data) {
        // Only request code 1 from SelectPhotoDialog leads to the picker; other codes are ignored.
        if (requestCode == 1) {
            PermissionHelper.requestStorage(this
                    , getString(R.string.local_upload_head_target)
                    , new PermissionHelper.PermissionGrantedListener() {
                        @Override
                        public void onRequestSuccess() {
                            // Runs only once storage permission is granted.
                            MediaSelectorUtil.selectImg(ManagePhotoActivity.this
                                    , 9, true, null);
                        }
                    }
            );
        }
    }

    @Override
    public void onReportError(String errMsg) {
        // Any upload error shows a fixed message rather than errMsg.
        ToastUtil2.showToastRes(R.string.upload_failed);
        loadingDialog.dismiss();
    }

    @Override
    public void onReportReason(String reasonStr) {
        // Wraps the given string as the url of one item with order selectedPosition and status
        // "0", sent to loadDetail as a JSON array; after tapping position 2, for example, the
        // item's order is 3.
        List<BannerItem> bulk = new ArrayList<>();
        BannerItem bannerEntity = new BannerItem();
        bannerEntity.url = reasonStr;
        bannerEntity.order = selectedPosition;
        bannerEntity.status = "0";
        bulk.add(bannerEntity);

        loadingDialog.show();

        presenter.loadDetail(GsonUtils.toJson(bulk));

        loadingDialog.dismiss();
    }

    @Override
    public void onReportSuccess(String msg) {
        ToastUtil2.showToast(msg);
        loadingDialog.dismiss();
    }

}
