/*
 * Lets the user toggle six football push-notification switches, each persisted under its own
 * "f_attPush…" key that defaults to true. initView restores each switch and counts how many are
 * on. bindEvent then attaches one shared listener to all six. setSelect maps the changed switch to
 * its key, saves it, adjusts the count and stores an "n/6" summary. It then posts a
 * MatchSettingEvent on the "key_setting_event_football" bus. Because the listeners are attached in
 * bindEvent, restoring states in initView does not trigger saves, as long as initView runs first.
 */
package cn.dalrelia.com.lqd.ui.g.football;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.common.event.MatchSettingEvent;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class ScreenRecordActivity extends SystemBarActivity {

    // Number of enabled push switches, saved as "n/6"
    private int countSwitch = 0;

    @Override
    public int getLayoutId() {
        return R.layout.kmh;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        TextView mBtnTitle = getViewById(R.id.h1);
        mBtnTitle.setText(getString(R.string.nj));
        getViewById(R.id.h0).setVisibility(View.GONE);
        CompoundButton fLiveup = getViewById(R.id.lwg);
        boolean SP_FOOTBALL_LIVEUP = SpUtil.getBoolean("f_attPushLiveup", true);
        fLiveup.setChecked(SP_FOOTBALL_LIVEUP);
        // Each restored switch adds one to the count, so on a first launch with all defaults true
        // the count reaches 6.
        countSwitch+=SP_FOOTBALL_LIVEUP?1 : 0;

        CompoundButton fStart = getViewById(R.id.lkf);
        boolean SP_FOOTBALL_START = SpUtil.getBoolean("f_attPushStart", true);
        fStart.setChecked(SP_FOOTBALL_START);
        countSwitch+=SP_FOOTBALL_START?1 : 0;

        CompoundButton fMidfield = getViewById(R.id.lkv);
        boolean SP_FOOTBALL_MIDFIELD = SpUtil.getBoolean("f_attPushMidfield", true);
        fMidfield.setChecked(SP_FOOTBALL_MIDFIELD);
        countSwitch+=SP_FOOTBALL_MIDFIELD?1 : 0;

        CompoundButton fFinish = getViewById(R.id.lwo);
        boolean SP_FOOTBALL_FINISH = SpUtil.getBoolean("f_attPushFinish", true);
        fFinish.setChecked(SP_FOOTBALL_FINISH);
        countSwitch+=SP_FOOTBALL_FINISH?1 : 0;

        CompoundButton fScore = getViewById(R.id.lvi);
        boolean SP_FOOTBALL_SCORE = SpUtil.getBoolean("f_attPushScore", true);
        fScore.setChecked(SP_FOOTBALL_SCORE);
        countSwitch+=SP_FOOTBALL_SCORE?1 : 0;

        CompoundButton fRedcard = getViewById(R.id.lv5);
        boolean SP_FOOTBALL_REDCARD = SpUtil.getBoolean("f_attPushRedcard", true);
        fRedcard.setChecked(SP_FOOTBALL_REDCARD);
        countSwitch+=SP_FOOTBALL_REDCARD?1 : 0;

    }

    @Override
    protected void bindEvent() {

        // Registers hn for clicks, which processClick handles by closing the screen.
        bindClick(getViewById(R.id.hn));
        // One listener serves all six switches; setSelect tells them apart by view id.
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> setSelect(buttonView,isChecked);
        CompoundButton fLiveup = getViewById(R.id.lwg);
        fLiveup.setOnCheckedChangeListener(listener);
        CompoundButton fStart = getViewById(R.id.lkf);
        fStart.setOnCheckedChangeListener(listener);
        CompoundButton fMidfield = getViewById(R.id.lkv);
        fMidfield.setOnCheckedChangeListener(listener);
        CompoundButton fFinish = getViewById(R.id.lwo);
        fFinish.setOnCheckedChangeListener(listener);
        CompoundButton fScore = getViewById(R.id.lvi);
        fScore.setOnCheckedChangeListener(listener);
        CompoundButton fRedcard = getViewById(R.id.lv5);
        fRedcard.setOnCheckedChangeListener(listener);

    }

    /**
     * Translates a switch id to its preference key, persists the new state, then keeps the running
     * count and the "n/6" summary string current.
     */
    private void setSelect(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();

        String keys = null;
        if (id == R.id.lwg) {
            keys = "f_attPushLiveup";

        } else if (id == R.id.lkf) {
            keys = "f_attPushStart";
        } else if (id == R.id.lkv) {
            keys = "f_attPushMidfield";
        } else if (id == R.id.lwo) {
            keys = "f_attPushFinish";
        } else if (id == R.id.lvi) {
            keys = "f_attPushScore";
        } else if (id == R.id.lv5) {
            keys = "f_attPushRedcard";
        }
        // An id outside the six leaves keys null, so nothing is saved, counted or posted.
        if (!TextUtils.isEmpty(keys)){
            SpUtil.putBoolean(keys,isChecked);

            // The count changes by one per toggle and relies on starting from the value restored
            // in initView. For example, turning one switch off from 6 on gives 5, stored as "5/6".
            countSwitch += isChecked ? 1 : -1;

            SpUtil.putString("f_attPushSwitchNum", countSwitch + "/6");
            // The event carries the summary's key name, so a listener can re-read
            // "f_attPushSwitchNum" after the string has been saved.
            LiveEventBus.get("key_setting_event_football").post(new MatchSettingEvent("f_attPushSwitchNum", 1));
        }
    }

    @Override
    protected void processClick(View v) {
        if (R.id.hn == v.getId()) {
            ScreenRecordActivity.this.finish();
        }
    }

    private void scynCheck(int id, boolean isChecked){
    }

    private void scynResult(boolean isChecked, String score){
    }
}
