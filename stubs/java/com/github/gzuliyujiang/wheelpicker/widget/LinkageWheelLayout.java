// Stand-in for the gzuliyujiang AndroidPicker 4.x wheel pickers, not served by Maven Central:
// three linked wheels: province, then the cities of the province, then the counties of the
// city (address mode 1: no county wheel).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LinkageWheelLayout extends LinearLayout {
    private final WheelView first;
    private final WheelView second;
    private final WheelView third;
    private OnLinkageSelectedListener onLinkageSelectedListener;

    public LinkageWheelLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        first = new WheelView(context);
        second = new WheelView(context);
        third = new WheelView(context);
        for (WheelView wheel : new WheelView[]{first, second, third}) {
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        first.setOnWheelSelectedListener(position -> {
            fillSecond(0);
            fillThird(0);
            selected();
        });
        second.setOnWheelSelectedListener(position -> {
            fillThird(0);
            selected();
        });
        third.setOnWheelSelectedListener(position -> selected());
    }

    /** Fills the wheels from the provinces and selects the given positions. */
    public void setData(List<ProvinceEntity> provinces, boolean showCounty, int provincePosition, int cityPosition, int countyPosition) {
        third.setVisibility(showCounty ? View.VISIBLE : View.GONE);
        first.setData(provinces, provincePosition);
        fillSecond(cityPosition);
        fillThird(countyPosition);
    }

    private void fillSecond(int position) {
        ProvinceEntity province = first.getCurrentItem();
        second.setData(province == null ? Collections.emptyList() : province.getCityList(), position);
    }

    private void fillThird(int position) {
        CityEntity city = second.getCurrentItem();
        boolean show = third.getVisibility() == View.VISIBLE && city != null;
        third.setData(show ? city.getCountyList() : new ArrayList<>(), position);
    }

    private void selected() {
        if (onLinkageSelectedListener != null) {
            onLinkageSelectedListener.onLinkageSelected(first.getCurrentItem(), second.getCurrentItem(), third.getCurrentItem());
        }
    }

    public WheelView getFirstWheelView() {
        return first;
    }

    public WheelView getSecondWheelView() {
        return second;
    }

    public WheelView getThirdWheelView() {
        return third;
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener listener) {
        onLinkageSelectedListener = listener;
    }
}
