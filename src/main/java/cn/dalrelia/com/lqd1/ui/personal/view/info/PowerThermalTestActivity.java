/*
 * Fills one text view per value. initData registers the battery receiver and, on Android 10 and
 * later, a thermal listener, showing each current value at once. Later changes reach showBattery
 * and showThermal through those registrations. onDestroy unregisters both. showBattery turns the
 * raw intent extras into a percent, degrees, millivolts and a yes/no charging line. showThermal
 * maps a status code to a name from a string array.
 */
package cn.dalrelia.com.lqd1.ui.personal.view.info;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.widget.CommonTitleBar;

/**
 * A test page of the device's power and heat ("/INFORMATION/PowerThermalTestActivity"): the
 * battery's level, temperature, voltage and charging state, kept current from the sticky
 * ACTION_BATTERY_CHANGED broadcast, and (Android 10 and later) the system's thermal status.
 */
@Route(path = "/INFORMATION/PowerThermalTestActivity")
public class PowerThermalTestActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private TextView tvLevel;
    private TextView tvTemperature;
    private TextView tvVoltage;
    private TextView tvCharging;
    private TextView tvThermal;

    /**
     * Created with the activity, so the same instance is registered in initData and unregistered
     * in onDestroy. Each broadcast intent goes straight to showBattery.
     */
    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showBattery(intent);
        }
    };

    /**
     * Set only on the Android 10+ path of initData. onDestroy removes the listener only when this
     * field is set, which keeps removal to the case where it was added.
     */
    private PowerManager.OnThermalStatusChangedListener thermalListener;

    @Override
    public int getLayoutId() {
        return R.layout.info5_power_thermal;
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.info5_power_title_bar);
        tvLevel = findViewById(R.id.info5_power_level);
        tvTemperature = findViewById(R.id.info5_power_temperature);
        tvVoltage = findViewById(R.id.info5_power_voltage);
        tvCharging = findViewById(R.id.info5_power_charging);
        tvThermal = findViewById(R.id.info5_power_thermal);
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    protected void bindEvent() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // For this sticky action, registerReceiver returns the last broadcast, so the values show
        // before the next change arrives. It returns null if none has been sent.
        Intent sticky = registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (sticky != null) {
            showBattery(sticky);
        }
        // getCurrentThermalStatus and the thermal listener exist only from Android 10 (API 29), so
        // older devices show the unknown text instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            showThermal(powerManager.getCurrentThermalStatus());
            // Kept in a field so onDestroy can pass the same listener instance to
            // removeThermalStatusListener.
            thermalListener = this::showThermal;
            powerManager.addThermalStatusListener(thermalListener);
        } else {
            tvThermal.setText(getString(R.string.info5_power_thermal, getString(R.string.info5_power_unknown)));
        }
    }

    private void showBattery(Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // A missing level or a non-positive scale gives -1 and avoids division by zero. Integer
        // division truncates: level 45 of scale 50 gives 90, and level 2 of scale 3 gives 66.
        int percent = level < 0 || scale <= 0 ? -1 : level * 100 / scale;
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, EXTRA_VOLTAGE in millivolts.
        int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        // A full battery counts as charging as well, so the line reads yes for both statuses.
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;

        tvLevel.setText(getString(R.string.info5_power_level, percent));
        // The division by 10f keeps the decimal: a raw 315 shows as 31.5, while the 0 default
        // shows as 0.0.
        tvTemperature.setText(getString(R.string.info5_power_temperature, temperature / 10f));
        tvVoltage.setText(getString(R.string.info5_power_voltage, voltage));
        tvCharging.setText(getString(R.string.info5_power_charging,
                getString(charging ? R.string.info5_power_charging_yes : R.string.info5_power_charging_no)));
    }

    private void showThermal(int status) {
        String[] names = getResources().getStringArray(R.array.info5_thermal_status);
        // The status is used directly as an index, so the array must follow the order of the
        // THERMAL_STATUS constants from 0. A value outside the array shows the unknown text.
        String name = status >= 0 && status < names.length ? names[status] : getString(R.string.info5_power_unknown);
        tvThermal.setText(getString(R.string.info5_power_thermal, name));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(batteryReceiver);
        // The SDK check also guards the call itself, since removeThermalStatusListener exists only
        // from Android 10.
        if (thermalListener != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ((PowerManager) getSystemService(Context.POWER_SERVICE)).removeThermalStatusListener(thermalListener);
        }
        super.onDestroy();
    }
}
