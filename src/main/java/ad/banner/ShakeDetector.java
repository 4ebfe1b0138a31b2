/*
 * Detects shakes from the accelerometer and reports them to one listener, and also builds a small
 * rotating shake prompt view. The constructor turns a sensitivity level into an acceleration
 * threshold and fetches the SensorManager. start registers this object for accelerometer events
 * and stop unregisters it. onSensorChanged counts readings with any axis beyond the threshold. The
 * count restarts when more than interval ms pass since the last such reading, and onShake fires
 * once shakeMaxCount of them land in time. createShakeView and startRotation are static and do not
 * touch the sensor state.
 */
package ad.banner;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.open.ad.R;
import ad.sdk.core.util.DeviceUtils;

import java.util.Arrays;

public class ShakeDetector implements SensorEventListener {

    // 加速阈值，当达到阈值时，认为当前状态为摇晃
    public int threshold = 12;
    // 两次检测的时间间隔
    public long interval = 2000;
    public Context context = null;

    // 传感器管理器
    public SensorManager sensorManager = null;

    public OnShakeListener listener = null;
    /**
     * Time of the last over-threshold reading; it is reset to 0 after each reported shake.
     */
    public long lastShakeTime = 0;
    /**
     * Over-threshold readings in the current run.
     */
    public int shakeCount = 0;
    public int shakeMaxCount = 2;


    /**
     * 传进来的敏感度进行处理.
     *
     * @param context
     * @param touch_shake_sense 摇一摇敏感度
     */
    public ShakeDetector(Context context, int touch_shake_sense) {
        this.threshold = convertSensitivity(touch_shake_sense);
        this.context = context;
        this.interval = 2000;
        this.shakeMaxCount = 2;
        // initSensor reads context, so it has to run after the assignment above.
        this.initSensor();
    }

    public final int convertSensitivity(int sansitive) {
        int result = 12;
        // A higher sensitivity gives a lower threshold: 1 -> 15, 2 -> 13, 4 -> 11, 5 -> 10, and 3
        // or any other value -> 12.
        switch (sansitive) {
            case 1:
                result = 15;
                break;
            case 2:
                result = 13;
                break;
            case 4:
                result = 11;
                break;
            case 5:
                result = 10;
                break;
            default:
                result = 12;
        }
        return result;
    }

    public final void initSensor() {
        sensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
    }

    public void setListener(OnShakeListener listener) {
        this.listener = listener;
    }

    /**
     * 停止监听
     */
    public void stop() {
        sensorManager.unregisterListener(this);
    }

    /**
     * 开始监听
     */
    public void start() {
        // The listener should be set before start, because onSensorChanged calls it without a null
        // check.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, sensor,
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        Sensor sensor = event.sensor;

        if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            long thisTimeMs = System.currentTimeMillis();
            long timeLong = thisTimeMs - lastShakeTime;
            // A gap longer than interval since the last strong reading restarts counting, so with
            // the defaults both readings must fall within 2000 ms.
            if (timeLong > interval) {
                shakeCount = 0;
            }
            float values[] = event.values;
            float x = values[0];
            float y = values[1];
            float z = values[2];
            int medumValue = threshold;
            // With threshold 12, a reading (3, 13.5, 8) passes on y. The first such reading makes
            // shakeCount 1, and a second within the interval makes it 2, which fires onShake.
            if (Math.abs(x) > medumValue || Math.abs(y) > medumValue
                    || Math.abs(z) > medumValue) {
                CloudLog.info("摇一摇晃动回调-- 晃动达到阈值 ->" + Arrays.toString(values));
                lastShakeTime = thisTimeMs;
                if (++shakeCount >= shakeMaxCount) {
                    shakeCount = 0;
                    // Zeroing lastShakeTime makes the next reading's gap exceed interval, so
                    // counting starts fresh after a report.
                    lastShakeTime = 0;
                    listener.onShake(true, values);
                }
            }
        }
    }

    public interface OnShakeListener {
        void onShake(boolean isShaked, float[] values);
    }
    public static LinearLayout createShakeView(Context context) {
        // Sizes are given in dp and scaled by density, e.g. at density 2.0 the icon is 60x60 px
        // and the text sits 12 px below it.
        float density = DeviceUtils.getScreenMetrics(context).density;
        LinearLayout lytShake = new LinearLayout(context);
        lytShake.setOrientation(LinearLayout.VERTICAL);

        ImageView ivShake = new ImageView(context);
        ivShake.setImageResource(R.mipmap.c_icon_shake);
        startRotation(ivShake);

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                (int) (30 * density), (int) (30 * density));
        lytShake.setGravity(Gravity.CENTER_HORIZONTAL);
        lytShake.addView(ivShake, params1);

        TextView tvShake = new TextView(context);
        tvShake.setText(R.string.c_shake_text);
        tvShake.setTextColor(context.getResources().getColor(R.color.c_shake_text_color));
        // The text size is 10 sp.
        tvShake.setTextSize(10);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.topMargin = (int) (6 * density);
        lytShake.addView(tvShake, params2);

        return lytShake;
    }

    public static void startRotation(View view) {
        // 旋转动画
        Animation anim = new RotateAnimation(-10, 10, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The view rocks between -10 and +10 degrees about its centre, each swing taking 500 ms.
        // The swing reverses without end. clearAnimation first drops any earlier animation on the
        // view.
        anim.setDuration(500);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        view.clearAnimation();
        view.startAnimation(anim);
    }

}
