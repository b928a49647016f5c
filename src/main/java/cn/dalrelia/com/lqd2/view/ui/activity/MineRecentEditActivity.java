/*
 * Reads the "params" extra, loads the match list for the mode it gives and shows it in a
 * RecyclerView; initView and choose read params, so getIntentData must have run before them. In
 * publish mode the check marks live on the MaterialMatch items themselves: choose toggles them,
 * selected rescans the adapter for them, and toPublish turns them into MaterialPublishMatch
 * entries for FeedbackActivity. Browsing mode skips selection and routes taps to the match detail
 * instead. The 下一步 button is enabled only while at least one match is checked.
 */
package cn.dalrelia.com.lqd2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.constant.RouterIntent;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.lqd2.entity.MaterialMatch;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;
import cn.dalrelia.com.lqd2.model.entity.MaterialMatchSelectParams;
import cn.dalrelia.com.lqd2.model.entity.MaterialPublishMatch;
import cn.dalrelia.com.lqd2.model.entity.MaterialPublishParams;
import cn.dalrelia.com.lqd2.util.EventUtil;
import cn.dalrelia.com.lqd2.view.ui.adapter.MaterialMatchSelectAdapter;

/**
 * The match picker of the material pages. Extra: "params" (MaterialMatchSelectParams). Browsing
 * (publish false, from the material tab's "more"): the matches that have material; a tap opens the
 * match on its 有料 tab. Publishing (publish true, from the publish-success page): the matches
 * material may be published on, each with a check mark; one or two of them (the publish screen
 * takes at most two) go on to the publish screen (FeedbackActivity) with "下一步". The picker closes
 * when the publish flow ends (FinishMatchEvent).
 */
public class MineRecentEditActivity extends SystemBarActivity {

    /**
     * The cap on checked matches; choose refuses a further check and puts this number into the
     * limit toast.
     */
    private static final int MAX_SELECTED = 2;

    private final MaterialApi materialApi = new MaterialApi();
    private final MaterialMatchSelectAdapter adapter = new MaterialMatchSelectAdapter();
    private MaterialMatchSelectParams params;
    private CommonTitleBar titleBar;
    private PlaceholderView placeholder;
    private TextView tvNext;

    public static void start(Activity activity, MaterialMatchSelectParams params) {
        // A null activity starts nothing.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MineRecentEditActivity.class);
        intent.putExtra("params", params);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.materialtab_match_select;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Serializable serializable = getIntent().getSerializableExtra("params");
        // A missing or foreign extra falls back to default params rather than null, so the later
        // isPublish calls need no null check.
        params = serializable instanceof MaterialMatchSelectParams ? (MaterialMatchSelectParams) serializable
                : new MaterialMatchSelectParams();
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
    protected void initView() {
        titleBar = findViewById(R.id.materialtab_match_select_title);
        placeholder = findView(R.id.homepage_match_placeholder);
        tvNext = findView(R.id.homepage_match_next);
        RecyclerView recyclerView = findView(R.id.homepage_match_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Check marks and the bottom bar with 下一步 exist only in publish mode; while browsing the
        // bottom bar is GONE.
        adapter.setEnableSelect(params.isPublish());
        findView(R.id.homepage_match_bottom).setVisibility(params.isPublish() ? View.VISIBLE : View.GONE);
        // Stays disabled until a match is checked.
        tvNext.setEnabled(false);
    }

    @Override
    protected void bindEvent() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // Row taps and child-view taps both go through choose, so a tap on the check mark acts the
        // same as a tap on the row.
        adapter.setOnItemClickListener((a, view, position) -> choose(position));
        adapter.setOnItemChildClickListener((a, view, position) -> choose(position));
        tvNext.setOnClickListener(v -> toPublish());
        // A retry after a failed load repeats the whole request.
        setPageErrorRetryListener(v -> initData());
        // The picker stays open while the publish screen runs and closes only when a finish event
        // with isFinishMatch true arrives.
        EventUtil.observeFinishMatchEvent(this, event -> {
            if (event != null && event.isFinishMatch()) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        showPageLoading();
        materialApi.getSelectMatchList(params.isPublish(), new LifecycleCallback<List<MaterialMatch>>(this) {
            @Override
            public void onSuccess(List<MaterialMatch> data) {
                // A null or empty answer shows the empty page and returns before setNewData, so
                // the adapter keeps whatever it held before.
                if (data == null || data.isEmpty()) {
                    showPageEmpty(getString(R.string.homepage_match_empty));
                    return;
                }
                hidePageLoading();
                adapter.setNewData(data);
                // Each time the list is replaced, 下一步 is set back to disabled.
                tvNext.setEnabled(false);
            }

            @Override
            public void onFailed(int code, String msg) {
                showPageError(msg);
            }
        });
    }

    private void choose(int position) {
        MaterialMatch match = adapter.getItem(position);
        if (match == null) {
            return;
        }
        if (!params.isPublish()) {
            // The ids arrive as strings and are parsed to ints for the router, which opens the
            // match on its 有料 tab.
            RouterIntent.startMatchDetailActivity(this, StringParser.parseInt(match.getMatchId()),
                    StringParser.parseInt(match.getSportType()), "有料");
            return;
        }
        // Unchecking is always allowed; checking is refused once MAX_SELECTED matches are checked.
        // For example, with two checked, a tap on a third shows the toast and changes nothing.
        if (!match.isSelected() && selected().size() >= MAX_SELECTED) {
            showToastMsgShort(getString(R.string.homepage_match_limit, MAX_SELECTED));
            return;
        }
        match.setSelected(!match.isSelected());
        adapter.notifyItemChanged(position);
        // This is recomputed after the toggle, so unchecking the last match disables 下一步 again.
        tvNext.setEnabled(!selected().isEmpty());
    }

    /**
     * Scans every adapter item on each call, so the count follows the items' own flags rather than
     * a separate set.
     */
    private List<MaterialMatch> selected() {
        List<MaterialMatch> selected = new ArrayList<>();
        for (MaterialMatch match : adapter.getData()) {
            if (match.isSelected()) {
                selected.add(match);
            }
        }
        return selected;
    }

    /** Opens the publish screen on the checked matches; the picker stays until the flow ends. */
    private void toPublish() {
        // Copies the id, sport type and both team ranks of each checked match, in list order.
        List<MaterialPublishMatch> matches = new ArrayList<>();
        for (MaterialMatch match : selected()) {
            MaterialPublishMatch publishMatch = new MaterialPublishMatch(match.getMatchId(), match.getSportType());
            publishMatch.setHostTeamRank(match.getHostTeamRank());
            publishMatch.setGuestTeamRank(match.getGuestTeamRank());
            matches.add(publishMatch);
        }
        // With nothing checked, nothing is opened.
        if (matches.isEmpty()) {
            return;
        }
        MaterialPublishParams publishParams = new MaterialPublishParams();
        publishParams.setMatchList(matches);
        // Marks the publish parameters as coming from this picker.
        publishParams.setFromMatchSelect(true);
        FeedbackActivity.start(this, publishParams);
    }
}
