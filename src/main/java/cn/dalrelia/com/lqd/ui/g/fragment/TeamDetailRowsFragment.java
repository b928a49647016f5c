package cn.dalrelia.com.lqd.ui.g.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.lqd.ui.g.activity.ReplyContentListActivity;
import cn.dalrelia.com.lqd.ui.g.adapter.TeamDetailRowAdapter;
import cn.dalrelia.com.lqd.ui.g.presenter.MatchLibTeamDetailVM;

import java.util.List;

/**
 * A page of the team detail screen (ReplyContentListActivity) that shows its data as rows of text
 * columns. It uses the activity's view model and asks for the activity's current season on each
 * load (initData, again through initDataExt when the season changes). Arguments: teamId, seasonId,
 * sportId.
 */
public abstract class TeamDetailRowsFragment extends BaseRefreshFragment {

    protected MatchLibTeamDetailVM vm;
    protected TeamDetailRowAdapter adapter;
    protected int teamId;
    protected String seasonId;
    protected int sportId;
    private PlaceholderView placeholderView;

    protected static <F extends TeamDetailRowsFragment> F withArgs(F fragment, int teamId, String seasonId, int sportId) {
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        args.putString("seasonId", seasonId);
        args.putInt("sportId", sportId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        Bundle args = getArguments();
        if (args != null) {
            teamId = args.getInt("teamId");
            seasonId = args.getString("seasonId");
            sportId = args.getInt("sportId", 1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_detail_rows;
    }

    @Override
    protected void initVM() {
        vm = ((ReplyContentListActivity) getActivity()).getVm();
    }

    @Override
    protected void initView() {
        placeholderView = findView(R.id.team_detail_rows_placeholder);
        RecyclerView recyclerView = findView(R.id.team_detail_rows_rcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TeamDetailRowAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        seasonId = ((ReplyContentListActivity) getActivity()).getSeasonId();
        showPageLoading();
        load();
    }

    /** Sends this page's request(s) for teamId and seasonId. */
    protected abstract void load();

    /**
     * Shows the rows of a successful result (the empty page when there are none), the error page
     * for a failure.
     */
    protected <T> void show(LiveDataResult<T> result, List<String[]> rows) {
        hidePageLoading();
        if (!result.isSuccess()) {
            showPageError(result.getErrorMsg());
        } else if (rows.isEmpty()) {
            showPageEmpty();
        }
        adapter.setNewData(rows);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }
}
