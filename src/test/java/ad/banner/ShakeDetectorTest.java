/*
 * Feeds ShakeDetector accelerometer readings through ShadowSensorManager and records the x value
 * each reported shake carries. Readings of 5 then 20 give no shake. Readings of 21 then 22 give
 * exactly one, reported with 21. After stop no sensor listener remains. createShakeView builds the
 * hint layout, whose second child holds the hint text.
 */
package ad.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {
    @Test
    public void twoStrongReadingsMakeOneShake() {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(manager);
        shadow.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        List<Float> shakes = new ArrayList<>();
        ShakeDetector detector = new ShakeDetector(context, 3);
        detector.setListener((isShaked, values) -> shakes.add(values[0]));
        detector.start();
        send(shadow, 5f);
        send(shadow, 20f);
        // Neither 5 nor 20 is enough for a shake.
        assertEquals(0, shakes.size());
        send(shadow, 21f);
        send(shadow, 22f);
        // One shake follows 21 then 22, and it carries 21, not 22.
        assertEquals(List.of(21f), shakes);
        detector.stop();
        // stop must unregister the detector from the sensor manager.
        assertEquals(0, shadow.getListeners().size());

        LinearLayout hint = ShakeDetector.createShakeView(context);
        assertEquals("摇一摇", ((TextView) hint.getChildAt(1)).getText().toString());
    }

    static void send(ShadowSensorManager shadow, float x) {
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {x, 0f, 0f}).build());
    }
}
