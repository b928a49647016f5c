/*
 * Builds one mixed list for a team's profile: the fact rows passed to newInstance, then a fixed
 * honours row, then the players. Two view models feed it. teamVM belongs to this fragment and
 * loads the players in refreshData. screenVM is shared with the hosting activity and reports when
 * the team's detail has arrived. Either result redraws the whole list through showRows, and a tap
 * on the honours row or on a player opens the matching screen.
 */
package cn.dalrelia.com.lqd3.ui.fragment;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.baselib.data.CompetetionDataBean;
import cn.dalrelia.com.common.base.BaseRcvFragment;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.lqd3.model.CompetetionTeamInfoBean;
import cn.dalrelia.com.lqd3.model.EsportPlayer;
import cn.dalrelia.com.lqd3.ui.activity.EditProfessionActivity;
import cn.dalrelia.com.lqd3.vm.CompetitionTeamVM;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The profile (资料) tab of a team's detail: the team's facts (the rows the detail screen fills
 * in when the team's detail arrives; the first row's middleText is the team's logo), a row to its
 * honours, and its players, each opening the player's detail.
 */
public class CompetetionTeamInfoFragment extends BaseRcvFragment {

    private int teamId;
    private int sportId;
    /** The detail screen's rows, filled in by it. */
    private List<CompetetionTeamInfoBean> infoList = new ArrayList<>();
    /**
     * There is one instance for the fragment's life, so onItemClick can find it by identity (==)
     * rather than by its text.
     */
    private final CompetetionTeamInfoBean honorRow = new CompetetionTeamInfoBean();
    /**
     * The list starts empty, so showRows can draw the facts and the honours row before the players
     * arrive.
     */
    private List<EsportPlayer> players = new ArrayList<>();
    private CompetitionTeamVM teamVM;
    private CompetitionTeamVM screenVM;

    public static CompetetionTeamInfoFragment newInstance(int teamId, int sportId, List<CompetetionTeamInfoBean> lists) {
        CompetetionTeamInfoFragment fragment = new CompetetionTeamInfoFragment();
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        args.putInt("sportId", sportId);
        fragment.setArguments(args);
        // The list is stored by reference rather than in the arguments, so rows that its owner
        // adds later appear at the next showRows.
        fragment.infoList = lists;
        return fragment;
    }

    @Override
    protected void getIntentData() {
        teamId = requireArguments().getInt("teamId");
        sportId = requireArguments().getInt("sportId");
        honorRow.leftText = "荣誉";
        honorRow.rightText = "查看";
    }

    @Override
    protected void initVM() {
        teamVM = getViewModel(CompetitionTeamVM.class);
        // This view model is scoped to the activity, so it is the same instance the hosting screen
        // uses.
        screenVM = getViewModelWithActivity(CompetitionTeamVM.class, requireActivity());
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        screenVM.competetionTeamDataResult.observe(this, new LiveDataObserver<CompetetionDataBean>() {
            @Override
            public void onSuccess(CompetetionDataBean data) {
                // The result's payload is not read; its arrival only triggers a redraw from
                // infoList.
                showRows();
            }
        });
        teamVM.teamPlayersResult.observe(this, new LiveDataObserver<List<EsportPlayer>>() {
            @Override
            public void onSuccess(List<EsportPlayer> data) {
                players = data == null ? new ArrayList<EsportPlayer>() : data;
                showRows();
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed player load still draws the facts and the honours row, with whatever
                // players were kept before, and then shows the message.
                showRows();
                showToastMsgShort(msg);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void showRows() {
        onDataLoadComplete();
        // For example, three facts and five players give nine rows, with the honours row at
        // position 3.
        List<Object> rows = new ArrayList<>(infoList);
        rows.add(honorRow);
        rows.addAll(players);
        adapter.setNewData(rows);
        // Every row is shown at once, so loading more is ended after each redraw.
        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.esports_row) {
            @Override
            protected void convert(BaseViewHolder helper, Object item, int position) {
                if (item instanceof CompetetionTeamInfoBean) {
                    CompetetionTeamInfoBean info = (CompetetionTeamInfoBean) item;
                    // The icon is hidden when leftDrawable is 0 and set otherwise; both branches
                    // are needed because a recycled row may still hold the last state.
                    helper.getView(R.id.esports_icon).setVisibility(info.leftDrawable == 0 ? View.GONE : View.VISIBLE);
                    if (info.leftDrawable != 0) {
                        helper.setImageResource(R.id.esports_icon, info.leftDrawable);
                    }
                    // The middle columns are cleared because a recycled view may still hold a
                    // player's position and country.
                    helper.setText(R.id.esports_c1, info.leftText).setText(R.id.esports_c2, "")
                            .setText(R.id.esports_c3, "").setText(R.id.esports_c4, info.rightText);
                } else {
                    EsportPlayer player = (EsportPlayer) item;
                    helper.getView(R.id.esports_icon).setVisibility(View.GONE);
                    helper.setText(R.id.esports_c1, player.name).setText(R.id.esports_c2, player.position)
                            .setText(R.id.esports_c3, player.countryName).setText(R.id.esports_c4, player.age);
                }
            }
        };
    }

    @Override
    protected void refreshData() {
        teamVM.getTeamPlayers(teamId, sportId);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        if (item == honorRow) {
            // The logo comes from the first fact row's middleText; with no facts, null is passed.
            String logo = infoList.isEmpty() ? null : infoList.get(0).middleText;
            EditProfessionActivity.startActivity(requireContext(), teamId, sportId, logo);
        } else if (item instanceof EsportPlayer) {
            // Opens the player detail route that ConflictPhoneActivity serves, with the player's
            // id and this team's sport.
            ARouter.getInstance().build("/E_MATCH/TEAM_DATA_PLAYER_DETAIL_ACTIVITY")
                    .withString("playerId", ((EsportPlayer) item).playerId)
                    .withInt("sportId", sportId)
                    .navigation(requireContext());
        }
    }
}
