// Stand-in for the gzuliyujiang AndroidPicker 4.x wheel pickers, not served by Maven Central:
// a dialog with linked province, city (and county) wheels over the address data given to
// onAddressReceived; confirm reports the regions. Address mode 0 shows the three wheels, 1
// province and city.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker extends ModalDialog {
    private LinkageWheelLayout wheelLayout;
    private OnAddressPickedListener onAddressPickedListener;
    private int addressMode;
    private Object[] defaultValue = new Object[3];

    public AddressPicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView() {
        wheelLayout = new LinkageWheelLayout(activity);
        return wheelLayout;
    }

    @Override
    protected void onOk() {
        if (onAddressPickedListener != null) {
            ProvinceEntity province = getFirstWheelView().getCurrentItem();
            CityEntity city = getSecondWheelView().getCurrentItem();
            // Only mode 1 drops the county here, so any other mode, including the library's
            // city-and-county mode 2, is treated as mode 0.
            CountyEntity county = addressMode == 1 ? null : getThirdWheelView().<CountyEntity>getCurrentItem();
            onAddressPickedListener.onAddressPicked(province, city, county);
        }
    }

    public void setAddressMode(int addressMode) {
        this.addressMode = addressMode;
    }

    /** The regions to show first, each by name or code (empty or unknown: the first one). */
    public void setDefaultValue(Object province, Object city, Object county) {
        defaultValue = new Object[]{province, city, county};
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        onAddressPickedListener = listener;
    }

    /**
     * Callers pass the data in directly here, while in the library an address loader calls this
     * after parsing.
     */
    public void onAddressReceived(List<ProvinceEntity> data) {
        List<ProvinceEntity> provinces = data == null ? new ArrayList<>() : data;
        int p = Math.max(0, indexOf(provinces, defaultValue[0]));
        List<CityEntity> cities = provinces.isEmpty() ? new ArrayList<>() : provinces.get(p).getCityList();
        int c = Math.max(0, indexOf(cities, defaultValue[1]));
        List<CountyEntity> counties = cities.isEmpty() ? new ArrayList<>() : cities.get(c).getCountyList();
        int k = Math.max(0, indexOf(counties, defaultValue[2]));
        wheelLayout.setData(provinces, addressMode != 1, p, c, k);
    }

    private static int indexOf(List<? extends com.github.gzuliyujiang.wheelpicker.entity.AddressEntity> list, Object value) {
        for (int i = 0; value != null && i < list.size(); i++) {
            String key = value.toString();
            if (key.equals(list.get(i).getName()) || key.equals(list.get(i).getCode())) {
                return i;
            }
        }
        return -1;
    }

    public LinkageWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public WheelView getFirstWheelView() {
        return wheelLayout.getFirstWheelView();
    }

    public WheelView getSecondWheelView() {
        return wheelLayout.getSecondWheelView();
    }

    public WheelView getThirdWheelView() {
        return wheelLayout.getThirdWheelView();
    }
}
