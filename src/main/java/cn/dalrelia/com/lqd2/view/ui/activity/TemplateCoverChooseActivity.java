/*
 * Shows a result screen that closes itself after 3 seconds unless the user taps one of its three
 * buttons first. Before closing, it posts a FinishMatchEvent. The view model mPresenter is shared
 * by the buttons and the timer task. Each button sets the view model's ifNotSendFinish flag, so
 * the timer task skips its post and its finish. The screen is opened by navigate2publishSuccess,
 * whose "MTL_ID" and "from" extras are read back in initView, and onDestroy cancels any pending
 * timer.
 */
package cn.dalrelia.com.lqd2.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.data.MaterialDetailParams;
import cn.dalrelia.com.lqd1.ui.home.listener.OnMultiClickListener;
import cn.dalrelia.com.lqd1.ui.home.utils.StatusBarHeightUtil;
import cn.dalrelia.com.lqd2.model.entity.FinishMatchEvent;
import cn.dalrelia.com.lqd2.model.entity.MaterialMatchSelectParams;
import cn.dalrelia.com.lqd2.model.vm.PublishMtlSuccessVM;
import cn.dalrelia.com.lqd2.util.EventUtil;

import java.util.Timer;
import java.util.TimerTask;

public class TemplateCoverChooseActivity extends SystemBarActivity {

    /**
     * The ifNotSendFinish flag held by this view model is the only signal that tells the timer
     * task a button already handled leaving.
     */
    private PublishMtlSuccessVM mPresenter;
    private String mtlId;
    /**
     * Taken from the "from" extra. It stays false when the intent or the extra is missing.
     */
    private boolean fromMatchSelect = false;
    /**
     * Kept so that onDestroy can cancel the pending auto-close. It stays null until initView
     * schedules it.
     */
    private Timer mTimer;
    @Override
    public int getLayoutId() {
        return R.layout.te;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initVM() {
        // initView dereferences mPresenter, so it has to be assigned here before then.
        mPresenter = getViewModel(PublishMtlSuccessVM.class);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops the 3000 ms task from running after the screen is destroyed.
        // A task that has already run is not affected.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // The view model extracts the id from the launch intent. That id is later passed to
        // RobotListActivity.
        mtlId = mPresenter.getMtlId(getIntent());
        Intent intent = getIntent();
        if (intent != null) {
            fromMatchSelect = intent.getBooleanExtra("from",false);
        }
        getViewById(R.id.l4z).setVisibility(View.VISIBLE);
        StatusBarHeightUtil.applyStatusBarHeight(getViewById(R.id.l8f),getStatusHeight());
        getViewById(R.id.l4o).setVisibility(View.GONE);
        ((TextView)getViewById(R.id.kpo)).setText(getResources().getString(R.string.j0));
        // Starts the 3-second auto-close countdown.
        ifFinishAfterThreeMites();
    }

    /**
     * Both handlers set the flag first, so the timer cannot post a second FinishMatchEvent. The
     * first button opens MineRecentEditActivity with publish params, but only when the screen came
     * from match selection, and then closes. The second button opens RobotListActivity and posts
     * the event, but does not call finish itself.
     */
    private void bindViewsClickEvent() {
        getViewById(R.id.lhp).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (fromMatchSelect) {
                    MaterialMatchSelectParams params = new MaterialMatchSelectParams();
                    params.setPublish(true);
                    MineRecentEditActivity.start(TemplateCoverChooseActivity.this, params);
                }
                mPresenter.setIfNotSendFinish(true);
                finish();
            }
        });

        getViewById(R.id.lh0).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mPresenter.setIfNotSendFinish(true);
                RobotListActivity.start(TemplateCoverChooseActivity.this, new MaterialDetailParams(mtlId));

                FinishMatchEvent matchEvent = new FinishMatchEvent();
                matchEvent.setFinishMatch(true);
                EventUtil.postFinishMatchEvent(matchEvent);
            }
        });
    }

    private void clickEvent() {
        goBackFinish();
        bindViewsClickEvent();
    }

    /**
     * The back view posts the finish event, sets the flag so the timer stays silent, and then
     * closes.
     */
    private void goBackFinish() {
        getViewById(R.id.l8v).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                FinishMatchEvent matchEvent = new FinishMatchEvent();
                matchEvent.setFinishMatch(true);
                EventUtil.postFinishMatchEvent(matchEvent);

                mPresenter.setIfNotSendFinish(true);
                finish();
            }
        });
    }

    /**
     * The task runs once on the Timer's background thread. For example, with no tap for 3000 ms,
     * the event is posted and the screen finishes. A tap at 2 s sets the flag, so run() does
     * nothing. A failure to schedule is printed, and the screen then never closes on its own.
     */
    private void ifFinishAfterThreeMites() {
        try {
            Timer timer = new Timer();
            mTimer = timer;
            TimerTask timerTask = new TimerTask() {

                @Override
                public void run() {
                    if (!(mPresenter.isIfNotSendFinish())) {

                        FinishMatchEvent matchEvent = new FinishMatchEvent();
                        matchEvent.setFinishMatch(true);
                        EventUtil.postFinishMatchEvent(matchEvent);

                        finish();
                    }

                }
            };
            timer.schedule(timerTask, 3000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * fromMatch decides whether the first button also opens MineRecentEditActivity.
     */
    public static void navigate2publishSuccess(Context context, String tplId, boolean fromMatch) {
        Intent intent = new Intent(context, TemplateCoverChooseActivity.class);
        intent.putExtra("MTL_ID", tplId);
        intent.putExtra("from", fromMatch);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        // Binds the back view and the two action buttons.
        clickEvent();
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected boolean isTouchHideSoftInput() {
        return false;
    }
}
