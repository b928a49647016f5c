package cn.dalrelia.com.lqd.ui.match.manager;

import cn.dalrelia.com.baselib.data.match.MatchScheduleListItemBean;
import cn.dalrelia.com.baselib.data.response.MatchScheduleTodayResponse;
import cn.dalrelia.com.lqd.data.MatchScheduleScoreBean;
import cn.dalrelia.com.lqd.ui.i.vm.RefreshType;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live ("即时") matches of one sport shared by that sport's score pages: the last loaded rows,
 * when they were loaded, the match whose detail is open and whether the followed matches changed.
 * Pages that use it call onCreate/onDestroy; the data is dropped when the last one goes.
 */
public class ScoreDataManager {

    private final List<MultiItemEntity> goingDataList = new ArrayList<>();
    private long loadLastTime;
    private int users;
    private long detailMatchId;
    private boolean followedChanged;

    /** The manager of a sport type: 2 basketball, 5 tennis, 3 baseball, else football. */
    public static ScoreDataManager getScoreDataManager(int sportType) {
        switch (sportType) {
            case 2:
                return BasketballDataManager.getInstance();
            case 5:
                return TennisDataManager.getInstance();
            case 3:
                return BaseballDataManager.getInstance();
            default:
                return FootballDataManager.getInstance();
        }
    }

    public synchronized void onCreate() {
        users++;
    }

    public synchronized void onDestroy() {
        if (users > 0) {
            users--;
        }
        if (users == 0) {
            goingDataList.clear();
            loadLastTime = 0;
            onCleared();
        }
    }

    /** Drops what a subclass keeps besides the rows, when the last page goes. */
    protected void onCleared() {
    }

    /** The match whose detail screen is open (0 when none). */
    public synchronized void setDetailMatchId(long matchId) {
        this.detailMatchId = matchId;
    }

    /** Replaces the live rows with the matches of this answer. */
    public synchronized void updateGoingData(MatchScheduleTodayResponse response, RefreshType refreshType) {
        goingDataList.clear();
        if (response != null && response.matchList != null) {
            for (MatchScheduleListItemBean match : response.matchList) {
                if (match != null) {
                    goingDataList.add(new MatchScheduleScoreBean(match));
                }
            }
        }
        loadLastTime = System.currentTimeMillis();
    }

    /** A copy of the live rows. */
    public synchronized List<MultiItemEntity> getGoingDataList() {
        return new ArrayList<>(goingDataList);
    }

    /** When the live rows were last loaded (ms), 0 before the first load. */
    public synchronized long getLoadLastTime() {
        return loadLastTime;
    }

    /** Marks that the followed matches were loaded or changed since the pages last looked. */
    public synchronized void setFollowedChanged(boolean changed) {
        this.followedChanged = changed;
    }

    public synchronized boolean isFollowedChanged() {
        return followedChanged;
    }

    /** Sets the follow state (1 followed, 0 not) of the match matchId in the live rows. */
    public synchronized void updateFollowed(int matchId, int focus) {
        for (MultiItemEntity item : goingDataList) {
            if (item instanceof MatchScheduleScoreBean && ((MatchScheduleScoreBean) item).match != null
                    && ((MatchScheduleScoreBean) item).match.matchId == matchId) {
                ((MatchScheduleScoreBean) item).match.focus = focus;
            }
        }
        followedChanged = true;
    }
}
