/*
 * A bottom sheet where the user picks an age range for search. The user can type a min and a max
 * age, or pick one of the preset ranges that DataCache's config gives to a three-column grid.
 * Confirm sends min, max and label to the AgeChoiceListener from setListener, then closes. Reset
 * clears both the typed text and the preset choice. The class extends the framework DialogFragment
 * directly and sets its own style, window width and bottom gravity.
 */
package com.rallarix.lm.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarix.lm.R;
import com.rallarix.lm.adapter.SearchChooseAgeAdapter;

import app.util.ScreenUtils;
import app.call.model.delete.DataCache;
import app.data.model.AgeSearchConfig;

import io.realm.RealmList;

import java.util.List;

//检索页面-选择年龄弹幕框
public class SearchChooseAgeDialog extends DialogFragment implements SearchChooseAgeAdapter.OnReportItemClickListener {


    private AgeChoiceListener listener;
    private EditText minAgeEdit;
    private EditText maxAgeEdit;
    private TextView resetText;
    private TextView confirmText;
    private RecyclerView ageRecycler;
    /**
     * These keep the last confirmed values. If confirm is pressed with nothing typed and no preset
     * checked, they are sent again unchanged: 0, 0 and an empty label the first time.
     */
    private int maxAge;
    private int minAge;

    private SearchChooseAgeAdapter adapter;
    private TextView selectedView;

    private void initViews(View parent) {
        minAgeEdit = parent.findViewById(R.id.min_age);
        maxAgeEdit = parent.findViewById(R.id.max_age);
        resetText = parent.findViewById(R.id.cz_text);
        confirmText = parent.findViewById(R.id.wc_text);
        // Reads the presets from a nested config object in DataCache.
        RealmList<AgeSearchConfig> data = DataCache.getInstance().getMsgIconInfo().realmGet$config().realmGet$age_config();
        ageRecycler = parent.findViewById(R.id.report_content_list);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        ageRecycler.setLayoutManager(mLayoutManager);
        adapter = new SearchChooseAgeAdapter(getActivity(), data);
        adapter.setOnReportItemClickListener(this);
        ageRecycler.setAdapter(adapter);
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String label = "";
                    //先判断自定义年龄,没有的话再判断选择的年龄
                    if (TextUtils.isEmpty(minAgeEdit.getText()) || TextUtils.isEmpty(maxAgeEdit.getText())) {
                        List<AgeSearchConfig> dataContent = adapter.getCheckContent();
                        if (dataContent.size() > 0) {
                            // Only the first checked preset is used; its min and max strings are
                            // parsed to ints, and its label is passed on.
                            minAge = Integer.parseInt(dataContent.get(0).realmGet$minAge());
                            maxAge = Integer.parseInt(dataContent.get(0).realmGet$maxAge());
                            label = dataContent.get(0).realmGet$label();
                        }
                    } else {
                        // Typed ages send an empty label; for example "20" and "30" send 20, 30
                        // and "".
                        minAge = Integer.parseInt(minAgeEdit.getText().toString());
                        maxAge = Integer.parseInt(maxAgeEdit.getText().toString());
                    }
                    listener.onAgeChosen(minAge, maxAge, label);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset does not touch minAge and maxAge, so a later confirm with nothing chosen
                // sends the previous range again.
                minAgeEdit.setText("");
                maxAgeEdit.setText("");
                if (adapter != null) {
                    adapter.clearCheckContent();
                }
            }

        });
    }

    /**
     * Bottom gravity and full screen width make the dialog sit as a sheet along the bottom edge.
     */
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public int getScreenWidth() {
        return ScreenUtils.screenWidth;
    }

    public int getDialogHeight() {
        // Returning 0 means onActivityCreated never sets a height, so the window keeps its default
        // height.
        return 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            // The fields are changed on the window's own attributes object.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = getScreenWidth();
            if (getDialogHeight() > 0)
                layoutParams.height = getDialogHeight();
            layoutParams.gravity = getGravity();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME together with ActionSheetDialogStyle has to be set in onCreate, before
        // the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.ActionSheetDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the root view's layout size attributes are not applied; the
        // window settings give the size.
        View view = inflater.inflate(R.layout.search_choose_age_dia, null);
        initViews(view);
        return view;
    }


    public void setListener(AgeChoiceListener listener) {
        this.listener = listener;
    }


    @Override
    public void onReportItemClick(int position, View view) {
        // Gives the previously clicked cell back the gray text and default background, then
        // remembers the newly clicked view for the next tap.
        if (selectedView != null) {
            selectedView.setTextColor(getResources().getColor(R.color.gray_666666));
            selectedView.setBackground(getResources().getDrawable(R.drawable.search_choose_age_bg));
        }
        selectedView = (TextView) view;
    }

    public interface AgeChoiceListener {
        void onAgeChosen(int minAge, int maxAge, String label);
    }


}
