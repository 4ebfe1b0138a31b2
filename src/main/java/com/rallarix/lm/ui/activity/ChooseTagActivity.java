/*
 * Shows one checkbox per label of the chosen kind, taken from the cached init config, and on save
 * sends the checked labels to the server. The result is set only after the server accepts; a
 * failure shows a toast and keeps the screen open so the user can try again.
 */
package com.rallarix.lm.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;

import java.util.ArrayList;
import java.util.List;

import api.rx.SingleErrorObserver;
import app.call.api.UserRepository2;
import app.call.model.delete.DataCache;
import app.data.model.InitConfig;
import app.data.model.LabelCategories;
import app.data.model.LabelItem;
import app.data.model.ResultStatus;
import app.util.ToastUtil2;

/**
 * Picks tags of one kind from the server's label lists (init config): jump_tag "personal",
 * "music", "food" or "sport" (the exercise list). Saving sends them to the server, then returns RESULT_OK with "tag" (sport comes
 * back as "movement", the name the hobbies are kept under) and "data", the chosen tags joined by
 * commas.
 */
public class ChooseTagActivity extends BaseActivity {
    /**
     * Kept in the same order as the labels, so the saved string keeps the order in which they were
     * listed.
     */
    private final List<CheckBox> boxes = new ArrayList<>();
    private String jumpTag;

    @Override
    public int getContentViewId() {
        return R.layout.activity_choose_tag;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.choose_tag);
        setTitleRightText(getString(R.string.save), this);
    }

    @Override
    public void init() {
        // Read before labels() runs, since labels() picks its list by this value.
        jumpTag = getIntent().getStringExtra("jump_tag");
        LinearLayout list = findViewById(R.id.ll_tags);
        for (String tag : labels()) {
            CheckBox box = new CheckBox(this);
            box.setText(tag);
            boxes.add(box);
            list.addView(box);
        }
    }

    private List<String> labels() {
        List<String> tags = new ArrayList<>();
        InitConfig config = DataCache.getInstance().getMsgIconInfo();
        LabelCategories label = config == null ? null : config.label;
        // No cached config, or a config without a label block, gives an empty list, so the screen
        // shows no boxes.
        if (label == null) return tags;
        List<LabelItem> items = "personal".equals(jumpTag) ? label.personal : "music".equals(jumpTag) ? label.music
                : "food".equals(jumpTag) ? label.food : "sport".equals(jumpTag) ? label.exercise : null;
        // An unknown or missing jump_tag also ends here with no labels.
        if (items == null) return tags;
        for (LabelItem item : items) {
            // Each item's data list is flattened into one list; items with no data add nothing.
            if (item.data != null) tags.addAll(item.data);
        }
        return tags;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks other than the save text in the title bar stop here after super.onClick.
        if (v.getId() != R.id.tv_title_right) return;
        StringBuilder chosen = new StringBuilder();
        for (CheckBox box : boxes) {
            if (!box.isChecked()) continue;
            if (chosen.length() > 0) chosen.append(',');
            // Checking A and C out of A, B and C gives "A,C"; with nothing checked the empty
            // string is sent.
            chosen.append(box.getText());
        }
        String tag = "sport".equals(jumpTag) ? "movement" : jumpTag;
        UserRepository2.updateHobbies(tag, chosen.toString()).subscribe(new SingleErrorObserver<ResultStatus>() {
            @Override
            public void onSuccess(ResultStatus status) {
                setResult(RESULT_OK, new Intent().putExtra("tag", tag).putExtra("data", chosen.toString()));
                finish();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil2.showToast(R.string.update_failed);
            }
        });
    }
}
