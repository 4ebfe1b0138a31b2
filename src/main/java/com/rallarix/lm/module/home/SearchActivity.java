/*
 * Runs a user search screen. The user types a keyword or picks an age range and a province/city,
 * and results arrive from the list presenter in pages of 20, shown in a recycler view with
 * load-more paging. search and onLoadMoreRequested send a request built from the current filter
 * fields and pageOffset. showSelectItems takes each page, replaces or appends the adapter data,
 * advances pageOffset by 20, and swaps the filter form for the result list plus removable filter
 * chips. Clicking a chip clears that filter and, once no filter is left, brings back the empty
 * form.
 */
package com.rallarix.lm.module.home;

import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.rallarix.lm.dialog.SearchChooseAgeDialog;
import com.rallarix.lm.dialog.SearchChooseStatusDialog;
import com.rallarix.lm.module.home.adapter.SearchResultAdapter;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.dalretec.torvatix.data.model.gift.Gift;

import app.base.widget.dialog.LiveVideoController;
import app.util.ToastUtil2;
import app.view.GiftSelectView;
import app.presenter.ListPresenter;
import app.core.Navigator;
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser;
import app.data.model.Friend;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own listener for the age dialog, the address picker, swipe refresh and the adapter's
 * load-more and click events, so all screen state lives in the fields below.
 */
public class SearchActivity extends BaseActivity implements OnAddressPickedListener, GiftSelectView, SearchChooseAgeDialog.AgeChoiceListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    @BindView(R.id.et_userid)
    public EditText etUserid;
    @BindView(R.id.btn_search)
    public TextView btnSearch;
    @BindView(R.id.rz_status_layout)
    public RelativeLayout rz_status_layout;
    @BindView(R.id.choose_age_layout)
    public RelativeLayout choose_age_layout;
    @BindView(R.id.choose_age_text)
    public TextView choose_age_text;
    @BindView(R.id.choose_city_layout)
    public RelativeLayout choose_city_layout;
    @BindView(R.id.complete_text)
    public TextView complete_text;
    @BindView(R.id.choose_city_text)
    public TextView choose_city_text;
    @BindView(R.id.search_result)
    public RecyclerView call_log_list;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.shai_xuan_layout)
    public LinearLayout shai_xuan_layout;
    @BindView(R.id.reset_layout)
    public LinearLayout reset_layout;
    @BindView(R.id.search_age_text)
    public TextView search_age_text;
    @BindView(R.id.search_city_text)
    public TextView search_city_text;
    @BindView(R.id.go_back_img)
    public ImageView go_back_img;
    @BindView(R.id.reset_text)
    public TextView reset_text;
    private LiveVideoController loadingDialog;
    private ListPresenter searchPresenter;
    private SearchResultAdapter resultAdapter;
    /**
     * Offset of the next page to request, where 0 means the first page. showSelectItems adds 20
     * after every delivered page, so a first search at 0 leaves it at 20 and the next load-more
     * asks for offset 20.
     */
    private int pageOffset;
    /**
     * Holds only the most recent page passed to showSelectItems, not the accumulated rows.
     * onLoadMoreRequested uses its size to decide whether another page can exist.
     */
    private List<Friend> userList = new ArrayList<>();
    private InputMethodManager inputMethodManager;
    /**
     * An ageMax of 0 is treated as no age filter by the city chip and by showSelectItems. Both
     * bounds are passed straight to the presenter.
     */
    private int ageMax;
    private int ageMin;
    private String ageLabel;
    /**
     * An empty province means no region filter. cityName may hold the marker 全部, set when the
     * picker returns no city, and requests send an empty city in that case.
     */
    private String provinceName = "";
    private String cityName = "";
    private String searchTag;
    private String lastKeyword = ""; // 保存上次搜索关键字
    /**
     * Static, so the one-second greeting throttle is shared by every instance of this activity in
     * the process.
     */
    private static long lastClickTime;

    /**
     * Returns true and records the time only when at least 1000 ms have passed since the last
     * accepted click. For example, after a click accepted at t=0, a tap at 400 ms is refused and
     * one at 1200 ms is accepted. Refused taps do not move the window.
     */
    public static boolean checkClickInterval() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 1000) {
            return false;
        } else {
            lastClickTime = currentTime;
            return true;
        }
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    public void init() {
        searchPresenter = new ListPresenter(this);
        pageOffset = 0;
        // One age dialog is created here and reused for every tap on the age row. Its choice comes
        // back through onAgeChosen.
        SearchChooseAgeDialog ageDialog = new SearchChooseAgeDialog();
        ageDialog.setListener(this);
        choose_age_layout.setOnClickListener(v -> {
            hideKeyboard(etUserid);
            ageDialog.show(getFragmentManager(), "searchage");
        });
        rz_status_layout.setOnClickListener(v -> {
            SearchChooseStatusDialog statusDialog = new SearchChooseStatusDialog();
            statusDialog.show(getFragmentManager(), "search");
        });
        choose_city_layout.setOnClickListener(v -> {
            hideKeyboard(etUserid);
            showAddressPicker();
        });
        complete_text.setOnClickListener(v -> {
            // Searches with an empty keyword at whatever pageOffset is current, so only the age
            // and region filters shape the request.
            search("");
        });
        // Tapping the age chip drops the age filter. If no province filter remains either, the
        // results are hidden and the empty form with the keyword box returns, with the list and
        // paging cleared.
        search_age_text.setOnClickListener(v -> {
            ageMax = 0;
            ageMin = 0;
            ageLabel = "";
            search_age_text.setVisibility(View.GONE);
            choose_age_text.setText("");
            if (TextUtils.isEmpty(provinceName)) {
                refreshLayout.setVisibility(View.GONE);
                reset_layout.setVisibility(View.VISIBLE);
                shai_xuan_layout.setVisibility(View.VISIBLE);
                etUserid.setVisibility(View.VISIBLE);
                userList.clear();
                pageOffset = 0;
            }
        });
        // Clears every filter value and the input texts, but leaves view visibility and the
        // adapter contents untouched.
        reset_text.setOnClickListener(v -> {
            etUserid.setText("");
            choose_city_text.setText("");
            choose_age_text.setText("");
            ageMin = 0;
            ageMax = 0;
            ageLabel = "";
            provinceName = "";
            cityName = "";
            searchTag = "";
            pageOffset = 0;
        });
        // Mirrors the age chip: it removes the region filter and returns to the form only when no
        // age filter (ageMax 0) is left.
        search_city_text.setOnClickListener(v -> {
            provinceName = "";
            cityName = "";
            search_city_text.setVisibility(View.GONE);
            choose_city_text.setText("");
            if (ageMax == 0) {
                refreshLayout.setVisibility(View.GONE);
                reset_layout.setVisibility(View.VISIBLE);
                shai_xuan_layout.setVisibility(View.VISIBLE);
                etUserid.setVisibility(View.VISIBLE);
                userList.clear();
                pageOffset = 0;
            }
        });
        go_back_img.setOnClickListener(v -> {
            finish();
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SearchActivity.this, RecyclerView.VERTICAL, false);
        call_log_list.setLayoutManager(linearLayoutManager);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.blue_57aef5));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnabled(false); // 控制下拉刷新失效
        resultAdapter = new SearchResultAdapter();
        call_log_list.setAdapter(resultAdapter);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        resultAdapter.setOnLoadMoreListener(this, call_log_list);
        resultAdapter.setOnItemChildClickListener(this);
        resultAdapter.setOnItemLongClickListener(this);
        resultAdapter.setOnItemClickListener(this);
    }

    /**
     * Does nothing until initView has fetched the input method manager, and nothing when no view
     * is active for input.
     */
    public void hideKeyboard(View view) {
        //隐藏软键盘
        if (inputMethodManager != null) {
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
        }
    }

    /**
     * Receives one page of results. The loading dialog is dismissed first, so it closes even when
     * the list is null, in which case nothing else changes. At offset 0 the page replaces the
     * adapter data and an empty page shows a toast. At later offsets a non-empty page is appended
     * and an empty one ends load-more.
     */
    @Override
    public void showSelectItems(List<Friend> friendList) {
        loadingDialog.dismiss();
        if (friendList == null) {
            return;
        }
        userList = friendList;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (pageOffset == 0) {
            if (friendList.size() == 0) {
                ToastUtil2.show("未搜索到用户");
            }
            resultAdapter.setNewData(friendList);
            refreshLayout.setRefreshing(false);
        } else {
            if (friendList.size() > 0) {
                resultAdapter.addData(friendList);
                resultAdapter.loadMoreComplete();
            } else {
                resultAdapter.loadMoreEnd();
            }
        }
        // Advanced after every non-null page, even an empty one, so the next request asks for the
        // following 20 rows.
        pageOffset += 20;
        refreshLayout.setVisibility(View.VISIBLE);
        reset_layout.setVisibility(View.GONE);
        shai_xuan_layout.setVisibility(View.GONE);
        // Active filters are shown as chips above the results and the keyword box is hidden.
        // lastKeyword is cleared whenever a filter chip is shown.
        if (!TextUtils.isEmpty(provinceName)) {
            search_city_text.setText(provinceName);
            search_city_text.setVisibility(View.VISIBLE);
            etUserid.setVisibility(View.GONE);
            lastKeyword = "";
        }
        if (ageMax != 0) {
            // The chip shows the range as min-max, so ages 18 and 25 read as 18-25.
            search_age_text.setText(ageMin + "-" + ageMax);
            search_age_text.setVisibility(View.VISIBLE);
            etUserid.setVisibility(View.GONE);
            lastKeyword = "";
        }
    }

    @Override
    public void showSelectError(String errorMsg) {
        loadingDialog.dismiss();
        ToastUtil2.show(errorMsg);
    }

    @Override
    public void onTipMsg(String resId) {

    }

    @Override
    public void onTipMsg(int resId) {

    }

    @Override
    public void showSelectGift(Gift gift) {
    }

    @Override
    public void onSelectFail(String errorMsg) {
    }

    @Override
    public void initView() {
        loadingDialog = new LiveVideoController(this);
        // The input method manager is obtained here, so hideKeyboard, isKeyboardActive and
        // showKeyboard do nothing before initView runs.
        inputMethodManager = (InputMethodManager) etUserid.getContext().getSystemService(INPUT_METHOD_SERVICE);
        showKeyboard(etUserid);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail screen with the row's user id, video and avatar, the same target as the
        // avatar child click.
        Friend item = (Friend) adapter.getItem(position);
        if (item == null) {
            return;
        }
        Navigator.startFriendDetailsWithVideo(this, item.realmGet$userid(), item.realmGet$avatar_video(), item.realmGet$avatar());
    }

    /**
     * Formats the device-local current date as yyyy-MM-dd. It logs the value, then formats again
     * for the return.
     */
    public String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        Log.d("wwwdd", "getdate: " + sdf.format(date));
        return sdf.format(date);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Friend uinfo = (Friend) adapter.getItem(position);
        if (null == uinfo) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_photo: //头像
                Navigator.startFriendDetailsWithVideo(this, uinfo.realmGet$userid(), uinfo.realmGet$avatar_video(), uinfo.realmGet$avatar());
                break;
            case R.id.send_message_layout:
                Navigator.startChat(uinfo.realmGet$userid(), uinfo.realmGet$nickname());
                break;
            case R.id.say_hello_layout: //打招呼
                // Throttled through checkClickInterval. An accepted tap sends the greeting, stores
                // today's date under the user id joined with the HAS_SAY_HELLO key, then redraws
                // the row.
                if (!checkClickInterval()) {
                    return;
                }
                searchPresenter.sayHello(uinfo.realmGet$userid());
                PropertiesUtil.getInstance().putString(uinfo.realmGet$userid() + PropertiesUtil.SpKey.HAS_SAY_HELLO, getCurrentDate());
                // With a header view the adapter position is one past the data position, so data
                // item 3 redraws adapter row 4.
                if (adapter.getHeaderLayout() != null) {
                    if (position < adapter.getItemCount()) {
                        adapter.notifyItemChanged(position + 1);
                    }
                } else {
                    if (position <= adapter.getItemCount()) {
                        adapter.notifyItemChanged(position);
                    }
                }
                break;
        }

    }

    @Override
    public void onRefresh() {
        // Restarts from the first page with no keyword.
        pageOffset = 0;
        search("");
    }

    @Override
    public void onLoadMoreRequested() {
        // userList holds only the last page, so a size under 20 means that page was short and no
        // more rows exist; a last page of 7, for example, ends paging. Requests here always pass
        // an empty keyword and map the city marker to an empty city, as search does.
        if (userList == null) {
            return;
        }
        if (refreshLayout.isRefreshing() || userList.size() < 20) {
            resultAdapter.loadMoreEnd();
        } else {
            searchPresenter.loadPagedList(ageMax, ageMin, "", provinceName, cityName.equals("全部") ? "" : cityName, pageOffset, 20);
        }
    }

    @OnClick(R.id.btn_search)
    public void onViewClicked() {
        String text = etUserid.getText().toString().trim();
        // The keyboard is hidden only when the input method reports an active view.
        if (isKeyboardActive(etUserid)) {
            hideKeyboard(etUserid);
        }
        // pageOffset is reset on every search, so a blank search also starts from the first page.
        pageOffset = 0;
        lastKeyword = text;
        search(text);
    }

    /**
     * Shows the loading dialog and requests one page of 20 at pageOffset with the current filters.
     * The dialog is closed by showSelectItems or showSelectError.
     */
    private void search(String tag) {
        loadingDialog.show();
        if (cityName.equals("全部")) {
            searchPresenter.loadPagedList(ageMax, ageMin, tag, provinceName, "", pageOffset, 20);
        } else {
            searchPresenter.loadPagedList(ageMax, ageMin, tag, provinceName, cityName, pageOffset, 20);
        }
    }

    public boolean isKeyboardActive(EditText editText) {
        if (inputMethodManager != null) {
            return inputMethodManager.isActive();
        }
        return false;
    }

    @Override
    public void onAgeChosen(final int ageMin, final int ageMax, String ageLabel) {
        this.ageMin = ageMin;
        this.ageMax = ageMax;
        this.ageLabel = ageLabel;
        if (ageMin == 0 && ageMax == 0) {
            return;
        }
        choose_age_text.setText(ageMin + "-" + ageMax);
    }

    /**
     * Reads the bundled address asset line by line and joins the lines without separators. Any
     * IOException, including a missing asset, yields an empty string, and the reader is closed
     * either way.
     */
    private String readAddressJson() {
        StringBuilder builder = new StringBuilder();
        AssetManager assetManager = getAssets();
        try {
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("china_address.json")))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    builder.append(line);
                }
            }
        } catch (IOException e1) {
            return "";
        }
        return builder.toString();
    }

    public void showAddressPicker() {
        AddressPicker picker = new com.github.gzuliyujiang.wheelpicker.AddressPicker(this);
        picker.setAddressMode(1);
        picker.setDefaultValue("510000", "518000", "");
        picker.setOnAddressPickedListener(this);
        AddressJsonParser addressParser = new AddressJsonParser();
        String json = readAddressJson();
        List<ProvinceEntity> data;
        // An unreadable asset gives the picker an empty province list instead of parsing an empty
        // string.
        if (TextUtils.isEmpty(json)) {
            data = new ArrayList<>();
        } else {
            data = addressParser.parse(json);
        }
        picker.onAddressReceived(data);
        // While the wheels move, the title shows the three formatted selections joined without
        // separators.
        picker.getWheelLayout().setOnLinkageSelectedListener(new OnLinkageSelectedListener() {
            @Override
            public void onLinkageSelected(Object options1, Object options2, Object options3) {
                picker.getTitleView().setText(String
                        .format("%s%s%s", picker.getFirstWheelView().formatItem(options1), picker.getSecondWheelView().formatItem(options2), picker.getThirdWheelView().formatItem(options3)));
            }
        });
        picker.show();
    }

    @Override
    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
        provinceName = province.getName();
        // A null city is stored as the marker 全部, which search and onLoadMoreRequested send as an
        // empty city, so only the province filters.
        if (city == null) {
            cityName = "全部";
        } else {
            cityName = city.getName();
        }
        // The label joins province and city with no space. Nothing is searched until a search is
        // started.
        choose_city_text.setText(provinceName + cityName);
    }

    /**
     * Requests the soft keyboard after a 200 ms delay. The request runs on the Timer's own
     * background thread, and each call creates a new Timer.
     */
    public void showKeyboard(View view) {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(view, 0x00000002);
                }
            }
        }, 200);
    }
}
