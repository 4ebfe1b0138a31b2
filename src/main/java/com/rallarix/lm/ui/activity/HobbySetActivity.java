/*
 * Shows the cached user's sport, music and food hobbies as three tag lists, and lets the user
 * replace each list through a separate choosing screen. init builds the three adapters over this
 * activity's own lists, wires touches and row clicks to onViewClicked, and then fills the lists
 * once from the cached user through loadHobbies. onViewClicked starts the chooser for one
 * category. onActivityResult turns the chooser's comma-separated reply back into the matching list
 * and shows it in place of the placeholder text. On finish, a jump_tag passed in by the caller is
 * handed back as the result.
 */
package com.rallarix.lm.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;
import com.rallarix.lm.module.home.adapter.TagCheckedAdapter;
import com.rallarix.lm.utils.FlowLayoutManager;
import com.rallarix.lm.module.blogs.SpaceItemDecoration;

import app.core.Navigator;
import app.call.model.delete.DataCache;
import app.data.model.UserInfo2;

import java.util.ArrayList;
import java.util.List;

public class HobbySetActivity extends BaseActivity {

    @BindView(R.id.sport_text)
    public TextView sport_text;
    @BindView(R.id.music_text)
    public TextView music_text;
    @BindView(R.id.food_text)
    public TextView food_text;
    @BindView(R.id.rv_sport)
    public RecyclerView rv_sport;
    @BindView(R.id.rv_music)
    public RecyclerView rv_music;
    @BindView(R.id.rv_food)
    public RecyclerView rv_food;
    @BindView(R.id.sport_layout)
    public RelativeLayout sport_layout;
    @BindView(R.id.music_layout)
    public RelativeLayout music_layout;
    @BindView(R.id.food_layout)
    public RelativeLayout food_layout;

    /**
     * Each adapter is built in init over the matching list below, so each list and its adapter
     * stay paired for the life of the activity.
     */
    private TagCheckedAdapter sportAdapter;
    private TagCheckedAdapter musicAdapter;
    private TagCheckedAdapter foodAdapter;

    /**
     * Backing lists for the three tag views; loadHobbies appends to them, and onActivityResult
     * clears and refills them.
     */
    private List<String> sportList = new ArrayList<>();
    private List<String> musicList = new ArrayList<>();
    private List<String> foodList = new ArrayList<>();

    /**
     * Holds the "jump_tag" extra read in init; finish hands it back under "tag" when it is not
     * empty.
     */
    private String jumpTag = "";

    /**
     * Converts density-independent pixels to pixels and truncates the result; at density 1.5, 1dp
     * gives 1.5 and becomes 1, while 2dp gives 3.
     */
    private int dpToPx(float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics());
    }

    /**
     * Appends the cached user's hobbies to the three lists and, for each non-empty list, hides its
     * placeholder text and shows its RecyclerView. It uses addAll without clearing, so it is meant
     * to run only once, and it needs the adapters from init to exist first. With no cached user
     * nothing changes.
     */
    public void loadHobbies() {
        UserInfo2 user = DataCache.getInstance().getUserInfo();
        if (user == null) {
            return;
        }

        // Only a non-null, non-empty list is copied; otherwise that category keeps its placeholder
        // text.
        if (user.realmGet$hobbies().realmGet$movement() != null && user.realmGet$hobbies().realmGet$movement().size() != 0) {
            sportList.addAll(user.realmGet$hobbies().realmGet$movement());
        }
        if (user.realmGet$hobbies().realmGet$music() != null && user.realmGet$hobbies().realmGet$music().size() != 0) {
            musicList.addAll(user.realmGet$hobbies().realmGet$music());
        }
        if (user.realmGet$hobbies().realmGet$food() != null && user.realmGet$hobbies().realmGet$food().size() != 0) {
            foodList.addAll(user.realmGet$hobbies().realmGet$food());
        }

        // Visibility is switched only when tags exist, so an empty category leaves the layout's
        // default views as they are.
        if (sportList.size() > 0) {
            rv_sport.setVisibility(View.VISIBLE);
            sport_text.setVisibility(View.GONE);
            sportAdapter.setNewData(sportList);
        }

        if (foodList.size() > 0) {
            rv_food.setVisibility(View.VISIBLE);
            food_text.setVisibility(View.GONE);
            foodAdapter.setNewData(foodList);
        }

        if (musicList.size() > 0) {
            musicAdapter.setNewData(musicList);
            rv_music.setVisibility(View.VISIBLE);
            music_text.setVisibility(View.GONE);
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_hobby;
    }

    public void emptyHook() {

    }

    @Override
    public void initView() {
        setBack();

        setTitle(R.string.hobby);
    }

    @Override
    public void finish() {
        // TextUtils.isEmpty treats null as empty, so when no jump_tag was passed, no result is set
        // and the caller gets the default result.
        if (!TextUtils.isEmpty(jumpTag)) {
            Intent intent = new Intent();
            //把返回数据存入Intent
            intent.putExtra("tag", jumpTag);
            //设置返回数据
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    public void init() {
        // getStringExtra returns null when the extra is absent, and finish treats that as empty.
        jumpTag = getIntent().getStringExtra("jump_tag");

        // Turned off so each tag list does not take part in nested scrolling with its parent.
        rv_sport.setNestedScrollingEnabled(false);
        rv_music.setNestedScrollingEnabled(false);
        rv_food.setNestedScrollingEnabled(false);

        // The adapters must exist before loadHobbies runs at the end of init, because it calls
        // setNewData on them.
        sportAdapter = new TagCheckedAdapter(this, sportList);
        musicAdapter = new TagCheckedAdapter(this, musicList);
        foodAdapter = new TagCheckedAdapter(this, foodList);

        // A tap that ends on the tag list is forwarded as a click on the surrounding row, so
        // touching the tags opens the chooser just as touching the row does. Returning false
        // leaves the event to the RecyclerView as well.
        rv_sport.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        sport_layout.performClick();
                    }
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

        rv_music.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        music_layout.performClick();
                    }
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

        rv_food.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        food_layout.performClick();
                    }
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

        // Each list lays out its tags with FlowLayoutManager and a SpaceItemDecoration whose sizes
        // are given in dp and converted to pixels by dpToPx.
        FlowLayoutManager sportLayoutManager = new FlowLayoutManager();
        rv_sport.addItemDecoration(new SpaceItemDecoration(dpToPx(1), dpToPx(2)));
        rv_sport.setLayoutManager(sportLayoutManager);
        rv_sport.setAdapter(sportAdapter);

        FlowLayoutManager musicLayoutManager = new FlowLayoutManager();
        rv_music.addItemDecoration(new SpaceItemDecoration(dpToPx(1), dpToPx(2)));
        rv_music.setLayoutManager(musicLayoutManager);
        rv_music.setAdapter(musicAdapter);

        FlowLayoutManager foodLayoutManager = new FlowLayoutManager();
        rv_food.addItemDecoration(new SpaceItemDecoration(dpToPx(1), dpToPx(2)));
        rv_food.setLayoutManager(foodLayoutManager);
        rv_food.setAdapter(foodAdapter);

        loadHobbies();
    }

    /**
     * Bound by Butter Knife to the three rows; each row opens the tag chooser for its category,
     * and the answer arrives in onActivityResult.
     */
    @OnClick({R.id.sport_layout, R.id.music_layout, R.id.food_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sport_layout:
                Navigator.startChooseTagForResult(this, "sport");
                break;
            case R.id.music_layout:
                Navigator.startChooseTagForResult(this, "music");
                break;
            case R.id.food_layout:
                Navigator.startChooseTagForResult(this, "food");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled chooser, leave the lists unchanged.
        if (resultCode == RESULT_OK) {
            if (null == data) {
                return;
            }

            // The "tag" extra picks which list the reply replaces; a reply tagged "movement" fills
            // the sport list. The "personal" tag and any unmatched tag change nothing.
            String tag = data.getStringExtra("tag");
            switch (tag) {
                case "movement":
                    String sport = data.getStringExtra("data");
                    // An empty or missing reply returns early and keeps the current tags.
                    if (TextUtils.isEmpty(sport)) {
                        return;
                    }
                    // The list is replaced, not merged. split(",") on "run,swim" gives two tags,
                    // and "run,,swim" gives three with an empty one in the middle. A trailing
                    // comma adds nothing, because split drops trailing empty strings.
                    sportList.clear();
                    String[] sports = sport.split(",");
                    for (int i = 0; i < sports.length; i++) {
                        sportList.add(sports[i]);
                    }
                    rv_sport.setVisibility(View.VISIBLE);
                    sport_text.setVisibility(View.GONE);
                    sportAdapter.setNewData(sportList);
                    break;
                case "food":
                    String food = data.getStringExtra("data");
                    if (TextUtils.isEmpty(food)) {
                        return;
                    }
                    foodList.clear();
                    String[] foods = food.split(",");
                    for (int i = 0; i < foods.length; i++) {
                        foodList.add(foods[i]);
                    }
                    rv_food.setVisibility(View.VISIBLE);
                    food_text.setVisibility(View.GONE);
                    foodAdapter.setNewData(foodList);
                    break;
                case "music":
                    String music = data.getStringExtra("data");
                    if (TextUtils.isEmpty(music)) {
                        return;
                    }
                    musicList.clear();
                    String[] musics = music.split(",");
                    for (int i = 0; i < musics.length; i++) {
                        musicList.add(musics[i]);
                    }
                    // Unlike the other two cases, the adapter is updated before the views are
                    // shown; the final state is the same.
                    musicAdapter.setNewData(musicList);
                    rv_music.setVisibility(View.VISIBLE);
                    music_text.setVisibility(View.GONE);
                    break;
                case "personal":

                    break;
            }
        }
    }
}
