/*
 * Basketball score settings screen. initView finds the views and restores saved values, bindEvent
 * wires the listeners, and initData fills the push count and prefetches the odds company list
 * without showing a dialog. Each checkbox change goes through setSelect, which updates the
 * in-memory Constants flag, saves to SpUtil, shows a toast and posts on the basketball settings
 * bus. The same bus is observed so the language and match reminder labels refresh when an event
 * with their key arrives. The odds company list is kept after the first load, so later taps open
 * the picker straight from memory.
 */
package cn.dalrelia.com.lqd.ui.g.basketball;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.callback.Action2;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.statusbar.StatusBarUtils;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.common.event.MatchSettingEvent;
import cn.dalrelia.com.score.data.QueryOddsBookBeen;
import cn.dalrelia.com.lqd.ui.g.vm.SettingVm;
import cn.dalrelia.com.lqd.ui.g.widget.ScoreBasketTennisBaseBallSetPushDialog;
import cn.dalrelia.com.lqd.ui.g.widget.ScoreBasketballSetIndexDialog;
import cn.dalrelia.com.lqd.ui.g.widget.ScoreBasketballSetLanguageDialog;
import cn.dalrelia.com.lqd.ui.g.widget.ScoreBasketballSetMatchRemainDialog;
import cn.dalrelia.com.lqd.ui.g.widget.ScoreFootballSetOddCompanyDialog;
import cn.dalrelia.com.lqd.utils.Constants;
import cn.dalrelia.com.lqd3.ui.activity.RestrictAccessActivity;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.utils.ScoreSettingHelper;

import com.bfw.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * 篮球比分全局设置
 *
 */
public class PrivacyMyDeclareActivity extends SystemBarActivity {

    /**
     * Passed to every queryOddsBook call and disposed in onDestroy.
     */
    protected CompositeDisposable mDisposables = new CompositeDisposable();

    private MatchHttpApi matchHttpApi = new MatchHttpApi();
    private CheckBox cbGoalVibration;
    private CheckBox cbGoalVoice;
    private CheckBox notificationPushSwitch;
    private CheckBox cb_chapter_hint;
    private LinearLayout ll_hint_scope_container;
    private SettingVm settingVm;
    private ScoreBasketTennisBaseBallSetPushDialog pushDialog;
    private TextView tv_event_push_count;

    /**
     * Each branch keeps the in-memory Constants flag and the SpUtil key in step. A view id outside
     * the five checkboxes leaves the key empty and changes nothing.
     */
    private void setSelect(CompoundButton buttonView, boolean isChecked) {
        String keyType = "";
        int buttonViewId = buttonView.getId();
        // 显示排名
        if (buttonViewId == R.id.lw7) {
            Constants.ScoreBasketballSet.Companion.setMatch_rank_show(isChecked);
            keyType = "b_matchRankShow_basket";
        } else if (buttonViewId == R.id.lww) {// 进球声音
            Constants.ScoreBasketballSet.Companion.setScore_voice(isChecked);
            keyType = "BASKET_GOAL_VOICE_basket";
        } else if (buttonViewId == R.id.lwq) {// 进球震动
            Constants.ScoreBasketballSet.Companion.setScore_vibration(isChecked);
            keyType = "BASKET_GOAL_VIBRATION_basket";
        } else if (buttonViewId == R.id.lkg) {// 比赛推送
            Constants.ScoreBasketballSet.Companion.setMatch_notification_push(isChecked);
            keyType = "b_attMatchPush_basket";
        } else if (buttonViewId == R.id.lw3) {// 章节提醒
            Constants.ScoreBasketballSet.Companion.setMatch_notification_push_chapter(isChecked);
            keyType = "BASKETBALL_MATCH_CHAPTER_HINT_basket";
        }

        if (!TextUtils.isEmpty(keyType)) {
            ToastUtils.show(R.string.en);
            SpUtil.putBoolean(keyType, isChecked);
            // The posted key is the preference key itself. The observer in bindEvent reacts only
            // to the language and reminder keys, so these events matter only to other listeners.
            LiveEventBus.get("key_setting_event_basketball").post(new MatchSettingEvent(keyType, 2));
        }
    }

    @Override
    protected void bindEvent() {
        // notificationPushSwitch, cbGoalVoice, cbGoalVibration, cb_chapter_hint, pushDialog and
        // ll_hint_scope_container are all assigned in initView. initView must therefore run before
        // this method, or these calls fail on null.
        CompoundButton.OnCheckedChangeListener checkedChangeListener = (view, isCheck) -> setSelect(view, isCheck);
        ((CompoundButton) findView(R.id.lw7)).setOnCheckedChangeListener(checkedChangeListener);
        notificationPushSwitch.setOnCheckedChangeListener(checkedChangeListener);
        bindClick(findView(R.id.kam));
        bindClick(R.id.lwy);
        bindClick(R.id.lw9);
        bindClick(findView(R.id.kxo)); //推送设置
        bindClick(findView(R.id.kaf)); //我的申明
        bindClick(findView(R.id.lwa));
        cbGoalVoice.setOnCheckedChangeListener(checkedChangeListener);
        cbGoalVibration.setOnCheckedChangeListener(checkedChangeListener);
        cb_chapter_hint.setOnCheckedChangeListener(checkedChangeListener);
        VibratorManager.INSTANCE.bindVibration(findView(R.id.lw7), notificationPushSwitch, cbGoalVoice,cbGoalVibration,cb_chapter_hint);

        LiveEventBus.get("key_setting_event_basketball", MatchSettingEvent.class).observe(this, new Observer<MatchSettingEvent>() {
            @Override
            public void onChanged(MatchSettingEvent matchSettingEvent) {
                // Re-reads the stored value instead of trusting the event, so the label always
                // shows what SpUtil holds.
                if (null == matchSettingEvent) return;
                String keyType = matchSettingEvent.getKeyType();
                if ("b_language_basket".equals(keyType)) {
                    tvLanguage.setText(getLanguageName(SpUtil.getInt("b_language_basket", 1)));
                } else if ("BASKETBALL_MATCH_REMIND_TYPE_basket".equals(keyType)) {
                    tvMatchRemain.setText(getMatchRemainName(SpUtil.getInt("BASKETBALL_MATCH_REMIND_TYPE_basket")));
                    // Reminder type 2 maps to "关闭" (off), so the hint scope options are hidden
                    // then and shown for any other value.
                    ll_hint_scope_container.setVisibility(SpUtil.getInt("BASKETBALL_MATCH_REMIND_TYPE_basket") == 2 ? View.GONE : View.VISIBLE);
                }
            }
        });
        // The push dialog changes the push switches, so the "n/3" count is recomputed from
        // ScoreSettingHelper each time the dialog closes.
        pushDialog.setOnDismissListener(dialog ->   tv_event_push_count.setText(ScoreSettingHelper.getPushSwitchCount()+"/3"));
        // Built once and reused on every tap; type 1 with sportType 2 opens the restricted viewing
        // page, unlike the type 2 intent built in processClick.
        Intent intent = new Intent(getContext(), RestrictAccessActivity.class);
        //限制观看
        intent.putExtra("type", 1);
        intent.putExtra("sportType", 2);
        findView(R.id.kak).setOnClickListener(view -> startActivity(intent));
    }

    @Override
    public int getLayoutId() {
        return R.layout.kzk;
    }

    /**
     * 指数类型的显示名称 2.欧洲，3.总分，其余为默认类型
     *
     * @param oddTpye 指数类型
     * @return 显示名称
     */
    public String getOddTypeName(String oddTpye) {
        // Example: "2" gives "欧洲" plus ODD_LABEL, and "3" gives "总分" plus ODD_LABEL. "1" and any
        // unknown code both give ODD_TYPE_ONE plus ODD_LABEL.
        String oddName = "";
        switch (oddTpye) {
            case "1":
                oddName = StringChartConstant.ODD_TYPE_ONE + StringChartConstant.ODD_LABEL;
                break;
            case "2":
                oddName = "欧洲" + StringChartConstant.ODD_LABEL;
                break;
            case "3":
                oddName = "总分" + StringChartConstant.ODD_LABEL;
                break;
            default:
                oddName = StringChartConstant.ODD_TYPE_ONE + StringChartConstant.ODD_LABEL;
                break;
        }
        return oddName;
    }

    @Override
    protected void initData() {
        tv_event_push_count.setText(ScoreSettingHelper.getPushSwitchCount()+"/3");

        // Background prefetch: passing false keeps the loading dialog, the error toast and the
        // picker hidden. It only fills the company label and the list.
        requestQueryOdsBook(false);
    }

    @Override
    protected void initVM() {
        settingVm = getViewModel(SettingVm.class);
    }

    @Override
    protected void initView() {
        View vHeaderBar = findViewById(R.id.h2);
        // Created here rather than on click, because bindEvent attaches its dismiss listener and
        // must find it already present.
        pushDialog = new ScoreBasketTennisBaseBallSetPushDialog(this,2);
        notificationPushSwitch = findView(R.id.lkg);
        // Sizes the header spacer to the status bar height so the content starts below it.
        vHeaderBar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        vHeaderBar.setVisibility(View.VISIBLE);
        TextView
                title = findView(R.id.h1);
        title.setText("篮球比分设置");
        findView(R.id.h5).setVisibility(View.GONE);
        ((TextView) findView(R.id.lw4)).setText(StringChartConstant.ODD_LABEL+ "显示");
        findView(R.id.h0).setVisibility(View.GONE);
        tv_event_push_count = findView(R.id.kxz);

        bindClick(findView(R.id.hn));
        tvLanguage = findView(R.id.kad);
        tvLanguage.setText(getLanguageName(SpUtil.getInt("b_language_basket", 1)));
        //默认隐藏排名
        ((CompoundButton) findView(R.id.lw7)).setChecked(SpUtil.getBoolean("b_matchRankShow_basket", false));
        notificationPushSwitch.setChecked(SpUtil.getBoolean("b_attMatchPush_basket", true));
        tvOddType = findView(R.id.l7m);
        String type = SpUtil.getString("f_index_type", "1");
        tvOddType.setText(getOddTypeName(type));
        tvMatchRemain = findView(R.id.lwx);
        // Defaults to 0 ("全部比赛"), which keeps the hint scope container visible.
        int remindType = SpUtil.getInt("BASKETBALL_MATCH_REMIND_TYPE_basket", 0);
        tvMatchRemain.setText(getMatchRemainName(remindType));
        cbGoalVoice = findView(R.id.lww);
        cbGoalVibration = findView(R.id.lwq);
        boolean isVoice = SpUtil.getBoolean( "BASKET_GOAL_VOICE_basket", true);
        boolean vibration = SpUtil.getBoolean("BASKET_GOAL_VIBRATION_basket", false);
        cbGoalVoice.setChecked(isVoice);
        cbGoalVibration.setChecked(vibration);
        cb_chapter_hint = findView(R.id.lw3);
        boolean isChapterHint = SpUtil.getBoolean("BASKETBALL_MATCH_CHAPTER_HINT_basket", true);
        cb_chapter_hint.setChecked(isChapterHint);
        tvOdsCompany = findView(R.id.lws);
        ll_hint_scope_container = findView(R.id.lwk);
        ll_hint_scope_container.setVisibility(remindType == 2 ? View.GONE : View.VISIBLE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set on every resume but cleared only here, so it stays true while the screen
        // is paused in the background.
        Constants.ScoreBasketballSet.Companion.setAtSetPage(false);
        mDisposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on each resume, so returning from another screen restores it.
        Constants.ScoreBasketballSet.Companion.setAtSetPage(true);
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.hn) {
            PrivacyMyDeclareActivity.this.finish();
        } else if (v.getId() == R.id.kam) {//篮球比分设置语言
            new ScoreBasketballSetLanguageDialog(this).show();
        } else if (v.getId() == R.id.lwy) {//篮球比分设置指数
            new ScoreBasketballSetIndexDialog(this).show();
        } else if (v.getId() == R.id.lw9) {
            // Passing true means the picker is always shown, either from the cached list or after
            // a load with a loading dialog.
            requestQueryOdsBook(true);
        } else if (v.getId() == R.id.kxo) { //查看推送设置
            pushDialog.show();
        } else if (v.getId() == R.id.kaf) {//我的申明
            Intent intent = new Intent(this, RestrictAccessActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);

        } else if (v.getId() == R.id.lwa) {
            new ScoreBasketballSetMatchRemainDialog(this, 1).show();
        }
    }

    void receiverRxLive() {

    }


    private TextView tvOdsCompany;
    private TextView tvLanguage;
    private TextView tvOddType;
    private TextView tvMatchRemain;
    private List<QueryOddsBookBeen> queryOdsBookBeenList;
    /**
     * -1 means no company is selected yet. It is set from the saved id, the first-entry fallback,
     * or a pick in the dialog.
     */
    private int oddCompanyClickIndex = -1;

    /**
     * Called by the company picker. It updates the label and the stored name and remembers the
     * picked index, so the next picker opens with it selected. The saved company id is not changed
     * here.
     */
    Action2<String, Integer> oddCompanyClickListner = new Action2<String, Integer>() {
        @Override
        public void call(String s, Integer integer) {
            tvOdsCompany.setText(s);
            SpUtil.putString("f_odd_company_name_all", s);
            oddCompanyClickIndex = integer;
        }
    };

    /**
     * Stores the list, then selects the entry whose id matches the saved company id (31 if none is
     * saved). Only when isShowDialog is true does it open the picker and hide the loading dialog.
     */
    public void requestOdsBookSuc(List<QueryOddsBookBeen> queryOdsBookBeens, boolean isShowDialog) {
        this.queryOdsBookBeenList = queryOdsBookBeens;
        // Example: for ids [5, 31, 40] and no saved id, the entry with id 31 matches, so the index
        // becomes 1 and its name is shown and stored.
        int id = SpUtil.getInt("f_odd_company_id", 31);
        for (int i = 0; i < queryOdsBookBeens.size(); i++) {
            if (id == queryOdsBookBeens.get(i).getId()) {
                tvOdsCompany.setText(queryOdsBookBeens.get(i).getName());
                SpUtil.putString("f_odd_company_name_all", queryOdsBookBeens.get(i).getName());
                oddCompanyClickIndex = i;
                break;
            }
        }
        // The first entry is used only when no match was found and no index was set earlier. With
        // an empty list the index stays -1.
        if (oddCompanyClickIndex < 0 && queryOdsBookBeens.size() > 0) {
            oddCompanyClickIndex = 0;
            tvOdsCompany.setText(queryOdsBookBeens.get(0).getName());
            SpUtil.putString("f_odd_company_name_all", queryOdsBookBeens.get(0).getName());
        }
        if(!isShowDialog) return;
        ScoreFootballSetOddCompanyDialog scoreFootballSetOddCompanyDialog = new ScoreFootballSetOddCompanyDialog(this, queryOdsBookBeenList, oddCompanyClickListner, oddCompanyClickIndex);
        scoreFootballSetOddCompanyDialog.show();
        hideDialogLoading();
    }

    public void requestQueryOdsBook(boolean isShowDialog) {
        // A non-empty cached list skips the network and opens the picker whatever the flag says. A
        // null or empty list always triggers a request.
        if (queryOdsBookBeenList != null && queryOdsBookBeenList.size() > 0) {
            ScoreFootballSetOddCompanyDialog scoreFootballSetOddCompanyDialog = new ScoreFootballSetOddCompanyDialog(this, queryOdsBookBeenList, oddCompanyClickListner, oddCompanyClickIndex);
            scoreFootballSetOddCompanyDialog.show();
            return;
        }
        if (isShowDialog)
            showDialogLoading();
        // Both onSuccess and the trailing function pass the list to requestOdsBookSuc with the
        // same flag.
        matchHttpApi.queryOddsBook(mDisposables, new LifecycleCallback<List<QueryOddsBookBeen>>(this) {
            @Override
            public void onFailed(int code, String msg) {
                // Failures during the silent prefetch are dropped, and the next tap on the odds
                // company row tries again.
                if (!isShowDialog) return;
                hideDialogLoading();
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(List<QueryOddsBookBeen> queryOdsBookBeens) {
                requestOdsBookSuc(queryOdsBookBeens, isShowDialog);
            }
        }, queryOdsBookBeens -> requestOdsBookSuc(queryOdsBookBeens, isShowDialog));
    }

    /**
     * Example: 2 gives "中文繁体" and 3 gives "English". Both 1 and any unknown code fall back to
     * "中文简体".
     */
    public String getLanguageName(int type) {
        String name = "中文简体";
        switch (type) {
            case 1:
                name = "中文简体";
                break;
            case 2:
                name = "中文繁体";
                break;
            case 3:
                name = "English";
                break;
            default:
                name = "中文简体";
                break;
        }
        return name;
    }

    /**
     * Example: 0 gives "全部比赛", 1 gives "仅收藏" and 2 gives "关闭". Any other value keeps the initial
     * "仅收藏".
     */
    public String getMatchRemainName(int type) {
        String name = "仅收藏";
        switch (type) {
            case 0:
                name = "全部比赛";
                break;
            case 1:
                name = "仅收藏";
                break;
            case 2:
                name = "关闭";
                break;
        }
        return name;
    }
}
