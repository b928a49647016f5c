/*
 * Shows the four basketball push switches, restores each one from SpUtil (missing keys count as
 * on), and saves every toggle back under its own key. countSwitch holds how many of the four are
 * on. initView builds it up from the restored states, and setSelect adjusts it on each toggle.
 * setSelect also stores the count as an "n/4" string and posts a MatchSettingEvent on the
 * basketball settings bus, so other screens can refresh their own count label.
 */
package cn.dalrelia.com.lqd.ui.g.basketball;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.common.event.MatchSettingEvent;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 篮球推送设置
 */
public class DataAnalyticsActivity extends SystemBarActivity  {

    /**
     * Number of switches currently on, from 0 to 4. It stays correct only if each real state
     * change reaches setSelect exactly once, after initView has counted the restored states.
     */
    private int countSwitch = 0;


    /**
     * Maps the toggled view to its preference key. Any view other than the four switches leaves
     * the key empty, so nothing is written, counted or posted.
     */
    private void setSelect(CompoundButton buttonView, boolean isChecked) {
        String keyType = "";
        int buttonViewId = buttonView.getId();
        if (buttonViewId == R.id.lwg) {
            keyType = "b_attPushLiveup_basket";
        } else if (buttonViewId == R.id.lkf) {
            keyType = "b_attPushStarting_basket";
        } else if (buttonViewId == R.id.lkv) {
            keyType = "b_attPushPeriod_basket";
        } else if (buttonViewId == R.id.lwo) {
            keyType = "b_attPushFinish_basket";
        }
        if (!TextUtils.isEmpty(keyType)) {
            SpUtil.putBoolean(keyType, isChecked);
            if (isChecked) {
                countSwitch++;
            } else {
                countSwitch--;
            }
            // Example: if all four were restored as on, the count is 4. Turning one off drops it
            // to 3 and stores "3/4" before the event is posted with the value 2.
            SpUtil.putString("b_attPushSwitchNum_basket", countSwitch + "/4");
            LiveEventBus.get("key_setting_event_basketball").post(new MatchSettingEvent("b_attPushSwitchNum_basket", 2));
        }
    }

    @Override
    protected void bindEvent() {
        // One listener serves all four switches, because setSelect tells them apart by view id.
        CompoundButton.OnCheckedChangeListener checkedChangeListener = (view, isCheck) -> setSelect(view, isCheck);
        ((CompoundButton) findView(R.id.lwg)).setOnCheckedChangeListener(checkedChangeListener);
        ((CompoundButton) findView(R.id.lkf)).setOnCheckedChangeListener(checkedChangeListener);
        ((CompoundButton) findView(R.id.lkv)).setOnCheckedChangeListener(checkedChangeListener);
        ((CompoundButton) findView(R.id.lwo)).setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.kzw;
    }

    @Override
    protected void initView() {
        TextView title = findView(R.id.h1);
        if (title != null) {
            title.setText(getString(R.string.nj));
        }
        findView(R.id.h0).setVisibility(View.GONE);

        // Each switch defaults to on, so a fresh install shows all four checked and a count of 4.
        boolean c = SpUtil.getBoolean("b_attPushLiveup_basket", true);
        ((CompoundButton) findView(R.id.lwg)).setChecked(c);
        countSwitch = countSwitch + (c ? 1 : 0);

        c = SpUtil.getBoolean("b_attPushStarting_basket", true);
        ((CompoundButton) findView(R.id.lkf)).setChecked(c);
        countSwitch = countSwitch + (c ? 1 : 0);

        c = SpUtil.getBoolean("b_attPushPeriod_basket", true);
        ((CompoundButton) findView(R.id.lkv)).setChecked(c);
        countSwitch = countSwitch + (c ? 1 : 0);

        c = SpUtil.getBoolean("b_attPushFinish_basket", true);
        ((CompoundButton) findView(R.id.lwo)).setChecked(c);
        countSwitch = countSwitch + (c ? 1 : 0);

    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected void processClick(View v) {
        // Only the back view closes the screen. Every other click is ignored.
        if (v.getId() == R.id.hn){
            DataAnalyticsActivity.this.finish();
        }
    }



    private void scynCheck(int index, Boolean isChecked) {
    }

    private void scynResult(Boolean aBoolean, String type) {
    }

}
