/*
 * Manages saved phrases in two tabs, text phrases in a WordsView and images in a PhotosView,
 * swapped inside frame_fl. Each tab switch and each resume fetches that category from
 * ApiRepository and hands the list to the matching view. Adding text opens AddFulLangugeActivity.
 * Adding an image goes through SelectPhotoDialog2, a storage permission request and the media
 * picker. The picked files are then uploaded through ChatPresenter: fetchName, then fetchDetail on
 * showNameResult, then a toast in showDetail. loadingDialog is shown at the start of that chain
 * and dismissed on its error or final callbacks.
 */
package cn.valtaren.tim_lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valtaren.tim_lib.chat.CustomInputLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.base.BaseDialogFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.MediaSelectorUtil;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.R2;

import app.chat.dialog.ChatPresenter;
import app.chat.dialog.UserView;

import app.base.widget.dialog.LiveVideoController;
import app.util.ToastUtil2;
import app.call.api.ApiRepository;
import app.call.model.delete.DataCache;
import app.data.model.InitConfig;
import app.data.model.PlistItem;
import app.data.model.ResultStatus;
import app.data.realm.team.LanguageData;
import app.permission.PermissionHelper;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class NewUsefuLanguageActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, UserView, BaseDialogFragment.DialogResultListener {

    public static int REQUEST_CODE_PICK=5001;

    /**
     * These category keys go to ApiRepository.fetchCategory and, as the "type" extra, to
     * AddFulLangugeActivity; loadMessages also uses them to pick which view gets the result.
     */
    public static String EXTRA_SIXIN_TEXT="sixin_text";
    public static String EXTRA_IMAGE="image";
    public static String EXTRA_IS_HELLO="is_hello";

    @BindView(R2.id.frame_fl)
    public FrameLayout frame_fl;

    @BindView(R2.id.word_ll)
    public LinearLayout word_ll;

    @BindView(R2.id.photo_ll)
    public LinearLayout photo_ll;

    @BindView(R2.id.menu_ll)
    public View menu_ll;

    @BindView(R2.id.photo_add_ll)
    public TextView photo_add_ll;

    @BindView(R2.id.title_tv)
    public TextView title_tv;

    @BindView(R2.id.left_title_tv)
    public TextView left_title_tv;
    @BindView(R2.id.word_add_ll)
    public TextView word_add_ll;

    @BindView(R2.id.rootView)
    public RelativeLayout rootView;

    private String chatType;
    private String userId;
    private WordsView wordsView;
    private PhotosView photosView;

    private boolean isHello;

    public List<PlistItem> languageList;
    private List<LocalMedia> selectedMedia;
    private ChatPresenter presenter;

    public String compressPath;

    private LiveVideoController loadingDialog;

    @Override
    public int getContentViewId() { return R.layout.activity_new_useful_language; }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LiveVideoController(this);
        presenter = new ChatPresenter(this);

        getTitleBar().setVisibility(View.GONE);
        Intent intent = getIntent();
        // chatType is read from the extra under CustomInputLayout.KEY_USER_ID and userId from
        // KEY_NICKNAME; both are passed unchanged to the two views.
        chatType=intent.getStringExtra(CustomInputLayout.KEY_USER_ID);
        userId=intent.getStringExtra(CustomInputLayout.KEY_NICKNAME);


        wordsView=new WordsView(this,chatType,userId);
        photosView=new PhotosView(this,chatType,userId);
        frame_fl.addView(wordsView);
        // A tab's selected state is the reverse of what is shown. The text view starts in the
        // frame, so word_ll is unselected and photo_ll is selected, marking photo as the tab that
        // can be switched to.
        word_ll.setSelected(false);
        photo_ll.setSelected(true);

        selectedMedia=new ArrayList<>();


        // The two branches differ only in their texts; in both, the image controls show only when
        // config.config.sayhelloimg is 1.
        InitConfig config = DataCache.getInstance().getMsgIconInfo();

        if(isHello){
            title_tv.setText("我的打招呼");
            left_title_tv.setText("文字打招呼");
            if(config.config.sayhelloimg == 1){
                photo_add_ll.setVisibility(View.VISIBLE);
                photo_ll.setVisibility(View.VISIBLE);
            }else {
                photo_add_ll.setVisibility(View.GONE);
                photo_ll.setVisibility(View.GONE);
            }
        }else {
            word_add_ll.setText("文字常用语");
            if(config.config.sayhelloimg == 1){
                photo_add_ll.setVisibility(View.VISIBLE);
                photo_ll.setVisibility(View.VISIBLE);
            }else {
                photo_add_ll.setVisibility(View.GONE);
                photo_ll.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void init() { }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 with result 2 is dropped before the general check, and any other result that
        // is not RESULT_OK is dropped too.
        if(requestCode == 1 && resultCode == 2){
            return;
        }

        if(resultCode != Activity.RESULT_OK){
            return;
        }

        switch (requestCode) {
            case 2775:
                if(data!=null){
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    for(int i=0;i<selectedMedia.size();i++){
                        compressPath = selectedMedia.get(i).getCompressPath();
                        sendImage(compressPath);
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Starts the upload chain for one file; the answer comes back in showNameResult or
     * showNameError.
     */
    private void sendImage(String path) {
        loadingDialog.show();
        presenter.fetchName(path);
    }

    @Override
    @OnClick({R2.id.word_ll,R2.id.photo_ll,R2.id.title_right_text,R2.id.menu_ll,R2.id.word_add_ll,R2.id.back_iv,R2.id.photo_add_ll})
    public void onClick(View v){
        int id=v.getId();
        if(id==R.id.back_iv){

            finish();

        }else if(id==R.id.word_ll){

            // Clicking the tab that is already shown does nothing, since that tab is the
            // unselected one. Otherwise the flags swap, the frame gets the text view and its list
            // is reloaded.
            if (!v.isSelected()) return;
            word_ll.setSelected(false);
            photo_ll.setSelected(true);
            frame_fl.removeAllViews();
            frame_fl.addView(wordsView);
            loadMessages(EXTRA_SIXIN_TEXT);

        }else if(id==R.id.photo_ll){

            // Same as the text tab, with the image view and the image category.
            if (!v.isSelected()) return;
            word_ll.setSelected(true);
            photo_ll.setSelected(false);
            frame_fl.removeAllViews();
            frame_fl.addView(photosView);
            loadMessages(EXTRA_IMAGE);

        }else if(id==R.id.title_right_text){
            menu_ll.setVisibility(View.VISIBLE);
        }else if(id==R.id.menu_ll){
            menu_ll.setVisibility(View.GONE);

        }else if(id==R.id.word_add_ll){

            Intent intent=new Intent(this, AddFulLangugeActivity.class);
            intent.putExtra("type", EXTRA_SIXIN_TEXT);
            startActivity(intent);
            menu_ll.setVisibility(View.GONE);

        }else if(id==R.id.photo_add_ll){

            // The dialog's choice returns through onDialogResult because this activity is passed
            // as the result listener.
            new SelectPhotoDialog2()
                    .setResultListener(this)
                    .show(getSupportFragmentManager(),null);

        }
    }

    @Override
    public void onDialogResult(int resultCode, Intent data) {
        // Only result 1 is acted on: once storage permission is granted, the media picker opens,
        // and its result lands in onActivityResult.
        if(resultCode == 1){
            PermissionHelper.requestStorage(NewUsefuLanguageActivity.this,getString(R.string.local_upload_head_target),new PermissionHelper.PermissionGrantedListener() {
                @Override
                public void onRequestSuccess() {
                    MediaSelectorUtil.selectImg(NewUsefuLanguageActivity.this, 1, true, null);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the return from AddFulLangugeActivity, and reloads the
        // text list even when the image tab is showing.
        loadMessages(EXTRA_SIXIN_TEXT);
    }

    /**
     * Errors are ignored and leave the current list in place; a type other than the two keys
     * updates no view.
     */
    private void loadMessages(String type) {
        ApiRepository
                .fetchCategory(type)
                .subscribe(new SingleObserver<LanguageData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(LanguageData wordsList) {
                        if(type.equals(EXTRA_SIXIN_TEXT)){
                            getWordsView(NewUsefuLanguageActivity.this).setPhrases(wordsList.data);
                        }else if(type.equals(EXTRA_IMAGE)) {
                            getPhotosView(NewUsefuLanguageActivity.this).setPhrases(wordsList.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onTipMsg(String msg) {

    }

    @Override
    public void onTipMsg(int msg) {

    }

    @Override
    public void showNameError(String error) {
        ToastUtil2.show(error);
        Log.d("wwwdd","11111111");
        loadingDialog.dismiss();
    }

    @Override
    public void showNameResult(String result) {
        // loadingDialog is dismissed as soon as fetchDetail returns, not when showDetail or
        // showDetailError arrives.
        loadingDialog.show();
        presenter.fetchDetail(result);
        loadingDialog.dismiss();
    }

    @Override
    public void showDetailError(String error) {
        ToastUtil2.show(error);
        Log.d("wwwdd","22222222");
        loadingDialog.dismiss();
    }

    @Override
    public void showDetail(ResultStatus topResultStatus) {

        ToastUtil2.show(topResultStatus.info);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 500);
        loadingDialog.dismiss();
    }
    /**
     * These static accessors let the loadMessages observer reach the views of the given activity.
     */
    public static WordsView getWordsView(NewUsefuLanguageActivity dialog) {
        return dialog.wordsView;
    }
    public static PhotosView getPhotosView(NewUsefuLanguageActivity dialog) {
        return dialog.photosView;
    }
}
