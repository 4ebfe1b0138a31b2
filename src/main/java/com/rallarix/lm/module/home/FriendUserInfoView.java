/*
 * Fills a user-profile panel from one UserInfo2 record: verification badges, a signature line, a
 * vertical label list and three chip groups for basic info, personality and interests. bindUser
 * builds new adapters over three member lists, sets flexbox layouts on the chip lists, and then
 * clears and refills those lists from the user record. Each section appears only when its list
 * ends up non-empty. A copy icon puts the username on the clipboard.
 */
package com.rallarix.lm.module.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.baselibs.base.BaseFrameView;
import com.rallarix.lm.R;
import com.rallarix.lm.module.home.adapter.FriendInfoAdapter;
import com.rallarix.lm.module.home.adapter.FriendXGAdapter;
import com.rallarix.lm.module.home.adapter.FriendXQAdapter;
import com.rallarix.lm.module.blogs.SpaceItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;

import app.util.ToastUtil2;
import app.ads.TabItem;
import app.data.model.UserInfo2;
import app.data.model.LabelInfo;

import java.util.ArrayList;
import java.util.List;

public class FriendUserInfoView extends BaseFrameView {

    @BindView(R.id.rv_label)
    public RecyclerView rv_label;
    @BindView(R.id.rv_sport)
    public RecyclerView rv_sport;
    @BindView(R.id.rv_info)
    public RecyclerView rv_info;
    @BindView(R.id.rv_xingge)
    public RecyclerView rv_xingge;
    @BindView(R.id.real_name_layout)
    public LinearLayout real_name_layout;
    @BindView(R.id.real_phone_layout)
    public LinearLayout real_phone_layout;
    @BindView(R.id.real_people_layout)
    public LinearLayout real_people_layout;
    @BindView(R.id.ren_zhen_layout)
    public LinearLayout ren_zhen_layout;
    @BindView(R.id.ren_zhen_text)
    public TextView ren_zhen_text;
    @BindView(R.id.sign_edit_text)
    public TextView sign_edit_text;
    @BindView(R.id.basic_info_layout)
    public LinearLayout basic_info_layout;
    @BindView(R.id.xingge_layout)
    public LinearLayout xingge_layout;
    @BindView(R.id.xingqu_layout)
    public LinearLayout xingqu_layout;
    @BindView(R.id.user_id_text)
    public TextView user_id_text;
    @BindView(R.id.sign_layout)
    public RelativeLayout sign_layout;
    @BindView(R.id.copy_img)
    public ImageView copy_img;
    @BindView(R.id.root_layout)
    public LinearLayout root_layout;


    /**
     * The three backing lists live as long as the view and are cleared before each refill, so a
     * second bindUser call replaces the previous user's items instead of adding to them.
     */
    private FriendXQAdapter interestAdapter;
    private List<String> infoItems = new ArrayList<>();
    private List<String> personalityItems = new ArrayList<>();

    private List<TabItem> interestItems = new ArrayList<>();
    private FriendInfoAdapter infoAdapter;
    private FriendXGAdapter personalityAdapter;


    public FriendUserInfoView(@NonNull Context context) {
        super(context);
    }

    /**
     * Converts with the display density and truncates. Example: at density 2.0, 1 dp gives 2 px;
     * at 1.5, 1 dp gives 1.5, which truncates to 1.
     */
    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * A null or empty label list leaves rv_label as it was, without a new layout manager or
     * adapter.
     */
    private void setupLabels(List<LabelInfo> labels) {
        if (labels == null || labels.isEmpty()) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_label.setLayoutManager(layoutManager);
        BaseQuickAdapter<LabelInfo, BaseViewHolder> adapter = new FriendInfoLabelAdapter();
        adapter.setNewData(labels);
        rv_label.setAdapter(adapter);
    }

    /**
     * Adapters are created again on every call around the same backing lists, and each chip list
     * gets a flexbox layout with 1 dp and 2 dp spacing.
     */
    public void bindUser(UserInfo2 user, boolean dynamic) {
        infoAdapter = new FriendInfoAdapter(getContext(), infoItems);
        personalityAdapter = new FriendXGAdapter(getContext(), personalityItems);
        interestAdapter = new FriendXQAdapter(getContext(), interestItems);
        user_id_text.setText(user.realmGet$username());
        rv_info.setFocusableInTouchMode(false);
        rv_info.setNestedScrollingEnabled(false);

        setupLabels(user.realmGet$profile());

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        rv_sport.addItemDecoration(new SpaceItemDecoration(dpToPx(1), dpToPx(2)));
        rv_sport.setLayoutManager(flexboxLayoutManager);
        rv_sport.setAdapter(interestAdapter);

        FlexboxLayoutManager infoFlexboxLayoutManager = new FlexboxLayoutManager(getContext());
        rv_info.addItemDecoration(new SpaceItemDecoration(dpToPx(1), dpToPx(2)));
        rv_info.setLayoutManager(infoFlexboxLayoutManager);
        rv_info.setAdapter(infoAdapter);

        FlexboxLayoutManager xingGeFlexboxLayoutManager = new FlexboxLayoutManager(getContext());
        rv_xingge.addItemDecoration(new SpaceItemDecoration(dpToPx(1), dpToPx(2)));
        rv_xingge.setLayoutManager(xingGeFlexboxLayoutManager);
        rv_xingge.setAdapter(personalityAdapter);

        // Video verification is an int flag, while the name and phone verifications are compared
        // as the string "1".
        real_people_layout.setVisibility(user.realmGet$videoVerified() == 1 ? VISIBLE : GONE);
        real_name_layout.setVisibility(user.realmGet$realname_verified().equals("1") ? VISIBLE : GONE);
        real_phone_layout.setVisibility(user.realmGet$mobile_verified().equals("1") ? VISIBLE : GONE);
        sign_layout.setVisibility(TextUtils.isEmpty(user.realmGet$signtext()) ? GONE : VISIBLE);
        sign_edit_text.setText(user.realmGet$signtext());
        // The badge header is shown when any of the three verifications is present and is
        // hidden only when none is.
        if ((user.realmGet$videoVerified() == 1 || user.realmGet$realname_verified().equals("1") || user.realmGet$mobile_verified().equals("1"))) {
            ren_zhen_text.setVisibility(VISIBLE);
            ren_zhen_layout.setVisibility(VISIBLE);
        } else {
            ren_zhen_text.setVisibility(GONE);
            ren_zhen_layout.setVisibility(GONE);
        }

        // Each profile label becomes a single chip written "name：value" with a full-width colon,
        // for example a name "Height" with value "180" gives "Height：180".
        infoItems.clear();
        for (int i = 0; i < user.realmGet$profile().size(); i++) {
            infoItems.add(((LabelInfo) user.realmGet$profile().get(i)).realmGet$name() + "：" + ((LabelInfo) user.realmGet$profile().get(i)).realmGet$value());
        }
        personalityItems.clear();
        // Personality entries are copied only when the list is present and non-empty.
        if (user.realmGet$hobbies().realmGet$personal() != null&&user.realmGet$hobbies().realmGet$personal().size()!=0) {
            personalityItems.addAll(user.realmGet$hobbies().realmGet$personal());
        }

        // Interest chips are added in the order movement, music, food. Each category has its own
        // background drawable, and a color value is stored in the item's badgeCount field.
        interestItems.clear();
        if (user.realmGet$hobbies().realmGet$movement()!= null&&user.realmGet$hobbies().realmGet$movement().size()!=0) {
            for (int i = 0; i < user.realmGet$hobbies().realmGet$movement().size(); i++) {
                TabItem tabItem = new TabItem();
                tabItem.label = user.realmGet$hobbies().realmGet$movement().get(i);
                tabItem.icon = getContext().getResources().getDrawable(R.drawable.xq_sport_bg);
                tabItem.badgeCount = getContext().getResources().getColor(R.color.blue_11A7EA);
                interestItems.add(tabItem);
            }
        }
        if (user.realmGet$hobbies().realmGet$music() != null&&user.realmGet$hobbies().realmGet$music().size()!=0) {
            for (int i = 0; i < user.realmGet$hobbies().realmGet$music().size(); i++) {
                TabItem tabItem = new TabItem();
                tabItem.label = user.realmGet$hobbies().realmGet$music().get(i);
                tabItem.icon = getContext().getResources().getDrawable(R.drawable.friend_xingqu_bg);
                tabItem.badgeCount = getContext().getResources().getColor(R.color.pur_8153FF);
                interestItems.add(tabItem);
            }
        }
        if (user.realmGet$hobbies().realmGet$food() != null&&user.realmGet$hobbies().realmGet$food().size()!=0) {
            for (int i = 0; i < user.realmGet$hobbies().realmGet$food().size(); i++) {
                TabItem tabItem = new TabItem();
                tabItem.label = user.realmGet$hobbies().realmGet$food().get(i);
                tabItem.icon = getContext().getResources().getDrawable(R.drawable.xq_food_bg);
                tabItem.badgeCount = getContext().getResources().getColor(R.color.pur_F75766);
                interestItems.add(tabItem);
            }
        }

        // Each section is shown, and its adapter given new data, only when its list has items;
        // otherwise the whole section is hidden.
        if (infoItems.size() > 0) {
            basic_info_layout.setVisibility(VISIBLE);
            infoAdapter.setNewData(infoItems);
        } else {
            basic_info_layout.setVisibility(GONE);
        }
        if (personalityItems.size() > 0) {
            xingge_layout.setVisibility(VISIBLE);
            personalityAdapter.setNewData(personalityItems);
        } else {
            xingge_layout.setVisibility(GONE);
        }
        if (interestItems.size() > 0) {
            xingqu_layout.setVisibility(VISIBLE);
            interestAdapter.setNewData(interestItems);
        } else {
            xingqu_layout.setVisibility(GONE);
        }

        // Copies the bound user's username under the clip label "username". Any exception, such as
        // a missing clipboard service, is printed and no toast shows.
        copy_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("username", user.realmGet$username());
                    cmb.setPrimaryClip(clip);
                    ToastUtil2.show("复制成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * rv_label takes no touch focus and does no nested scrolling, so it scrolls with the enclosing
     * layout; rv_info gets the same settings in bindUser.
     */
    @Override
    public void onViewReady() {
        super.onViewReady();
        rv_label.setFocusableInTouchMode(false);
        rv_label.setNestedScrollingEnabled(false);
    }

    public FriendUserInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FriendUserInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The layout this view inflates; its ids are the ones bound by the fields above.
     */
    @Override
    public int getViewId() {
        return R.layout.friend_detail_uaer_info;
    }
}
