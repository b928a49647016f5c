/*
 * Builds the overview page from two independent answers of the shared view model, survey and
 * playerTransfer, each kept in its own row list so either can arrive or refresh alone. rows()
 * joins them with the survey rows first, and each update hands that join to the adapter. load()
 * requests the survey and, once a year is known, the transfers. The honours row's index is
 * remembered for the tap handler.
 */
package cn.dalrelia.com.lqd.ui.g.fragment;

import cn.dalrelia.com.baselib.api.data.HistoryHonor;
import cn.dalrelia.com.baselib.api.data.MatchLibTeamSeason;
import cn.dalrelia.com.lqd.ui.g.activity.ReplyContentListActivity;
import cn.dalrelia.com.lqd.ui.g.adapter.TeamDetailRowAdapter;
import cn.dalrelia.com.lqd.ui.g.presenter.MatchLibTeamDetailVM;
import cn.dalrelia.com.lqd.ui.match.dialog.MatchLibTeamDetailInfoHistoryDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 概况 page of a team: coach, city, stadium, founding year and honours (a tap on the honours row
 * opens MatchLibTeamDetailInfoHistoryDialog), then the player transfers of the selected season's
 * year.
 */
public class MatchLibTeamDetailInfoFragment extends TeamDetailRowsFragment {

    private final List<String[]> surveyRows = new ArrayList<>();
    private final List<String[]> transferRows = new ArrayList<>();
    private List<HistoryHonor> honors = new ArrayList<>();
    /**
     * Adapter position of the honours row, or -1 while no survey is shown; it lines up with click
     * positions because survey rows always lead rows().
     */
    private int honorRow = -1;
    /** The year whose transfers are shown (from loadPlayerTranfer or the activity's season). */
    private String transferYear;

    public static MatchLibTeamDetailInfoFragment newInstance(int teamId, String seasonId, int sportId) {
        return withArgs(new MatchLibTeamDetailInfoFragment(), teamId, seasonId, sportId);
    }

    /**
     * Shows the player transfers of year; before the page is created the year is kept and asked
     * for on its first load.
     */
    public void loadPlayerTranfer(String year) {
        transferYear = year;
        // vm stays null until initVM runs, and until then only the year is kept; load() uses it
        // only when the activity has no selected season, whose year overwrites it.
        if (vm != null && getView() != null) {
            vm.getPlayerTransfer(teamId, year, sportId);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        adapter.setOnItemClickListener((a, view, position) -> {
            if (position == honorRow && !honors.isEmpty()) {
                new MatchLibTeamDetailInfoHistoryDialog(honors).showDialog(getChildFragmentManager());
            }
        });
    }

    @Override
    protected void bindEvent() {
        vm.survey.observe(this, result -> {
            surveyRows.clear();
            honorRow = -1;
            MatchLibTeamDetailVM.TeamSurvey survey = result.getData();
            if (survey != null) {
                surveyRows.add(TeamDetailRowAdapter.title("球队资料"));
                surveyRows.add(new String[]{"主教练", survey.getCoachName()});
                surveyRows.add(new String[]{"城市", survey.getCity()});
                surveyRows.add(new String[]{"球场", survey.getStadium()});
                surveyRows.add(new String[]{"成立时间", survey.getFoundYear()});
                // A null honours list becomes empty, giving a count of 0 and a row whose tap does
                // nothing. Example: honours with counts 3 and 2 make the cell 5项 >.
                honors = survey.getHonors() == null ? new ArrayList<>() : survey.getHonors();
                int titles = 0;
                for (HistoryHonor honor : honors) {
                    titles += honor.getCount();
                }
                // Taken before the add, so it is the index the honours row gets: 5, after the
                // title and four data rows.
                honorRow = surveyRows.size();
                surveyRows.add(new String[]{"荣誉", titles + "项 >"});
            }
            show(result, rows());
        });
        vm.playerTransfer.observe(this, result -> {
            transferRows.clear();
            // A failed or empty transfer answer only drops the transfer rows; the error and empty
            // pages are driven by the survey answer through show().
            if (result.isSuccess() && result.getData() != null && !result.getData().isEmpty()) {
                transferRows.add(TeamDetailRowAdapter.title("球员转会", "转出", "转入", "时间"));
                for (MatchLibTeamDetailVM.PlayerTransfer transfer : result.getData()) {
                    transferRows.add(new String[]{transfer.getPlayerName(), transfer.getFromTeamName(),
                            transfer.getToTeamName(), transfer.getTransferTime()});
                }
            }
            adapter.setNewData(rows());
        });
    }

    private List<String[]> rows() {
        List<String[]> rows = new ArrayList<>(surveyRows);
        rows.addAll(transferRows);
        return rows;
    }

    @Override
    protected void load() {
        vm.getSurveyInfo(teamId, seasonId, sportId);
        MatchLibTeamSeason season = ((ReplyContentListActivity) getActivity()).getSelectSeason();
        if (season != null) {
            transferYear = season.getYear();
        }
        if (transferYear != null) {
            vm.getPlayerTransfer(teamId, transferYear, sportId);
        }
    }
}
