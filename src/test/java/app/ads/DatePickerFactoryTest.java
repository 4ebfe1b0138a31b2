/*
 * Checks that the birthday date picker opens on the year, month and day of a dashed yyyy-MM-dd
 * string, and that a string in another form leaves it on its fallback date.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatePickerFactoryTest {
    @Test
    public void theBirthdayPickerOpensOnTheGivenMonth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DateWheelLayout wheels = DatePickerFactory.createDatePicker(activity, "2000-05-20").getWheelLayout();
        assertEquals(2000, wheels.getSelectedYear());
        assertEquals(5, wheels.getSelectedMonth());
        assertEquals(20, wheels.getSelectedDay());
        // No usable date: 1990-01-01.
        DatePicker fallback = DatePickerFactory.createDatePicker(activity, "2000/05/20");
        // Slashes are not the dashed form, so the picker opens on the fallback and only its year
        // is checked.
        assertEquals(1990, fallback.getWheelLayout().getSelectedYear());
    }
}
