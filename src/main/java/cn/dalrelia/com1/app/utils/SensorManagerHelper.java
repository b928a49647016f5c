package cn.dalrelia.com1.app.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer and remembers whether its values ever changed (a real phone in a
 * hand always moves a little; an emulator's sensor stays flat or is missing).
 */
public class SensorManagerHelper implements SensorEventListener {

    private final SensorManager sensorManager;
    private final Sensor accelerometer;
    private float[] first;
    private boolean moved;
    private int events;

    public SensorManagerHelper(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    /**
     * Starts listening; false when the device has no accelerometer.
     */
    public boolean start() {
        if (accelerometer == null) {
            return false;
        }
        return sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Stops listening.
     */
    public void e() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public boolean hasSensor() {
        return accelerometer != null;
    }

    public boolean hasMoved() {
        return moved;
    }

    public int getEventCount() {
        return events;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        events++;
        if (first == null) {
            first = event.values.clone();
            return;
        }
        for (int i = 0; i < Math.min(first.length, event.values.length); i++) {
            if (Math.abs(event.values[i] - first[i]) > 0.01f) {
                moved = true;
                return;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
