/*
 * Shows the current user's profile for editing and routes each change to the screen or call that
 * makes it. init reads the user from UserRepository2 and fills every section: avatar, album strip,
 * verification rows, signature, birthday, basic-info chips, hobby chips and personal tags. Clicks
 * in onViewClicked open other screens for a result, passing a string tag, and onActivityResult
 * reads the returned "tag" extra to refresh only that section, from DataCache or from the returned
 * data. A birthday goes from the wheel picker to updateBirthday. An avatar goes SelectPhotoDialog
 * → onDialogResult → media selector → onActivityResult → uploadAvatar, and both uploads need
 * loadingDialog, which init creates.
 */
package com.rallarix.lm.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.base.BaseDialogFragment;
import com.rallarix.lm.R;
import com.rallarix.lm.dialog.SelectPhotoDialog;
import com.rallarix.lm.module.home.adapter.FriendXGAdapter;
import com.rallarix.lm.module.home.adapter.FriendInfoAdapter;
import com.rallarix.lm.module.home.adapter.FriendXQAdapter;
import com.rallarix.lm.module.mine.adapter.FriendInfoPhotoAdapter;
import com.rallarix.lm.utils.FlowLayoutManager;
import com.rallarix.lm.utils.NestedRecyclerView;
import com.rallarix.lm.module.blogs.SpaceItemDecoration;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.MediaSelectorUtil;
import com.dalretec.torvatix.data.model.UserUpdateResp;

import app.base.widget.dialog.LiveVideoController;
import app.util.GsonUtils;
import app.util.ToastUtil2;
import app.ads.DatePickerFactory;
import app.ads.TabItem;
import app.call.api.UserRepository2;
import app.call.model.delete.DataCache;
import app.data.model.PlistItem;
import app.data.model.UserAlbum;
import app.data.model.UserInfo2;
import api.rx.SingleErrorObserver;
import app.util.ImageLoader2;
import app.core.Navigator;
import app.permission.PermissionHelper;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DialogResultListener so SelectPhotoDialog can report back through onDialogResult,
 * which starts the permission request and then the avatar picker.
 */
public class EditInfoActivity extends BaseActivity implements BaseDialogFragment.DialogResultListener {
    /**
     * ButterKnife fills the view fields below from the ids in activity_edit_info; they are read
     * throughout init, the click handler and the result handler.
     */
    @BindView(R.id.zhen_rem_img)
    public ImageView zhen_rem_img;
    @BindView(R.id.zhen_ren_un_text)
    public TextView zhen_ren_un_text;
    @BindView(R.id.zhen_ren_layout)
    public RelativeLayout zhen_ren_layout;
    @BindView(R.id.real_name_img)
    public ImageView real_name_img;
    @BindView(R.id.real_name_un_text)
    public TextView real_name_un_text;
    @BindView(R.id.real_name_layout)
    public RelativeLayout real_name_layout;
    @BindView(R.id.sign_status)
    public TextView sign_status;
    @BindView(R.id.cb_tv)
    public TextView cb_tv;
    @BindView(R.id.xxsp_icon)
    public ImageView xxsp_icon;
    @BindView(R.id.rv_photo)
    public RecyclerView rv_photo;
    @BindView(R.id.iv_head)
    public ImageView iv_head;
    @BindView(R.id.rv_xq)
    public NestedRecyclerView rv_xq;
    @BindView(R.id.character_layout)
    public RelativeLayout character_layout;
    @BindView(R.id.rv_hobby)
    public NestedRecyclerView rv_hobby;
    @BindView(R.id.hobby_unset_text)
    public TextView hobby_unset_text;
    @BindView(R.id.interest_layout)
    public RelativeLayout interest_layout;
    @BindView(R.id.rv_info)
    public NestedRecyclerView rv_info;
    @BindView(R.id.basic_info_text)
    public TextView basic_info_text;
    @BindView(R.id.basic_info_layout)
    public RelativeLayout basic_info_layout;
    @BindView(R.id.phone_img)
    public ImageView phone_img;
    @BindView(R.id.phone_un_text)
    public TextView phone_un_text;
    @BindView(R.id.phone_layout)
    public RelativeLayout phone_layout;
    @BindView(R.id.character_un_set_text)
    public TextView character_un_set_text;
    @BindView(R.id.scrollview)
    public NestedScrollView scrollview;
    @BindView(R.id.birthday_text)
    public TextView birthday_text;
    @BindView(R.id.birthday_layout)
    public LinearLayout birthday_layout;
    @BindView(R.id.conste_text)
    public TextView conste_text;
    @BindView(R.id.gender_text)
    public TextView gender_text;
    @BindView(R.id.nick_name_text)
    public TextView nick_name_text;
    @BindView(R.id.nick_name_layout)
    public LinearLayout nick_name_layout;
    @BindView(R.id.sign_text)
    public TextView sign_text;
    @BindView(R.id.sign_layout)
    public LinearLayout sign_layout;
    @BindView(R.id.cb_iv)
    public TextView cb_iv;
    @BindView(R.id.head_layout)
    public RelativeLayout head_layout;
    @BindView(R.id.xxsp_line)
    public LinearLayout xxsp_line;


    /**
     * The three chip adapters are built once in init and reused by the refresh cases in
     * onActivityResult, which call setNewData on them, so those cases rely on init having run
     * first.
     */
    private FriendInfoAdapter infoAdapter;
    private FriendXQAdapter hobbyAdapter;
    private FriendXGAdapter xqAdapter;
    private DatePicker birthdayPicker;
    private LiveVideoController loadingDialog;

    /**
     * The same list instance is handed to FriendXGAdapter in init and later cleared and refilled
     * in place, both in init and in the "personal" result case.
     */
    private List<String> personalTags = new ArrayList<>();
    private List<String> infoItems = new ArrayList<>();
    private List<TabItem> hobbyItems = new ArrayList<>();
    /**
     * selectedPhotos feeds the horizontal strip: album items whose status is "1", sometimes
     * preceded by a blank PlistItem. allPhotos keeps every album item, and the strip's click
     * handler reads it.
     */
    private RealmList<PlistItem> selectedPhotos = new RealmList<>();
    private RealmList<PlistItem> allPhotos = new RealmList<>();


    /**
     * Static accessors let the anonymous listener and observer classes below reach these members
     * through an explicit instance argument.
     */
    public static RealmList getAllPhotos(EditInfoActivity x) {
        return x.allPhotos;
    }
    public static void callUpdateBirthday(EditInfoActivity x, String birthday) {
        x.updateBirthday(birthday);
    }
    public static LiveVideoController getLoadingDialog(EditInfoActivity x) {
        return x.loadingDialog;
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_edit_info;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.edit_info);
    }

    /**
     * Converts dp to pixels through TypedValue and truncates the float, e.g. 1 dp at density 2.75
     * gives 2.75 and then 2; init uses it for the chip spacing.
     */
    private int dpToPx(float dp) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast, e.g. 1.5 dip at density 2.0
     * gives 3.0 + 0.5 = 3.5 and then 3, and 1.3 dip gives 3.1 and then 3.
     */
    private int dipToPxWithContext(Context context, float dipValue) {
        float v = context.getResources().getDisplayMetrics().density;
        return (int)(dipValue * v + 0.5f);
    }

    /**
     * The picker starts at the stored birthday when a current user exists, and at the fixed date
     * "1998-02-08" when there is none.
     */
    private void initBirthdayPicker() {
        UserInfo2 user = UserRepository2.getCurrentUser();
        if (user != null) {
            birthdayPicker = DatePickerFactory.createDatePicker(this, user.realmGet$birthday());
        } else {
            birthdayPicker = DatePickerFactory.createDatePicker(this, "1998-02-08");
        }
        birthdayPicker.setOnDatePickedListener((com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener) (year, month, day) -> {
            // %s prints the picked ints with no zero padding, so year 1998, month 2, day 8 becomes
            // "1998-2-8", not the "1998-02-08" form of the default.
            String birthday = String.format("%s-%s-%s", year, month, day);
            callUpdateBirthday(EditInfoActivity.this, birthday);
        });
    }

    /**
     * Shows loadingDialog, then sends the new date. The birthday label changes only on success; on
     * error the old text stays and only a failure toast shows. Either way the dialog is dismissed.
     */
    private void updateBirthday(String birthday) {
        loadingDialog.show();
        UserRepository2.updateBirthday(birthday)
                .subscribe(new SingleErrorObserver<UserUpdateResp>() {
                    @Override
                    public void onSuccess(UserUpdateResp resp) {
                        ToastUtil2.showRes(R.string.update_success);
                        getLoadingDialog(EditInfoActivity.this).dismiss();
                        birthday_text.setText(birthday);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil2.showRes(R.string.update_failed);
                        getLoadingDialog(EditInfoActivity.this).dismiss();
                    }
                });
    }

    /**
     * Shows loadingDialog, uploads the compressed file and, once that yields an avatar string,
     * runs the second update call. On success it redraws the head image and stores the review
     * status locally; on any failure in either call only the upload-failed toast shows.
     */
    private void uploadAvatar(String fileCompress) {
        loadingDialog.show();
        UserRepository2.uploadAvatar(fileCompress)
                .flatMap(new io.reactivex.functions.Function<String, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(String avatar) throws Exception {
                        return Single.zip(UserRepository2.updateSelfIntro(avatar),
                                        Single.just(avatar), new io.reactivex.functions.BiFunction<UserUpdateResp, String, String>() {

                                            @Override
                                            public String apply(UserUpdateResp resp, String avatar) throws Exception {
                                                return avatar;
                                            }
                                        });
                    }}).subscribe(new SingleErrorObserver<String>() {
                    @Override
                    public void onSuccess(String s) {

                        Log.d("wwwwdd", "onSuccess: " + s);

                        // The head view is redrawn from the repository's current user rather than
                        // from the emitted string s, with rounded corners of radius 10 as in init,
                        // and cb_iv is shown only when that stored avatar is non-empty.
                        UserInfo2 userInfo = UserRepository2.getCurrentUser();
                        if (!TextUtils.isEmpty(userInfo.realmGet$userAvatarlist().realmGet$user_avatar())){
                            ImageLoader2.getInstance().loadRounded(userInfo.realmGet$userAvatarlist().
                                    realmGet$user_avatar(),iv_head,10);
                            cb_iv.setVisibility(View.VISIBLE);
                        }

                        // Setting status "2" on the cached user makes onViewClicked treat the
                        // avatar as under review, so the next head_layout tap shows the wait toast
                        // instead of the photo dialog.
                        UserInfo2 currentUser =
                                DataCache.getInstance().getUserInfo();
                        if (currentUser != null) {
                            currentUser.realmGet$userAvatarlist().realmSet$user_avatar_status("2");
                            DataCache.getInstance().saveUserInfo(currentUser, null);
                        }
                        ToastUtil2.showRes(R.string.upload_image_success);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil2.showRes(R.string.upload_failed);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Ignores requestCode and writes data's toString() straight into conste_text, so a null data
     * throws here.
     */
    public void F0(int requestCode, Object data) {
        conste_text.setText(data.toString());
    }

    /**
     * Builds both photo lists from the album and attaches the strip adapter. allPhotos and
     * selectedPhotos are appended to, not cleared, so each call adds to what earlier calls put
     * there.
     */
    public void initPhotoList(UserAlbum callUserAlbum ) {
        // With an empty album both lists get a single blank PlistItem, so the strip always has at
        // least one cell.
        if (callUserAlbum.realmGet$album().isEmpty()){
            selectedPhotos.add(0,new PlistItem());
            allPhotos.add(0, new PlistItem());
        } else {
            // Only items whose status is exactly "1" are shown; an empty or null status, or any
            // other value, leaves an item out of the strip but it still goes into allPhotos.
            for (int i=0; i<callUserAlbum.realmGet$album().size(); i++) {
                if (!TextUtils.isEmpty(callUserAlbum.realmGet$album().get(i).realmGet$status()) &&
                        callUserAlbum.realmGet$album().get(i).realmGet$status().equals("1")) {
                    selectedPhotos.add(callUserAlbum.realmGet$album().get(i));
                }
            }
            allPhotos.addAll(callUserAlbum.realmGet$album());

            // A blank item is put in front only when the last album entry has a non-empty src.
            // Example: three items with statuses "1", "0", "1" and a src on the third give
            // selectedPhotos = [blank, first, third] and allPhotos = [first, second, third].
            PlistItem item = new PlistItem();
            PlistItem plistItem = callUserAlbum.realmGet$album().get(callUserAlbum.realmGet$album().size() - 1);
            if (plistItem != null && !TextUtils.isEmpty(plistItem.realmGet$src())) {
                selectedPhotos.add(0, item);
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_photo.setLayoutManager(linearLayoutManager);
        BaseQuickAdapter<PlistItem,
                com.chad.library.adapter.base.BaseViewHolder> imgAdapter = new FriendInfoPhotoAdapter();
        imgAdapter.setNewData(selectedPhotos);
        rv_photo.setAdapter(imgAdapter);

        // Every cell, the blank one included, opens the same manage screen; the clicked position
        // is not used. The screen receives JSON of the allPhotos entries that have a src, so it
        // also gets photos that the status filter hid from the strip.
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<PlistItem> newPlistItems = new ArrayList<PlistItem>();
                for (int i=0;i<EditInfoActivity.getAllPhotos(EditInfoActivity.this).size();i++){
                    if (!TextUtils.isEmpty(((PlistItem) EditInfoActivity.getAllPhotos(EditInfoActivity.this).get(i)).realmGet$src())){
                        newPlistItems.add((PlistItem) EditInfoActivity.getAllPhotos(EditInfoActivity.this).get(i));
                    }
                }
                Navigator.startManagePhoto(EditInfoActivity.this, GsonUtils.toJson(newPlistItems), true);
            }
        });
    }

    /**
     * Only requestCode 1 does anything: it asks for storage permission with an explanation string
     * and opens the avatar selector only once permission is granted; other codes are ignored.
     */
    @Override
    public void onDialogResult(int requestCode, Intent data) {
        switch (requestCode) {
            case 1:
                PermissionHelper.requestStorage(this, getString(R.string.local_upload_head_target),
                        new PermissionHelper.PermissionGrantedListener() {
                            @Override
                            public void onRequestSuccess() {
                                MediaSelectorUtil.selectAvatar(EditInfoActivity.this, true);
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Sets up the whole screen from UserRepository2.getCurrentUser(). After the first null check,
     * the user is dereferenced without further checks from initPhotoList onward.
     */
    @Override
    public void init() {
        // Created before anything else because updateBirthday and uploadAvatar call show() and
        // dismiss() on it.
        loadingDialog = new LiveVideoController(this);

        // Turning off nested scrolling and touch focus on the three lists lets the outer
        // NestedScrollView scroll the whole page when a drag starts inside a list.
        rv_photo.setFocusableInTouchMode(false);
        rv_photo.setNestedScrollingEnabled(false);
        rv_info.setFocusableInTouchMode(false);
        rv_info.setNestedScrollingEnabled(false);
        rv_hobby.setFocusableInTouchMode(false);
        rv_hobby.setNestedScrollingEnabled(false);

        initBirthdayPicker();
        UserInfo2 user = UserRepository2.getCurrentUser();
        // The real-name row is hidden for gender 1 and shown for any other gender, and also shown
        // when there is no user.
        if (user != null && user.realmGet$gender() == 1) {
            real_name_layout.setVisibility(View.GONE);
        } else {
            real_name_layout.setVisibility(View.VISIBLE);
        }
        // Both branches load the same avatar; only cb_iv differs, shown when the avatar status is
        // "2" and hidden otherwise.
        if (user != null) {
            if (user.realmGet$userAvatarlist().realmGet$user_avatar_status().equals("2")) {
                ImageLoader2.getInstance().loadRounded(user.realmGet$userAvatarlist().realmGet$user_avatar(),iv_head,10);
                cb_iv.setVisibility(View.VISIBLE);
            } else {
                ImageLoader2.getInstance().loadRounded(user.realmGet$userAvatarlist().realmGet$user_avatar(),iv_head,10);
                cb_iv.setVisibility(View.GONE);
            }
        }



        initPhotoList(user.realmGet$album_photo());


        // videoVerified is an int here: 1 shows verified with the set icon, 2 shows under review,
        // and any other value shows not verified, both with the close icon.
        if (user.realmGet$videoVerified() == 1) {
            zhen_ren_un_text.setText("已认证");
            zhen_ren_un_text.setTextColor(getResources().getColor(R.color.black_333333));
            zhen_rem_img.setImageResource(R.mipmap.icon_info_set);
        } else if (user.realmGet$videoVerified() == 2) {
            zhen_ren_un_text.setText("审核中");
            zhen_ren_un_text.setTextColor(getResources().getColor(R.color.black_999999));
            zhen_rem_img.setImageResource(R.mipmap.icon_info_close);
        } else {
            zhen_ren_un_text.setText("未认证");
            zhen_ren_un_text.setTextColor(getResources().getColor(R.color.black_999999));
            zhen_rem_img.setImageResource(R.mipmap.icon_info_close);
        }

        // The string flags use equals on the stored value, so only "1" counts as verified for the
        // phone row; for the real-name row "2" means under review and anything else means not
        // verified.
        if (user.realmGet$mobile_verified().equals("1")) {
            phone_un_text.setText("已认证");
            phone_un_text.setTextColor(getResources().getColor(R.color.black_333333));
            phone_img.setImageResource(R.mipmap.icon_info_set);
        } else {
            phone_un_text.setText("未认证");
            phone_un_text.setTextColor(getResources().getColor(R.color.black_999999));
            phone_img.setImageResource(R.mipmap.icon_info_close);
        }

        if (user.realmGet$realname_verified().equals("1")) {
            real_name_un_text.setText("已认证");
            real_name_un_text.setTextColor(getResources().getColor(R.color.black_333333));
            real_name_img.setImageResource(R.mipmap.icon_info_set);
        } else if (user.realmGet$realname_verified().equals("2")) {
            real_name_un_text.setText("审核中");
            real_name_un_text.setTextColor(getResources().getColor(R.color.black_999999));
            real_name_img.setImageResource(R.mipmap.icon_info_close);
        } else {
            real_name_un_text.setText("未认证");
            real_name_un_text.setTextColor(getResources().getColor(R.color.black_999999));
            real_name_img.setImageResource(R.mipmap.icon_info_close);
        }

        // "1" shows the video-avatar picture in xxsp_icon if one is stored. "2" shows grey
        // under-review text in cb_tv. Any other value shows a red prompt to upload a video avatar.
        if (user.realmGet$video_people_verified().equals("1")) {
            xxsp_icon.setVisibility(View.VISIBLE);
            cb_tv.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(user.realmGet$avatar_video_pictures())){
                ImageLoader2.getInstance().load2(user.realmGet$avatar_video_pictures(),xxsp_icon);
            }
        } else if (user.realmGet$video_people_verified().equals("2")) {
            xxsp_icon.setVisibility(View.GONE);
            cb_tv.setVisibility(View.VISIBLE);
            cb_tv.setText("审核中");
            cb_tv.setTextColor(getResources().getColor(R.color.black_999999));
        } else {
            xxsp_icon.setVisibility(View.GONE);
            cb_tv.setVisibility(View.VISIBLE);
            cb_tv.setText("上传视频头像");
            cb_tv.setTextColor(getResources().getColor(R.color.red_FB0003));
        }

        nick_name_text.setText(user.realmGet$nickname());
        // Gender 1 is labelled male and every other value female.
        gender_text.setText(user.realmGet$gender() == 1 ? "男" : "女");
        conste_text.setText(user.realmGet$extension().realmGet$zodiac());


        // Signature status "2" shows the sign_status marker and blanks the signature text.
        // Otherwise the text is shown, or a grey "not set" label when it is empty or null.
        if (user.realmGet$signature_status() != null &&
                user.realmGet$signature_status().equals("2")) {
            sign_status.setVisibility(View.VISIBLE);
            if (user.realmGet$signtext() != null) {
                sign_text.setText("");
                sign_text.setTextColor(getResources().getColor(R.color.black_333333));
            }
        } else {
            sign_status.setVisibility(View.GONE);
            if (TextUtils.isEmpty(user.realmGet$signtext())) {
                sign_text.setText("未设置");
                sign_text.setTextColor(getResources().getColor(R.color.black_999999));
            } else {
                sign_text.setText(user.realmGet$signtext());
                sign_text.setTextColor(getResources().getColor(R.color.black_333333));
            }
        }


        birthday_text.setText(user.realmGet$birthday());

        //点击性格、基本信息、兴趣列表时转给对应的设置项
        rv_xq.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        character_layout.performClick();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Returning false leaves the event unconsumed, so the list still scrolls and
                // handles the touch normally; the matching row's click fires on ACTION_UP only.
                return false;
            }
        });

        rv_info.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        basic_info_layout.performClick();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return false;
            }
        });

        rv_hobby.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        interest_layout.performClick();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return false;
            }
        });

        //基本信息
        infoItems.clear();
        // Chips are built in a fixed order: height, education, body type, profession, hometown.
        // Height is skipped when empty or "0". Education and body type are skipped when empty or
        // set to "保密", and profession only when empty.
        if (!TextUtils.isEmpty(user.realmGet$extension().realmGet$height()) && !user.realmGet$extension().realmGet$height().equals("0")){
            infoItems.add("身高：" + user.realmGet$extension().realmGet$height() + "cm");
        }
        if (!TextUtils.isEmpty(user.realmGet$extension().realmGet$education()) && !"保密".equals(user.realmGet$extension().realmGet$education())){
            infoItems.add("学历：" + user.realmGet$extension().realmGet$education());
        }
        if (!TextUtils.isEmpty(user.realmGet$extension().realmGet$bodily_form()) && !"保密".equals(user.realmGet$extension().realmGet$bodily_form())){
            infoItems.add("体型：" + user.realmGet$extension().realmGet$bodily_form());
        }
        if (!TextUtils.isEmpty(user.realmGet$extension().realmGet$profession())){
            infoItems.add("职业：" + user.realmGet$extension().realmGet$profession());
        }
        // Hometown needs a province; the city is appended when present.
        if (!TextUtils.isEmpty(user.realmGet$extension().realmGet$home_province())) {
            String address;
            if (TextUtils.isEmpty(user.realmGet$extension().realmGet$home_city())) {
                address = user.realmGet$extension().realmGet$home_province();
            } else {
                address = user.realmGet$extension().realmGet$home_province()
                        + user.realmGet$extension().realmGet$home_city();
            }
            // Strips every "省", "市" and "全部", then collapses any string containing one of the four
            // municipality names to that name alone. Example: province "北京市" plus city "北京市"
            // becomes "北京北京" and then "北京", while "广东省" plus "广州市" becomes "广东广州".
            if (address.contains("省")) address = address.replace("省", "");
            if (address.contains("市")) address = address.replace("市", "");
            if (address.contains("全部")) address = address.replace("全部", "");
            if (address.contains("重庆")) {
                address = "重庆";
            } else if (address.contains("北京")) {
                address = "北京";
            } else if (address.contains("天津")) {
                address = "天津";
            } else if (address.contains("上海")) {
                address = "上海";
            }
            infoItems.add("家乡：" + address);
        }
        FlowLayoutManager flowLayoutManager2 = new FlowLayoutManager();
        // Each of the three chip lists gets one spacing decoration here, sized 1 dp and 2 dp
        // through dpToPx.
        rv_info.addItemDecoration(new SpaceItemDecoration(dpToPx(1f), dpToPx(2f)));
        rv_info.setLayoutManager(flowLayoutManager2);
        infoAdapter = new FriendInfoAdapter(EditInfoActivity.this, infoItems);
        rv_info.setAdapter(infoAdapter);
        // When no basic-info chip was built, the list is hidden and basic_info_text is shown in
        // its place.
        if (infoItems.size()>0) {
            rv_info.setVisibility(View.VISIBLE);
            basic_info_text.setVisibility(View.GONE);
            infoAdapter.setNewData(infoItems);
        } else {
            rv_info.setVisibility(View.GONE);
            basic_info_text.setVisibility(View.VISIBLE);
        }

        // 兴趣爱好
        hobbyItems.clear();
        // Hobby chips come from three categories in the order sport, music, food; a null or empty
        // category adds nothing.
        if (user.realmGet$hobbies().realmGet$movement() == null ||
                user.realmGet$hobbies().realmGet$movement().size()==0){
        } else {
            for (int i = 0; i < user.realmGet$hobbies().realmGet$movement().size(); i++) {
                TabItem tabItem1 = new TabItem();
                tabItem1.label = user.realmGet$hobbies().realmGet$movement().get(i);
                tabItem1.icon = getResources().getDrawable(R.drawable.xq_sport_bg);
                // Each category sets its own background drawable in icon and a colour value in
                // badgeCount, so the chip colour follows the category and not the label.
                tabItem1.badgeCount = getResources().getColor(R.color.blue_11A7EA);
                hobbyItems.add(tabItem1);
            }
        }

        if (user.realmGet$hobbies().realmGet$music() == null ||
                user.realmGet$hobbies().realmGet$music().size()==0){

        } else {
            for (int i = 0; i < user.realmGet$hobbies().realmGet$music().size(); i++) {
                TabItem tabItem1 = new TabItem();
                tabItem1.label = user.realmGet$hobbies().realmGet$music().get(i);
                tabItem1.icon = getResources().getDrawable(R.drawable.friend_xingqu_bg);
                tabItem1.badgeCount = getResources().getColor(R.color.pur_8153FF);
                hobbyItems.add(tabItem1);
            }
        }

        if (user.realmGet$hobbies().realmGet$food() == null ||
                user.realmGet$hobbies().realmGet$food().size()==0){
        } else {
            for (int i = 0; i < user.realmGet$hobbies().realmGet$food().size(); i++) {
                TabItem tabItem1 = new TabItem();
                tabItem1.label = user.realmGet$hobbies().realmGet$food().get(i);
                tabItem1.icon = getResources().getDrawable(R.drawable.xq_food_bg);
                tabItem1.badgeCount = getResources().getColor(R.color.pur_F75766);
                hobbyItems.add(tabItem1);
            }
        }

        FlowLayoutManager flowLayoutManager3 = new FlowLayoutManager();
        rv_hobby.addItemDecoration(new SpaceItemDecoration(dpToPx(1f), dpToPx(2f)));
        rv_hobby.setLayoutManager(flowLayoutManager3);
        hobbyAdapter = new FriendXQAdapter(EditInfoActivity.this, hobbyItems);
        rv_hobby.setAdapter(hobbyAdapter);
        if (hobbyItems.size()>0){
            rv_hobby.setVisibility(View.VISIBLE);
            hobby_unset_text.setVisibility(View.GONE);
        } else {
            rv_hobby.setVisibility(View.GONE);
            hobby_unset_text.setVisibility(View.VISIBLE);
        }

        // The adapter is given personalTags while it is still empty; the list is filled
        // afterwards, and setNewData hands the filled list over before the list is shown.
        xqAdapter = new FriendXGAdapter(EditInfoActivity.this, personalTags);
        FlowLayoutManager flowLayoutManager4 = new FlowLayoutManager();
        rv_xq.addItemDecoration(new SpaceItemDecoration(dpToPx(1f), dpToPx(2f)));
        rv_xq.setLayoutManager(flowLayoutManager4);
        rv_xq.setAdapter(xqAdapter);

        personalTags.clear();
        if (user.realmGet$hobbies().realmGet$personal()==null
        ||user.realmGet$hobbies().realmGet$personal().size()==0){
        } else {
            personalTags.addAll(user.realmGet$hobbies().realmGet$personal());
        }

        if (personalTags.size()>0){
            character_un_set_text.setVisibility(View.GONE);
            rv_xq.setVisibility(View.VISIBLE);
            xqAdapter.setNewData(personalTags);
        } else {
            character_un_set_text.setVisibility(View.VISIBLE);
            rv_xq.setVisibility(View.GONE);
        }

        // Moving focus to the zhen_ren row, with the lists already non-focusable, keeps focus near
        // the top, and the scroll then settles 20 pixels down.
        zhen_ren_layout.setFocusable(true);
        zhen_ren_layout.setFocusableInTouchMode(true);
        zhen_ren_layout.requestFocus();
        scrollview.smoothScrollTo(0, 20);

        // Video-avatar entry. Gender 2 users must first pass video verification: state 2 shows a
        // wait toast, state 0 opens video verification with tag "video_name", and any other state
        // continues to the check below. Other genders skip this check.
        xxsp_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInfo2 user = UserRepository2.getCurrentUser();
                if (user != null && user.realmGet$gender() == 2) {
                    if (user.realmGet$videoVerified() == 2) {
                        ToastUtil2.showText("视频认证审核通过后，才可以上传视频头像");
                    } else {
                        if (user.realmGet$videoVerified() == 0) {
                            Navigator.startVideoNameAuthForResult(EditInfoActivity.this, "video_name");
                        } else {
                            // Only "2", under review, blocks recording with a toast. "1" and every
                            // other value ask for capture permission and then start recording with
                            // tag 202.
                            switch (user.realmGet$video_people_verified()) {
                                case "1":
                                default:
                                    PermissionHelper.requestCaptureMedia(EditInfoActivity.this, getString(R.string.live_video_target),
                                            new PermissionHelper.PermissionGrantedListener() {
                                                @Override
                                                public void onRequestSuccess() {
                                                    Navigator.startVideoRecordWithTag(EditInfoActivity.this, 202, 0);
                                                }
                                            });
                                    break;
                                case "2":
                                    ToastUtil2.showText("视频头像审核通过后，才可以重新上传视频头像");
                                    break;
                            }
                        }
                    }
                } else {
                    // Same switch as the gender-2 branch, reached by other genders and also when
                    // user is null, in which case the switch throws.
                    switch (user.realmGet$video_people_verified()) {
                        case "1":
                        default:
                            PermissionHelper.requestCaptureMedia(EditInfoActivity.this, getString(R.string.live_video_target),
                                    new PermissionHelper.PermissionGrantedListener() {
                                        @Override
                                        public void onRequestSuccess() {
                                            Navigator.startVideoRecordWithTag(EditInfoActivity.this, 202, 0);
                                        }
                                    });
                            break;
                        case "2":
                            ToastUtil2.showText("视频头像审核通过后，才可以重新上传视频头像");
                            break;
                    }
                }
            }
        });
    }


    /**
     * Only RESULT_OK with non-null data is handled; cancelled results and null data change
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (data != null) {
                    switch (requestCode) {
                        // 头像选择结果
                        case 2775:
                            // Each picked media item starts its own uploadAvatar call with its
                            // compressed path, so picking several items runs several uploads at
                            // once against the one loadingDialog.
                            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                            if (medias == null) return;
                            for (LocalMedia media : medias) {
                                String path = media.getCompressPath();
                                uploadAvatar(path);
                                Log.e("media", path);
                            }
                            break;
                    }
                    // The tag check runs for every OK result, avatar results included, after the
                    // request-code switch. The tags are the strings this activity passes when it
                    // opens the other screens, and a missing tag ends handling.
                    String tag = data.getStringExtra("tag");
                    if (tag == null) {
                        return;
                    }
                    switch (tag) {
                        // Mirrors init's status-"2" branch: the marker is shown and the text
                        // blanked, without re-reading the signature.
                        case "sign":
                            sign_status.setVisibility(View.VISIBLE);
                            DataCache.getInstance().getUserInfo();
                            sign_text.setText("");
                            sign_text.setTextColor(getResources().getColor(R.color.black_333333));
                            break;
                        case "hobby":
                            // 兴趣爱好
                            UserInfo2 user = DataCache.getInstance().getUserInfo();
                            // Rebuilds the hobby chips from DataCache with the same category order
                            // and colours as init, then swaps them into the existing adapter.
                            hobbyItems.clear();
                            if (user.realmGet$hobbies().realmGet$movement() == null ||
                                    user.realmGet$hobbies().realmGet$movement().size()==0){
                            } else {
                                for (int i = 0; i < user.realmGet$hobbies().realmGet$movement().size(); i++) {
                                    TabItem tabItem1 = new TabItem();
                                    tabItem1.label = user.realmGet$hobbies().realmGet$movement().get(i);
                                    tabItem1.icon = getResources().getDrawable(R.drawable.xq_sport_bg);
                                    tabItem1.badgeCount = getResources().getColor(R.color.blue_11A7EA);
                                    hobbyItems.add(tabItem1);
                                }
                            }

                            if (user.realmGet$hobbies().realmGet$music() == null ||
                                    user.realmGet$hobbies().realmGet$music().size()==0){
                            } else {
                                for (int i = 0; i < user.realmGet$hobbies().realmGet$music().size(); i++) {
                                    TabItem tabItem1 = new TabItem();
                                    tabItem1.label = user.realmGet$hobbies().realmGet$music().get(i);
                                    tabItem1.icon = getResources().getDrawable(R.drawable.friend_xingqu_bg);
                                    tabItem1.badgeCount = getResources().getColor(R.color.pur_8153FF);
                                    hobbyItems.add(tabItem1);
                                }
                            }

                            if (user.realmGet$hobbies().realmGet$food() == null ||
                                    user.realmGet$hobbies().realmGet$food().size()==0){
                            } else {
                                for (int i = 0; i < user.realmGet$hobbies().realmGet$food().size(); i++) {
                                    TabItem tabItem1 = new TabItem();
                                    tabItem1.label = user.realmGet$hobbies().realmGet$food().get(i);
                                    tabItem1.icon = getResources().getDrawable(R.drawable.xq_food_bg);
                                    tabItem1.badgeCount = getResources().getColor(R.color.pur_F75766);
                                    hobbyItems.add(tabItem1);
                                }
                            }
                            hobbyAdapter.setNewData(hobbyItems);

                            if (hobbyItems.size()==0){
                                rv_hobby.setVisibility(View.GONE);
                                hobby_unset_text.setVisibility(View.VISIBLE);
                            } else {
                                rv_hobby.setVisibility(View.VISIBLE);
                                hobby_unset_text.setVisibility(View.GONE);
                            }
                            break;
                        case "personal":
                            // The tags come back as one comma-joined string in the "data" extra;
                            // an empty or missing string returns early and leaves the current tags
                            // shown.
                            String re = data.getStringExtra("data");
                            if (TextUtils.isEmpty(re))return;
                            // split drops trailing empty strings, so "a,b," gives two tags and ","
                            // gives none, which falls into the empty branch below and shows the
                            // unset label.
                            String[] strings = re.split(",");
                            personalTags.clear();
                            for (int i=0; i<strings.length; i++) {
                                personalTags.add(strings[i]);
                            }
                            xqAdapter.setNewData(personalTags);
                            if (personalTags.size()==0){
                                character_un_set_text.setVisibility(View.VISIBLE);
                                rv_xq.setVisibility(View.GONE);
                            } else {
                                character_un_set_text.setVisibility(View.GONE);
                                rv_xq.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "basic_info":
                            // Rebuilds the basic-info chips from DataCache with the same filters
                            // as init. Here the order is height, profession, body type, education,
                            // hometown, so after a refresh the chips can appear in a different
                            // order than on first load.
                            UserInfo2 user1 = DataCache.getInstance().getUserInfo();
                            infoItems.clear();
                            if (!TextUtils.isEmpty(user1.realmGet$extension().realmGet$height()) && !user1.realmGet$extension().realmGet$height().equals("0")){
                                infoItems.add("身高：" + user1.realmGet$extension().realmGet$height() + "cm");
                            }
                            if (!TextUtils.isEmpty(user1.realmGet$extension().realmGet$profession())){
                                infoItems.add("职业：" + user1.realmGet$extension().realmGet$profession());
                            }
                            if (!TextUtils.isEmpty(user1.realmGet$extension().realmGet$bodily_form()) && !"保密".equals(user1.realmGet$extension().realmGet$bodily_form())){
                                infoItems.add("体型：" + user1.realmGet$extension().realmGet$bodily_form());
                            }
                            if (!TextUtils.isEmpty(user1.realmGet$extension().realmGet$education()) && !"保密".equals(user1.realmGet$extension().realmGet$education())){
                                infoItems.add("学历：" + user1.realmGet$extension().realmGet$education());
                            }
                            if (!TextUtils.isEmpty(user1.realmGet$extension().realmGet$home_province())) {
                                String address;
                                if (TextUtils.isEmpty(user1.realmGet$extension().realmGet$home_city())) {
                                    address = user1.realmGet$extension().realmGet$home_province();
                                } else {
                                    address = user1.realmGet$extension().realmGet$home_province()
                                            + user1.realmGet$extension().realmGet$home_city();
                                }
                                if (address.contains("省")) address = address.replace("省", "");
                                if (address.contains("市")) address = address.replace("市", "");
                                if (address.contains("全部")) address = address.replace("全部", "");
                                if (address.contains("重庆")) {
                                    address = "重庆";
                                } else if (address.contains("北京")) {
                                    address = "北京";
                                } else if (address.contains("天津")) {
                                    address = "天津";
                                } else if (address.contains("上海")) {
                                    address = "上海";
                                }
                                infoItems.add("家乡：" + address);
                            }
                            infoAdapter.setNewData(infoItems);

                            if (infoItems.size()==0){
                                rv_info.setVisibility(View.GONE);
                                basic_info_text.setVisibility(View.VISIBLE);
                            } else {
                                rv_info.setVisibility(View.VISIBLE);
                                basic_info_text.setVisibility(View.GONE);
                            }

                            break;
                        // These three cases set the row state directly from the tag without
                        // re-reading the user: phone becomes verified, and real name and video
                        // verification become under review.
                        case "bind_phone":
                            phone_un_text.setText("已认证");
                            phone_un_text.setTextColor(getResources().getColor(R.color.black_333333));
                            phone_img.setImageResource(R.mipmap.icon_info_set);
                            break;
                        case "id_card":
                            real_name_un_text.setText("审核中");
                            real_name_un_text.setTextColor(getResources().getColor(R.color.black_999999));
                            real_name_img.setImageResource(R.mipmap.icon_info_close);
                            break;
                        case "video_name":
                            zhen_ren_un_text.setText("审核中");
                            zhen_ren_un_text.setTextColor(getResources().getColor(R.color.black_999999));
                            zhen_rem_img.setImageResource(R.mipmap.icon_info_close);
                            break;
                        default:
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Re-reads the cached user on every resume, but only the "2" video-avatar state is reapplied;
     * the other states keep what init last set.
     */
    @Override
    public void onResume() {
        super.onResume();
        UserInfo2 user = DataCache.getInstance().getUserInfo();
        // The equals call runs on the stored value, so a null video_people_verified throws here on
        // resume.
        if (user.realmGet$video_people_verified().equals("2")) {
            xxsp_icon.setVisibility(View.GONE);
            cb_tv.setVisibility(View.VISIBLE);
            cb_tv.setText("审核中");
            cb_tv.setTextColor(getResources().getColor(R.color.black_999999));
        }
    }

    /**
     * One click handler for all editable rows. Rows that open screens for a result pass the tag
     * that onActivityResult later switches on.
     */
    @OnClick({R.id.sign_layout, R.id.real_name_layout, R.id.nick_name_layout,
            R.id.character_layout, R.id.interest_layout, R.id.birthday_layout, R.id.conste_layout,
            R.id.zhen_ren_layout, R.id.basic_info_layout, R.id.phone_layout, R.id.head_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sign_layout:
                UserInfo2 userInfo2 = UserRepository2.getCurrentUser();
                // "2".equals stays false for a null status, so the signature editor opens unless
                // the status is exactly "2", under review. It starts with jump_tag "sign" and
                // request code 200.
                if (!"2".equals(userInfo2.realmGet$signature_status())) {
                    Intent intent2 = new Intent(EditInfoActivity.this, SignatureActivity.class);
                    intent2.putExtra("jump_tag", "sign");
                    startActivityForResult(intent2, 200);
                }
                break;
            case R.id.real_name_layout:
                UserInfo2 user1 = UserRepository2.getCurrentUser();
                if (user1 != null) {
                    // The ID-card screen opens only while the real-name status is "0"; under
                    // review or verified rows do nothing on tap.
                    if (user1.realmGet$realname_verified().equals("0")) {
                        Navigator.startIdCardBindForResult(EditInfoActivity.this, "id_card");
                    }
                }
                break;
            case R.id.nick_name_layout:
                // Started without a result, so nick_name_text is not refreshed here when the user
                // returns.
                Intent intent3 = new Intent(EditInfoActivity.this, NickNameActivity.class);
                startActivity(intent3);
                break;
            case R.id.basic_info_layout:
                Navigator.startEditInformationForResult(EditInfoActivity.this, "basic_info");
                break;
            case R.id.character_layout:
                Navigator.startChooseTagForResult(this, "personal");
                break;
            case R.id.interest_layout:
                Navigator.startHobbySetForResult(this, "hobby");
                break;
            case R.id.birthday_layout:
                // The picker built in initBirthdayPicker; a picked date goes to updateBirthday.
                birthdayPicker.show();
                break;
            case R.id.phone_layout:
                UserInfo2 user = UserRepository2.getCurrentUser();
                // Phone binding opens only when the phone is not yet "1"; verified rows ignore
                // taps.
                if (!user.realmGet$mobile_verified().equals("1")) {
                    Navigator.startBindPhoneForResult(this, "bind_phone");
                }
                break;
            case R.id.zhen_ren_layout:
                UserInfo2 user2 = UserRepository2.getCurrentUser();
                if (user2 != null) {
                    if (user2.realmGet$videoVerified() == 0) {
                        Navigator.startVideoNameAuthForResult(this, "video_name");
                    }
                }
                break;
            case R.id.head_layout:
                UserInfo2 user3 = UserRepository2.getCurrentUser();
                // Gender 2 users go through the same video-verification check as the video-avatar
                // row before they can change the avatar. Other genders go straight to the avatar
                // status switch.
                if (user3 != null && user3.realmGet$gender() == 2) {
                    if (user3.realmGet$videoVerified() == 2) {
                        ToastUtil2.showText("视频认证审核通过后，才可以上传头像");
                    } else {
                        if (user3.realmGet$videoVerified() == 0) {
                            Navigator.startVideoNameAuthForResult(this, "video_name");
                        } else {
                            // Avatar status "2" shows a wait toast. "1" and any other value open
                            // SelectPhotoDialog with this activity as listener, which leads to
                            // onDialogResult.
                            switch (user3.realmGet$userAvatarlist().realmGet$user_avatar_status()) {
                                case "1":
                                    new SelectPhotoDialog()
                                            .setResultListener(EditInfoActivity.this)
                                            .show(getSupportFragmentManager(), null);
                                    break;
                                case "2":
                                    ToastUtil2.showText("头像审核通过后，才可以重新上传头像");
                                    break;
                                default:
                                    new SelectPhotoDialog()
                                            .setResultListener(EditInfoActivity.this)
                                            .show(getSupportFragmentManager(), null);
                                    break;
                            }
                        }
                    }
                } else {
                    // Same avatar status switch for other genders. A null user also reaches this
                    // branch and throws here.
                    switch (user3.realmGet$userAvatarlist().realmGet$user_avatar_status()) {
                        case "1":
                            new SelectPhotoDialog()
                                    .setResultListener(EditInfoActivity.this)
                                    .show(getSupportFragmentManager(), null);
                            break;
                        case "2":
                            ToastUtil2.showText("头像审核通过后，才可以重新上传头像");
                            break;
                        default:
                            new SelectPhotoDialog()
                                    .setResultListener(EditInfoActivity.this)
                                    .show(getSupportFragmentManager(), null);
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }
}
