/*
 * Edits six profile fields (home province and city, height, education, body shape, profession) and
 * sends them to the server. On load, the cached user's values are copied into an edited set and a
 * baseline set, and the text views are filled. Each row opens a wheel picker whose callback writes
 * the chosen value into the edited set and its text view; the three list fields share one
 * OptionPicker and are told apart by currentPickerTag. Leaving compares the two sets to choose
 * between finishing and offering to save.
 */
package com.rallarix.lm.ui.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.NumberPicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import app.base.widget.dialog.ConfirmDialog;
import app.util.ToastUtil2;
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnNumberPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnNumberSelectedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;
import app.call.model.delete.DataCache;
import app.data.model.InitConfig;
import app.data.model.UserInfo2;
import app.data.model.ResultStatus;
import app.call.api.UserRepository2;
import api.rx.SingleErrorObserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class EditInformationActivity extends BaseActivity implements
    OnOptionPickedListener, OnNumberPickedListener, OnAddressPickedListener {

  /**
   * Bound by Butter Knife; loadInitialInfo and the picker callbacks write to these views, so they
   * must be bound before init runs.
   */
  @BindView(R.id.height_text)
  public TextView height_text;
  @BindView(R.id.hometown_layout)
  public LinearLayout hometown_layout;
  @BindView(R.id.hometown_text)
  public TextView hometown_text;
  @BindView(R.id.shape_text)
  public TextView shape_text;
  @BindView(R.id.study_text)
  public TextView study_text;
  @BindView(R.id.work_text)
  public TextView work_text;

  /**
   * These start empty so the equality checks in checkUnsavedChanges still work if no user info is
   * cached. A value loaded as null is compared null-safely by those checks.
   */
  private String selectedProvince = "";
  private String selectedCity = "";
  private String selectedHeight = "";
  private String selectedEducation = "";
  private String selectedShape = "";
  private String selectedProfession = "";
  /**
   * Cached config whose tab lists supply the education, profession and body shape options; it is
   * read once in init.
   */
  private InitConfig peopleConfig;
  /**
   * Created once in init and reused for education, profession and shape, so its data, default
   * value, title and listeners are set again on each open.
   */
  private OptionPicker optionPicker;
  /**
   * Set just before an option picker opens; onOptionPicked reads it to decide which field a pick
   * belongs to.
   */
  private String currentPickerTag;
  /**
   * Replaced in init by the launching intent's jump_tag extra, which is null when the extra is
   * absent; saveInfo returns it as the result only when it is non-empty.
   */
  private String jumpTag = "";

  /**
   * Baseline copies, filled once by loadInitialInfo and never changed afterwards, so
   * checkUnsavedChanges can tell whether any pick changed a field.
   */
  private String initialProvince = "";
  private String initialCity = "";
  private String initialHeight = "";
  private String initialEducation = "";
  private String initialShape = "";
  private String initialProfession = "";

  @Override
  public int getContentViewId() {
    return R.layout.activity_edit_information;
  }

  @Override
  public void init() {
    optionPicker = new OptionPicker(this);
    peopleConfig = DataCache.getInstance().getMsgIconInfo();
    jumpTag = getIntent().getStringExtra("jump_tag");
    loadInitialInfo();
  }

  @Override
  public void initView() {
    setBack();
    setTitle(R.string.edit_information);
    setTitleRightText("保存", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        saveInfo();
      }
    });
    getTitleBar().setLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        confirmExit(EditInformationActivity.this);
      }
    });
  }

  /**
   * super.onBackPressed is not called, so the screen closes only through finish in
   * checkUnsavedChanges or through the dialog's callbacks.
   */
  @Override
  public void onBackPressed() {
    checkUnsavedChanges();
  }

  private void checkUnsavedChanges() {
    // Exits at once only when all six fields match what was loaded. Each comparison is null-safe,
    // so a value loaded as null does not throw.
    if (TextUtils.equals(initialCity, selectedCity) &&
        TextUtils.equals(initialEducation, selectedEducation) &&
        TextUtils.equals(initialHeight, selectedHeight) &&
        TextUtils.equals(initialProvince, selectedProvince) &&
        TextUtils.equals(initialShape, selectedShape) &&
        TextUtils.equals(initialProfession, selectedProfession)) {
      finish();
    } else {
      ConfirmDialog.create(this, "提示", "是否对修改的内容进行保存？", true, "取消", "保存", new DiaLogCallback()).show();
    }
  }

  /**
   * Reads the bundled china_address.json into one string, joining lines without separators. It
   * returns an empty string if opening or reading fails, and try-with-resources closes the reader
   * either way.
   */
  private String readChinaAddressJson() {
    StringBuilder chinaAddressJson = new StringBuilder();
    AssetManager assets = getAssets();

    try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assets.open("china_address.json")))) {
      String line;
      // 循环读取
      while ((line = bufferedReader.readLine()) != null) {
        chinaAddressJson.append(line);
      }
    } catch (IOException e) {
      return "";
    }

    return chinaAddressJson.toString();
  }

  /**
   * The picked item's toString becomes both the stored value and the shown text; a tag other than
   * the three listed changes nothing.
   */
  @Override
  public void onOptionPicked(int i, Object o) {
    switch (currentPickerTag) {
      case "work":
        selectedProfession = o.toString();
        work_text.setText(o.toString());
        break;
      case "study":
        selectedEducation = o.toString();
        study_text.setText(o.toString());
        break;
      case "shape":
        selectedShape = o.toString();
        shape_text.setText(o.toString());
        break;
    }
  }

  /**
   * Stores the bare number but shows it with a suffix: for 172 the field holds "172" and the view
   * shows "172cm", while loadInitialInfo shows the suffix with a space.
   */
  @Override
  public void onNumberPicked(int i, Number number) {
    selectedHeight = number.toString();
    height_text.setText(number.toString() + "cm");
  }

  /**
   * County is ignored because the picker hides that level, and a missing city is stored as "全部".
   */
  @Override
  public void onAddressPicked(ProvinceEntity province, CityEntity city,
      CountyEntity county) {
    selectedProvince = province.getName();
    if (city == null) {
      selectedCity = "全部";
    } else {
      selectedCity = city.getName();
    }

    // For "全部" and the four listed city names the text shows only the province; for "广东省" and
    // "广州市" it shows "广东省广州市". The stored city is the same in both cases.
    if (selectedCity.equals("全部") || selectedCity.equals("北京市") ||
        selectedCity.equals("天津市") || selectedCity.equals("上海市") ||
        selectedCity.equals("重庆市")) {
      hometown_text.setText(selectedProvince);
    } else {
      hometown_text.setText(selectedProvince + selectedCity);
    }
  }

  /**
   * Takes the initial wheel position from the edited values when a province is set, otherwise from
   * the cached user's city string, then loads the bundled address list and shows the picker.
   */
  public void showAddressPicker() {
    UserInfo2 userInfo = DataCache.getInstance().getUserInfo();
    AddressPicker picker = new AddressPicker(this);
    picker.setAddressMode(1); // 不显示县级行政区域
    if (TextUtils.isEmpty(selectedProvince)) {
      String[] addressArray = new String[0];
      // The cached city is split on "·" and suffixes are appended: "广东·深圳" gives "广东省" and "深圳市",
      // and "广东" gives "广东省". An empty city, or three or more parts, sets no default.
      if (userInfo != null && !TextUtils.isEmpty(userInfo.getCity())) {
        addressArray = userInfo.getCity().split("·");
      }
      if (addressArray == null) {
        picker.setDefaultValue("广东省", "", "");
      } else if (addressArray.length == 1) {
        picker.setDefaultValue(addressArray[0] + "省", "", "");
      } else if (addressArray.length == 2) {
        picker.setDefaultValue(addressArray[0] + "省", addressArray[1] + "市", "");
      }
    } else if (TextUtils.isEmpty(selectedCity)) {
      picker.setDefaultValue(selectedProvince, "", "");
    } else {
      picker.setDefaultValue(selectedProvince, selectedCity, "");
    }
    picker.setOnAddressPickedListener(this);
    AddressJsonParser addressParser = new AddressJsonParser();
    String address = readChinaAddressJson();
    List<ProvinceEntity> data = TextUtils.isEmpty(address) ? new ArrayList<>()
        : addressParser.parse(address);
    picker.onAddressReceived(data);
    // Keeps the title in step with the wheels by showing the formatted items as they scroll.
    picker.getWheelLayout().setOnLinkageSelectedListener(new OnLinkageSelectedListener() {
      @Override
      public void onLinkageSelected(Object firstObj, Object secondObj, Object thirdObj) {
        picker.getTitleView().setText(String.format("%s%s%s",
            picker.getFirstWheelView().formatItem(firstObj),
            picker.getSecondWheelView().formatItem(secondObj),
            picker.getThirdWheelView().formatItem(thirdObj)));
      }
    });
    picker.show();
  }

  /**
   * Both sets come from the same getters, so right after loading checkUnsavedChanges sees no
   * change. With no cached user it returns early, leaving every value "" and the views untouched.
   */
  public void loadInitialInfo() {
    UserInfo2 userInfo = DataCache.getInstance().getUserInfo();
    if (userInfo == null) {
      return;
    }

    selectedEducation = userInfo.getExtension().getEducation();
    selectedHeight = userInfo.getExtension().getHeight();
    selectedShape = userInfo.getExtension().getBodily_form();
    selectedProfession = userInfo.getExtension().getProfession();
    selectedProvince = userInfo.getExtension().getHome_province();
    selectedCity = userInfo.getExtension().getHome_city();

    initialEducation = userInfo.getExtension().getEducation();
    initialHeight = userInfo.getExtension().getHeight();
    initialShape = userInfo.getExtension().getBodily_form();
    initialProfession = userInfo.getExtension().getProfession();
    initialProvince = userInfo.getExtension().getHome_province();
    initialCity = userInfo.getExtension().getHome_city();

    work_text.setText(TextUtils.isEmpty(userInfo.getExtension().getProfession()) ? "未设置"
        : userInfo.getExtension().getProfession());
    height_text.setText(TextUtils.isEmpty(userInfo.getExtension().getHeight()) ? "未设置"
        : userInfo.getExtension().getHeight() + " cm");
    shape_text.setText(TextUtils.isEmpty(userInfo.getExtension().getBodily_form()) ? "未设置"
        : userInfo.getExtension().getBodily_form());
    study_text.setText(TextUtils.isEmpty(userInfo.getExtension().getEducation()) ? "未设置"
        : userInfo.getExtension().getEducation());

    // Only the "全部" city is dropped from the text here; any other city is appended to the
    // province, and an empty province shows the placeholder whatever the city is.
    if ("全部".equals(selectedCity)) {
      hometown_text.setText(
          TextUtils.isEmpty(userInfo.getExtension().getHome_province())
              ? "未设置"
              : userInfo.getExtension().getHome_province()
      );
    } else {
      hometown_text.setText(
          TextUtils.isEmpty(userInfo.getExtension().getHome_province()) ? "未设置"
              : userInfo.getExtension().getHome_province()
                  + userInfo.getExtension().getHome_city());
    }
  }

  /**
   * Sends the edited values in fixed argument positions and passes "" for the fields this screen
   * does not edit. On success it shows the server's info text, returns the jump tag under "tag"
   * with RESULT_OK when there is one, and finishes; on error it shows the message and stays open.
   */
  public void saveInfo() {
    UserRepository2.updateExtension("", selectedHeight, "", "", "", selectedEducation, "", "", "",
        selectedShape, selectedProfession, selectedProvince, selectedCity).subscribe(
        new SingleErrorObserver<ResultStatus>() {
          @Override
          public void onSuccess(ResultStatus resultStatus) {
            ToastUtil2.show(resultStatus.info);
            if (!TextUtils.isEmpty(getJumpTag(EditInformationActivity.this))) {
              Intent intent = new Intent();
              intent.putExtra("tag", getJumpTag(EditInformationActivity.this));
              setResult(RESULT_OK, intent);
            }
            finish();
          }

          @Override
          public void onError(String message) {
            ToastUtil2.show(message);
          }
        }
    );
  }

  /**
   * Each option row sets currentPickerTag before it checks its list, returns quietly if the list
   * is missing, and otherwise reloads the shared picker, preselecting the current value only when
   * one is set.
   */
  @OnClick({R.id.hometown_layout, R.id.study_layout, R.id.work_layout,
      R.id.shape_layout, R.id.height_layout})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.hometown_layout:
        showAddressPicker();
        break;
      case R.id.study_layout:
        currentPickerTag = "study";
        if (peopleConfig.getTabPeople() == null || peopleConfig.getTabPeople().getEducation() == null) {
          return;
        }
        optionPicker.setData(peopleConfig.getTabPeople().getEducation());
        optionPicker.setOnOptionPickedListener(this);
        optionPicker.getWheelLayout().setOnOptionSelectedListener(new OnOptionSelectedListener() {
          @Override
          public void onOptionSelected(int index, Object item) {
            getOptionPicker(EditInformationActivity.this).getTitleView()
                .setText(getOptionPicker(EditInformationActivity.this).getWheelView().formatItem(index));
          }
        });
        optionPicker.getWheelView().setStyle(R.style.WheelStyleDemo);
        if (!TextUtils.isEmpty(selectedEducation)) {
          optionPicker.setDefaultValue(selectedEducation);
        }
        optionPicker.setTitle("学历选择");
        optionPicker.show();
        break;
      case R.id.work_layout:
        currentPickerTag = "work";
        if (peopleConfig.getTabPeople() == null || peopleConfig.getTabPeople().getProfession() == null) {
          return;
        }
        optionPicker.setData(peopleConfig.getTabPeople().getProfession());
        optionPicker.setOnOptionPickedListener(this);
        optionPicker.getWheelLayout().setOnOptionSelectedListener(new OnOptionSelectedListener() {
          @Override
          public void onOptionSelected(int index, Object item) {
            getOptionPicker(EditInformationActivity.this).getTitleView()
                .setText(getOptionPicker(EditInformationActivity.this).getWheelView().formatItem(index));
          }
        });
        optionPicker.getWheelView().setStyle(R.style.WheelStyleDemo);
        if (!TextUtils.isEmpty(selectedProfession)) {
          optionPicker.setDefaultValue(selectedProfession);
        }
        optionPicker.setTitle("职业选择");
        optionPicker.show();
        break;
      case R.id.shape_layout:
        currentPickerTag = "shape";
        if (peopleConfig.getTabPeople() == null || peopleConfig.getTabPeople().getBodily() == null) {
          return;
        }
        optionPicker.setData(peopleConfig.getTabPeople().getBodily());
        optionPicker.setOnOptionPickedListener(this);
        optionPicker.getWheelLayout().setOnOptionSelectedListener(new OnOptionSelectedListener() {
          @Override
          public void onOptionSelected(int index, Object item) {
            getOptionPicker(EditInformationActivity.this).getTitleView()
                .setText(getOptionPicker(EditInformationActivity.this).getWheelView().formatItem(index));
          }
        });
        optionPicker.getWheelView().setStyle(R.style.WheelStyleDemo);
        if (!TextUtils.isEmpty(selectedShape)) {
          optionPicker.setDefaultValue(selectedShape);
        }
        optionPicker.setTitle("体型选择");
        optionPicker.show();
        break;
      case R.id.height_layout:
        // A new NumberPicker is built on each click, offering 140 to 200 in steps of 1 and
        // starting at the current height or, when none is set, at 172.
        NumberPicker numberPicker = new NumberPicker(this);
        numberPicker.setOnNumberPickedListener(this);
        numberPicker.getWheelLayout().setOnNumberSelectedListener(new OnNumberSelectedListener() {
          @Override
          public void onNumberSelected(int index, Number item) {
            numberPicker.getTitleView().setText(numberPicker.getWheelView().formatItem(index));
          }
        });
        numberPicker.setFormatter(new WheelFormatter() {
          @Override
          public String formatItem(@NonNull Object o) {
            return o.toString() + " cm";
          }
        });
        numberPicker.setRange(140, 200, 1);
        if (!TextUtils.isEmpty(selectedHeight)) {
          numberPicker.setDefaultValue(selectedHeight);
        } else {
          numberPicker.setDefaultValue(172);
        }
        numberPicker.setTitle("身高选择");
        numberPicker.show();
        break;
    }
  }

  public static void confirmExit(EditInformationActivity activity) {
    activity.checkUnsavedChanges();
  }

  public static String getJumpTag(EditInformationActivity activity) {
    return activity.jumpTag;
  }

  public static OptionPicker getOptionPicker(EditInformationActivity activity) {
    return activity.optionPicker;
  }

  /**
   * Cancelling discards the edits and closes the screen; confirming saves and leaves closing to
   * saveInfo's success path.
   */
  private class DiaLogCallback implements ConfirmDialog.ConfirmCallback {
    @Override
    public void doCancelAction() {
      EditInformationActivity.this.finish();
    }

    @Override
    public void doOkAction() {
      EditInformationActivity.this.saveInfo();
    }
  }

}
