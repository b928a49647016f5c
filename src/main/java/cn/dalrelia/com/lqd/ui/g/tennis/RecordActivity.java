/*
 * Settings screen with three toggles that are read from the key-value store when the view is set
 * up and written back whenever one changes. It also keeps a running count of how many toggles are
 * on, stores that count as text such as "2/3", and posts a MatchSettingEvent on the
 * "key_setting_event_tennisball" channel so observers of that channel can refresh. The back button
 * closes the screen, and each resume restyles the system bars.
 */
package cn.dalrelia.com.lqd.ui.g.tennis;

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

public class RecordActivity extends SystemBarActivity {

    /**
     * Number of toggles that are on, built up in initView and moved by plus or minus one in
     * setSelect; it only matches the switches if initView has run before any change arrives.
     */
    private int countSwitch = 0;

    private void setSelect(CompoundButton compoundButton, boolean b) {
        // An empty key means the button is not one of the three toggles, so the check below skips
        // storing, counting and posting.
        String key = "";
        int id = compoundButton.getId();
        if (id == R.id.lkf) {
            key = "t_attPushStarting_tenis";

        } else if (id == R.id.lkv) {
            key = "t_attPushPeriod_tenis";

        } else if (id == R.id.lwo) {
            key = "t_attPushFinish_tenis";

        }
        if (!TextUtils.isEmpty(key)) {
            SpUtil.putBoolean(key, b);
            // Example: all three on gives 3; turning one off gives 2 and stores "2/3", and turning
            // it back on restores "3/3".
            countSwitch += b ? 1 : -1;
            SpUtil.putString("t_attPushSwitchNum_tenis", countSwitch + "/3");
            // The event names the count key rather than the toggle's own key, so observers learn
            // that the count changed, not which toggle did.
            LiveEventBus.get("key_setting_event_tennisball").post(new MatchSettingEvent("t_attPushSwitchNum_tenis", 5));
        }
    }

    @Override
    protected void bindEvent() {
        bindClick(getViewById(R.id.hn));
        // One shared listener serves all three toggles, and setSelect tells them apart by view id.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
            setSelect(buttonView, isChecked);
        };
        ((CompoundButton) getViewById(R.id.lkf)).setOnCheckedChangeListener(onCheckedChangeListener);
        ((CompoundButton) getViewById(R.id.lkv)).setOnCheckedChangeListener(onCheckedChangeListener);
        ((CompoundButton) getViewById(R.id.lwo)).setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.kmv;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ((TextView) getViewById(R.id.h1)).setText(getString(R.string.nj));
        getViewById(R.id.h0).setVisibility(View.GONE);
        CompoundButton tvIncomeSCore = (CompoundButton) getViewById(R.id.lkf);
        // A missing value defaults to true, so on a first run all three show on and the count
        // starts at 3.
        boolean isTvIncomeSCore = SpUtil.getBoolean("t_attPushStarting_tenis", true);
        tvIncomeSCore.setChecked(isTvIncomeSCore);
        countSwitch += isTvIncomeSCore ? 1 : 0;

        CompoundButton tvSendVibration = (CompoundButton) getViewById(R.id.lkv);
        boolean isTvSendVibration = SpUtil.getBoolean("t_attPushPeriod_tenis", true);
        tvSendVibration.setChecked(isTvSendVibration);
        countSwitch += isTvSendVibration ? 1 : 0;

        CompoundButton tvPanScore = (CompoundButton) getViewById(R.id.lwo);
        boolean ispanScore = SpUtil.getBoolean("t_attPushFinish_tenis", true);
        tvPanScore.setChecked(ispanScore);
        countSwitch += ispanScore ? 1 : 0;
    }

    private void scynResult(boolean isSuccess, String message) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied in onResume rather than once, so the bar styling is set again each time the
        // screen comes back.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2F)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected void processClick(View v) {
        // The back button is the only view bound for clicks here, so this is the only branch
        // needed.
        if (v.getId() == R.id.hn) {
            finish();
        }
    }

    private void scynCheck(int isStart, boolean select) {
    }
}
