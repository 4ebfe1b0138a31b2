/*
 * Shows the user's photos as a horizontal pager and deletes the photo on the current page after a
 * confirmation. The list arrives as JSON in the "photoList" extra and the starting page in
 * "position". A scroll listener keeps position on the fully visible page. onDeleteConfirmed sends
 * a single-item JSON list through DetailPresenter and removes the item from the adapter at once.
 * showReportResult writes the returned list back into the result intent with code 2 and closes the
 * screen when the last photo was deleted.
 */
package com.rallarix.lm.module.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;
import com.rallarix.lm.module.blogs.VerticalRecyclerView;
import com.rallarix.lm.module.mine.adapter.PhotoViewAdapter;

import app.base.widget.dialog.LiveVideoController;
import app.util.GsonUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtil2;
import app.view.ReportView;
import app.presenter.DetailPresenter;
import app.call.api.UserRepository2;
import app.data.model.PlistItem;
import app.data.model.LoginInfo;
import app.data.model.ItemListResponse;
import app.data.model.BannerItem;

import java.util.ArrayList;
import java.util.List;

public class DeletePhotosActivity extends BaseActivity implements ReportView {

    @BindView(R.id.rv_delete_list)
    public
    VerticalRecyclerView rv_delete_list;

    @BindView(R.id.tv_delete_name)
    public
    TextView tv_delete_name;

    @BindView(R.id.tv_delete_report)
    public
    TextView tv_delete_report;

    private LiveVideoController loadingDialog;

    private DetailPresenter presenter;

    private PhotoViewAdapter photoAdapter;

    private LoginInfo appManager;

    public List<PlistItem> photos;

    public String photoList;

    public Intent intent;

    /**
     * Adapter index of the page on screen; set from the extra and updated while scrolling, and
     * onDeleteConfirmed acts on it.
     */
    public int position;

    /**
     * Item count taken just before a delete; showReportResult reads it to decide whether to close.
     */
    private int remainingCount;


    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public int getContentViewId() {
        // The flag is cleared before applyStatusBar(this) is called on this activity.
        isStatusBarTextBlack = false;
        StatusBarUtils.applyStatusBar(this);
        return R.layout.activity_delete_photos;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        appManager = UserRepository2.getCurrentLogin();
        loadingDialog = new LiveVideoController(this);
        //presenter初始化
        presenter = new DetailPresenter();
        // The presenter is attached to this view before any request, so its results reach the
        // ReportView callbacks below.
        presenter.attachView(this);

        intent = this.getIntent();
        photoList = intent.getStringExtra("photoList");
        // A missing extra opens the first page, index 0.
        position = intent.getIntExtra("position", 0);
        photos = GsonUtils.parseList(photoList, PlistItem.class);

        photoAdapter = new PhotoViewAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false);
        rv_delete_list.setLayoutManager(layoutManager);
        photoAdapter.setNewData(photos);
        rv_delete_list.setAdapter(photoAdapter);
        // PagerSnapHelper settles each swipe on a single item, so one page holds one photo.
        new PagerSnapHelper().attachToRecyclerView(rv_delete_list);
        rv_delete_list.scrollToPosition(position);
        rv_delete_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int scrollState;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // During a swipe no item may be fully visible, and the method then returns -1
                // (RecyclerView.NO_POSITION). The check below keeps the last page in that case.
                int firstCompletelyPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                //注释1: 记录完全可以的item position
                if (firstCompletelyPosition < 0) {
                    return;
                }
                position = firstCompletelyPosition;
            }
        });
    }

    @Override
    @OnClick({R.id.tv_delete_name, R.id.tv_delete_report, R.id.tv_delete_back})
    public void onClick(View view) {
        // The base class handles the click first, and then the ids are matched here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_delete_back:
                finish();
                break;

            case R.id.tv_delete_report:
                showDeleteDialog();
                break;

            case R.id.tv_delete_name:

                break;
        }
    }

    private void showDeleteDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.photo_list_tip)
                .setCancelable(true)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The delete runs before the dialog is dismissed.
                        onDeleteConfirmed();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void onDeleteConfirmed() {
        // A null item, for example after the list has emptied, ends the delete without a request.
        PlistItem entity = photoAdapter.getItem(position);
        if (entity == null) return;

        List<BannerItem> images = new ArrayList<>();
        BannerItem image = new BannerItem();
        image.itemId = entity.realmGet$id();
        image.url = entity.realmGet$src();
        // order is 1-based: the photo at index 0 is sent with order 1, and the one at index 2 with
        // order 3.
        image.order = position + 1;
        image.status = "2";
        images.add(image);

        // The count is read before removal. With 3 photos this is 3 and the screen stays open;
        // with 1 photo it is 1, and showReportResult later closes the screen. With 0 a toast is
        // shown and no request is sent.
        remainingCount = photoAdapter.getItemCount();
        if (remainingCount == 0) {
            ToastUtil2.showTextToast("请留下本人一张照片");
            return;
        }

        // The request is sent and the item is removed at once, without waiting for the reply;
        // position is not adjusted here.
        presenter.loadDetail(GsonUtils.toJson(images));

        photoAdapter.remove(position);
    }

    @Override
    public void onReportSuccess(String report) {
        ToastUtil2.showTextToast(report);
        loadingDialog.dismiss();
    }

    @Override
    public void onReportError(String msg) {
        ToastUtil2.showTextToast(msg);
        loadingDialog.dismiss();
    }

    @Override
    public void onReportReason(String data) {

    }

    @Override
    public void showReportResult(ItemListResponse data) {
        // The intent that started the activity is reused as the result, and its photoList extra is
        // replaced with the returned data as JSON.
        intent.putExtra("photoList", GsonUtils.toJson(data));
        setResult(2, intent);
        ToastUtil2.showTextToast("照片删除成功");
        loadingDialog.dismiss();
        // Compares against the count taken before removal, so 1 means the deleted photo was the
        // only one.
        if (remainingCount == 1) {
            // 删除前只剩最后一张，关闭页面
            finish();
        }
    }

    @Override
    public void onTipMsg(int resId) {

    }

    @Override
    public void onTipMsg(String msg) {

    }
}
