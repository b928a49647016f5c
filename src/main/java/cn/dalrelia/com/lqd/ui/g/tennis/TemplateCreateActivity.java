/*
 * Tennis score settings screen: initView finds the views and fills checkboxes and labels from
 * stored values with per-key defaults, and bindEvent then attaches listeners, so it depends on
 * fields that initView has already assigned. Each checkbox change goes through setSelect, which
 * stores the value, updates a flag on Constants.ScoreTennisballSet.Companion for four of the five
 * keys, shows a toast and posts a MatchSettingEvent. The screen also observes that same channel to
 * refresh the language label and the reminder label and scope visibility. onResume and onDestroy
 * toggle an at-settings-page flag.
 */
package cn.dalrelia.com.lqd.ui.g.tennis;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.statusbar.StatusBarUtils;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.common.event.MatchSettingEvent;
import cn.dalrelia.com.lqd.ui.g.vm.SettingVm;
import cn.dalrelia.com.lqd.ui.g.widget.ScoreBasketTennisBaseBallSetPushDialog;
import cn.dalrelia.com.lqd.ui.g.widget.ScoreBasketballSetMatchRemainDialog;
import cn.dalrelia.com.lqd.ui.g.widget.ScoreTennisBallSetLanguageDialog;
import cn.dalrelia.com.lqd.utils.Constants;
import cn.dalrelia.com.lqd3.ui.activity.RestrictAccessActivity;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.utils.ScoreSettingHelper;

import com.bfw.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class TemplateCreateActivity extends SystemBarActivity {

    /**
     * These views are assigned in initView and used by listeners in bindEvent, so calling
     * bindEvent first would hit null fields.
     */
    private CheckBox notificationPushSwitch;

    private CheckBox tvMatchSortSwitch;
    private TextView tvLanguage;
    private TextView tv_event_push_count;

    private TextView tv_match_remain_tennis;

    private LinearLayout ll_scope_container;

    private CheckBox cb_goal_vibration_tennis;
    private CheckBox cb_goal_voice_tennis;
    private CheckBox cb_pan_score_tennis;

    /**
     * Created once in initView and reused on every click, so the dismiss listener attached in
     * bindEvent stays in place.
     */
    private ScoreBasketTennisBaseBallSetPushDialog pushDialog;

    private void setSelect(CompoundButton compoundButton, boolean b) {
        // An empty key means an unknown view id, so nothing is stored, toasted or posted.
        String key = "";
        int id = compoundButton.getId();
        if (id == R.id.lkg) {
            key = "t_attMatchPush_tenis";
            // Along with the stored value, this and the next three branches also set an in-memory
            // flag; the "TENNIS_MATCH_PAN_SCORE_tenis" branch only stores.
            Constants.ScoreTennisballSet.Companion.setMatch_notification_push(b);

        } else if (id == R.id.lka) {
            key = "t_matchSort_tenis";
            Constants.ScoreTennisballSet.Companion.setMatch_sort(b);

        } else if (id == R.id.wlj) {
            key = "t_scoreVoice_tenis";
            Constants.ScoreTennisballSet.Companion.setScore_voice(b);
        } else if (id == R.id.wlr) {
            key = "t_scoreVibration_tenis";
            Constants.ScoreTennisballSet.Companion.setScore_vibration(b);
        } else if (id == R.id.wl2) {
            key = "TENNIS_MATCH_PAN_SCORE_tenis";

        }
        if (!TextUtils.isEmpty(key)) {
            ToastUtils.show(R.string.en);
            SpUtil.putBoolean(key, b);
            // Unlike RecordActivity, the event carries the toggle's own key, and this screen's
            // observer below ignores these keys.
            LiveEventBus.get("key_setting_event_tennisball").post(new MatchSettingEvent(key, 5));
        }
    }

    @Override
    protected void bindEvent() {

        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
            setSelect(buttonView, isChecked);
        };
        notificationPushSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
        tvMatchSortSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
        cb_goal_voice_tennis.setOnCheckedChangeListener(onCheckedChangeListener);
        cb_goal_vibration_tennis.setOnCheckedChangeListener(onCheckedChangeListener);
        cb_pan_score_tennis.setOnCheckedChangeListener(onCheckedChangeListener);
        bindClick(getViewById(R.id.hn));
        bindClick(R.id.kam);
        bindClick(getViewById(R.id.kxo));
        bindClick(getViewById(R.id.kaf));
        bindClick(getViewById(R.id.wlu));
        // Bound to this activity's lifecycle; only the language and reminder-type keys are
        // handled, and other keys fall through without effect.
        LiveEventBus.get("key_setting_event_tennisball", MatchSettingEvent.class).observe(this, new Observer<MatchSettingEvent>() {
            @Override
            public void onChanged(MatchSettingEvent matchSettingEvent) {
                if (matchSettingEvent != null) {
                    String keyType = matchSettingEvent.getKeyType();
                    if ("t_language_tenis".equals(keyType)) {
                        tvLanguage.setText(getLanguageName(SpUtil.getInt("t_language_tenis", 1)));
                    } else if ("TENNIS_MATCH_REMIND_TYPE_tenis".equals(keyType)) {
                        // The label and the scope list are both recomputed from the same stored
                        // value, so they stay in step; type 2 hides the list.
                        tv_match_remain_tennis.setText(getMatchRemainName(SpUtil.getInt("TENNIS_MATCH_REMIND_TYPE_tenis")));
                        ll_scope_container.setVisibility(SpUtil.getInt("TENNIS_MATCH_REMIND_TYPE_tenis") == 2 ? View.GONE : View.VISIBLE);
                    }

                }
            }
        });
        // After the dialog closes, the count text is rebuilt from the helper, for example 2
        // becomes "2/3".
        pushDialog.setOnDismissListener(dialog -> tv_event_push_count.setText(ScoreSettingHelper.getCurrentPushCount() + "/3"));
        findView(R.id.kak).setOnClickListener(v -> startActivity(new Intent(getContext(), RestrictAccessActivity.class).putExtra("type", 1)));

        VibratorManager.INSTANCE.bindVibration(tvMatchSortSwitch, cb_goal_voice_tennis, cb_goal_vibration_tennis, cb_pan_score_tennis, notificationPushSwitch);
    }

    @Override
    public int getLayoutId() {
        return R.layout.kmf;
    }

    @Override
    protected void initData() {
        // Shows the initial count in the same "n/3" form that the dismiss listener later
        // refreshes.
        tv_event_push_count.setText(ScoreSettingHelper.getPushCount() + "/3");
    }

    private SettingVm settingVm;

    @Override
    protected void initVM() {
        settingVm = getViewModel(SettingVm.class);

    }

    @Override
    protected void initView() {
        View statusBarView = findViewById(R.id.h2);
        notificationPushSwitch = (CheckBox) getViewById(R.id.lkg);

        getViewById(R.id.h5).setVisibility(View.GONE);
        pushDialog = new ScoreBasketTennisBaseBallSetPushDialog(this, 5);
        // Sizes the placeholder to the system status bar height so the content below starts under
        // it.
        statusBarView.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        statusBarView.setVisibility(View.VISIBLE);
        ((TextView) getViewById(R.id.h1)).setText("网球比分设置");

        tvMatchSortSwitch = (CheckBox) getViewById(R.id.lka);
        // Defaults differ per key: sort and vibration start off, while notification push, voice
        // and the pan-score key start on.
        tvMatchSortSwitch.setChecked(SpUtil.getBoolean("t_matchSort_tenis", false));

        tv_event_push_count = (TextView) getViewById(R.id.kxz);

        tvLanguage = (TextView) getViewById(R.id.kad);
        int language = SpUtil.getInt("t_language_tenis", 1);
        tvLanguage.setText(getLanguageName(language));
        notificationPushSwitch.setChecked(SpUtil.getBoolean("t_attMatchPush_tenis", true));


        tv_match_remain_tennis = (TextView) getViewById(R.id.wlc);
        // With no stored value, type 0 is used and getMatchRemainName gives the type 0 label.
        int tipType = SpUtil.getInt("TENNIS_MATCH_REMIND_TYPE_tenis", 0);
        tv_match_remain_tennis.setText(getMatchRemainName(tipType));

        cb_goal_voice_tennis = (CheckBox) getViewById(R.id.wlj);
        boolean scoreVoice = SpUtil.getBoolean("t_scoreVoice_tenis", true);
        cb_goal_voice_tennis.setChecked(scoreVoice);

        cb_goal_vibration_tennis = (CheckBox) getViewById(R.id.wlr);
        boolean scoreVibration = SpUtil.getBoolean("t_scoreVibration_tenis", false);
        cb_goal_vibration_tennis.setChecked(scoreVibration);

        cb_pan_score_tennis = (CheckBox) getViewById(R.id.wl2);
        boolean panScore = SpUtil.getBoolean("TENNIS_MATCH_PAN_SCORE_tenis", true);
        cb_pan_score_tennis.setChecked(panScore);

        ll_scope_container = (LinearLayout) getViewById(R.id.wlh);
        int remindType = SpUtil.getInt("TENNIS_MATCH_REMIND_TYPE_tenis");
        // On opening, the scope list is hidden only for type 2, the same as after a change.
        ll_scope_container.setVisibility(remindType == 2 ? View.GONE : View.VISIBLE);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The flag is set true in onResume but only cleared here, so it stays true while the
        // screen is paused or stopped.
        Constants.ScoreTennisballSet.Companion.setAtSetPage(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        Constants.ScoreTennisballSet.Companion.setAtSetPage(true);
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.hn) {
            finish();
        } else if (v.getId() == R.id.kam) {
            new ScoreTennisBallSetLanguageDialog(this).show();
        } else if (v.getId() == R.id.kxo) {
            pushDialog.show();
        } else if (v.getId() == R.id.kaf) {
            // Same target as the kak listener in bindEvent, which passes type 1 instead of 2.
            startActivity(new Intent(this, RestrictAccessActivity.class).putExtra("type", 2));
        } else if (v.getId() == R.id.wlu) {
            new ScoreBasketballSetMatchRemainDialog(this, 2).show();
        }
    }


    /**
     * 获取语言名称
     */
    public String getLanguageName(int language) {
        // Any value other than 1, 2 or 3, such as 0 or 4, keeps this initial label, the same one
        // case 1 gives.
        String text = "中文简体";
        switch (language) {
            case 1:
                text = "中文简体";
                break;
            case 2:
                text = "中文繁体";
                break;
            case 3:
                text = "English";
                break;
        }
        return text;
    }


    public String getMatchRemainName(int tipType) {
        // Values outside 0 to 2, such as 3 or -1, fall back to the type 1 label, while the
        // initView default of 0 gives the first label.
        String text = "仅收藏";
        switch (tipType) {
            case 0:
                text = "全部比赛";
                break;
            case 1:
                text = "仅收藏";
                break;
            case 2:
                text = "关闭";
                break;
        }
        return text;
    }
}
