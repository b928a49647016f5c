package cn.dalrelia.com.lqd.ui.g.presenter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.baselib.api.data.HistoryHonor;
import cn.dalrelia.com.baselib.api.data.MatchLibTeamBaseInfo;
import cn.dalrelia.com.baselib.api.data.MatchLibTeamSeason;
import cn.dalrelia.com.baselib.api.data.MatchLibTeamTabSelect;
import cn.dalrelia.com.baselib.api.data.ScheduleMatch;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.livedata.LiveDataWrap;

import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

/**
 * Requests of the match-library team detail screen (ReplyContentListActivity) and its pages; the
 * pages share the activity's instance. Every request is a GET on the app's domain; sportId 1 asks
 * the football (".../data/bank/soccer/team/...") paths of MatchHttpApi, any other value the
 * basketball (".../data/bank/basketball/team/...") ones. Follow and unfollow are JSON POSTs whose
 * answer is not used.
 */
public class MatchLibTeamDetailVM extends BaseViewModel {

    private static final int FOOTBALL = 1;

    /** The team's head data (baseInfo). */
    public final LiveDataWrap<MatchLibTeamBaseInfo> baseInfo = new LiveDataWrap<>();
    /** The seasons the team played (timeSelect). */
    public final LiveDataWrap<List<MatchLibTeamSeason>> seasons = new LiveDataWrap<>();
    /** The competition tabs of the schedule page (tabSelect). */
    public final LiveDataWrap<List<MatchLibTeamTabSelect>> tabSelect = new LiveDataWrap<>();
    /** The matches of the schedule page (schedule/detail). */
    public final LiveDataWrap<List<ScheduleMatch>> scheduleMatch = new LiveDataWrap<>();
    /** Overview page: the team's data and honours (survey/info). */
    public final LiveDataWrap<TeamSurvey> survey = new LiveDataWrap<>();
    /** Overview page: the player transfers of a year (survey/playerTransfer). */
    public final LiveDataWrap<List<PlayerTransfer>> playerTransfer = new LiveDataWrap<>();
    /** Football data page: the team's season statistics (data/stat). */
    public final LiveDataWrap<List<TeamStat>> teamStat = new LiveDataWrap<>();
    /** Basketball data page: the players' season averages (player/data/stat). */
    public final LiveDataWrap<List<PlayerStat>> playerStat = new LiveDataWrap<>();
    /** Lineup pages: the squad (lineup/player). */
    public final LiveDataWrap<List<LineupPlayer>> lineup = new LiveDataWrap<>();

    /**
     * @param owner           the screen (its lifecycle owner)
     * @param fragmentManager the screen's fragment manager (the requests don't need it)
     */
    public MatchLibTeamDetailVM(@NonNull Application application, LifecycleOwner owner, FragmentManager fragmentManager) {
        super(application);
        setOwner(owner);
    }

    private static String path(int sportId, String footballPath) {
        return sportId == FOOTBALL ? footballPath : footballPath.replace("/data/bank/soccer/", "/data/bank/basketball/");
    }

    private static Map<String, Object> params(int teamId) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        return params;
    }

    private <T> void getList(Map<String, Object> params, String url, LiveDataWrap<List<T>> liveData, Class<T> type) {
        onScopeStart(getRxHttp(RxHttp.get(url))
                .add(params)
                .asResponseList(type)
                .as(RxLife.asOnMain(this))
                .subscribe(liveData::setData, (OnError) error -> liveData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** The team's head data into baseInfo. */
    public void getBaweInfo(int teamId, int sportId) {
        getEntity(params(teamId), path(sportId, MatchHttpApi.DATA_BANK_SOCCER_TEAM_BASEINFO), baseInfo, MatchLibTeamBaseInfo.class);
    }

    /** The team's seasons into seasons. */
    public void getSeasonList(int teamId, int sportId) {
        getList(params(teamId), path(sportId, MatchHttpApi.DATA_BANK_SOCCER_TEAM_TIMESELECT), seasons, MatchLibTeamSeason.class);
    }

    public void follow(int teamId, int sportId) {
        Map<String, Object> params = params(teamId);
        params.put("sportId", sportId);
        post(params, path(sportId, MatchHttpApi.DATA_BANK_SOCCER_TEAM_TEAMFOLLOW));
    }

    public void unfollow(int teamId, int sportId) {
        Map<String, Object> params = params(teamId);
        params.put("sportId", sportId);
        post(params, path(sportId, MatchHttpApi.DATA_BANK_SOCCER_TEAM_TEAMUNFOLLOW));
    }

    /** The competition tabs of the season seasonId into tabSelect. */
    public void tabSelect(int teamId, String seasonId, int sportType) {
        Map<String, Object> params = params(teamId);
        params.put("seasonIdArray", seasonId);
        getList(params, path(sportType, MatchHttpApi.DATA_BANK_SOCCER_TEAM_TABSELECT), tabSelect, MatchLibTeamTabSelect.class);
    }

    /**
     * The matches of the seasons seasonId into scheduleMatch.
     *
     * @param hostGuestType 1 all, 2 home matches, 3 away matches
     */
    public void getScheduleMatchList(int teamId, String seasonId, int hostGuestType, int sportType) {
        Map<String, Object> params = params(teamId);
        params.put("seasonIdArray", seasonId);
        params.put("hostGuestType", hostGuestType);
        getList(params, path(sportType, MatchHttpApi.DATA_BANK_SOCCER_TEAM_SCHEDULE_DETAL), scheduleMatch, ScheduleMatch.class);
    }

    /** The team's data and honours in the seasons seasonId into survey. */
    public void getSurveyInfo(int teamId, String seasonId, int sportId) {
        Map<String, Object> params = params(teamId);
        params.put("seasonIdArray", seasonId);
        getEntity(params, path(sportId, MatchHttpApi.DATA_BANK_SOCCER_TEAM_SURVEY_INFO), survey, TeamSurvey.class);
    }

    /** The player transfers of the year (a season's year, as "2023" or "2023-2024") into playerTransfer. */
    public void getPlayerTransfer(int teamId, String year, int sportId) {
        Map<String, Object> params = params(teamId);
        params.put("year", year);
        getList(params, path(sportId, MatchHttpApi.DATA_BANK_SOCCER_TEAM_SURVEY_PLAYERTRANSFER), playerTransfer, PlayerTransfer.class);
    }

    /** The football team's statistics in the seasons seasonId into teamStat. */
    public void getTeamStat(int teamId, String seasonId) {
        Map<String, Object> params = params(teamId);
        params.put("seasonIdArray", seasonId);
        getList(params, MatchHttpApi.DATA_BANK_SOCCER_TEAM_DATA_STAT, teamStat, TeamStat.class);
    }

    /** The basketball players' averages in the seasons seasonId into playerStat. */
    public void getPlayerStat(int teamId, String seasonId) {
        Map<String, Object> params = params(teamId);
        params.put("seasonIdArray", seasonId);
        getList(params, MatchHttpApi.DATA_BANK_BASKETBALL_TEAM_PLAYER_DATA_STAT, playerStat, PlayerStat.class);
    }

    /** The squad in the seasons seasonId into lineup. */
    public void getLineup(int teamId, String seasonId, int sportId) {
        Map<String, Object> params = params(teamId);
        params.put("seasonIdArray", seasonId);
        getList(params, sportId == FOOTBALL ? MatchHttpApi.DATA_BANK_SOCCER_TEAM_LINEUP_PLAYER
                : MatchHttpApi.DATA_BANK_BASKETBALL_TEAM_LINEUP_PLAYER, lineup, LineupPlayer.class);
    }

    /**
     * JSON: {"coachName":"...","city":"...","stadium":"...","foundYear":"1899",
     * "honors":[HistoryHonor...]}.
     */
    public static class TeamSurvey {
        private String coachName;
        private String city;
        private String stadium;
        private String foundYear;
        private List<HistoryHonor> honors;

        public String getCoachName() {
            return coachName;
        }

        public String getCity() {
            return city;
        }

        public String getStadium() {
            return stadium;
        }

        public String getFoundYear() {
            return foundYear;
        }

        public List<HistoryHonor> getHonors() {
            return honors;
        }
    }

    /**
     * JSON: {"playerName":"...","fromTeamName":"...","toTeamName":"...","transferTime":"2023-07-01",
     * "transferFee":"500万欧"}.
     */
    public static class PlayerTransfer {
        private String playerName;
        private String fromTeamName;
        private String toTeamName;
        private String transferTime;
        private String transferFee;

        public String getPlayerName() {
            return playerName;
        }

        public String getFromTeamName() {
            return fromTeamName;
        }

        public String getToTeamName() {
            return toTeamName;
        }

        public String getTransferTime() {
            return transferTime;
        }

        public String getTransferFee() {
            return transferFee;
        }
    }

    /** JSON: {"name":"进球","value":"56"}. */
    public static class TeamStat {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    /** JSON: {"playerName":"...","points":"25.1","rebounds":"7.2","assists":"6.0"}. */
    public static class PlayerStat {
        private String playerName;
        private String points;
        private String rebounds;
        private String assists;

        public String getPlayerName() {
            return playerName;
        }

        public String getPoints() {
            return points;
        }

        public String getRebounds() {
            return rebounds;
        }

        public String getAssists() {
            return assists;
        }
    }

    /** JSON: {"name":"...","shirtNumber":"10","position":"前锋"}. */
    public static class LineupPlayer {
        private String name;
        private String shirtNumber;
        private String position;

        public String getName() {
            return name;
        }

        public String getShirtNumber() {
            return shirtNumber;
        }

        public String getPosition() {
            return position;
        }
    }
}
