/*
 * Bottom-sheet filter dialog where the user picks an age range on a two-thumb slider, a province
 * and city from a wheel picker, and whether to show only real-name-verified users or everyone. The
 * choices live in the minAge, maxAge, province, city and realNameVerified fields. bindViews seeds
 * these fields from PropertiesUtil when a saved filter exists. Confirm and reset write them back
 * and tell screenListener whether a filter is now active. screen(boolean) then sends either the
 * current fields or four empty strings to UserRepository2.submitReport and toasts the outcome.
 * setScreenListener has to be called before the user taps confirm or reset, because both handlers
 * call the listener with no null check.
 */
package com.rallarix.lm.dialog;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallarix.baselibs.base.BaseDialogFragment;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.rallarix.lm.utils.DoubleSlideSeekBar;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import app.util.ScreenUtils;
import app.util.ToastUtil2;
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import app.data.model.ResultStatus;
import api.rx.SingleErrorObserver;
import app.call.api.UserRepository2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class VideoScreenDialog extends BaseDialogFragment implements DoubleSlideSeekBar.OnRangeListener, OnAddressPickedListener {
    private TextView ageText, addressText, realNameCheck, realNameAll, resetText, confirmText;
    private DoubleSlideSeekBar ageSeekBar;
    /**
     * An empty province means no region filter; the picker callback is the only place these fields
     * get real names.
     */
    private String province = "", city = "";
    private ScreenListener screenListener;
    /**
     * 18 and 99 are both the slider's starting range and the values the confirm handler treats as
     * "no age filter".
     */
    private int minAge = 18, maxAge = 99;
    /**
     * True means verified users only; true is also the default, no-filter value.
     */
    private boolean realNameVerified = true;

    @Override
    public int getDialogWidth() {
        return ScreenUtils.screenWidth;
    }

    @Override
    public void init() {

    }

    /**
     * Copies the dialog's width and gravity into the window attributes; the height is left alone
     * unless getDiaLogHeight is positive.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if(window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = getDialogWidth();
            if(getDiaLogHeight() > 0){
                lp.height = getDiaLogHeight();
            }
            lp.gravity = getGravity();
        }
    }

    /**
     * Returning 0 keeps the window at its layout height, because onActivityCreated only applies a
     * positive value.
     */
    @Override
    public int getDiaLogHeight() {
        return 0;
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_srceen;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.ActionSheetDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title bar has to be removed before any content is attached to the dialog window.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Inflated with no parent, so the layout's root layout params are not applied against a
        // container.
        View mView = inflater.inflate(R.layout.dialog_srceen, null);
        bindViews(mView);

        return mView;
    }

    /**
     * Finds the views, restores any saved filter into the fields and labels, and only then gives
     * the slider its range, so it opens on the restored values.
     */
    public void bindViews(View mView) {
        ageText = mView.findViewById(R.id.age_text);
        ageSeekBar = mView.findViewById(R.id.age_seek);
        addressText = mView.findViewById(R.id.address_text);
        realNameCheck = mView.findViewById(R.id.real_name_check);
        realNameAll = mView.findViewById(R.id.real_name_all);
        confirmText = mView.findViewById(R.id.confirm_text);
        resetText = mView.findViewById(R.id.reset_text);

        // Writes the same defaults as the confirm handler's no-filter branch and reports false.
        // The in-memory fields are not reset, since the dialog closes right away.
        resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.HAS_SCREEN, false);
                PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.HAS_VIDEO_VERIFIED, true);
                PropertiesUtil.getInstance().putInt(PropertiesUtil.SpKey.MIN_AGE, 18);
                PropertiesUtil.getInstance().putInt(PropertiesUtil.SpKey.MAX_AGE, 99);
                PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SCREEN_PROVINCE, "");
                PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SCREEN_CITY, "");
                screenListener.screen(false);
                dismiss();
            }
        });

        // Without a saved filter the fields keep their defaults and the two verification buttons
        // keep the look the layout gives them.
        if (PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.HAS_SCREEN, false)) {
            minAge = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.MIN_AGE, minAge);
            maxAge = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.MAX_AGE, maxAge);
            province = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.SCREEN_PROVINCE, province);
            city = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.SCREEN_CITY, city);

            // "全部" (all) is shown if either part is missing; otherwise the names are joined with
            // no separator.
            if(TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) {
                addressText.setText("全部");
            } else {
                addressText.setText(province + city);
            }
            // With 20 and 35 the label reads "20岁-35岁".
            ageText.setText(minAge + "岁-" + maxAge + "岁");
            // A missing key reads as true, which matches the verified-only default.
            realNameVerified = PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.HAS_VIDEO_VERIFIED, true);
            if (realNameVerified){
                // Exactly one of the two buttons gets the checked background and white text; the
                // other gets the unchecked look.
                realNameCheck.setBackground(getContext().getResources().getDrawable(R.drawable.real_name_checked));
                realNameCheck.setTextColor(getContext().getResources().getColor(R.color.white));
                realNameAll.setBackground(getContext().getResources().getDrawable(R.drawable.real_name_uncheck));
                realNameAll.setTextColor(getContext().getResources().getColor(R.color.black_333333));
            } else {
                realNameCheck.setBackground(getContext().getResources().getDrawable(R.drawable.real_name_uncheck));
                realNameCheck.setTextColor(getContext().getResources().getColor(R.color.black_333333));
                realNameAll.setBackground(getContext().getResources().getDrawable(R.drawable.real_name_checked));
                realNameAll.setTextColor(getContext().getResources().getColor(R.color.white));
            }
        } else {
            ageText.setText("18岁-99岁");
            addressText.setText("全部");
        }

        ageSeekBar.setOnRangeListener(this);
        // Uses the fields at this point, which hold either the restored values or 18 and 99.
        ageSeekBar.setRange(minAge, maxAge);

        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Default values mean no filter is active
                if (minAge == 18 && maxAge == 99  && TextUtils.isEmpty(province) && realNameVerified) {
                    PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.HAS_SCREEN, false);
                    PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.HAS_VIDEO_VERIFIED, true);
                    PropertiesUtil.getInstance().putInt(PropertiesUtil.SpKey.MIN_AGE, 18);
                    PropertiesUtil.getInstance().putInt(PropertiesUtil.SpKey.MAX_AGE, 99);
                    PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SCREEN_PROVINCE, "");
                    PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SCREEN_CITY, "");
                    screenListener.screen(false);
                } else {
                    // Saves exactly what is in the fields, so the next bindViews restores this
                    // state.
                    PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.HAS_SCREEN, true);
                    PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.HAS_VIDEO_VERIFIED, realNameVerified);
                    PropertiesUtil.getInstance().putInt(PropertiesUtil.SpKey.MIN_AGE, minAge);
                    PropertiesUtil.getInstance().putInt(PropertiesUtil.SpKey.MAX_AGE, maxAge);
                    PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SCREEN_PROVINCE, province);
                    PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SCREEN_CITY, city);
                    screenListener.screen(true);
                }
                dismiss();
            }
        });

        addressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddressPicker();
            }
        });

        // The two handlers below are mutually exclusive: each sets realNameVerified and swaps the
        // checked look between the two buttons.
        realNameCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                realNameVerified = true;
                realNameCheck.setBackground(getContext().getResources().getDrawable(R.drawable.real_name_checked));
                realNameCheck.setTextColor(getContext().getResources().getColor(R.color.white));
                realNameAll.setBackground(getContext().getResources().getDrawable(R.drawable.real_name_uncheck));
                realNameAll.setTextColor(getContext().getResources().getColor(R.color.black_333333));
            }
        });

        realNameAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                realNameVerified = false;
                realNameCheck.setBackground(getContext().getResources().getDrawable(R.drawable.real_name_uncheck));
                realNameCheck.setTextColor(getContext().getResources().getColor(R.color.black_333333));
                realNameAll.setBackground(getContext().getResources().getDrawable(R.drawable.real_name_checked));
                realNameAll.setTextColor(getContext().getResources().getColor(R.color.white));
            }
        });
    }

    /**
     * For an active filter the age is sent as "min~max" (20 and 35 give "20~35") and verification
     * as "1" or "0". Clearing the filter sends four empty strings instead. On failure the first
     * branch toasts the error text, the second a fixed string resource.
     */
    public void screen(boolean hasScreen) {
        if (hasScreen) {
            String age = minAge + "~" + maxAge;
            String verified = realNameVerified ? "1" : "0";
            UserRepository2.submitReport(age, province, city, verified).subscribe(new SingleErrorObserver<ResultStatus>() {
                @Override
                public void onError(String error) {
                    ToastUtil2.show(error);
                }

                @Override
                public void onSuccess(ResultStatus resultStatus) {
                    ToastUtil2.show(resultStatus.info);
                }
            });
        } else {
            UserRepository2.submitReport("", "", "", "").subscribe(new SingleErrorObserver<ResultStatus>() {
                @Override
                public void onError(String error) {
                    ToastUtil2.showResource(R.string.update_failed);
                }

                @Override
                public void onSuccess(ResultStatus resultStatus) {
                    ToastUtil2.show(resultStatus.info);
                }
            });
        }
    }

    public void showAddressPicker() {
        AddressPicker picker = new AddressPicker(getActivity());
        // The mode and default-value arguments are passed to the picker library unchanged.
        picker.setAddressMode(1);
        picker.setDefaultValue("510000", "518000", "");
        picker.setOnAddressPickedListener(this);
            AddressJsonParser addressJsonParser = new AddressJsonParser();
            String originalAddressJson = readAddressJson();
        // An unreadable asset yields an empty list, so the picker opens with no provinces instead
        // of failing to parse.
        List<ProvinceEntity> listAllProvinces = TextUtils.isEmpty(originalAddressJson) ?
                new ArrayList<>() : addressJsonParser.parse(originalAddressJson);

        picker.onAddressReceived(listAllProvinces);

        // While the user scrolls, the title shows the three current wheel items joined together.
        picker.getWheelLayout().setOnLinkageSelectedListener((firstWheelView, secondWheelView, thirdWheelView) -> picker.getTitleView().setText(String.format("%s%s%s",
               picker.getFirstWheelView().formatItem(firstWheelView),
                picker.getSecondWheelView().formatItem(secondWheelView),
                picker.getThirdWheelView().formatItem(thirdWheelView))));
        picker.show();
    }

    /**
     * Reads the bundled address JSON line by line and joins the lines with no separators. Any
     * IOException returns an empty string, which showAddressPicker treats as "no data".
     */
    private String readAddressJson() {
        StringBuilder sb = new StringBuilder();
        AssetManager assetManager = getContext().getAssets();
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open("china_address.json")))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            return "";
        }
        return sb.toString();
    }

    /**
     * Overwrites the province and city fields with the picked names; the county is ignored. The
     * fields are saved only when the user confirms.
     */
    @Override
    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
        this.province = province.getName();
        this.city = city.getName();
        addressText.setText(this.province + this.city);
    }

    /**
     * Float thumb values are rounded to whole ages, so 24.6 becomes 25. The fields and the label
     * always show the same rounded numbers.
     */
    @Override
    public void onRangeChanged(float leftValue, float rightValue) {
        try {
            minAge = Math.round(leftValue);
            maxAge = Math.round(rightValue);
            ageText.setText(Math.round(leftValue) + "岁-" + Math.round(rightValue) + "岁");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setScreenListener(ScreenListener screenListener) {
        this.screenListener = screenListener;
    }

    /**
     * Called with true once a filter has been saved, and with false after the filter is cleared by
     * reset or by confirming the defaults.
     */
    public interface ScreenListener {
        void screen(boolean hasScreen);
    }
}
