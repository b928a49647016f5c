/*
 * Lists the matches of one schedule round. getIntentData reads the filter extras, initView applies
 * the title, and initData sends the filters to MatchHttpApi. The response fills ScheduleAdapter or
 * leads to the empty or error page. The request is tied to a plain BaseViewModel that serves only
 * as the callback's scope. Tapping the error page calls initData again.
 */
package cn.dalrelia.com.lqd1.ui.home.view;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.baselib.api.data.ScheduleMatch;
import cn.dalrelia.com.baselib.api.data.ScheduleMatchResponse;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.widget.CommonTitleBar;

/**
 * A schedule special ("/INFORMATION/ScheduleSpecialActivity"): the matches of one round of a
 * season, loaded through {@link MatchHttpApi#getScheduleMatchList}. Extras: "title" (shown in the
 * title bar; the default title when absent), "seasonId", "groupId", "round", "bo" (strings) and
 * "sportType" (1 football, 2 basketball; default 1).
 */
@Route(path = "/INFORMATION/ScheduleSpecialActivity")
public class ScheduleSpecialActivity extends SystemBarActivity {

    private final MatchHttpApi httpApi = new MatchHttpApi();
    private final ScheduleAdapter scheduleAdapter = new ScheduleAdapter();
    /**
     * Used only as the lifecycle scope handed to ScopeCallback in initData.
     */
    private BaseViewModel scope;

    private String title;
    private String seasonId;
    private String groupId;
    private String round;
    private String bo;
    /**
     * Defaults to football (1) and is overwritten from the "sportType" extra, which has the same
     * default.
     */
    private int sportType = 1;

    private CommonTitleBar titleBar;
    private PlaceholderView placeholder;

    @Override
    public int getLayoutId() {
        return R.layout.info5_schedule_special;
    }

    @Override
    protected void getIntentData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        seasonId = intent.getStringExtra("seasonId");
        groupId = intent.getStringExtra("groupId");
        round = intent.getStringExtra("round");
        bo = intent.getStringExtra("bo");
        sportType = intent.getIntExtra("sportType", 1);
    }

    @Override
    protected void initVM() {
        scope = getViewModel(BaseViewModel.class);
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.info5_schedule_title_bar);
        placeholder = findViewById(R.id.info5_schedule_placeholder);
        RecyclerView recyclerView = findViewById(R.id.info5_schedule_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(scheduleAdapter);
        // An absent or empty title leaves the title bar with whatever title the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            titleBar.setCenterTitle(title);
        }
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void bindEvent() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        setPageErrorRetryListener(v -> initData());
    }

    @Override
    protected void initData() {
        showPageLoading();
        // The string extras go to the request as read, so any absent extra is passed as null.
        httpApi.getScheduleMatchList(seasonId, groupId, round, bo, sportType, new ScopeCallback<ScheduleMatchResponse>(scope) {
            @Override
            public void onSuccess(ScheduleMatchResponse data) {
                hidePageLoading();
                // A null response body is treated like an empty match list.
                List<ScheduleMatch> matches = data == null ? null : data.getMatches();
                scheduleAdapter.setNewData(matches);
                // The rows are set first, and the empty page is shown over them when there is
                // nothing to list.
                if (matches == null || matches.isEmpty()) {
                    showPageEmpty(getString(R.string.info5_schedule_empty));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failure ends the loading and shows the server's message on the error page;
                // tapping that page repeats initData.
                hidePageLoading();
                showPageError(msg);
            }
        });
    }

    private static class ScheduleAdapter extends BaseQuickAdapter<ScheduleMatch, BaseViewHolder> {

        ScheduleAdapter() {
            super(R.layout.info5_schedule_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ScheduleMatch item, int position) {
            // Missing parts become empty strings, and trim removes the leftover space: a null date
            // with time "19:30" gives "19:30", and both null give an empty label.
            String date = item.getStartDate() == null ? "" : item.getStartDate();
            String time = item.getStartTime() == null ? "" : item.getStartTime();
            helper.setText(R.id.info5_schedule_time, (date + " " + time).trim());
            helper.setText(R.id.info5_schedule_league, item.getLeagueName());
            helper.setText(R.id.info5_schedule_host, item.getHostTeamName());
            helper.setText(R.id.info5_schedule_guest, item.getGuestTeamName());
            // A score shows only when both sides have one: "2" and "1" give "2 - 1", and if either
            // is empty the row shows "VS".
            boolean hasScore = !TextUtils.isEmpty(item.getHostTeamScore()) && !TextUtils.isEmpty(item.getGuestTeamScore());
            helper.setText(R.id.info5_schedule_score, hasScore
                    ? item.getHostTeamScore() + " - " + item.getGuestTeamScore() : "VS");
        }
    }
}
