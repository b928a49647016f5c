/*
 * Shows and edits e-sports match notification settings: sound, vibration and push switches,
 * per-game counts for two kinds of per-game setting, the remind scope, an event push count and the
 * typesetting choice. initView binds the views, builds eight per-game dialogs and hides the rows
 * of games that MatchESportConfig disables. initData fills every label once from
 * MatchNoticeManager. setListener writes checkbox changes straight back to MatchNoticeManager and
 * opens dialogs whose dismissal or callback rewrites the matching label. The view and dialog
 * fields are shared between these methods, so setListener needs initView to have run first.
 */
package cn.dalrelia.com.lqd3.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalrelia.com.baselib.data.MatchEnum;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.config.match.MatchESportConfig;
import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.lqd3.base.BaseESportsActivity;
import cn.dalrelia.com.lqd3.widget.ScoreESportSetPushDialog;
import cn.dalrelia.com.lqd3.widget.ScoreESportSetTypeSettingDialog;
import cn.dalrelia.com.lqd3.widget.ScoreEsportPushDialog;
import cn.dalrelia.com.lqd3.widget.ScoreEsportSetMatchRemainDialog;
import cn.dalrelia.com.manager.MatchNoticeManager;
import cn.dalrelia.com.manager.VibratorManager;

import com.bfw.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class VideoCropActivity extends BaseESportsActivity {

    private CommonTitleBar titleBar;

    private TextView tv_match_dota2, tv_match_lol, tv_match_csgo, tv_match_kog;
    private CheckBox rb_match_mute, rb_match_vibrate, rb_match_push;
    private TextView tv_language;

    private RelativeLayout rl_dota2, rl_lol, rl_csgo, rl_kog;

    /**
     * One dialog per game for each of two groups: the match* dialogs are built with false and the
     * push* dialogs with true. They are created once and reused, so the dismiss listeners attached
     * in setListener stay in place across openings.
     */
    private ScoreESportSetPushDialog matchDota2Dialog, matchLoLDialog, matchCsgoDialog, matchKogDialog;
    private ScoreESportSetPushDialog pushDota2Dialog, pushLoLDialog, pushCsgoDialog, pushKogDialog;
    private TextView tv_dota2_notif, tv_lol_notif, tv_csgo_notif, tv_kog_notif;


    /**
     * Unlike the per-game dialogs, these two are built anew on each click, and their listeners are
     * attached again every time.
     */
    private ScoreEsportPushDialog pushDialog;
    private ScoreEsportSetMatchRemainDialog matchRemainDialog;
    private TextView tv_notif_scope;
    private TextView tv_event_push_count;

    /**
     * For each game that config disables, hides that game's row plus one more view bound to it. It
     * never makes anything visible, so enabled games keep the layout's default visibility. It
     * reads the rl_* fields, so they must be assigned before this runs.
     */
    private void initGameType() {
        if (!MatchESportConfig.isDotaShown()) {
            rl_dota2.setVisibility(View.GONE);
            findView(R.id.kau).setVisibility(View.GONE);
        }
        if (!MatchESportConfig.isLolShown()) {
            rl_lol.setVisibility(View.GONE);
            findView(R.id.kaj).setVisibility(View.GONE);
        }
        if (!MatchESportConfig.isCsgoShown()) {
            rl_csgo.setVisibility(View.GONE);
            findView(R.id.kae).setVisibility(View.GONE);
        }
        if (!MatchESportConfig.isKogShown()) {
            rl_kog.setVisibility(View.GONE);
            findView(R.id.kap).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initVM() {
    }

    /**
     * A null activity is ignored silently.
     */
    public static void start(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, VideoCropActivity.class));
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.eo;
    }

    @Override
    protected void initData() {
        // setChecked does not fire OnClickListener, so loading these values does not write them
        // back through the listeners in setListener.
        rb_match_mute.setChecked(MatchNoticeManager.isSoundOn());
        rb_match_vibrate.setChecked(MatchNoticeManager.isVibrateOn());
        rb_match_push.setChecked(MatchNoticeManager.isPushOn());

        // Event counts come from notices fetched with false and are shown over fixed denominators
        // that differ by game. For example, 3 events for LoL reads "3/6". The match* dialogs built
        // with false replace these labels when they close.
        tv_match_dota2.setText(MatchNoticeManager.getDotaNotice(false).getEventCount() + "/4");
        tv_match_lol.setText(MatchNoticeManager.getLolNotice(false).getEventCount() + "/6");
        tv_match_csgo.setText(MatchNoticeManager.getCsgoNotice(false).getEventCount() + "/4");
        tv_match_kog.setText(MatchNoticeManager.getKogNotice(false).getEventCount() + "/6");

        // Same pattern with notices fetched with true, showing the on-count over 5 or 7. The push*
        // dialogs built with true replace these labels.
        tv_dota2_notif.setText(MatchNoticeManager.getDotaNotice(true).getOnCount() + "/5");
        tv_lol_notif.setText(MatchNoticeManager.getLolNotice(true).getOnCount() + "/7");
        tv_csgo_notif.setText(MatchNoticeManager.getCsgoNotice(true).getOnCount() + "/5");
        tv_kog_notif.setText(MatchNoticeManager.getKogNotice(true).getOnCount() + "/7");

        tv_event_push_count.setText(MatchNoticeManager.getEventPushCount() + "/2");

        tv_notif_scope.setText(MatchNoticeManager.getRemindScopeName(MatchNoticeManager.getRemindScope()));
        // Picks one of two fixed labels from the typesetting flag. observeEvent uses the same
        // mapping, so change both places together.
        tv_language.setText(MatchNoticeManager.isTypesettingVertical() ? "专业竖版" : "传统横版");
    }

    @Override
    protected void initView() {

        titleBar = findView(R.id.kao);

        tv_match_dota2 = findView(R.id.kah);
        tv_match_lol = findView(R.id.ka2);
        tv_match_csgo = findView(R.id.ka1);
        tv_match_kog = findView(R.id.kai);

        tv_language = findView(R.id.kad);

        rl_dota2 = findView(R.id.ka5);
        rl_lol = findView(R.id.ka8);
        rl_csgo = findView(R.id.kab);
        rl_kog = findView(R.id.kas);

        tv_notif_scope = findView(R.id.kaq);

        tv_dota2_notif = findView(R.id.ka7);
        tv_lol_notif = findView(R.id.kay);
        tv_csgo_notif = findView(R.id.ka9);
        tv_kog_notif = findView(R.id.kax);

        tv_event_push_count = findView(R.id.kxz);

        rb_match_mute = findView(R.id.ka3);
        rb_match_vibrate = findView(R.id.kag);
        rb_match_push = findView(R.id.kav);

        // The game code and boolean pair each dialog with the label that initData fills for the
        // same game and group.
        matchDota2Dialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.DOTA.code, false);
        matchLoLDialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.LOL.code, false);
        matchCsgoDialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.CS.code, false);
        matchKogDialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.KOG.code, false);
        pushDota2Dialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.DOTA.code, true);
        pushLoLDialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.LOL.code, true);
        pushCsgoDialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.CS.code, true);
        pushKogDialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.KOG.code, true);

        // Runs last because it reads the rl_* fields assigned above.
        initGameType();
    }

    @Override
    protected void observeEvent() {
        // This observer is the only place the typesetting label changes after load. The dialog
        // opened from kam does not set the label itself. Observing with this activity as lifecycle
        // owner stops delivery once the activity is destroyed.
        LiveEventBus.get("KEY_change_esport_Typesetting", Boolean.class)
                .observe(this, aBoolean -> {
                    if (aBoolean) {
                        tv_language.setText("专业竖版");
                    } else {
                        tv_language.setText("传统横版");
                    }
                });
    }

    @Override
    protected void setListener() {
        // Only action 2 is handled, and it closes the screen. Every other action is ignored.
        titleBar.setListener((v, action, extra) -> {
            switch (action) {
                case 2:
                    finish();
                    break;
            }
        });

        // The click handler runs after the checkbox has toggled, so isChecked already holds the
        // new state, and it is saved at once.
        rb_match_mute.setOnClickListener(v -> MatchNoticeManager.setSoundOn(rb_match_mute.isChecked()));
        rb_match_vibrate.setOnClickListener(v -> MatchNoticeManager.setVibrateOn(rb_match_vibrate.isChecked()));
        rb_match_push.setOnClickListener(v -> MatchNoticeManager.setPushOn(rb_match_push.isChecked()));

        // Each dismissal overwrites the label with the dialog's b() value, whether or not anything
        // was changed.
        matchDota2Dialog.setOnDismissListener((dialog) -> tv_match_dota2.setText(matchDota2Dialog.b()));
        matchCsgoDialog.setOnDismissListener((dialog) -> tv_match_csgo.setText(matchCsgoDialog.b()));
        matchLoLDialog.setOnDismissListener((dialog) -> tv_match_lol.setText(matchLoLDialog.b()));
        matchKogDialog.setOnDismissListener((dialog) -> tv_match_kog.setText(matchKogDialog.b()));

        pushDota2Dialog.setOnDismissListener((dialog) -> tv_dota2_notif.setText(pushDota2Dialog.b()));
        pushLoLDialog.setOnDismissListener((dialog) -> tv_lol_notif.setText(pushLoLDialog.b()));
        pushCsgoDialog.setOnDismissListener((dialog) -> tv_csgo_notif.setText(pushCsgoDialog.b()));
        pushKogDialog.setOnDismissListener((dialog) -> tv_kog_notif.setText(pushKogDialog.b()));

        // A new dialog is built per click, and no result is handled here.
        findViewById(R.id.kam).setOnClickListener(v -> new ScoreESportSetTypeSettingDialog(mContext).show());

        findViewById(R.id.kac).setOnClickListener(v -> matchDota2Dialog.show());
        findViewById(R.id.kar).setOnClickListener(v -> matchLoLDialog.show());
        findViewById(R.id.kan).setOnClickListener(v -> matchCsgoDialog.show());
        findViewById(R.id.ka0).setOnClickListener(v -> matchKogDialog.show());

        findViewById(R.id.ka6).setOnClickListener(v -> pushDota2Dialog.show());
        findViewById(R.id.ka4).setOnClickListener(v -> pushLoLDialog.show());
        findViewById(R.id.kat).setOnClickListener(v -> pushCsgoDialog.show());
        findViewById(R.id.kaa).setOnClickListener(v -> pushKogDialog.show());

        // The text passed to the dialog's listener goes straight into the scope label.
        findViewById(R.id.kaw).setOnClickListener(v -> {
            matchRemainDialog = new ScoreEsportSetMatchRemainDialog(VideoCropActivity.this);
            matchRemainDialog.setListener(s -> tv_notif_scope.setText(s));
            matchRemainDialog.show();
        });

        // Each dismissal refreshes the event push label from b() and shows the toast, however the
        // dialog was closed.
        findViewById(R.id.kxo).setOnClickListener(v -> {
            pushDialog = new ScoreEsportPushDialog(VideoCropActivity.this);
            pushDialog.setOnDismissListener(dialog -> {
                tv_event_push_count.setText(pushDialog.b());
                ToastUtils.show("设置成功");
            });
            pushDialog.show();
        });

        // Both entries open the same activity and differ only in the "type" extra, 1 here and 2
        // below.
        findViewById(R.id.kak).setOnClickListener(v ->
                startActivity(new Intent(mContext, RestrictAccessActivity.class).putExtra("type", 1))
        );
        findViewById(R.id.kaf).setOnClickListener(v ->
                startActivity(new Intent(mContext, RestrictAccessActivity.class).putExtra("type", 2))
        );
        findViewById(R.id.kal).setOnClickListener(v ->
                startActivity(new Intent(mContext, MAnchorActivity.class))
        );

        // The three checkboxes are handed over only after their own click listeners are set above.
        VibratorManager.INSTANCE.attach(rb_match_mute, rb_match_vibrate, rb_match_push);
    }
}
