/*
 * Fills the match bar under the live video from GsVM and toggles the match's guessing panel.
 * initData sets the match id on the view model and asks for the match. bindEvent writes the answer
 * into one text line. The toggle adds LiveGsFragment into the panel on its first tap and then
 * flips the panel's visibility.
 */
package cn.dalrelia.com.main.liveroom.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.launcher.entity.LiveRoomParams;
import cn.dalrelia.com.lqd.data.MatchItemBean;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.ui.fragment.LiveGsFragment;
import cn.dalrelia.com.main.vm.GsVM;

/**
 * The match of the live room, under the video: league, teams and score, and its 竞猜 button, which
 * opens and closes the room's guessing panel (LiveGsFragment) for the match.
 */
public class LiveMatchDetailFragment extends BaseFragment {

    private LiveRoomParams params;
    private GsVM vm;

    public static LiveMatchDetailFragment newInstance(LiveRoomParams params) {
        LiveMatchDetailFragment fragment = new LiveMatchDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.liveroom_match_detail_fragment;
    }

    @Override
    protected void getIntentData() {
        params = getArguments() == null ? null : (LiveRoomParams) getArguments().getSerializable("params");
    }

    @Override
    protected void initVM() {
        vm = getViewModel(GsVM.class);
        // The view model is tied to this fragment before bindEvent observes it and initData loads
        // through it.
        vm.setOwner(this);
    }

    @Override
    protected void initView() {
        View panel = findView(R.id.liveroom_match_gs);
        findView(R.id.liveroom_match_gs_toggle).setOnClickListener(v -> {
            // The guessing fragment is added only when the panel holds none, so repeated taps
            // reuse the one instance and only show or hide it.
            if (getChildFragmentManager().findFragmentById(R.id.liveroom_match_gs) == null) {
                getChildFragmentManager().beginTransaction()
                        .add(R.id.liveroom_match_gs, LiveGsFragment.getInstance(params.getMatchId()))
                        .commit();
            }
            // The first tap flips from whatever visibility the layout gives the panel.
            panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
    }

    @Override
    protected void bindEvent() {
        vm.matchData.observe(this, result -> {
            // A failed or empty answer leaves the line as it was.
            if (!result.isSuccess() || result.getData() == null) {
                return;
            }
            MatchItemBean match = result.getData();
            TextView line = findView(R.id.liveroom_match_line);
            // One line such as "League  Home 2-1 Away", with two spaces after the league.
            line.setText(match.getLeagueName() + "  " + match.getHostTeamFullName() + " "
                    + match.getHostTeamScore() + "-" + match.getGuestTeamScore() + " " + match.getGuestTeamFullName());
        });
    }

    @Override
    protected void initData() {
        // The match id has to be set before loadMatchInfo, whose answer arrives in matchData.
        vm.setMatchId(params.getMatchId(), true);
        vm.loadMatchInfo();
    }
}
